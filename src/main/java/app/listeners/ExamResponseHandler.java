package app.listeners;

import com.android.volley.Response;
import com.garmeren.Activities.exam;

//Response Handler for Exam
public class ExamResponseHandler implements Response.Listener<String> {

    public ExamResponseHandler(exam activity) {
    }

    @Override
    public void onResponse(String response) {
        // The reply is left unused.
    }
}
