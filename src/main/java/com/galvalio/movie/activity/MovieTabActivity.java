package com.galvalio.movie.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.mvc.view.MovieTabTitle;
import com.galvalio.movie.utils.MovieType;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.thememanager.ThemeManager;
import com.systembar.tint.SystemBarManager;

import java.util.HashMap;
import java.util.Set;

/**
 * 影讯Tab页: films (hot / coming soon), cinemas and discovery, switched by the three title
 * buttons. Each tab's fragment is created once and then hidden or shown.
 */
public class MovieTabActivity extends GalvalioBaseActivity implements FloatingBallListener {

    private static final String EXTRA_TAB_TYPE = "movie_tab_type";
    private static final String EXTRA_CITY_ID = "movie_city_id";
    private static final String EXTRA_MOVIE_ID = "movieId";
    private static final String FLOATING_BALL_PAGE = "movieindex";

    private MovieTabTitle titleBar;
    private ImageView searchButton;
    private FloatingBallView floatingBall;
    private BaseFragment currentFragment;
    private final HashMap<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();

    /**
     * The intent of the latest onNewIntent; null until then, so tabs fall back to the launch
     * intent's extras.
     */
    Intent tabContent;

    /**
     * Id of the title button of the tab shown; the search button picks its hint from it.
     */
    int selectedTabId;

    /**
     * A null tabType starts nothing. The city id is not stored; "movie_city_id" always carries
     * true.
     */
    public static void launch(Context ctx, MovieType tabType, String cityId) {
        if (tabType == null) {
            return;
        }
        Intent intent = new Intent(ctx, MovieTabActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The tab travels as its ordinal and is read back through MovieType.values().
        intent.putExtra(EXTRA_TAB_TYPE, tabType.ordinal());
        intent.putExtra(EXTRA_CITY_ID, true);
        ctx.startActivity(intent);
    }

    public static void launchWithType(Context ctx, MovieType tabType, String cityId) {
        launch(ctx, tabType, cityId);
    }

    /**
     * Index 0 films, 1 cinemas, 2 discovery; any other index opens the films tab.
     */
    public static void launchWithIndex(Context ctx, int index) {
        MovieType type;
        switch (index) {
            case 1:
                type = MovieType.Cinema;
                break;
            case 2:
                type = MovieType.Discovery;
                break;
            default:
                type = MovieType.Hot;
                break;
        }
        launch(ctx, type, null);
    }

    /**
     * Opens the tab of the given type with the film the user had selected, passed to the tab
     * fragment as "movieId".
     */
    public static void start(Context ctx, MovieType tabType, String movieId) {
        if (tabType == null) {
            return;
        }
        Intent intent = new Intent(ctx, MovieTabActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TAB_TYPE, tabType.ordinal());
        intent.putExtra(EXTRA_CITY_ID, true);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        MovieType movieType = readTabType(getIntent());
        setupTitleBar(movieType);
        showFragment(movieType.getResId(), tabContent);
        FloatingBallManager.register(FLOATING_BALL_PAGE, this);
        Set<String> pages = FloatingBallHelper.getEnabledPages();
        if (!CollectionUtils.isEmpty(pages) && pages.contains(FLOATING_BALL_PAGE)) {
            showFloatingBall();
        }
    }

    private static MovieType readTabType(Intent intent) {
        int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TAB_TYPE, 0);
        MovieType[] types = MovieType.values();
        return type >= 0 && type < types.length ? types[type] : MovieType.Hot;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept so later tab switches build new fragments from the newest intent's extras.
        this.tabContent = intent;
        MovieType movieType = readTabType(intent);
        selectTab(movieType.getResId());
        selectedTabId = movieType.getResId();
        showFragment(movieType.getResId(), tabContent);
        if (currentFragment != null) {
            currentFragment.onNewIntent(intent);
        }
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.movie_activity;
    }

    private void setupTitleBar(MovieType movieType) {
        selectedTabId = movieType.getResId();
        titleBar = (MovieTabTitle) findViewById(R.id.movie_tab_title);
        searchButton = (ImageView) findViewById(R.id.iv_cinema_search);

        titleBar.getLeftBtn().setText(getString(R.string.ticket_film_lable));
        titleBar.getCentreBtn().setText(getString(R.string.ticket_cinema_lable));
        titleBar.getLeftBtn().setOnClickListener(new MovieTabActivity$2(this));
        titleBar.getCentreBtn().setOnClickListener(new MovieTabActivity$3(this));
        titleBar.getRightBtn().setOnClickListener(new MovieTabActivity$4(this));
        titleBar.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        selectTab(movieType.getResId());
        if (searchButton != null) {
            searchButton.setOnClickListener(new MovieTabActivity$5(this));
        }
    }

    private void selectTab(int resId) {
        titleBar.getLeftBtn().setChecked(resId == R.id.movie_left_title_button);
        titleBar.getCentreBtn().setChecked(resId == R.id.movie_centre_title_button);
        titleBar.getRightBtn().setChecked(resId == R.id.movie_right_title_button);
    }

    final void onFirstTabSelected() {
        selectTab(R.id.movie_left_title_button);
    }

    final void onSecondTabSelected() {
        selectTab(R.id.movie_centre_title_button);
    }

    final void onThirdTabSelected() {
        selectTab(R.id.movie_right_title_button);
    }

    /**
     * Shows the tab of the given title button id; reached from the tab listeners.
     */
    static void showFragment(MovieTabActivity activity, int resId, Intent intent) {
        activity.showFragment(resId, intent);
    }

    /**
     * Fragments are cached per tab id and hidden or shown rather than replaced, keeping their
     * state across switches. An id of no MovieType shows nothing.
     */
    private void showFragment(int resId, Intent intent) {
        MovieType type = null;
        for (MovieType movieType : MovieType.values()) {
            if (movieType.getResId() == resId) {
                type = movieType;
                break;
            }
        }
        if (type == null) {
            return;
        }
        BaseFragment fragment = fragmentCache.get(resId);
        if (fragment == null) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(resId));
        }
        if (fragment == null) {
            Bundle args = intent == null ? getIntentExtras() : intent.getExtras();
            fragment = (BaseFragment) Fragment.instantiate(this, type.getFragmentName(), args);
            fragmentCache.put(resId, fragment);
        }
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            tx.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            tx.add(R.id.fragment_container, fragment, String.valueOf(resId));
        } else {
            tx.show(fragment);
        }
        tx.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private Bundle getIntentExtras() {
        return getIntent() == null ? null : getIntent().getExtras();
    }

    @Override
    public void showFloatingBall() {
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 100);
            floatingBall.show(FloatingBallHelper.getBallData());
            floatingBall.setOnClickListener(new MovieTabActivity$1(this));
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setupStatusBar() {
        // The tint fills the translucent status bar with the title colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarManager tintManager = new SystemBarManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }
}
