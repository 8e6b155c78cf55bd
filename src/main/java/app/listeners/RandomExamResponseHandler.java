package app.listeners;

import com.android.volley.Response;
import com.garmeren.Activities.rndexam;

//Response Handler for Random Exam
public class RandomExamResponseHandler implements Response.Listener<String> {

    public RandomExamResponseHandler(rndexam activity) {
    }

    @Override
    public void onResponse(String response) {
        // The reply is left unused.
    }
}
