/*
 * Shows the current time as hours and minutes in full screen with the display kept on, refreshing
 * the text about once a second from a background thread that posts each redraw to the UI thread.
 * The color chosen in the settings screen is read from the "CLOCK_SP" preferences only once, here
 * in onCreate, and a tap either opens settings or just closes the clock.
 */
package hu.soltalor.szuts.nightclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class clock extends AppCompatActivity {
    String DEFAULT = "N/A";
    /**
     * Saved pick count; a value above 0 means a color string has been stored and should be
     * applied.
     */
    int makeittrue;
    String szin;
    Thread t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Has to come before setContentView, since Android throws if a window feature is requested
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.clock_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
        szin=settings.getString("COLOR", DEFAULT);
        makeittrue=settings.getInt("TRUE", 0);

        // Sleeping before the first update leaves the text at its layout value for about a second
        // after launch.
        t = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt during sleep throws and ends the loop through the catch below;
                    // one arriving between sleeps is caught by this test.
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Date dNow = new Date();
                                SimpleDateFormat ft = new SimpleDateFormat ("HH:mm");
                                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "alarm clock.ttf");
                                TextView textView = findViewById(R.id.textView);
                                textView.setTypeface(myTypeface);
                                textView.setText(ft.format(dNow));
                                if (makeittrue>0) {
                                    // Skipped while the count is 0, so the "N/A" default is never
                                    // handed to parseColor.
                                    textView.setTextColor(Color.parseColor(szin));
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        t.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the redraws, so a finished clock no longer runs or holds this activity.
        t.interrupt();
        super.onDestroy();
    }

    public void onClick(View v) {

        // Whichever view calls this, the clock is finished afterwards; only textView2 also opens
        // settings first.
        if (v.getId() == R.id.textView2) {
            Intent i = new Intent();
            i.setClass(clock.this, settings.class);
            startActivity(i);
        }

        finish();

    }
}
