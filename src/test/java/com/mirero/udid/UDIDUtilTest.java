package com.mirero.udid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galvalio.o2o.app.ShadowUDIDUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * Job: the device id (udid) is made once, stored, and read back on later starts, as the app asks
 * for it (UDIDUtil.getUdid, hasLocalUdid at start). The device-wide copy sits at a fixed path,
 * which a machine may not let the test write; the test leaves it as it found it and checks the
 * stored preference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class UDIDUtilTest {

    private static final File TMP = new File("/data/local/tmp/.wanda_config/.udid");
    private static final String ID_RE = "[0-9a-f]{32}";

    private Application app;
    private SharedPreferences prefs;
    private byte[] tmpBefore;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        tmpBefore = TMP.exists() ? Files.readAllBytes(TMP.toPath()) : null;
        TMP.delete();
        restartApp();
    }

    @After
    public void tearDown() throws Exception {
        if (tmpBefore != null) {
            Files.write(TMP.toPath(), tmpBefore);
        } else {
            TMP.delete();
        }
    }

    /** A new process: nothing cached in memory. */
    private static void restartApp() {
        ReflectionHelpers.setStaticField(UDIDUtil.class, "cachedUdid", null);
    }

    /** Waits for the background writes of the id. */
    private void awaitStored(String id) throws InterruptedException {
        for (int i = 0; i < 1500 && !id.equals(prefs.getString("udid", "")); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void idIsMadeOnceAndReadBackOnTheNextStart() throws Exception {
        assertFalse(UDIDUtil.hasLocalUdid(app));

        String id = UDIDUtil.getUdid(app);
        assertTrue(id, id.matches(ID_RE));
        awaitStored(id);
        assertEquals(id, prefs.getString("udid", ""));

        restartApp();
        assertTrue(UDIDUtil.hasLocalUdid(app));
        assertEquals(id, UDIDUtil.getUdid(app));
    }
}
