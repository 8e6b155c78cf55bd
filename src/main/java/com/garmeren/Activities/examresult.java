/*
 * Shows the result of a finished exam from the intent's counts and elapsed seconds. On the first
 * creation of the screen, and only for a non-zero time, it also sends the stored answers, the
 * counts and the exam id in a "sendans" request, and saves the counts under the exam id in the
 * "examcat" preferences. The queued request passes its reply to ExamResultResponseListener and
 * ExamResultErrorListener, and both are given this activity. The finish button and the back key
 * both open categories with the "id" and "title" extras this screen received.
 */
package com.garmeren.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import b.b.k.k;

import app.listeners.ExamResultErrorListener;
import app.listeners.ExamResultResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garmeren.R;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class examresult extends Activity {

    public TextView title, bitir, timetxt, txt1, txt2, txt3, saniye, saat, dakika, dogrutxt, bostxt, yanlistxt, dogru, yanlis, bos;

    /**
     * Read from the "id" extra without a check, so it is null when that extra is absent, and
     * passed back to categories on leaving.
     */
    public String id;

    /**
     * The counts stay as the strings from the intent and are shown and sent as they are.
     */
    public String dogrusorular;
    public String yanlissorular;
    public String bossorular;
    public String seconds;
    public String tid,title2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examresult);

        title = findViewById(R.id.tv_title);
        bitir = findViewById(R.id.bitir);
        timetxt = findViewById(R.id.timetxt);
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        saniye = findViewById(R.id.saniye);
        saat = findViewById(R.id.saat);
        dakika = findViewById(R.id.dakika);
        dogrutxt = findViewById(R.id.tv_dogrutxt);
        bostxt = findViewById(R.id.tv_bostxt);
        yanlistxt = findViewById(R.id.tv_yanlistxt);
        dogru = findViewById(R.id.tv_dogru);
        yanlis = findViewById(R.id.tv_yanlis);
        bos = findViewById(R.id.tv_bos);

        title.setTypeface(k.i.c(getApplicationContext()));
        bitir.setTypeface(k.i.c(getApplicationContext()));
        timetxt.setTypeface(k.i.c(getApplicationContext()));

        txt1.setTypeface(k.i.a(getApplicationContext()));
        txt2.setTypeface(k.i.a(getApplicationContext()));
        txt3.setTypeface(k.i.a(getApplicationContext()));

        dogrutxt.setTypeface(k.i.c(getApplicationContext()));
        bostxt.setTypeface(k.i.c(getApplicationContext()));
        yanlistxt.setTypeface(k.i.c(getApplicationContext()));

        saniye.setTypeface(k.i.d(getApplicationContext()));
        saat.setTypeface(k.i.d(getApplicationContext()));
        dakika.setTypeface(k.i.d(getApplicationContext()));

        dogru.setTypeface(k.i.e(getApplicationContext()));
        yanlis.setTypeface(k.i.e(getApplicationContext()));
        bos.setTypeface(k.i.e(getApplicationContext()));

        Intent in = getIntent();
        // The counts are shown, the time is split and anything is sent or saved only when all five
        // of these extras are present; "id" and "title" are optional and may be null.
        if (in.hasExtra("saniye") && in.hasExtra("ds") && in.hasExtra("ys") && in.hasExtra("bos") && in.hasExtra("tid")) {
            dogrusorular = in.getStringExtra("ds");
            yanlissorular = in.getStringExtra("ys");
            bossorular = in.getStringExtra("bos");
            tid = in.getStringExtra("tid");
            id = in.getStringExtra("id");
            title2 = in.getStringExtra("title");

            bos.setText(bossorular);
            dogru.setText(dogrusorular);
            yanlis.setText(yanlissorular);

            seconds = in.getStringExtra("saniye");

            // If seconds is not a number, the time fields keep their layout text.
            try {
                TimeZone tz = TimeZone.getTimeZone("UTC");
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                df.setTimeZone(tz);
                // The seconds become milliseconds for a Date, formatted in UTC so no local offset
                // is added: 3725 gives 01:02:05, which is split into hours, minutes and seconds.
                String nowAsISO = df.format(new Date(Integer.parseInt(seconds)*1000));
                String[] sp = nowAsISO.split(":");
                saat.setText(sp[0]);
                dakika.setText(sp[1]);
                saniye.setText(sp[2]);
            } catch (Exception ex) {
            }

            int dogrusoruSayi = Integer.parseInt(dogrusorular);
            int yanlissoruSayi = Integer.parseInt(yanlissorular);
            int bossoruSayi = Integer.parseInt(bossorular);

            // A zero-second result is neither sent nor stored, and a screen made again (turned)
            // with saved state has sent and stored it already.
            if (!seconds.equals("0") && savedInstanceState == null) {
                try {
                    JSONObject object = new JSONObject();
                    JSONArray cevaplar = new JSONArray();
                    // Every entry in the "answers" preferences becomes one {"id": key, "ans":
                    // value} object, in the order getAll returns them.
                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("answers", MODE_PRIVATE);
                    Map<String, ?> allEntries = prefs.getAll();
                    for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                        JSONObject cevap = new JSONObject();
                        cevap.put("id", entry.getKey());
                        cevap.put("ans", entry.getValue());
                        cevaplar.put(cevap);
                    }
                    object.put("answer", cevaplar);

                    // The JSON text, for example {"answer":[{"id":"12","ans":"B"}]}, is sent as
                    // Base64 of its UTF-8 bytes rather than as raw JSON.
                    String hashedBytes = Base64.encodeToString(object.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

                    // The array pairs each parameter name with its value: the stored apicode, the
                    // encoded answers, the three counts, and the exam id under the name examid.
                    StringRequest obj = new StringRequest(Request.Method.GET, k.i.a("sendans", new String[]{"apicode", k.i.d(getApplicationContext(), "apicode"), "ans", hashedBytes, "ds", String.valueOf(dogrusorular), "ys", String.valueOf(yanlissorular), "bos", String.valueOf(bossorular), "examid", String.valueOf(tid)}), new ExamResultResponseListener(this), new ExamResultErrorListener(this));
                    k.i.l(getApplicationContext()).add(obj);

                } catch (Exception ex) {
                    // A failure while building or queuing the request is only logged, and the
                    // result below is still saved.
                    Log.e("exhata", ex.getMessage());
                }

                /* Deneme sınavının sonuçu kaydedilir */
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("examcat", MODE_PRIVATE).edit();
                // Stored as correct-wrong-blank under the exam id, so 7 correct, 2 wrong and 1
                // blank gives "7-2-1"; commit writes it before returning.
                editor.putString(tid, dogrusorular + "-" + yanlissorular + "-" + bossorular);
                editor.commit();

            }
        }

        bitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves with the same id and title extras as the back key uses.
                k.i.a(examresult.this, categories.class, new String[]{"id", id, "title", title2});
            }
        });

    }

    @Override
    public void onBackPressed() {
        k.i.a(examresult.this, categories.class, new String[]{"id", id, "title", title2});

    }
}
