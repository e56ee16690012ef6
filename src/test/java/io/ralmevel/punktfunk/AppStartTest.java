/*
 * Starts the activity, prints its screen dump, and checks that the manual-connect button and the
 * searching message are both shown.
 */
package io.ralmevel.punktfunk;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity under Robolectric, printing what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void showsHostScreen() {
        MainActivity activity = Screen.start();
        System.out.println(Screen.dump(activity));
        assertNotNull(Screen.find(activity, "[Connect manually]"));
        assertNotNull(Screen.find(activity, "Searching for hosts"));
    }
}
