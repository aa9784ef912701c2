/*
 * Shows DiscountGoodsTabsFragment for one store, with a search entry in the title bar and an
 * optional floating ball tied to the page key "businesssuperindex". launch() puts an optional
 * title and store ID into the intent. onCreate uses the title, if any, as the page title and
 * passes every intent extra to the fragment as its arguments. The activity registers itself with
 * FloatingBallManager under that key in onCreate and unregisters in onDestroy. It shows the ball
 * right away only when FloatingBallHelper's page-type set contains the key.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.supermarket.fragment.DiscountGoodsTabsFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * Description:指定商城的超市商品列表
 */

public class MarketGoodsListActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    /**
     * Created on the first showFloatingBall call and reused after that. It stays null if the ball
     * is never shown, and hideFloatingBall allows for that.
     */
    private FloatingBallView floatingBall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle arguments = null;
        // With no intent, arguments stays null, the fragment gets no arguments, and the title from
        // getPageTitle is kept.
        if (intent != null) {
            String title = intent.getStringExtra("extra_title");
            // A missing or empty extra_title leaves the default title from getPageTitle in place.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            // The whole extras bundle, including extra_store_id when launch set it, becomes the
            // fragment's arguments.
            arguments = intent.getExtras();
        }
        fragment = (BaseFragment) Fragment.instantiate(this, DiscountGoodsTabsFragment.class.getName(), arguments);
        showFragment(fragment);

        // 显示全民营销浮标type
        FloatingBallManager.register("businesssuperindex", this);
        // Runs after registration, so this listener is registered before the ball is first shown.
        showFloatingBallIfNeeded();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.supermarket_good_title);
    }

    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        SearchEntryView searchEntryView = SearchEntryView.newInstance(this);
        // Only right padding is set, equal to the default horizontal margin dimension.
        searchEntryView.setPadding(0, 0, AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchEntryView.setSearchEntryImage(R.drawable.ic_title_search);
        searchEntryView.setOnClickListener(new MarketGoodsListActivity$1(this));
        setRightTitleView(searchEntryView);
    }

    /**
     * Title and store ID are added only when non-empty, so the receiver sees a missing extra
     * rather than an empty string.
     */
    public static void launch(Context context, String title, String storeID) {
        Intent intent = new Intent(context, MarketGoodsListActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("extra_title", title);
        }
        if (!TextUtils.isEmpty(storeID)) {
            intent.putExtra("extra_store_id", storeID);
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK when a non-Activity context, such as the
        // application context, starts an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    private void showFloatingBallIfNeeded() {
        Set<String> showPageTypes = FloatingBallHelper.getShowPageTypes();
        // A null or empty set, or a set without this page's key, shows nothing here.
        if (!CollectionUtils.isEmpty(showPageTypes) && showPageTypes.contains("businesssuperindex")) {
            showFloatingBall();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 隐藏全民营销浮标type
        FloatingBallManager.unregister("businesssuperindex", this);

    }

    @Override
    public void showFloatingBall() {
        // Position, event ID and click listener are set only once, when the view is created.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_CSSY");
            floatingBall.setOnBallClickListener(new MarketGoodsListActivity$2(this));
        }

        // show runs on every call, even when the view already exists, using the config
        // FloatingBallHelper returns at that moment.
        floatingBall.show(FloatingBallHelper.getConfig());
    }

    @Override
    public void hideFloatingBall() {
        // Does nothing when the ball was never created.
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }
}
