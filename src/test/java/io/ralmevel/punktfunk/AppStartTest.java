package io.ralmevel.punktfunk;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity under Robolectric, printing what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void showsHostScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idle();
        System.out.print(Screen.dump(activity));
        assertNotNull(Screen.find(activity, "[Connect manually]"));
        assertNotNull(Screen.find(activity, "Searching for hosts"));
    }
}
