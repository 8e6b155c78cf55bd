package app.listeners;

import com.garmeren.Activities.rndexam;

/**
 * Ignores every error. The constructor argument is not kept.
 */
public class RndExamErrorListener implements c.a.b.p.a_2 {
    public RndExamErrorListener(rndexam rndExam) { }

    @Override public void a(c.a.b.t error) { }
}
