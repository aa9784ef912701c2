package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.plaza.fragment.PlazaDetailFragment;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * Market detail page: the plaza detail page opened for a market, with the market as the current
 * plaza and the detail fragment told it comes from a market.
 */
public class MarketDetailActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    private static final String FLOATING_BALL_PAGE = "plaza";

    private FloatingBallView floatingBall;

    private String title;

    public static void launch(Context context, String cityId, String marketId, String title, String sort) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("city_id", cityId);
        extras.putString("plaza_id", marketId);
        extras.putString("plaza_name", title);
        extras.putString("sort", sort);
        extras.putBoolean("from_market", true);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The detail fragment reads the ids from PlazaManager, so they are set before it is made.
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            String cityId = extras.getString("city_id");
            if (!TextUtils.isEmpty(cityId)) {
                PlazaManager.getInstance().setCurrentCityId(cityId);
            }
            String marketId = extras.getString("plaza_id");
            if (!TextUtils.isEmpty(marketId)) {
                PlazaManager.getInstance().setCurrentPlazaId(marketId);
            }
            title = extras.getString("plaza_name");
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        super.onCreate(savedInstanceState);
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putBoolean("from_market", true);
        contentFragment = (BaseFragment) Fragment.instantiate(this, PlazaDetailFragment.class.getName(), args);
        setContentFragment(contentFragment);

        FloatingBallManager.register(FLOATING_BALL_PAGE, this);
        Set<String> pages = FloatingBallHelper.getEnabledPages();
        if (!CollectionUtils.isEmpty(pages) && pages.contains(FLOATING_BALL_PAGE)) {
            showFloatingBall();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingBallManager.unregister(FLOATING_BALL_PAGE, this);
    }

    @Override
    protected void setupRightSearchEntry() {
        super.setupRightSearchEntry();
        SearchEntryView searchEntryView = SearchEntryView.newInstance(this);
        searchEntryView.setPadding(0, 0, AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchEntryView.setSearchEntryImage(R.drawable.ic_title_search);
        searchEntryView.setOnClickListener(new MarketDetailActivity$1(this));
        setRightTitleView(searchEntryView);
    }

    @Override
    protected String getTitleText() {
        // The market's name from PlazaManager wins; the launch title is the fallback.
        String name = PlazaManager.getInstance().getCurrentPlazaName();
        return name == null ? title : name;
    }

    @Override
    public void showFloatingBall() {
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setOnBallClickListener(new MarketDetailActivity$2(this));
        }
        floatingBall.show(FloatingBallHelper.getBallConfig());
    }

    @Override
    public void hideFloatingBall() {
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }
}
