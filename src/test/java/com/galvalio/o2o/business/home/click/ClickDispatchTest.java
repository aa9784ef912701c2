package com.galvalio.o2o.business.home.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.o2o.app.ShadowOnScreenTap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

/**
 * A woven click listener hands its click to the event dispatcher, which runs the listener's body
 * unless the event settings mode is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickDispatchTest {

    private int clicks;

    private final NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onSingleClick(View v) {
            clicks++;
        }
    };

    /** The rule is tested on views built here, in no window: the on-screen tap check is left off. */
    @Before
    public void leaveTheTapCheckOff() {
        ShadowView.removeGlobalPerformClickListener(ShadowOnScreenTap.CHECK);
    }

    @After
    public void tearDown() {
        if (EventSettingsStore.getInstance().isFlagSet()) {
            EventSettingsStore.getInstance().toggleFlag();
        }
    }

    @Test
    public void clickRunsTheListenerBody() {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(listener);

        button.performClick();

        assertEquals(1, clicks);
    }

    @Test
    public void settingsModeSkipsTheBody() {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(listener);
        EventSettingsStore.getInstance().toggleFlag();

        button.performClick();

        assertEquals(0, clicks);
    }

    @Test
    public void secondClickWithinASecondIsDropped() {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(listener);

        button.performClick();
        button.performClick();

        assertEquals(1, clicks);
    }
}
