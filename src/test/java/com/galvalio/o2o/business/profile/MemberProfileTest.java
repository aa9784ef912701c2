package com.galvalio.o2o.business.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.stat.config.ServerUrls;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile, member, coin, setting, search and smart-life jobs, on the screens the main screen
 * reaches, against AnswerServer over src/test/resources/answers/member-profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class MemberProfileTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/member-profile")));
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
    public void pointTheStatAtTheServer() {
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url");
    }

    @Test
    public void theSmartLifeTabShowsTheNavigationTheServerGives() throws Exception {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        settle();
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(1);
        settle();
        List<String> texts = new ArrayList<String>();
        collectTexts(main.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Car Park"));
        assertTrue(texts.toString(), texts.contains("Cinema Tonight"));
        assertTrue(texts.toString(), texts.contains("Water Bill"));
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { // the answers come back on the network threads
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
