/*
 * Hosts the supermarket goods list by loading GoodsuperTabFragment with the launching intent's
 * extras and putting a search entry on the right of the title bar. The activity registers itself
 * with FloatingBallManager under the page key businesssuperlist in onCreate and unregisters with
 * the same key in onDestroy, so it can receive showFloatingBall and hideFloatingBall calls through
 * FloatingBallListener. At creation, the ball is shown only when that key is among
 * FloatingBallHelper's enabled pages. Create and destroy are reported to the StatTracker aspect
 * using join point parts that the static initializer builds once.
 */
package com.galvalio.o2o.business.goodsupermarket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.goodsupermarket.fragment.GoodsuperTabFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Set;

/**
 * Desc 电商列表（超市）
 */
public class GoodsuperActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    private FloatingBallView floatingBall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported before super.onCreate, with the saved state passed as the join point argument.
        StatTracker.aspectOf().onActivityCreate(Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState));
        super.onCreate(savedInstanceState);
        // contentFragment is the inherited field that showFragment displays. The fragment receives
        // the same extras the activity was launched with.
        contentFragment = (BaseFragment) Fragment.instantiate(this, GoodsuperTabFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
        // This key must match the one checked against the enabled pages and the one passed to
        // unregister.
        FloatingBallManager.register("businesssuperlist", this);
        showFloatingBallIfNeeded();
    }

    @Override
    protected String getTitleText(){
        return ResourceUtils.getString(R.string.goodsuper_title);
    }

    @Override
    protected void setupTitleBar() {
        super.setupTitleBar();
        SearchEntryView v = SearchEntryView.newInstance(this);
        // The right padding uses the default horizontal margin, so the search icon sits that far
        // in from the title bar's edge.
        v.setPadding(0, 0, AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        v.setSearchEntryImage(R.drawable.ic_title_search);
        v.setOnClickListener(new GoodsuperActivityClick1Listener());
        setRightTitleView(v);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, GoodsuperActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        }
        context.startActivity(intent);
    }

    /**
     * 判断是否显示浮球
     */
    private void showFloatingBallIfNeeded() {
        Set<String> bids = FloatingBallHelper.getEnabledPages();
        // An empty set of enabled pages, or a set without this page's key, leaves the ball hidden.
        if (!CollectionUtils.isEmpty(bids) && bids.contains("businesssuperlist")) {
            showFloatingBall();
        }
    }

    @Override
    protected void onDestroy() {
        StatTracker.aspectOf().onActivityDestroy(Factory.makeJP(onDestroyJoinPoint, this, this));
        super.onDestroy();
        // Unregisters after super.onDestroy, using the same key as the registration.
        FloatingBallManager.unregister("businesssuperlist", this);

    }

    @Override
    public void showFloatingBall() {

        // Built once and reused, so later show calls only refresh it with the current ball info.
        if (floatingBall == null) {

            floatingBall = new FloatingBallView(this);

            //设置浮球在页面中的比例
            floatingBall.setPositionPercent(10, 80);
            floatingBall.setStatEventId("1111_MAINPAGE_XF_CSLBY");

            floatingBall.setOnBallClickListener(new GoodsuperActivityClick2Listener(this));
        }
        floatingBall.show(FloatingBallHelper.getBallInfo());
    }

    @Override
    public void hideFloatingBall() {
        // Nothing to hide if the ball was never built.
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }
    /**
     * Static join point parts, filled by the static initializer before any instance exists and
     * passed to makeJP on each create or destroy.
     */
    private  static  JoinPoint.StaticPart onCreateJoinPoint;

    private  static  JoinPoint.StaticPart onDestroyJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsuperActivity.java", GoodsuperActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivity", "android.os.Bundle", "onSaveInstanceState", "", "void"), 39);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivity", "", "", "", "void"), 89);
    }
}
