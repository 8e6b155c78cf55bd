package app.listeners;

import com.android.volley.Response;
import com.garmeren.Activities.rndexam;

//Response Handler for Random Exam
public class RandomExamResponseHandler implements Response.Listener {

    public RandomExamResponseHandler(rndexam activity) {
    }

    @Override
    public void onResponse(Object response) {
        // The reply is cast to String and then left unused.
        String result = (String) response;
    }
}
