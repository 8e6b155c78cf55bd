/*
 * Binds Category items to list rows whose content depends on each item's type and color. getView
 * inflates the row layout only when no recycled view is given, caches its child views in an
 * ExamListViewHolder stored as the view's tag, and then sets text, visibility, background and
 * fonts from the item at position. Because rows are reused, any view hidden for one item has to be
 * made visible again for the next. Items of type "exam" show a question count, three part values,
 * a computed duration and a retry marker, while items of type "cat" show their label and hide
 * those counts.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.models.Category;

import b.b.k.k;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garmeren.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ExamListAdapter extends ArrayAdapter<Category> {

    public LayoutInflater inflater;
    public int resource;
    /**
     * getView reads items from this field directly by position rather than through getItem.
     */
    public ArrayList<Category> items;
    public Context context;
    /**
     * Holds the holder of the row bound most recently; getView reassigns it at the start of every
     * call, before any use.
     */
    public ExamListViewHolder holder;

    public ExamListAdapter(Context context, int resource, ArrayList<Category> items) {
        super(context, resource, items);
        // Inflater used by getView to build a new row from resource when no recycled view is
        // passed in.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resource;
        this.items = items;
        this.context = context;
    }

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups; the fields
     * are filled once, when the row is first inflated.
     */
    public static class ExamListViewHolder {
        public ImageView image;
        public TextView title;
        public TextView time;
        public TextView tag;
        public ImageView timeImage;
        public LinearLayout layout;
        /**
         * Each count view is paired with a label view whose name ends in Text; category rows hide
         * both together.
         */
        public TextView question, questionText, trueAnswer, trueAnswerText, falseAnswer, falseAnswerText, notAnswer, notAnswerText, retry;
        public ImageView retryImage;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder built; otherwise the holder saved in the tag is read back.
        if (convertView == null) {
            holder = new ExamListViewHolder();

            // Inflated with no parent, so the row is not attached here; the list adds the returned
            // view itself.
            convertView = inflater.inflate(resource, null);

            holder.image = convertView.findViewById(R.id.img);
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.tag = convertView.findViewById(R.id.tv_tag);
            holder.timeImage = convertView.findViewById(R.id.img_time);
            holder.layout = convertView.findViewById(R.id.mainlayout);

            holder.question = convertView.findViewById(R.id.tv_ques); // Soru sayısı
            holder.questionText = convertView.findViewById(R.id.tv_ques_txt);

            holder.trueAnswer = convertView.findViewById(R.id.tv_trueans); // D
            holder.trueAnswerText = convertView.findViewById(R.id.tv_trueans_txt);

            holder.falseAnswer = convertView.findViewById(R.id.tv_false_ans); // Y
            holder.falseAnswerText = convertView.findViewById(R.id.tv_false_ans_txt);

            holder.notAnswer = convertView.findViewById(R.id.tv_not_ans); // BO
            holder.notAnswerText = convertView.findViewById(R.id.tv_not_ans_txt);

            holder.retry = convertView.findViewById(R.id.yeniden);
            holder.retryImage = convertView.findViewById(R.id.yenidenimg);

            // The else branch depends on this tag; without it getTag would return null and the
            // first holder access would fail.
            convertView.setTag(holder);
        } else {
            holder = (ExamListViewHolder) convertView.getTag();
        }

        holder.title.setText((items.get(position)).title);

        try {
            // Glide loads the item's img with the application context and a center crop; any
            // exception thrown while setting up the load is swallowed, so the rest of the row
            // still binds.
            Glide.with(this.context.getApplicationContext()).load(items.get(position).img).apply(RequestOptions.centerCropTransform()).into(holder.image);
        } catch (Exception ignored) { }

        // A questionTime of "0" hides the time text and its clock icon; any other shows them again
        // on a reused row.
        if(items.get(position).questionTime.equals("0")) {
            holder.time.setVisibility(View.INVISIBLE);
            holder.timeImage.setVisibility(View.INVISIBLE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.timeImage.setVisibility(View.VISIBLE);
        }

        // Tags
        if(items.get(position).type.equals("exam")) {
            // Exam rows use a fixed string resource as their tag instead of the item's label.
            holder.tag.setText(context.getString(R.string.test));

            // A reused category row had the counts hidden.
            holder.questionText.setVisibility(View.VISIBLE);
            holder.trueAnswerText.setVisibility(View.VISIBLE);
            holder.falseAnswerText.setVisibility(View.VISIBLE);
            holder.notAnswerText.setVisibility(View.VISIBLE);

            holder.question.setVisibility(View.VISIBLE);
            holder.trueAnswer.setVisibility(View.VISIBLE);
            holder.falseAnswer.setVisibility(View.VISIBLE);
            holder.notAnswer.setVisibility(View.VISIBLE);

            holder.question.setText((items.get(position)).questionCount);

            try {
                // The duration is questionTime times questionCount, multiplied by 1000 into
                // milliseconds and then split into minutes and leftover seconds. For example, time
                // "45" and count "10" give 450000 ms, which is 7 minutes and 450 - 420 = 30
                // seconds, so "07:30".
                long seconds = Integer.parseInt(items.get(position).questionTime) * Integer.parseInt(items.get(position).questionCount) * 1000;
                String timeFormat = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(seconds), TimeUnit.MILLISECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(seconds)));
                holder.time.setText(timeFormat);
            } catch (Exception ignored) {
                // A non-numeric time or count throws NumberFormatException, and the time is
                // blanked so a reused row does not keep its old text.
                holder.time.setText("");
            }

            // part0, part1 and part2 fill the true, false and blank count views in that order.
            holder.trueAnswer.setText((items.get(position)).part0);
            holder.falseAnswer.setText((items.get(position)).part1);
            holder.notAnswer.setText((items.get(position)).part2);

            // An empty part0 hides the retry text and icon; any other value, including "0", shows
            // them.
            if ((items.get(position)).part0.equals("")) {
                holder.retry.setVisibility(View.INVISIBLE);
                holder.retryImage.setVisibility(View.INVISIBLE);
            } else {
                holder.retry.setVisibility(View.VISIBLE);
                holder.retryImage.setVisibility(View.VISIBLE);
            }
        }

        // The two type checks are separate ifs, so a type that is neither "exam" nor "cat" leaves
        // the tag, counts and retry views as the reused row last had them.
        if(items.get(position).type.equals("cat")) {
            holder.tag.setText((this.items.get(position).label));

            // INVISIBLE rather than GONE keeps the space of the hidden views, so category rows
            // keep the same layout as exam rows.
            holder.questionText.setVisibility(View.INVISIBLE);
            holder.trueAnswerText.setVisibility(View.INVISIBLE);
            holder.falseAnswerText.setVisibility(View.INVISIBLE);
            holder.notAnswerText.setVisibility(View.INVISIBLE);

            holder.question.setVisibility(View.INVISIBLE);
            holder.trueAnswer.setVisibility(View.INVISIBLE);
            holder.falseAnswer.setVisibility(View.INVISIBLE);
            holder.notAnswer.setVisibility(View.INVISIBLE);

            holder.retry.setVisibility(View.INVISIBLE);
            holder.retryImage.setVisibility(View.INVISIBLE);
        }

        // Any unknown color falls back to the fusya background.
        if(items.get(position).color.equals("blue")) {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_blue));
        } else if(items.get(position).color.equals("green")) {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_green));
        } else if(items.get(position).color.equals("lightblue")) {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_lightblue));
        } else if(items.get(position).color.equals("pink")) {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_pink));
        } else if(items.get(position).color.equals("purple")) {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_purple));
        } else if(items.get(position).color.equals("red")) {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_red));
        } else {
            holder.layout.setBackground(this.context.getDrawable(R.drawable.oval_item_cat_fusya));
        }

        // Fonts are applied again on every bind, including recycled rows, with a separate call per
        // view.
        holder.title.setTypeface(k.i.a(context));
        holder.tag.setTypeface(k.i.e(context));
        holder.time.setTypeface(k.i.c(context));

        holder.questionText.setTypeface(k.i.a(context));
        holder.trueAnswerText.setTypeface(k.i.a(context));
        holder.falseAnswerText.setTypeface(k.i.a(context));
        holder.notAnswerText.setTypeface(k.i.a(context));

        holder.question.setTypeface(k.i.d(context));
        holder.trueAnswer.setTypeface(k.i.d(context));
        holder.falseAnswer.setTypeface(k.i.d(context));
        holder.notAnswer.setTypeface(k.i.d(context));

        // Returns the new or recycled row; its holder stays in the tag for the next reuse.
        return convertView;
    }
}
