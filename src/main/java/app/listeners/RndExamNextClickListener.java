/*
 * Handles the next button of the rndexam screen. When the button's tag text contains "Bitir", the
 * pending timer callbacks are removed and k.i.a receives rndexamresult with the extras ds, ys,
 * bos, cat and saniye. Otherwise index is advanced and showQuestion runs.
 */
package app.listeners;

import android.view.View;

import com.garmeren.Activities.rndexam;
import com.garmeren.Activities.rndexamresult;

public class RndExamNextClickListener implements View.OnClickListener {

    public final rndexam rndExam;

    @Override
    public void onClick(View view) {

        // The button's tag must be set before any click, since a null tag throws here.
        if (rndExam.nextButton.getTag().toString().contains("Bitir")) {
            try {
                rndExam.timerHandler.removeCallbacksAndMessages(null);
            } catch (Exception ignored) { }
            // bos is the unanswered count: 20 questions with 12 correct and 5 wrong give 20 - 12 -
            // 5 = 3.
            b.b.k.k.i.a(rndExam, rndexamresult.class, "ds", String.valueOf(rndExam.correctCount), "ys", String.valueOf(rndExam.wrongCount),
                    "bos", String.valueOf(rndExam.questions.size() - rndExam.correctCount - rndExam.wrongCount), "cat", rndExam.category,
                    "saniye", String.valueOf(rndExam.elapsedSeconds));
        } else {
            rndExam.index++;
            rndExam.showQuestion();
        }

    }

    public RndExamNextClickListener(rndexam rndExam) {
        this.rndExam = rndExam;
    }
}
