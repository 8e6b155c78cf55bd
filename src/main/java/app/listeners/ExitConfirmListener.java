/*
 * Asks for confirmation before leaving the favquestions screen for MainActivity. The positive
 * button closes the dialog without any action. Only the negative button navigates.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import b.b.k.k.i;

import com.garmeren.Activities.MainActivity;
import com.garmeren.Activities.favquestions;
import com.garmeren.R;

public class ExitConfirmListener implements View.OnClickListener {
    public final favquestions activity;

    public ExitConfirmListener(favquestions favQuestions) {
        this.activity = favQuestions;
    }

    @Override
    public void onClick(View view) {
        // Uses the platform Material alert theme rather than the activity's own theme; the message
        // and both button labels come from string resources.
        new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage(activity.getString(R.string.cikisyapmakistiyormusun))
                .setPositiveButton(activity.getText(R.string.hayir), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                })
                .setNegativeButton(activity.getText(R.string.evet), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this handler leaves the screen, and it passes an empty extras
                        // array.
                        i.a(activity, MainActivity.class, new String[]{});
                    }
                })
                .show();
    }
}
