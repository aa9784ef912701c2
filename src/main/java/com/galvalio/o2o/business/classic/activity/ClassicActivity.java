package com.galvalio.o2o.business.classic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.classic.adapter.MainPagerAdapter;
import com.galvalio.o2o.business.classic.helper.CityLocationHandler;
import com.galvalio.o2o.business.safari.util.BackPressUtil;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * The app's main screen: the four pages of MainPagerAdapter (home, smart life, card, profile) in
 * a pager, switched by the tab bar at the bottom. A tab is chosen by name when the screen is
 * opened through launch(context, tabName).
 */
public class ClassicActivity extends GalvalioBaseActivity implements FloatingBallListener {

    public static final String EXTRA_TAB = "tab";

    /** Tab names, in the pager's page order. */
    public static final String TAB_HOME = "Home";
    public static final String TAB_SMART_LIFE = "SmartLife";
    public static final String TAB_CARD = "MyGalvalioCard";
    public static final String TAB_PROFILE = "Profile";

    private static final String[] TABS = {TAB_HOME, TAB_SMART_LIFE, TAB_CARD, TAB_PROFILE};

    private static final int[] TAB_TITLES = {R.string.main_tab_plaza, R.string.main_tab_discovery,
            R.string.member_my_card, R.string.home_tab_my_profile_title};

    /** Page key under which this screen takes the floating ball. */
    private static final String FLOATING_BALL_PAGE = "homepage";

    private static final int TAB_BAR_HEIGHT_DP = 50;

    private ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    private TextView[] tabViews;
    private FloatingBallView floatingBall;
    private CityLocationHandler cityLocationHandler;

    public static void start(Context context) {
        launch(context, null);
    }

    /**
     * Opens the main screen on the tab with the given name (see TAB_*); an unknown or empty name
     * keeps the tab that is shown.
     */
    public static void launch(Context context, String tab) {
        context.startActivity(buildIntent(context, tab));
    }

    public static Intent buildIntent(Context context, String tab) {
        Intent intent = new Intent(context, ClassicActivity.class);
        // The main screen stays single: everything opened above it is closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(tab)) {
            intent.putExtra(EXTRA_TAB, tab);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The launch extras (cityId, plazaId ...) become the pages' arguments.
        pagerAdapter.setArguments(getIntent().getExtras());
        viewPager.setAdapter(pagerAdapter);
        // All pages are kept, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        int position = getTabPosition(getIntent());
        selectTab(position < 0 ? 0 : position);

        cityLocationHandler = new CityLocationHandler();
        cityLocationHandler.attach(this);

        FloatingBallManager.register(FLOATING_BALL_PAGE, this);
        showFloatingBallIfNeeded();
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        viewPager = new ViewPager(this);
        // The fragment pager adapter needs an id on its container.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View divider = new View(this);
        divider.setBackgroundColor(getResources().getColor(R.color.home_tab_divider));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        // Taps between the tabs are taken by the bar, so they do not reach the page below.
        tabBar.setOnClickListener(new ClassicActivity$2(this));
        tabViews = new TextView[TABS.length];
        for (int i = 0; i < TABS.length; i++) {
            TextView tabView = new TextView(this);
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(TAB_TITLES[i]);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tabView.setTextColor(getResources().getColorStateList(R.color.app_tab_title_color_selector));
            tabView.setBackgroundResource(R.drawable.home_tab_item_selector);
            tabView.setOnClickListener(new TabClickListener(this, i));
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews[i] = tabView;
        }
        int tabBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_BAR_HEIGHT_DP,
                getResources().getDisplayMetrics());
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabBarHeight));

        FrameLayout content = new FrameLayout(this);
        content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return content;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int position = getTabPosition(intent);
        if (position >= 0) {
            selectTab(position);
        }
    }

    /**
     * The pager position of the tab named in the intent, or -1 when none or an unknown one is
     * named.
     */
    private static int getTabPosition(Intent intent) {
        String tab = intent == null ? null : intent.getStringExtra(EXTRA_TAB);
        if (!TextUtils.isEmpty(tab)) {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i].equalsIgnoreCase(tab)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void selectTab(int position) {
        if (position < 0 || position >= TABS.length) {
            return;
        }
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
        updateTabViews(position);
    }

    public void selectTab(String tab) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equalsIgnoreCase(tab)) {
                selectTab(i);
                return;
            }
        }
    }

    public String getCurrentTab() {
        return TABS[viewPager.getCurrentItem()];
    }

    private void updateTabViews(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        // Every page brings its own title bar.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back on another tab goes to home first; on home a second press within the window
        // leaves the app.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            selectTab(0);
            return;
        }
        if (BackPressUtil.shouldExit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingBallManager.unregister(FLOATING_BALL_PAGE, this);
    }

    private void showFloatingBallIfNeeded() {
        Set<String> targetPages = FloatingBallHelper.getTargetPages();
        if (!CollectionUtils.isEmpty(targetPages) && targetPages.contains(FLOATING_BALL_PAGE)) {
            showFloatingBall();
        }
    }

    @Override
    public void showFloatingBall() {
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_MDYP");
            floatingBall.setBallClickListener(new ClassicActivity$10(this));
        }
        floatingBall.show(FloatingBallHelper.getBallData());
    }

    @Override
    public void hideFloatingBall() {
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }

    /**
     * Switches to its tab.
     */
    private static class TabClickListener implements View.OnClickListener {
        private final ClassicActivity activity;
        private final int position;

        TabClickListener(ClassicActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            activity.selectTab(position);
        }
    }

    /**
     * Keeps the tab bar on the page the pager shows after a swipe.
     */
    private static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final ClassicActivity activity;

        PageChangeListener(ClassicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            activity.updateTabViews(position);
        }
    }
}
