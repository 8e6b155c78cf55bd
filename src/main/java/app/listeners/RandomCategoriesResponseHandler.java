/*
 * Fills the rndcategories grid from the server reply. onResponse reads each entry of the
 * "rndcategories" array into a RandomCategoryItem with id, img and title, and appends it to the
 * activity's categoryList. It then sets a RandomCategoriesAdapter on gridView, along with a
 * RandomCategoriesItemClickListener that receives this handler. Any failure is swallowed, leaving
 * already-appended rows and no adapter.
 */
package app.listeners;

import app.adapters.RandomCategoriesAdapter;
import app.models.RandomCategoryItem;
import com.android.volley.Response;
import com.garmeren.Activities.rndcategories;
import com.garmeren.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

//Categories Response handler for Random Questions
public class RandomCategoriesResponseHandler implements Response.Listener<String> {
    public final rndcategories activity;

    public RandomCategoriesResponseHandler(rndcategories activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        JSONArray jsonArray;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            jsonArray = jsonObject.getJSONArray("rndcategories");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                RandomCategoryItem item = new RandomCategoryItem();

                String newid = new String(obj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.id = newid;
                item.img = new String(obj.getString("img").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.title = new String(obj.getString("title").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                // Every item starts unselected as "0"; the click listener later flips it between
                // "0" and "1".
                item.selected = "0";
                activity.categoryList.add(item);

            }

            // The adapter is stored on the activity before the click listener is installed,
            // because that listener calls notifyDataSetChanged on activity.categoryAdapter.
            activity.categoryAdapter = new RandomCategoriesAdapter(activity.getApplicationContext(), R.layout.item_rndcat, activity.categoryList);

            activity.gridView.setAdapter(activity.categoryAdapter);

            activity.gridView.setOnItemClickListener(new RandomCategoriesItemClickListener(this));


        } catch (Exception ignored) {
        }
    }
}
