package app.listeners;

import com.garmeren.Activities.examresult;

/**
 * Error callback that does nothing. The passed examresult is discarded.
 */
public class ExamResultErrorListener implements c.a.b.p.a_2 {

    @Override
    public void a(c.a.b.t error) {
    }

    public ExamResultErrorListener(examresult examResult) {
    }
}
