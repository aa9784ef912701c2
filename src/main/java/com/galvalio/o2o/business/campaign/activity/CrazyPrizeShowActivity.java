/*
 * Shows the scratch-card prize history. launch starts it and adds NEW_TASK when the context is not
 * an Activity. onCreate reports creation to the statistics aspect, places an empty ImageView in
 * the title's right slot and shows a CrazyPrizeShowFragment with no arguments. The title bar is
 * the same CrazyLotteryTitleView type the lottery screen uses, created in createTitleView and kept
 * in titleView.
 */
package com.galvalio.o2o.business.campaign.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CustomTitleView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.campaign.fragment.CrazyPrizeShowFragment;
import com.galvalio.o2o.business.campaign.view.CrazyLotteryTitleView;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 疯狂的刮刮卡中奖纪录
 */
public class CrazyPrizeShowActivity extends GalvalioBaseAsyncActivity {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    private CrazyLotteryTitleView titleView;

    static {
        initJoinPoints();
    }

    // Join point used by the statistics aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CrazyPrizeShowActivity.java", CrazyPrizeShowActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.campaign.activity.CrazyPrizeShowActivity",
                "android.os.Bundle", "onSaveInstanceState", "", "void"), 45);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.lottery_history);
    }

    @Override
    protected CustomTitleView createTitleView() {
        titleView = CrazyLotteryTitleView.create(this);
        return titleView;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CrazyPrizeShowActivity.class);
        // A non-Activity context has no task to join, so the intent must ask for a new one.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        StatTracker.aspectOf().trackActivityCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // The ImageView gets no image and no listener, so the right slot shows nothing and does
        // nothing when tapped.
        setRightTitleView(new ImageView(this));
        // Passing null gives the fragment no arguments, matching launch, which adds no extras to
        // the intent.
        fragment = (BaseFragment) Fragment.instantiate(this, CrazyPrizeShowFragment.class.getName(), null);
        showFragment(fragment);
    }
}
