/*
 * Shows ShoppingZoneTabsFragment under the shopping-center title, with a search entry in the title
 * bar. It uses the same floating-ball scheme as MarketGoodsListActivity, under the page key
 * "shppingcenterlist". That key is registered in onCreate, checked against FloatingBallHelper's
 * page types to decide whether to show the ball at once, and unregistered in onDestroy.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.supermarket.fragment.ShoppingZoneTabsFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

public class ShoppingZoneListActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    /**
     * Created on the first showFloatingBall call and kept for later calls. It stays null if the
     * ball is never shown.
     */
    private FloatingBallView floatingBall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // launch() puts no extras, so when the activity is started that way getExtras returns null
        // and the fragment gets no arguments.
        fragment = (BaseFragment) Fragment.instantiate(this, ShoppingZoneTabsFragment.class.getName(), intent.getExtras());
        showFragment(fragment);

        // 显示全民营销浮标
        FloatingBallManager.register("shppingcenterlist", this);
        showFloatingBallIfNeeded();
    }

    @Override
    protected String getPageTitle() {
        // The title string is read through the application context's resources, not through this
        // activity.
        return AppConfig.getContext().getResources().getString(R.string.label_txt_shopping_center);
    }

    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        // Same search entry setup as MarketGoodsListActivity: right padding set to the default
        // horizontal margin, and the white-background search icon.
        SearchEntryView searchEntryView = SearchEntryView.newInstance(this);
        searchEntryView.setPadding(0, 0, AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchEntryView.setSearchEntryImage(R.drawable.ic_title_search);
        searchEntryView.setOnClickListener(new ShoppingZoneListActivity$1(this));
        setRightTitleView(searchEntryView);
    }

    /**
     * Takes no title or store ID, so the intent carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ShoppingZoneListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    private void showFloatingBallIfNeeded() {
        Set<String> showPageTypes = FloatingBallHelper.getShowPageTypes();
        // Shows the ball only when the configured set is non-empty and contains this page's key.
        if (!CollectionUtils.isEmpty(showPageTypes) && showPageTypes.contains("shppingcenterlist")) {
            showFloatingBall();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 隐藏全民营销浮标
        FloatingBallManager.unregister("shppingcenterlist", this);

    }

    @Override
    public void showFloatingBall() {
        // Position, event ID and click listener are set once, at creation.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_BHLBY");
            floatingBall.setOnBallClickListener(new ShoppingZoneListActivity$2(this));
        }

        // show is called again on every request with the current config.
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
