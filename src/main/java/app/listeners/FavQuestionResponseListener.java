package app.listeners;

import c.a.b.p.b_2;

import com.garmeren.Activities.favquestions;

public class FavQuestionResponseListener implements b_2 {
    public FavQuestionResponseListener(favquestions activity) {
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
    }
}
