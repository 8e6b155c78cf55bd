/*
 * Turns the favorite-questions reply into Question objects, appends them to the favquestions
 * activity's questions list, and then asks the activity to show a question. Each object in the
 * favquestions array supplies id, question, answer, opt1 to opt5 and aciklama, which map onto the
 * model's fields. The reply carries no per-question fav field here, so favorite is set to "1" for
 * every entry.
 */
package app.listeners;

import app.models.Question;

import com.android.volley.Response;
import com.garmeren.Activities.favquestions;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavQuestionsLoadListener implements Response.Listener<String> {

    public final favquestions favQuestions;

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsArray = new JSONObject(response).getJSONArray("favquestions");

            for(int i = 0; i < jsArray.length(); i++){
                JSONObject jsonobject = jsArray.getJSONObject(i);
                Question question = new Question();

                // Encoding to UTF-8 and decoding with UTF-8 returns the same text for well-formed
                // strings, so each field holds the string value read from the JSON.
                question.id = new String(jsonobject.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.question = new String(jsonobject.getString("question").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.answer = new String(jsonobject.getString("answer").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionA = new String(jsonobject.getString("opt1").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionB = new String(jsonobject.getString("opt2").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionC = new String(jsonobject.getString("opt3").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionD = new String(jsonobject.getString("opt4").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionE = new String(jsonobject.getString("opt5").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.explanation = new String(jsonobject.getString("aciklama").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.favorite = "1";

                // Questions are appended, so any already in the list stay ahead of these.
                favQuestions.questions.add(question);
            }

            // Runs only after the whole array is read; a missing key throws first, which skips
            // showQuestion while the questions added so far stay in the list.
            favQuestions.showQuestion();
        } catch (Exception ignored) { }
    }

    public FavQuestionsLoadListener(favquestions favQuestions) {
        this.favQuestions = favQuestions;
    }
}
