/*
 * Hosts the food home screen: it tints the status bar, fills its content with a FoodHomeFragment
 * and manages a floating ball tied to the key "foodindex". onCreate registers this activity with
 * FloatingBallManager under that key. It shows the ball at once only when the enabled-pages set
 * from FloatingBallHelper contains the key. onDestroy unregisters with the same key, so the two
 * strings must stay equal. As a FloatingBallListener the activity can also be asked to show or
 * hide the ball, and both calls share one lazily created FloatingBallView.
 */
package com.galvalio.o2o.business.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.brand.food.fragment.FoodHomeFragment;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.thememanager.ThemeManager;

import java.util.Set;

/**
 * 美食首页
 */

public class FoodHomeActivity extends BaseSearchTitleActivity implements FloatingBallListener {

    private FloatingBallView floatingBall;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android will not
     * start an activity from such a context without a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FoodHomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected final String getTitleText() {
        return getResources().getString(R.string.food_home_title);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the window already exists when its flags are changed.
        setupStatusBar();
        String tag = FoodHomeFragment.class.getName();
        setContentFragment((BaseFragment) Fragment.instantiate(this, tag, null));
        // Registers this listener under "foodindex"; onDestroy must unregister with exactly the
        // same key.
        FloatingBallManager.register("foodindex", this);
        showFloatingBallIfNeeded();
    }

    @Override
    protected void setupStatusBar() {
        // The translucent status flag and the tint apply only from KitKat on; on older versions
        // the status bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }

    @Override
    protected void onSearchTabClick() {
        SearchArea searchArea = SearchArea.CITY;
        SourceType sourceType = SourceType.CITY_FOOD;
        SearchLauncher.launch(this, searchArea, sourceType);
    }

    private void showFloatingBallIfNeeded() {
        Set<String> floatingBallModuleSet = FloatingBallHelper.getEnabledPages();
        // A null or empty set of enabled pages leaves the ball hidden, and so does a set without
        // "foodindex".
        if (!CollectionUtils.isEmpty(floatingBallModuleSet)) {
            if (floatingBallModuleSet.contains("foodindex")) {
                showFloatingBall();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingBallManager.unregister("foodindex", this);
    }

    @Override
    public void showFloatingBall() {
        // The view is built only on the first call; later calls reuse it and only refresh its data
        // through show.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setStatId("1111_MAINPAGE_XF_MSHSY");
            floatingBall.setOnBallClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FloatingBallLauncher.launch(FoodHomeActivity.this);
                }
            });
        }
        floatingBall.show(FloatingBallHelper.getBallData());
    }

    @Override
    public void hideFloatingBall() {
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }

}
