/*
 * A screen that shows FlashBuyPlazaListFragment with a floating ball over it. onCreate registers
 * the activity with FloatingBallManager under the point id "timelimitplazalist", and onDestroy
 * unregisters it under the same id. At creation the ball appears only if FloatingBallData lists
 * that id. showFloatingBall creates the view once and rebinds it to the current data on each call,
 * and hideFloatingBall hides it if it exists.
 */
package com.galvalio.o2o.business.flashbuy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyPlazaListFragment;
import com.galvalio.o2o.ffcommon.floatingball.action.FloatingBallNavigator;
import com.galvalio.o2o.ffcommon.floatingball.data.FloatingBallData;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * 限时抢购广场列表页面
 */

public class FlashBuyPlazaListActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    /**
     * Created on the first showFloatingBall call and reused afterwards.
     */
    private FloatingBallView floatingBall;

    public static void start(Context context, String mallId) {
        Intent intent = new Intent(context, FlashBuyPlazaListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtras(FlashBuyPlazaListFragment.createArguments(mallId));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragment = (BaseFragment) Fragment.instantiate(this, FlashBuyPlazaListFragment.class.getName(), getIntent().getExtras());
        showFragment(fragment);
        // The same point id is used for register, unregister and the check in
        // showFloatingBallIfNeeded; all three must stay equal.
        FloatingBallManager.register("timelimitplazalist", this);
        showFloatingBallIfNeeded();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.flash_buy_plaza_list_title);
    }

    private void showFloatingBallIfNeeded() {
        Set<String> floatingBallSet = FloatingBallData.getPointIds();
        // Checks emptiness first, then whether this page's id is listed; only then is the ball
        // shown at creation.
        if (!CollectionUtils.isEmpty(floatingBallSet) && floatingBallSet.contains("timelimitplazalist")) {
            showFloatingBall();
        }
    }

    /**
     * 页面销毁时注销悬浮球
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, using the same id and listener.
        FloatingBallManager.unregister("timelimitplazalist", this);
    }

    /**
     * 创建并显示悬浮球
     */
    @Override
    public void showFloatingBall() {
        // Built only once; every call, repeats included, rebinds it to the current data from
        // FloatingBallData.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_XSQG");
            floatingBall.setOnBallClickListener(new FlashBuyPlazaListActivity$1(this));
        }
        floatingBall.bindData(FloatingBallData.getCurrentData());
    }

    /**
     *  隐藏悬浮球
     */
    @Override
    public void hideFloatingBall() {
        // Does nothing if the ball was never created.
        if(floatingBall != null){
            floatingBall.hide();
        }
    }
}
