/*
 * Routes a tap on the categories list by the tapped entry's type. Exams and subcategories are
 * opened with the entry's data passed as alternating key and value strings, and any other type
 * returns to MainActivity. All data is read from the activity held by the response handler.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.categories;
import com.garmeren.Activities.exam;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final CategoriesResponseHandler holder;

    public CategoryItemClickListener(CategoriesResponseHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (holder.activity.categoryList.get(position).type.equals("exam")) {
            // The entry's id and question time go along with the current screen's category id and
            // title, which are sent as gid and gtitle.
            i.a(holder.activity, exam.class, new String[]{
                    "id", holder.activity.categoryList.get(position).id,
                    "questime", holder.activity.categoryList.get(position).questionTime,
                    "gid", holder.activity.categoryId,
                    "gtitle", holder.activity.categoryTitle,
            });
        } else if (holder.activity.categoryList.get(position).type.equals("cat")) {
            // A subcategory reopens the same categories screen with the entry's id and title.
            i.a(holder.activity, categories.class, new String[]{
                    "id", holder.activity.categoryList.get(position).id,
                    "title", holder.activity.categoryList.get(position).title,
            });
        } else {
            // Any other type, including an unknown or misspelled one, falls back to MainActivity
            // with no extras.
            i.a(holder.activity, MainActivity.class, new String[]{});
        }
    }
}
