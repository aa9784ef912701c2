package com.galvalio.o2o.business.laboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishGoodsActivity;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishPersonActivity;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishPosterActivity;
import com.galvalio.o2o.business.laboratory.home.activity.LaboratoryActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.VoiceAideActivity;
import com.mirero.galvalio.laboratory.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The laboratory and its voice aide, from the laboratory's entry; the server is AnswerServer over
 * answers/lab-ar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class LaboratoryTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/lab-ar")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    @Test
    public void theLaboratorysEntriesOpenTheirScreens() {
        LaboratoryActivity laboratory = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        int[] entries = {R.id.distinguish_goods, R.id.distinguish_person, R.id.distinguish_poster};
        Class<?>[] screens = {DistinguishGoodsActivity.class, DistinguishPersonActivity.class, DistinguishPosterActivity.class};
        for (int i = 0; i < entries.length; i++) {
            laboratory.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(laboratory).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aQuestionTypedToTheVoiceAideIsAnsweredWithItsCards() throws Exception {
        LaboratoryActivity laboratory = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        laboratory.findViewById(R.id.voice_aide).performClick();
        Intent next = shadowOf(laboratory).getNextStartedActivity();
        assertEquals(VoiceAideActivity.class.getName(), next.getComponent().getClassName());
        VoiceAideActivity aide = Robolectric.buildActivity(VoiceAideActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) aide.findViewById(R.id.et_sendmessage)).setText("film news");
        aide.findViewById(R.id.send_btn).performClick();
        RecordedRequest request;
        do {
            request = SERVER.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith("/innovation/v1/semantic/detect"));
        assertNotNull(request);
        String sent = request.getPath() + " " + request.getBody().readUtf8();
        assertTrue(sent, sent.contains("content=film"));
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ListView list = (ListView) aide.findViewById(R.id.voice_aide_list);
        assertEquals(3, list.getAdapter().getCount());
        List<String> texts = new ArrayList<String>();
        collect(list, texts);
        System.out.println("voice aide: " + texts);
        assertTrue(texts.toString(), texts.contains("film news"));
        assertTrue(texts.toString(), texts.contains("Here is the film news"));
        assertTrue(texts.toString(), texts.contains("A new film opens this week"));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
