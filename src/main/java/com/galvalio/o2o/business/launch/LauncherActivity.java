package com.galvalio.o2o.business.launch;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.skin.SkinManager;
import com.galvalio.o2o.ffcommon.plugin.PluginDataHelper;
import com.galvalio.o2o.h5.FlashScreenH5Activity;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.crashsdk.pub.CrashReporter;

public class LauncherActivity extends GalvalioBaseActivity {

    /**
     * Cleared once navigation starts so a tap on skip cannot open ClassicActivity a second time.
     */
    private boolean canSkip = true;
    private ImageView launcherImage;
    private TextView skipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTranslucentStatusBar();
        setContentView(R.layout.launcher);
        launcherImage = (ImageView) findViewById(R.id.iv_launcher);
        skipView = (TextView) findViewById(R.id.tv_skip);
        launcherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppConfig.getFlashScreenUrl();
                // Taps on the splash image do nothing when no flash-screen URL is configured.
                if (!TextUtils.isEmpty(url)) {
                    // The pending timed jump is cancelled so it does not open ClassicActivity over
                    // the H5 page.
                    ToastUtils2.removeCallbacks(jumpRunnable);
                    FlashScreenH5Activity.start(LauncherActivity.this, url);
                    finish();
                }
            }
        });
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSkip) {
                    enterClassicActivity();
                    // The delayed jump must be dropped after a manual skip, otherwise a second
                    // start would follow.
                    ToastUtils2.removeCallbacks(jumpRunnable);
                }
            }
        });

        StatEventLogger.logEvent("USER_OPEN_APP", null);
        PluginDataHelper.installPluginFiles();
        CrashReporter.getInstance().start();
        // Must run after the views are bound, because it reads the image view size and may show
        // the skip view.
        loadSplashImage();
    }

    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            enterClassicActivity();
        }
    };

    private void enterClassicActivity() {
        // Set first so that later skip taps are ignored even while finish is still pending.
        canSkip = false;
        ClassicActivity.start(this);
        finish();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    private void loadSplashImage() {
        String splashImageUrl = SkinManager.getInstance().getLauncherImagePath();
        if (TextUtils.isEmpty(splashImageUrl)) {
            // Without a skin image the screen only waits 1.5 seconds and no skip button is shown.
            ToastUtils2.postDelayed(jumpRunnable, 1500);
        } else {
            skipView.setVisibility(View.VISIBLE);
            Bitmap bitmap = GalvalioApplication.getInstance().getImageLoader()
                    .loadBitmap(splashImageUrl, launcherImage.getWidth(), launcherImage.getHeight());
            if (bitmap != null || !this.isFinishing() || !isDestroyed()) {
                // configured in seconds, at most 5 seconds
                long splashViewRemainLength = AppConfig.getFlashScreenDuration() * 1000L;
                // Values below 0 or above 5000 ms fall back to 1500 ms; exactly 0 is kept and
                // jumps right away.
                if (splashViewRemainLength < 0 || splashViewRemainLength > 5 * 1000L) {
                    splashViewRemainLength = 1500;
                }

                // When the image fails to load the default layout image stays, but the timed jump
                // is still posted.
                if (bitmap != null) {
                    launcherImage.setImageBitmap(bitmap);
                }
                ToastUtils2.postDelayed(jumpRunnable, splashViewRemainLength);
            }
        }
    }

    @TargetApi(19)
    private void enableTranslucentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep the normal status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
