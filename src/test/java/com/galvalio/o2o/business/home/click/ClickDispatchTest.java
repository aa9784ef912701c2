package com.galvalio.o2o.business.home.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.dialog.DesAndSelectDialog;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.event.EventSettingsStore;
import com.galvalio.o2o.app.ShadowOnScreenTap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void aDescriptionAndSelectDialogShowsItsTextsAndItsButtonsReachItsListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DesAndSelectDialog dialog = new DesAndSelectDialog().setDescription("Delete the plate?")
                .setLeftText("Keep").setRightText("Delete").setListener(v -> clicks++);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog shown = dialog.getDialog();

        assertEquals("Delete the plate?", ((TextView) shown.findViewById(R.id.tv_des_common_dialog)).getText().toString());
        assertEquals("Keep", ((TextView) shown.findViewById(R.id.tv_left_common_dialog)).getText().toString());
        shown.findViewById(R.id.tv_left_common_dialog).performClick();
        shown.findViewById(R.id.tv_right_common_dialog).performClick();
        assertEquals(2, clicks);
    }

    @Test
    public void anInitViewBuiltInCodeShowsItsStatesAndItsEmptyViewRefreshes() {
        InitView view = new InitView(RuntimeEnvironment.getApplication());
        view.setOnRefreshListener(() -> clicks++);

        view.showLoading();
        view.showEmpty();
        view.findViewById(R.id.ll_empty_view).performClick();

        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(1, clicks);
    }

    @Test
    public void aBaihuoInitViewBuiltInCodeShowsItsStates() {
        com.galvalio.o2o.business.baihuo.view.InitView view =
                new com.galvalio.o2o.business.baihuo.view.InitView(RuntimeEnvironment.getApplication());

        view.showLoading();

        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_loading_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_empty_view).getVisibility());
    }
}
