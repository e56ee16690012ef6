package io.ralmevel.punktfunk;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.view.WindowManager;

import io.ralmevel.punktfunk.kit.security.KnownHost;
import io.ralmevel.punktfunk.kit.security.KnownHostStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ContentView;
import unnamed.HostView;

@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {
    @Test
    public void sheetAndPromptsShowAndGo() {
        MainActivity a = Screen.start();
        new KnownHostStore(a).save(new KnownHost("127.0.0.1", 9, "Den", "ab", false));
        a = Screen.start();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, a.getWindow().getAttributes().layoutInDisplayCutoutMode);
        Screen.click(a, "[Connect manually]");
        assertNotNull(Screen.find(a, "Port:"));
        ShadowDialog.getLatestDialog().cancel();
        Screen.idle();
        assertNull(Screen.find(a, "Port:"));
        Screen.click(a, "[Edit]");
        Screen.click(a, "[Cancel]");
        assertNull(Screen.find(a, "Edit host"));
    }

    @Test
    public void recreatedActivityHasOneHostViewAndOneContentView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        int hosts = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            hosts += decor.getChildAt(i) instanceof HostView ? 1 : 0;
        }
        ViewGroup content = decor.findViewById(android.R.id.content);
        assertEquals(1, hosts);
        assertEquals(1, content.getChildCount());
        assertEquals(ContentView.class, content.getChildAt(0).getClass());
    }
}
