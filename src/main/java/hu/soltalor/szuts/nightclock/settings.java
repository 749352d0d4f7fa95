/*
 * Lets the user pick the clock's text color from fifteen buttons, each with its own handler that
 * stores a fixed "#RRGGBB" string under "COLOR" in the "CLOCK_SP" preferences together with a
 * raised "TRUE" count. The clock reads both keys only in its onCreate, so every handler commits
 * first and then starts a new clock, which picks up the choice. This screen is not finished when
 * it launches the clock, so it stays beneath it on the back stack.
 */
package hu.soltalor.szuts.nightclock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class settings extends AppCompatActivity {
    /**
     * Latest chosen color, set by a handler just before saving; it is never read back from
     * preferences.
     */
    String szin;
    /**
     * Count of color picks, kept across launches under "TRUE"; the clock applies a color only
     * while it is above 0.
     */
    int makeittrue = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings_layout);

        // Loading the saved count lets picks keep counting from it; a stored 3 makes the next pick
        // save 4.
        SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
        makeittrue=settings.getInt("TRUE", 0);
    }

    public void onClick1(View v) {

        // The id test makes this handler do nothing if another view's click is routed here.
        if (v.getId() == R.id.button1) {

            // Raising the count is what switches coloring on: on a first pick 0 becomes 1, which
            // passes the clock's check.
            makeittrue++;
            // Kept in "#RRGGBB" form because the clock passes it straight to Color.parseColor.
            szin="#fdec00";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            // commit blocks until the write finishes and returns a success flag, which is ignored;
            // either way the new values are in place before the clock below starts.
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            // Starts a fresh clock rather than returning to an old one, since the clock reads the
            // color only in onCreate.
            startActivity(i);
        }
    }

    /**
     * Same steps as onClick1 for button2; the toast text is shared by every handler, so it never
     * says which color was picked.
     */
    public void onClick2(View v) {

        if (v.getId() == R.id.button2) {

            makeittrue++;
            szin="#1f35ca";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Picking a button again still raises the count: two taps from 0 store 2 with an unchanged
     * color.
     */
    public void onClick3(View v) {

        if (v.getId() == R.id.button3) {

            makeittrue++;
            szin="#35951d";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Both keys go through one Editor, so a single commit stores COLOR and TRUE together.
     */
    public void onClick4(View v) {

        if (v.getId() == R.id.button4) {

            makeittrue++;
            szin="#00f9ae";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * The toast is shown before the write, so it appears even if commit returns false.
     */
    public void onClick5(View v) {

        if (v.getId() == R.id.button5) {

            makeittrue++;
            szin="#7123c4";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Public, void and taking one View, the form Android needs for a handler named in a layout's
     * onClick attribute.
     */
    public void onClick6(View v) {

        if (v.getId() == R.id.button6) {

            makeittrue++;
            szin="#dc5c00";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    public void onClick7(View v) {

        if (v.getId() == R.id.button7) {

            makeittrue++;
            szin="#b33fa0";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            // The "CLOCK_SP" name has to stay identical to the clock's, which opens the file by
            // that name.
            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * The intent carries no flags, so each pick puts another clock on top of this screen.
     */
    public void onClick8(View v) {

        if (v.getId() == R.id.button8) {

            makeittrue++;
            szin="#0cc18b";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Going back from that clock returns here, because this activity is left running.
     */
    public void onClick9(View v) {

        if (v.getId() == R.id.button9) {

            makeittrue++;
            szin="#404f13";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * szin is overwritten on each pick, so it only ever holds the latest choice.
     */
    public void onClick10(View v) {

        if (v.getId() == R.id.button10) {

            makeittrue++;
            szin="#ffffff";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Like the others this runs on the UI thread, so the synchronous commit holds it until the
     * write ends.
     */
    public void onClick11(View v) {

        if (v.getId() == R.id.button11) {

            makeittrue++;
            szin="#a46c6c";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Only the button id and color string differ between handlers; a new color means copying this
     * shape with its own id and string.
     */
    public void onClick12(View v) {

        if (v.getId() == R.id.button12) {

            makeittrue++;
            szin="#5d3814";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Repeated picks in one visit count on from the field rather than rereading preferences.
     */
    public void onClick13(View v) {

        if (v.getId() == R.id.button13) {

            makeittrue++;
            szin="#030533";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * A malformed string here would make Color.parseColor throw in the clock once the count is
     * above 0.
     */
    public void onClick14(View v) {

        if (v.getId() == R.id.button14) {

            makeittrue++;
            szin="#433636";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }

    /**
     * Shares its name with the clock's handler but belongs to this screen and serves the view with
     * id button.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.button) {

            makeittrue++;
            szin="#ff0000";
            Toast.makeText(this, "Color changed!",Toast.LENGTH_SHORT).show();

            SharedPreferences settings = getSharedPreferences("CLOCK_SP", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putString("COLOR", szin);
            editor.putInt("TRUE", makeittrue);
            editor.commit();

            Intent i = new Intent();
            i.setClass(settings.this, clock.class);
            startActivity(i);
        }
    }
}
