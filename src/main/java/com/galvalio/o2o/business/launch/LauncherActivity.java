/*
 * Splash screen shown at launch. It logs an app-open event, installs plugin files and starts crash
 * reporting, then shows either the layout's own image or a downloaded skin image and schedules
 * jumpRunnable to open ClassicActivity and finish. A tap on the image opens a configured H5 page
 * instead and cancels the jump; a tap on the skip label jumps at once. canSkip is cleared when the
 * jump starts, so a later skip tap cannot start ClassicActivity a second time.
 */
package com.galvalio.o2o.business.launch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.AppConfig;
import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.skin.SkinManager;
import com.galvalio.o2o.ffcommon.plugin.PluginDataHelper;
import com.galvalio.o2o.h5.FlashScreenH5Activity;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.crashsdk.pub.CrashReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LauncherActivity extends GalvalioBaseActivity {

    private boolean canSkip = true;
    private ImageView launcherImage;
    private TextView skipView;

    public static void start(Context context) {
        Intent intent = new Intent(context, LauncherActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTranslucentStatusBar();
        setContentView(R.layout.launcher);
        launcherImage = (ImageView) findViewById(R.id.iv_launcher);
        skipView = (TextView) findViewById(R.id.tv_skip);
        launcherImage.setOnClickListener(new AnonymousClass2(this));
        skipView.setOnClickListener(new AnonymousClass3(this));

        StatEventLogger.logEvent("USER_OPEN_APP", null);
        PluginDataHelper.installPluginFiles();
        CrashReporter.getInstance().start();
        // Runs after the views are bound and the listeners are set, because it may show skipView
        // and set the image.
        loadSplashImage();
    }

    /**
     * Posted with a delay through ToastUtils2, and removed again in onDestroy and before the H5
     * jump, so it does not fire once the activity has moved elsewhere.
     */
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            enterClassicActivity();
        }
    };

    private void enterClassicActivity() {
        // Cleared before the start, so the skip handler ignores any later tap.
        canSkip = false;
        ClassicActivity.start(this);
        finish();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending jump, so leaving during the delay, for example with the back key, does
        // not still open ClassicActivity.
        ToastUtils2.removeCallbacks(jumpRunnable);
        super.onDestroy();
    }

    private void loadSplashImage() {
        String splashImageUrl = SkinManager.getInstance().getSkinFilePath();
        // No skin file: keep the layout's image and hidden skip label, and jump after 1500 ms.
        if (TextUtils.isEmpty(splashImageUrl)) {
            ToastUtils2.postDelayed(jumpRunnable, 1500);
        } else {
            skipView.setVisibility(View.VISIBLE);
            // The skin image is a downloaded local file, read here at its own size.
            Bitmap bitmap = BitmapFactory.decodeFile(splashImageUrl);
            if (bitmap != null || !this.isFinishing() || !isDestroyed()) {
                // configured in seconds, at most 5 seconds
                long splashViewRemainLength = AppConfig.getFlashScreenDuration() * 1000L;
                // Example: a configured 3 gives 3000 ms. Values of -1 and 6 give -1000 and 6000,
                // and both fall back to 1500 ms. A value of 0 gives 0 ms and jumps at once.
                if (splashViewRemainLength < 0 || splashViewRemainLength > 5 * 1000L) {
                    splashViewRemainLength = 1500;
                }

                // If the file fails to decode, the default image stays but the timed jump is still
                // posted.
                if (bitmap != null) {
                    launcherImage.setImageBitmap(bitmap);
                }
                ToastUtils2.postDelayed(jumpRunnable, splashViewRemainLength);
            }
        }
    }

    @TargetApi(19)
    private void enableTranslucentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19), which matches the TargetApi
        // annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Tap on the splash image. The click passes through the trace engine and the click aspect,
     * which runs onClick_aroundBody0 through LauncherClickAdvice.
     */
    @NBSInstrumented
    static class AnonymousClass2 implements View.OnClickListener {
        /**
         * Static descriptor of onClick, built once in the static block and passed to
         * Factory.makeJP on every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        final LauncherActivity activity;

        static {
            Factory factory = new Factory("LauncherActivity.java", AnonymousClass2.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.launch.LauncherActivity$2", "android.view.View", "v", "", "void"), 0);
        }

        AnonymousClass2(LauncherActivity activity) {
            this.activity = activity;
        }

        /**
         * Acts only when a flash-screen URL is configured; with an empty URL a tap does nothing.
         * The pending jump is removed before the H5 page starts, so ClassicActivity is not opened
         * as well.
         */
        static final void onClick_aroundBody0(AnonymousClass2 _this, View v, JoinPoint joinPoint) {
            LauncherActivity activity = _this.activity;
            String url = AppConfig.getFlashScreenUrl();
            if (!TextUtils.isEmpty(url)) {
                ToastUtils2.removeCallbacks(activity.jumpRunnable);
                FlashScreenH5Activity.start(activity, url);
                activity.finish();
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            // The advice object carries this listener, the view and the join point as its state;
            // the trace engine's enter and exit calls bracket the aspect call.
            ClickAspect.aspectOf().aroundClick(new LauncherClickAdvice(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Tap on the skip view, run through LauncherSecondClickAdvice like AnonymousClass2.
     */
    @NBSInstrumented
    static class AnonymousClass3 implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final LauncherActivity activity;

        static {
            Factory factory = new Factory("LauncherActivity.java", AnonymousClass3.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.galvalio.o2o.business.launch.LauncherActivity$3", "android.view.View", "v", "", "void"), 0);
        }

        AnonymousClass3(LauncherActivity activity) {
            this.activity = activity;
        }

        static final void onClick_aroundBody0(AnonymousClass3 _this, View v, JoinPoint joinPoint) {
            LauncherActivity activity = _this.activity;
            // canSkip is false once enterClassicActivity has run, so a repeat tap, or a tap after
            // the timed jump, does nothing. The pending jump is removed after the start, while the
            // activity is already finishing.
            if (activity.canSkip) {
                activity.enterClassicActivity();
                ToastUtils2.removeCallbacks(activity.jumpRunnable);
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            ClickAspect.aspectOf().aroundClick(new LauncherSecondClickAdvice(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
