/*
 * Robolectric tests for the colour picker. Each of fifteen buttons stores its own hex colour under
 * "COLOR" in "CLOCK_SP", adds one to the count under "TRUE", shows a toast and starts the clock.
 * The first test follows the started intent into a new clock and reuses ClockTest.firstTick to
 * check that the clock shows the saved colour.
 */
package hu.soltalor.szuts.nightclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CLOCK_SP", Context.MODE_PRIVATE);
    }

    @Test
    public void pickSavesTheColourAndOpensAClockInIt() throws Exception {
        // A count of 3 shows that a pick adds one (3 becomes 4) rather than setting the count to
        // 1.
        prefs().edit().putInt("TRUE", 3).commit();
        settings activity = Robolectric.setupActivity(settings.class);

        activity.findViewById(R.id.button2).performClick();

        assertEquals("#1f35ca", prefs().getString("COLOR", null));
        assertEquals(4, prefs().getInt("TRUE", 0));
        assertEquals("Color changed!", ShadowToast.getTextOfLatestToast());
        // Unlike the clock, the picker stays open after starting the next activity.
        assertFalse(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(clock.class.getName(), next.getComponent().getClassName());
        // Builds the clock from the exact intent the picker started, after the preferences were
        // committed.
        clock opened = Robolectric.buildActivity(clock.class, next).setup().get();
        assertEquals(Color.parseColor("#1f35ca"), ClockTest.firstTick(opened).getCurrentTextColor());
    }

    @Test
    public void everyButtonSavesItsOwnColour() {
        // buttons and colours are paired by index; button2 at index 2 goes with "#1f35ca", as in
        // the test above.
        int[] buttons = {R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11,
                R.id.button12, R.id.button13, R.id.button14};
        String[] colours = {"#ff0000", "#fdec00", "#1f35ca", "#35951d", "#00f9ae", "#7123c4", "#dc5c00", "#b33fa0",
                "#0cc18b", "#404f13", "#ffffff", "#a46c6c", "#5d3814", "#030533", "#433636"};
        settings activity = Robolectric.setupActivity(settings.class);

        // All clicks go to one activity. The count starts absent and reads as 0, so after click i
        // it is i + 1. getNextStartedActivity consumes each intent, so every round sees only its
        // own start.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(colours[i], prefs().getString("COLOR", null));
            assertEquals(i + 1, prefs().getInt("TRUE", 0));
            assertEquals(clock.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void handlerGivenAnotherViewDoesNothing() {
        settings activity = Robolectric.setupActivity(settings.class);

        // onClick1 given button2 changes nothing. No colour, count, toast or start may follow.
        activity.onClick1(activity.findViewById(R.id.button2));

        // Nothing was stored, so "COLOR" stays absent and "TRUE" reads as its default of 0.
        assertNull(prefs().getString("COLOR", null));
        assertEquals(0, prefs().getInt("TRUE", 0));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
