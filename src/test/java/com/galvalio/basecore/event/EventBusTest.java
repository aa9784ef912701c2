package com.galvalio.basecore.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.activity.photopaper.LocationListActivity;
import com.google.gson.Gson;
import com.galvalio.o2o.business.home.view.LocationHeadView;
import com.mirero.base.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The event bus delivers events: a place picked in the location list is posted under
 * "address_event" and reaches the observers registered under that key (the plaza home page, the
 * publish page), on the main thread when they observe there; an observer that was removed gets
 * nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusTest {

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication()); // as the application does first
    }

    @After
    public void tearDown() {
        AppEventBus.getInstance().removeEvent("address_event");
        System.clearProperty("stub.geocode.places");
    }

    @Test
    public void aPlacePickedInTheListReachesThePlazaHomeObserverOnTheMainThread() {
        final List<Intent> received = new ArrayList<Intent>();
        final List<Thread> threads = new ArrayList<Thread>();
        // registered as PlazaHomeFragment.initSearch does
        AppEventBus.getInstance().observe("address_event", Intent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    received.add(intent);
                    threads.add(Thread.currentThread());
                });
        // the device's last fix, in the store the location manager keeps, and a place the map
        // SDK's stand-in finds near it: the list shows, its head offering the given address
        GalvalioLocation fix = new GalvalioLocation();
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        fix.setTimestamp(System.currentTimeMillis());
        AppPrefs.setCachedLocation(new Gson().toJson(fix));
        System.setProperty("stub.geocode.places", "Gate 3");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LocationListActivity.class);
        start.putExtra("address", "万达广场");
        start.putExtra("location", "31.2,121.4");
        start.putExtra("source_id", "1003");
        start.putExtra("def_show", false);
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        findHead(list.getWindow().getDecorView()).getUserAddressViewContainer().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("1003", received.get(0).getStringExtra("source_id"));
        assertEquals("万达广场", received.get(0).getStringExtra("address"));
        assertEquals("31.2,121.4", received.get(0).getStringExtra("location"));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertTrue(list.isFinishing());
    }

    @Test
    public void unregisteringOneObserverLeavesTheOthersUnderTheSameKey() {
        // the publish page and the photo edit window both register "address_event"
        Observable<Intent> publish = EventBus.getInstance().register("address_event", Intent.class);
        Observable<Intent> photoEdit = EventBus.getDefault().register("address_event", Intent.class);
        TestObserver<Intent> publishSeen = publish.test();
        TestObserver<Intent> photoEditSeen = photoEdit.test();

        EventBus.getDefault().unregister("address_event", photoEdit);
        Intent picked = new Intent().putExtra("address", "a");
        EventBus.getInstance().post("address_event", picked);

        publishSeen.assertValue(picked).assertNotComplete();
        photoEditSeen.assertNoValues().assertComplete();
    }

    @Test
    public void removingTheKeyEndsItsObserversAndLaterPostsGoNowhere() {
        TestObserver<Intent> seen = AppEventBus.getInstance().observe("address_event", Intent.class).test();

        AppEventBus.getInstance().removeEvent("address_event");
        EventBus.getInstance().post("address_event", new Intent());

        seen.assertNoValues().assertComplete();
    }

    @Test
    public void aNullEventIsDroppedWithoutEndingTheObservers() {
        TestObserver<Intent> seen = AppEventBus.getInstance().observe("address_event", Intent.class).test();

        EventBus.getInstance().post("address_event", null);
        Intent picked = new Intent();
        EventBus.getInstance().post("address_event", picked);

        seen.assertNoErrors().assertValue(picked);
        assertFalse(seen.isTerminated());
    }

    private static LocationHeadView findHead(View view) {
        if (view instanceof LocationHeadView) {
            return (LocationHeadView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LocationHeadView head = findHead(((ViewGroup) view).getChildAt(i));
                if (head != null) {
                    return head;
                }
            }
        }
        return null;
    }
}
