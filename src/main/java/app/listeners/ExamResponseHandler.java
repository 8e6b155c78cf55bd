package app.listeners;

import com.android.volley.Response;
import com.garmeren.Activities.exam;

//Response Handler for Exam
public class ExamResponseHandler implements Response.Listener {

    public ExamResponseHandler(exam activity) {
    }

    @Override
    public void onResponse(Object response) {
        // The reply is cast to String and otherwise left unused.
        String result = (String) response;
    }
}
