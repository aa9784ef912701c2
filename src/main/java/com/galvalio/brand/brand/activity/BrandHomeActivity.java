package com.galvalio.brand.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.fragment.BrandHomeFragment;
import com.galvalio.brand.food.activity.BaseSearchTitleActivity;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * 品牌首页, with brand search in the title and the floating ball when "brandindex" is enabled.
 */
public class BrandHomeActivity extends BaseSearchTitleActivity implements FloatingBallListener {

    private static final String FLOATING_BALL_PAGE = "brandindex";

    private FloatingBallView floatingBall;

    public static void start(Context context) {
        Intent intent = new Intent(context, BrandHomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.brand_home_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title's search icon runs the tracked brand search.
        View searchIcon = searchTitleView.findViewById(R.id.search);
        if (searchIcon != null) {
            searchIcon.setOnClickListener(new BrandHomeActivity$1(this));
        }
        setContentFragment((BaseFragment) Fragment.instantiate(this, BrandHomeFragment.class.getName(), null));
        FloatingBallManager.register(FLOATING_BALL_PAGE, this);
        Set<String> pages = FloatingBallHelper.getEnabledPages();
        if (!CollectionUtils.isEmpty(pages) && pages.contains(FLOATING_BALL_PAGE)) {
            showFloatingBall();
        }
    }

    @Override
    protected void onSearchClick() {
        SearchService.getInstance().getSearchOperations().openSourceSearch(this, SearchArea.CITY, SourceType.CITY_BRAND);
    }

    @Override
    public void showFloatingBall() {
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 100);
            floatingBall.show(FloatingBallHelper.getBallData());
            floatingBall.setOnClickListener(new BrandHomeActivity$2(this));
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
