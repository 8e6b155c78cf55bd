package app.listeners;

import com.garmeren.Activities.favquestions;

/**
 * Error callback that does nothing. The passed favquestions is discarded.
 */
public class FavQuestionsErrorListener implements c.a.b.p.a_2 {

    @Override
    public void a(c.a.b.t error) {
    }

    public FavQuestionsErrorListener(favquestions favQuestions) {
    }
}
