package com.cytalin.face.livenessdetectionviewsdk.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.face.livenessdetectionviewsdk.listener.ViewListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSession;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;
import com.cytalin.face.livenessdetectorsdk.prestart.model.ActionResult;
import com.cytalin.face.livenessdetectorsdk.session.SessionCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Face liveness runs on camera frames: the controller, started as the liveness screen starts it,
 * sets up its pre-check and liveness detectors; preview frames go to the pre-check, then (after
 * its success) to the liveness detector, whose worker hands each frame to the native session and
 * reports progress, action changes and the final success or failure to the screen.
 *
 * <p>The native session library can't run on a JVM: its loading is left to Robolectric (the
 * detector package is instrumented, so System.loadLibrary does nothing) and its JNI calls are
 * played by {@link ShadowEngine}, whose per-frame verdicts each test gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = LivenessFlowTest.ShadowEngine.class,
        instrumentedPackages = "com.cytalin.face.livenessdetectorsdk.detector")
public class LivenessFlowTest {

    /**
     * The native liveness session: Init answers initResult; each frame handed to AppendFrame is
     * counted and answered with the next verdict the test queued (nothing once they run out).
     */
    @Implements(liveness_session_manager_android_wrapperJNI.class)
    public static class ShadowEngine {
        static int initResult;
        static int framesSeen;
        static final LinkedList<String> verdicts = new LinkedList<String>();

        @Implementation
        protected static int LivenessSessionManagerAndroidWrapper_Init(long ptr, NativeSession session,
                String config) {
            return initResult;
        }

        @Implementation
        protected static synchronized String LivenessSessionManagerAndroidWrapper_AppendFrame(long ptr,
                NativeSession session, byte[] data, long configPtr, NativeSessionConfig config, int frameId,
                long timestamp, int quality, int flag) {
            framesSeen++;
            return verdicts.poll();
        }

        /** Images the session captured; their pixels can't be read (the stand-in gives none). */
        static int imageCount;

        @Implementation
        protected static int LivenessSessionManagerAndroidWrapper_GetImageCount(long ptr, NativeSession session) {
            return imageCount;
        }
    }

    private final List<String> events = new ArrayList<String>();
    private LivenessController controller;
    private CameraManager.CameraProxy camera;

    /** The screen: it moves the controller on to the pre-check once init succeeded. */
    private final ViewListener screen = new ViewListener() {
        public void onInitializeSucc() {
            events.add("initSucc");
            controller.advanceState();
        }
        public void onInitializeFail(Exception e) { events.add("initFail"); }
        public void onPrestartSuccess(DetectionResult result) { events.add("prestart"); }
        public void onLivenessResult(DetectionResult result) { events.add("passed"); }
        public void onActionResult(ActionResult action, int result) { }
        public void onActionResult(int status, DetectionResult result) { events.add("failed " + status); }
        public void onActionRect(int lastAction, int lastProgress, int action, int index) {
            events.add("action " + lastAction + "," + lastProgress + "->" + action + "@" + index);
        }
        public void onFaceRect(int action, int progress, int status, int id) {
            events.add("progress " + action + "," + progress);
        }
    };

    @Before
    public void setUp() {
        ShadowEngine.initResult = 0;
        ShadowEngine.framesSeen = 0;
        ShadowEngine.verdicts.clear();
        camera = new CameraManager.CameraProxy(Camera.open());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && controller.prestartValidator != null && controller.prestartValidator.status == 1001) {
            controller.prestartValidator.destroy();
        }
        if (controller != null && controller.livenessDetector != null) {
            controller.livenessDetector.uninit();
        }
    }

    private void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new LivenessController(new SessionCallback() {}, screen, null, null, activity,
                new Handler(Looper.getMainLooper()));
        waitFor("init");
    }

    /** One preview frame, as the screen's camera preview callback hands it on. */
    private void frame() {
        controller.onPreviewFrame(new byte[320 * 240 * 3 / 2], camera, 0);
    }

    /** Ten frames pass the controller's warm-up; the tenth reaches the pre-check. */
    private void warmUp() {
        for (int i = 0; i < 10; i++) {
            frame();
        }
    }

    private static String verdict(int status, String actions, String progress, int index) {
        return "{\"returnCode\":0,\"status\":" + status + ",\"actionTypeList\":[" + actions
                + "],\"progressList\":[" + progress + "],\"currentActionIndex\":" + index + ",\"currentId\":1}";
    }

    private void waitFor(String prefix) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String e : events) {
                if (e.startsWith(prefix)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + prefix + " in " + events);
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void framesPassThePrecheckThenTheLivenessCheck() throws Exception {
        start();
        ShadowEngine.verdicts.add(verdict(2, "1", "100", 0));
        warmUp();
        waitFor("prestart");

        ShadowEngine.verdicts.add(verdict(0, "3", "40", 0));
        frame();
        waitFor("progress 3,40");
        ShadowEngine.verdicts.add(verdict(2, "3", "100", 0));
        frame();
        waitFor("passed");

        assertEquals("[initSucc, prestart, progress 3,40, action 0,0->3@0, progress 3,100, passed]",
                events.toString());
    }

    @Test
    public void aPassedSessionIsReportedEvenIfAnImageCantBeEncoded() throws Exception {
        passPrecheck();
        ShadowEngine.imageCount = 1;
        try {
            ShadowEngine.verdicts.add(verdict(2, "3", "100", 0));
            frame();
            waitFor("passed");
        } finally {
            ShadowEngine.imageCount = 0;
        }
    }

    private void passPrecheck() throws Exception {
        start();
        ShadowEngine.verdicts.add(verdict(2, "1", "100", 0));
        warmUp();
        waitFor("prestart");
        events.clear();
    }

    @Test
    public void aFailedSessionIsReportedOnceWithItsStatus() throws Exception {
        passPrecheck();
        ShadowEngine.verdicts.add(verdict(3, "3", "10", 0));
        frame();
        waitFor("failed 3");
        int seen = ShadowEngine.framesSeen;

        ShadowEngine.verdicts.add(verdict(2, "3", "100", 0));
        frame();
        settle();

        assertEquals(seen, ShadowEngine.framesSeen);
        assertEquals("[progress 3,10, action 0,0->3@0, failed 3]", events.toString());
    }

    @Test
    public void theNextActionIsAnnouncedWithThePreviousActionAndItsProgress() throws Exception {
        passPrecheck();
        ShadowEngine.verdicts.add(verdict(0, "3,5", "40", 0));
        frame();
        waitFor("action");
        ShadowEngine.verdicts.add(verdict(0, "3,5", "100,20", 1));
        frame();
        waitFor("action 3");

        assertEquals("[progress 3,40, action 0,0->3@0, progress 5,20, action 3,100->5@1]", events.toString());
    }

    @Test
    public void theFirstNineFramesAreDropped() throws Exception {
        start();
        for (int i = 0; i < 9; i++) {
            frame();
        }
        settle();
        assertEquals(0, ShadowEngine.framesSeen);

        frame();
        for (int i = 0; i < 1500 && ShadowEngine.framesSeen == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, ShadowEngine.framesSeen);
    }

    @Test
    public void anEngineThatWontStartIsReportedAsAFailureOnly() throws Exception {
        ShadowEngine.initResult = -1;
        start();
        settle();

        assertEquals("[initFail]", events.toString());
    }
}
