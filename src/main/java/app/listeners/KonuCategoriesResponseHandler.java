/*
 * Fills the konucategories activity from the server reply. onResponse builds one KonuCategoryItem
 * per entry of the "konucategories" array and appends it to the activity's items list. It then
 * copies parent data from the object under key "0" and attaches a KonuCategoriesAdapter and a
 * KonuItemClickListener that receives this handler. A malformed reply or a missing field in an
 * entry is swallowed, keeping rows already appended and skipping the adapter step.
 */
package app.listeners;

import app.adapters.KonuCategoriesAdapter;
import app.models.KonuCategoryItem;
import com.android.volley.Response;
import com.garmeren.Activities.konucategories;
import com.garmeren.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

//Response handler for KonuCategories
public class KonuCategoriesResponseHandler implements Response.Listener<String> {
    public final konucategories activity;

    public KonuCategoriesResponseHandler(konucategories activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        JSONArray jsonArray;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            jsonArray = jsonObject.getJSONArray("konucategories");

            // Every entry must have type, id, title, img, cat, view and background; getString
            // throws otherwise and ends the loop through the outer catch.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                KonuCategoryItem item = new KonuCategoryItem();
                // Values are passed through UTF-8 bytes and back, which leaves well-formed text
                // unchanged.
                String type = new String(obj.getString("type").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                String newid = new String(obj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.id = newid;
                item.title = new String(obj.getString("title").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.img = new String(obj.getString("img").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.type = type;
                String cat = new String(obj.getString("cat").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.view = new String(obj.getString("view").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                item.background = new String(obj.getString("background").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                activity.items.add(item);
            }
            // Absent fields inside "0" become "" through optString. A missing "0" object throws
            // and is caught here, leaving parentkatid, parenttitle and parenttype as they were
            // while the adapter is still set.
            try {
                activity.parentkatid = jsonObject.getJSONObject("0").optString("pid");
                activity.parenttitle = jsonObject.getJSONObject("0").optString("ptitle");
                activity.parenttype = jsonObject.getJSONObject("0").optString("anamenu");
            } catch (Exception ex) {

            }
            // A fresh adapter wraps the shared items list on each response; that list is appended
            // to, never cleared here.
            activity.adapter = new KonuCategoriesAdapter(activity.getApplicationContext(), R.layout.item_konucat, activity.items);

            activity.liste.setAdapter(activity.adapter);

            activity.liste.setOnItemClickListener(new KonuItemClickListener(this));

        } catch (Exception ex) {
        }
    }
}
