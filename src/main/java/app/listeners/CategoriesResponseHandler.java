/*
 * Turns the server's category reply into list rows for the categories activity. onResponse parses
 * the JSON, builds one Category per entry of the "categories" array and appends it to the
 * activity's categoryList. For exam entries it fills the three part fields from the "examcat"
 * preferences. It then copies parent data from the object under key "0" onto the activity, builds
 * an ExamListAdapter over the list and attaches it to listView. It also installs a
 * CategoryItemClickListener, which receives this handler rather than the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.adapters.ExamListAdapter;
import app.models.Category;
import com.android.volley.Response;
import com.garmeren.Activities.categories;
import com.garmeren.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

//Response handler for Server Response
public class CategoriesResponseHandler implements Response.Listener<String> {
    /**
     * Activity whose categoryList, adapter, listView, parentId, title and source fields onResponse
     * writes.
     */
    public final categories activity;

    public CategoriesResponseHandler(categories activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        JSONArray jsonArray;
        JSONObject jsonObject;
        try {
            // A malformed body or a missing "categories" key throws here and jumps to the outer
            // catch, so nothing is added and no adapter is set.
            jsonObject = new JSONObject(result);
            jsonArray = jsonObject.getJSONArray("categories");

            // Entries are appended in array order to categoryList, which is not cleared first, so
            // rows already in the list stay ahead of these.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                Category categoryItem = new Category();

                // Each value is encoded to UTF-8 bytes and decoded back, which gives an equal
                // string for well-formed text. getString throws for a missing key, which ends the
                // whole loop through the outer catch while keeping rows already added.
                String type = new String(obj.getString("type").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                String newid = new String(obj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);

                // The colour comes from "background" for every type, before the branch.
                categoryItem.color = new String(obj.getString("background").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);

                // Only type "exam" reads stored scores; both branches set the same eight fields
                // from the JSON.
                if (type.equals("exam")) {
                    categoryItem.id = newid;
                    categoryItem.title = new String(obj.getString("title").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.img = new String(obj.getString("img").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.type = type;
                    categoryItem.optionCount = new String(obj.getString("optnum").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.questionTime = new String(obj.getString("questime").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.questionCount = new String(obj.getString("ques").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.label = new String(obj.getString("cat").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);

                    try {
                        // Scores sit in the private "examcat" preferences under the category id as
                        // one dash-separated string; an absent key yields "" through the default.
                        SharedPreferences prefss = activity.getApplicationContext().getSharedPreferences("examcat", Context.MODE_PRIVATE);
                        String rightScores = prefss.getString(newid, "");
                        // Example: "7-2-1" gives part0 "7", part1 "2", part2 "1"; pieces after the
                        // third are ignored.
                        String[] parts = rightScores.split("-");
                        categoryItem.part0 = parts[0];
                        categoryItem.part1 = parts[1];
                        categoryItem.part2 = parts[2];
                    } catch (Exception ignored) {
                        categoryItem.part1 = "";
                        categoryItem.part0 = "";
                        categoryItem.part2 = "";
                    }

                } else {
                    // Non-exam entries never look at stored scores and always get empty parts.
                    categoryItem.id = newid;
                    categoryItem.title = new String(obj.getString("title").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.img = new String(obj.getString("img").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.type = type;
                    categoryItem.optionCount = new String(obj.getString("optnum").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.questionTime = new String(obj.getString("questime").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.questionCount = new String(obj.getString("ques").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.label = new String(obj.getString("cat").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    categoryItem.part1 = "";
                    categoryItem.part0 = "";
                    categoryItem.part2 = "";
                }

                activity.categoryList.add(categoryItem);

            }
            // The object under key "0" carries the parent's data. optString returns "" for an
            // absent field. A missing "0" object throws and is caught here, so the rows still get
            // an adapter and the three activity fields keep their previous values.
            try {
                activity.parentId = jsonObject.getJSONObject("0").optString("pid");
                activity.title = jsonObject.getJSONObject("0").optString("ptitle");
                activity.source = jsonObject.getJSONObject("0").optString("anamenu");
            } catch (Exception ex) {

            }

            // A new adapter is built on every response over the same shared categoryList, using
            // the item_cat row layout.
            activity.adapter = new ExamListAdapter(activity.getApplicationContext(), R.layout.item_cat, activity.categoryList);

            activity.listView.setAdapter(activity.adapter);

            // The click listener gets this handler, not the activity, and is replaced along with
            // the adapter each time.
            activity.listView.setOnItemClickListener(new CategoryItemClickListener(this));

        } catch (Exception ex) {
        }
    }
}
