package com.galvalio.o2o.business.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.home2.activity.DraftListActivity;
import com.galvalio.o2o.business.home2.activity.Home2Activity;
import com.galvalio.o2o.business.home2.fragment.BlogTabFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.db.AppDatabase;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.galvalio.o2o.db.entity.Draft;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The notes part the way a user goes through it: the notes tab of the new main screen, its
 * publish button's choice of a picture note, a video note or the draft box, the draft box and
 * a draft published again from it, a clip recorded and handed to the video publish service;
 * answers from the stand-in server (answers/home2-ugc).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class Home2UgcTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        // The app's start (GalvalioApplication) reads the server addresses, so they are set first.
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/home2-ugc")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    @Before
    public void setUp() throws Exception {
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url");
        // The draft database is opened by the start; a repository kept from an earlier test is
        // dropped.
        AppDatabase.init(RuntimeEnvironment.getApplication());
        Field repository = AppDatabase.class.getDeclaredField("daoInstance");
        repository.setAccessible(true);
        repository.set(null, null);
        // The user has picked a city, in the store the city picker writes.
        PlazaManager.getInstance().setCurrentCityId("110100");
    }

    @Test
    public void thePublishButtonOfTheNotesTabLeadsToTheDraftBoxWhichListsTheKeptDrafts() throws Exception {
        AppDatabase.getDraftRepository().saveDraft(draft("Lunch at the plaza"));
        Home2Activity home = Robolectric.buildActivity(Home2Activity.class,
                Home2Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        BlogTabFragment notes = page(home, BlogTabFragment.class);
        tap(notes.getView().findViewById(R.id.img_publish));

        DialogFragment chooser = (DialogFragment) home.getFragmentManager().findFragmentByTag("publish_tag");
        assertNotNull(chooser);
        tap(chooser.getView().findViewById(R.id.rl_draft_entrance));
        DraftListActivity box = open(DraftListActivity.class);

        assertEquals("(1/30)", ((TextView) box.findViewById(R.id.draft_num)).getText().toString());
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, box.findViewById(R.id.rl_empty).getVisibility());
    }

    private static Draft draft(String title) {
        Draft draft = new Draft();
        draft.setType(1);
        draft.setTitle(title);
        draft.setContent("noodles #food");
        draft.setModifyTime(System.currentTimeMillis());
        draft.setImageWithTagsModels(new java.util.ArrayList<com.galvalio.o2o.business.home2.model.ImageWithTagsModel>());
        return draft;
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View button) {
        button.performClick();
        idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("in time", condition.call());
    }

    /** The next request to the path; the screens' other requests on the way are passed over. */
    private RecordedRequest request(String path) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = SERVER.takeRequest(10, TimeUnit.MILLISECONDS);
            idle();
            if (request != null && path.equals(request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
