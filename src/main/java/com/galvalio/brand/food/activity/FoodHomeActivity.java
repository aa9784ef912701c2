package com.galvalio.brand.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.food.fragment.FoodHomeFragment;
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
 * 美食首页. Shows the floating ball when the "foodindex" page is enabled for it.
 */
public class FoodHomeActivity extends BaseSearchTitleActivity implements FloatingBallListener {

    private static final String FLOATING_BALL_PAGE = "foodindex";

    private FloatingBallView floatingBall;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FoodHomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.food_home_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFragment((BaseFragment) Fragment.instantiate(this, FoodHomeFragment.class.getName(), null));
        FloatingBallManager.register(FLOATING_BALL_PAGE, this);
        Set<String> pages = FloatingBallHelper.getEnabledPages();
        if (!CollectionUtils.isEmpty(pages) && pages.contains(FLOATING_BALL_PAGE)) {
            showFloatingBall();
        }
    }

    @Override
    protected void onSearchClick() {
        SearchService.getInstance().getSearchOperations().openSourceSearch(this, SearchArea.CITY, SourceType.CITY_FOOD);
    }

    @Override
    public void showFloatingBall() {
        // Created once; later calls keep the existing ball.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 100);
            floatingBall.show(FloatingBallHelper.getBallData());
            floatingBall.setOnClickListener(new FoodHomeActivity$1(this));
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
