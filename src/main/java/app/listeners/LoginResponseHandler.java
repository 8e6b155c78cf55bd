/*
 * Reacts to the server's reply for the reglog activity by switching on the numeric msg field of
 * the JSON body.
 */
package app.listeners;

import android.widget.Toast;

import b.b.k.k.i;

import com.android.volley.Response;
import com.garmeren.Activities.reglog;
import com.garmeren.Activities.splash;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseHandler implements Response.Listener<String> {

    //The Activity
    public final reglog activity;

    //Constructor
    public LoginResponseHandler(reglog activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            // msg 1 is the only path that goes on to another class. Codes 2, 3 and 5 only toast
            // the bare code, any other number falls through with no feedback, and malformed JSON
            // is ignored.
            switch (Integer.valueOf(jsonObject.getString("msg"))) {
                case 1:
                    // The apicode from the reply is handed to i.a under the key "apicode" before
                    // the toast; afterwards splash.class is passed to i.a.
                    i.a(activity.getApplicationContext(), "apicode", jsonObject.getString("apicode"));
                    Toast.makeText(activity, "Başarıyla Giriş Yaptınız", Toast.LENGTH_SHORT).show();
                    i.a(activity, splash.class);
                    break;
                case 2:
                    Toast.makeText(activity, "2", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(activity, "3", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(activity, "5", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (JSONException e) {
        }
    }
}
