/*
 * Robolectric tests for the clock activity. Before start-up, a colour string under "COLOR" and a
 * count under "TRUE" are written to the "CLOCK_SP" preferences. The tests then check what the
 * clock does with them: the colour is applied only when the count is non-zero, and the font,
 * full-screen and keep-screen-on flags are set. They also check that a tap finishes the activity,
 * and that drawing stops after destroy. Because drawing happens on another thread, the tests wait
 * on the main looper through firstTick, which SettingsTest also calls.
 */
package hu.soltalor.szuts.nightclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    /** Runs the main looper until the clock's thread has drawn the time, which it does after about a second. */
    static TextView firstTick(clock activity) throws InterruptedException {
        TextView time = activity.findViewById(R.id.textView);
        // At most 50 rounds of 100 ms, about five seconds, and the loop stops at the first
        // non-empty text. Idling the main looper runs whatever the clock's thread has posted to it
        // since the last round.
        for (int i = 0; i < 50 && time.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with this message if the text is still empty after all 50 rounds.
        assertTrue("the clock never ticked", time.getText().length() > 0);
        return time;
    }

    /**
     * commit() writes synchronously, so the activity created straight after reads these values in
     * onCreate.
     */
    private static void save(String colour, int count) {
        RuntimeEnvironment.getApplication().getSharedPreferences("CLOCK_SP", Context.MODE_PRIVATE).edit()
                .putString("COLOR", colour).putInt("TRUE", count).commit();
    }

    @Test
    public void showsTheTimeFullScreenInTheFontAndTheSavedColour() throws Exception {
        save("#1f35ca", 1);
        clock activity = Robolectric.setupActivity(clock.class);
        // The font is read before the first tick, so it is still the one the layout set.
        Typeface layoutFont = ((TextView) activity.findViewById(R.id.textView)).getTypeface();

        TextView time = firstTick(activity);

        // Expects 24-hour hours and minutes, formatted with the default locale and time zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), time.getText().toString());
        assertEquals(Color.parseColor("#1f35ca"), time.getCurrentTextColor());
        // The font applied at run time must differ from the layout's own.
        assertNotEquals(layoutFont, time.getTypeface());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void keepsTheLayoutColourUntilAColourIsPicked() throws Exception {
        // A saved colour with a count of 0 counts as nothing picked, so the text keeps the
        // layout's colour.
        save("#1f35ca", 0);
        clock unpicked = Robolectric.setupActivity(clock.class);
        int layoutColour = ((TextView) unpicked.findViewById(R.id.textView)).getCurrentTextColor();

        assertEquals(layoutColour, firstTick(unpicked).getCurrentTextColor());
    }

    @Test
    public void tapOnSettingsOpensThePickerAndFinishes() {
        clock activity = Robolectric.setupActivity(clock.class);

        // textView2 is the settings view; tapping it starts the picker and finishes the clock.
        activity.findViewById(R.id.textView2).performClick();

        assertEquals(settings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnTheTimeFinishesAndOpensNothing() {
        clock activity = Robolectric.setupActivity(clock.class);

        activity.findViewById(R.id.textView).performClick();

        // getNextStartedActivity returns null when no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopsRedrawingOnceDestroyed() throws Exception {
        ActivityController<clock> controller = Robolectric.buildActivity(clock.class).setup();
        TextView time = controller.get().findViewById(R.id.textView);

        // The activity is destroyed before its first tick. The 1.5 s wait is longer than that
        // tick, and the idle then drains anything posted, so empty text means nothing was drawn
        // after destroy.
        controller.pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", time.getText().toString());
    }
}
