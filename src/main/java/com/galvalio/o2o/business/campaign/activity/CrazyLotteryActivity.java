/*
 * Hosts the scratch-card screen. onCreate records the creation with the statistics aspect, shows a
 * CrazyLotteryFragment built from the intent's extras, and logs a page event. It then wires the
 * custom title bar's right button to open the prize history screen and log a second event. The
 * title view is the one created in createTitleView. If that has not run by the time of the check
 * in onCreate, titleView is null and the button stays unwired. On API 19 and above, initSystemBar
 * makes the status bar translucent and tints the system bars with the title color.
 */
package com.galvalio.o2o.business.campaign.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.systembar.tint.SystemBarManager;
import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.campaign.fragment.CrazyLotteryFragment;
import com.galvalio.o2o.business.campaign.view.CrazyLotteryTitleView;
import com.galvalio.o2o.stat.StatEventLogger;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 疯狂的刮刮卡主界面
 */
public class CrazyLotteryActivity extends GalvalioBaseAsyncActivity {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Set only in createTitleView and null until that runs.
     */
    private CrazyLotteryTitleView titleView;

    static {
        initJoinPoints();
    }

    // Join point used by the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CrazyLotteryActivity.java", CrazyLotteryActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.campaign.activity.CrazyLotteryActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 52);
    }

    @Override
    protected String getTitleText() {

        return getResources().getString(R.string.lottery_title);
    }

    @Override
    protected CustomTitleView createTitleView() {
        // Kept in a field so onCreate can attach the right-button listener to this same instance.
        titleView = CrazyLotteryTitleView.create(this);
        return titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        StatTracker.aspectOf().trackActivityCreate(joinPoint);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null)
            bundle = intent.getExtras();

        // Extras may be null when there is no intent, in which case the fragment gets no
        // arguments.
        fragment = (BaseFragment) Fragment.instantiate(this, CrazyLotteryFragment.class.getName(), bundle);
        showFragment(fragment);
        StatEventLogger.logEvent("HOMEPAGE_SCRATCH", null);
        // Guards against createTitleView not having run, which would leave the field null.
        if (titleView != null) {
            titleView.setOnRightButtonClickListener(new CrazyLotteryTitleView.RightButtonClickListener() {

                @Override
                public void onRightButtonClick() {
                	CrazyPrizeShowActivity.launch(CrazyLotteryActivity.this);
                	StatEventLogger.logEvent("HOMEPAGE_SCRATCH_ZJLS", null);
                }
            });
        }
    }

    @Override
    public boolean isTitleViewVisible() {
        return false;
    }

    @TargetApi(19)
    @Override
    protected void initSystemBar() {
        // FLAG_TRANSLUCENT_STATUS and status bar tinting need API 19, hence both the runtime check
        // and @TargetApi.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager manager = new SystemBarManager(this);
            manager.setStatusBarTintEnabled(true);
            manager.setNavigationBarTintEnabled(true);
            // Using the title color lets the tinted system bars match the screen's title area.
            manager.setTintColor(getTitleBarColor());
        }
    }

    public int getTitleBarColor() {
        return getResources().getColor(R.color.celebrate_middle_title_color);
    }

}
