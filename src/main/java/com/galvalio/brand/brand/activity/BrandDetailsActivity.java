package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.brand.fragment.BrandDetailsHomeFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * 品牌详情. Hosts BrandDetailsHomeFragment with the brand id and the title as arguments.
 */
public class BrandDetailsActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {

    public static final String INTENT_EXTRA_BRAND_ID = "intent_extra_brand_id";
    public static final String INTENT_EXTRA_TITLE = "intent_extra_title";

    private static final String FLOATING_BALL_PAGE = "branddetail";

    private FloatingBallView floatingBall;

    public static void start(Context context, String brandName, String brandId) {
        startWithTitle(context, brandId, brandName, null);
    }

    public static void launch(Context context, String brandName, String brandId) {
        start(context, brandName, brandId);
    }

    /**
     * The page title is actTitle when given, else the brand name. Without a brand id nothing opens.
     */
    public static void startWithTitle(Context context, String brandId, String brandName, String actTitle) {
        if (context == null || TextUtils.isEmpty(brandId)) {
            return;
        }
        Intent intent = new Intent(context, BrandDetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_EXTRA_BRAND_ID, brandId);
        intent.putExtra(INTENT_EXTRA_TITLE, TextUtils.isEmpty(actTitle) ? brandName : actTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra(INTENT_EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, BrandDetailsHomeFragment.class.getName(),
                getIntent().getExtras());
        addFragment(contentFragment);
        FloatingBallManager.register(FLOATING_BALL_PAGE, this);
        Set<String> pages = FloatingBallHelper.getEnabledPages();
        if (!CollectionUtils.isEmpty(pages) && pages.contains(FLOATING_BALL_PAGE)) {
            showFloatingBall();
        }
    }

    @Override
    public void showFloatingBall() {
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 100);
            floatingBall.show(FloatingBallHelper.getBallData());
            floatingBall.setOnClickListener(new BrandDetailsActivity$1(this));
        }
    }

    @Override
    public void hideFloatingBall() {
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }

    @Override
    protected void onDestroy() {
        FloatingBallManager.unregister(FLOATING_BALL_PAGE, this);
        super.onDestroy();
    }
}
