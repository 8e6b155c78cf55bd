/*
 * Builds the random exam's question list from the rndquestions array in the reply, then asks the
 * rndexam activity to show a question. Unlike the favorites loader, favorite is taken from each
 * entry's fav field. Any failure here, whether bad JSON, a missing key or an exception inside
 * showQuestion, passes the activity and the rndcategories class to k.i.a, the same call
 * RndExamErrorRedirectListener makes on network errors.
 */
package app.listeners;

import app.models.Question;

import com.android.volley.Response;
import com.garmeren.Activities.rndcategories;
import com.garmeren.Activities.rndexam;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class RndExamLoadListener implements Response.Listener<String> {

    public final rndexam rndExam;

    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsArray = new JSONObject(response).getJSONArray("rndquestions");

            // An empty array adds nothing, but showQuestion is still called afterwards.
            for(int i = 0; i < jsArray.length(); i++){
                JSONObject jsonobject = jsArray.getJSONObject(i);
                Question question = new Question();

                question.id = new String(jsonobject.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);

                question.question = new String(jsonobject.getString("question").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.answer = new String(jsonobject.getString("answer").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionA = new String(jsonobject.getString("opt1").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionB = new String(jsonobject.getString("opt2").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionC = new String(jsonobject.getString("opt3").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionD = new String(jsonobject.getString("opt4").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.optionE = new String(jsonobject.getString("opt5").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.favorite = new String(jsonobject.getString("fav").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                question.explanation = new String(jsonobject.getString("aciklama").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);

                // Appended in the order of the reply, after any questions already in the list.
                rndExam.questions.add(question);
            }

            // showQuestion is inside the try, so an exception it throws also goes to the
            // rndcategories call below.
            rndExam.showQuestion();
        } catch (Exception e) {
            b.b.k.k.i.a(rndExam, rndcategories.class, new String[0]);
        }
    }

    public RndExamLoadListener(rndexam rndExam) {
        this.rndExam = rndExam;
    }
}
