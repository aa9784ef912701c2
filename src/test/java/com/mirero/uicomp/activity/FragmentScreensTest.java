package com.mirero.uicomp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvotor.app.fragments.FilmShowFragment;
import com.calvotor.app.model.CinemaGlobal;
import com.galvalio.o2o.business.trade.fragment.EmptyFragment;
import com.galvalio.pay.fragment.PayResultFailFragment;
import com.mirero.app.wanhui.assist.BigPhoto;
import com.mirero.app.wanhui.assist.fragment.BigPhotoFragmentWithDefaultPhoto;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.sdk.image.loader.ImageLoaderConfiguration;
import com.mirero.sdk.net.http.WandaRestClient;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Screens built from fragments: a fragment group activity and a base fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentScreensTest {

    @Test
    public void groupActivityShowsItsPrimaryFragmentInTheStub() {
        // The app's start initialises the image loader before any screen shows.
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        Intent intent = BigPhoto.buildIntent(RuntimeEnvironment.getApplication(), "Photos",
                new ArrayList<String>(Arrays.asList("", "")), 1);
        BigPhoto activity = Robolectric.buildActivity(BigPhoto.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.mCurrentPrimaryFragment instanceof BigPhotoFragmentWithDefaultPhoto);
        assertSame(activity.mCurrentPrimaryFragment, activity.getSupportFragmentManager()
                .findFragmentById(com.mirero.app.wanhui.R.id.fragment_stub));
        assertTrue(activity.mCurrentPrimaryFragment.isResumed());
    }

    /** A group whose primary fragments are an empty page (0) and a bare fragment (1). */
    public static class TwoPageActivity extends FragmentGroupActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout stub = new FrameLayout(this);
            stub.setId(STUB_ID);
            setContentView(stub);
        }

        @Override
        protected void initPrimaryFragment() {
            switchPrimaryFragment(0);
        }

        @Override
        protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
            return fragmentId == 0 ? EmptyFragment.class : fragmentId == 1 ? Fragment.class : null;
        }

        @Override
        protected Bundle getPrimaryFragmentArguments(int fragmentId) {
            return null;
        }

        @Override
        protected int getPrimaryFragmentStubId(int fragmentId) {
            return STUB_ID;
        }
    }

    private static final int STUB_ID = 0x0a000001;

    @Test
    public void switchReplacesThePrimaryFragmentAndIgnoresUnknownIds() {
        TwoPageActivity activity = Robolectric.buildActivity(TwoPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(STUB_ID) instanceof EmptyFragment);

        activity.switchPrimaryFragment(1);
        activity.switchPrimaryFragment(2);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(STUB_ID);
        assertEquals(Fragment.class, shown.getClass());
        assertSame(shown, activity.mCurrentPrimaryFragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void baseFragmentInflatesItsLayoutAndWiresItsViews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayResultFailFragment fragment = new PayResultFailFragment();
        Bundle args = new Bundle();
        args.putString("extra_data", "card declined");
        fragment.setArguments(args);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getContentView().findViewById(com.galvalio.pay.R.id.btn_confirm).performClick();

        assertSame(fragment.getView(), fragment.getContentView());
        assertTrue(fragment.getContentView().findViewById(com.galvalio.pay.R.id.tv_pay_fail_reason)
                instanceof TextView);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("extra_data", -1));
    }

    @Test
    public void filmShowFollowsACinemaChangeAfterItsViewIsRebuilt() {
        // As the app's start does: the rest client first, then the cinema globals.
        WandaRestClient.init(RuntimeEnvironment.getApplication(), new WandaRestClient.WandaRestClientParameter() {
            public String getClientVersion() { return "5.1"; }
            public String getErrorMessage(int errorType) { return "error" + errorType; }
            public String getUDID() { return "device1"; }
            public boolean isClientRelease() { return true; }
            public String getCookiePrimaryIDKey() { return null; }
        }, null, false);
        CinemaGlobal.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FilmShowFragment fragment = new FilmShowFragment();
        fragment.setArguments(FilmShowFragment.buildIArguments("Film", "1"));
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().setName("Riverside");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("com.mirero.app.cinema.CINEMACHANGED"));

        assertEquals("Riverside", ((TextView) fragment.getView().findViewById(
                com.mirero.app.wanhui.R.id.tv_film_show_cinema_name)).getText().toString());
    }
}
