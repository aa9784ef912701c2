package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.home2.adapter.Main2PagerAdapter;
import com.galvalio.o2o.business.home2.fragment.Home2TabFragment;
import com.galvalio.o2o.ffcommon.floatingball.icon.FloatingBallIcons;

/**
 * The new main screen: the pages of Main2PagerAdapter (the home tabs Home2TabFragment, life
 * services, the notes BlogTabFragment, profile) switched by a tab bar, with the floating ball
 * entry in the lower right corner. What a launch asks for (a tab, a search) waits in homeState until the page shows;
 * clearing homeState drops requests not handled yet.
 */
public class Home2Activity extends BaseActivity {

    public static final String KEY_TAB = "tab";
    public static final String KEY_SEARCH_TYPE = "searchType";
    public static final String KEY_KEYWORD = "keyWord";
    /** Type of the activity tab. */
    public static final String TAB_ACTIVITY = "activity";

    /** Requests for the home page not handled yet. */
    public static final Bundle homeState = new Bundle();

    /** Tab titles, in Main2PagerAdapter's page order: home, life services, notes, profile. */
    private static final int[] TAB_TITLES = {R.string.main_tab_plaza, R.string.home2_tab_life_service,
            R.string.home2_tab_blog, R.string.home_tab_my_profile_title};

    private ViewPager viewPager;
    private TextView[] tabViews;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, Home2Activity.class);
        // The home page is kept once: a launch brings it back to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static void startWithTab(Context context, String tabType) {
        homeState.putString(KEY_TAB, tabType);
        start(context);
    }

    public static void showActivityTab(Context context) {
        startWithTab(context, TAB_ACTIVITY);
    }

    public static void startWithSearch(Context context, String searchType, String keyWord) {
        homeState.putString(KEY_SEARCH_TYPE, searchType);
        homeState.putString(KEY_KEYWORD, keyWord);
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        viewPager = new ViewPager(this);
        // The fragment pager adapter needs an id on its container.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Main2PagerAdapter pagerAdapter = new Main2PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setArguments(getIntent().getExtras());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new PageListener());

        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabViews = new TextView[TAB_TITLES.length];
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tabView = new TextView(this);
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(TAB_TITLES[i]);
            tabView.setTextColor(getResources().getColorStateList(R.color.app_tab_title_color_selector));
            tabView.setBackgroundResource(R.drawable.home_tab_item_selector);
            tabView.setOnClickListener(new TabClickListener(i));
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews[i] = tabView;
        }
        int tabBarHeight = Math.round(50 * getResources().getDisplayMetrics().density);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabBarHeight));
        setContentView(root);
        updateTabViews(0);
        addFloatingEntry();
    }

    private void updateTabViews(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
    }

    /**
     * The home tabs page of the pager, once the pager has made it.
     */
    private Home2TabFragment getTabFragment() {
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof Home2TabFragment) {
                return (Home2TabFragment) page;
            }
        }
        return null;
    }

    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            updateTabViews(position);
        }
    }

    private class TabClickListener implements View.OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void addFloatingEntry() {
        ImageView entry = new ImageView(this);
        entry.setImageResource(FloatingBallIcons.getDefaultIcon());
        entry.setOnClickListener(new Home2Activity$12(this));
        int margin = Math.round(16 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(margin, margin, margin, margin * 4);
        ((FrameLayout) findViewById(android.R.id.content)).addView(entry, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleHomeState();
    }

    /**
     * Handles the waiting requests once: a tab given by its position is selected, a keyword opens
     * the search.
     */
    private void handleHomeState() {
        String tab = homeState.getString(KEY_TAB);
        homeState.remove(KEY_TAB);
        Home2TabFragment tabFragment = getTabFragment();
        if (!TextUtils.isEmpty(tab) && TextUtils.isDigitsOnly(tab) && tabFragment != null) {
            viewPager.setCurrentItem(0, false);
            tabFragment.selectTab(Integer.parseInt(tab));
        }
        String keyWord = homeState.getString(KEY_KEYWORD);
        homeState.remove(KEY_KEYWORD);
        homeState.remove(KEY_SEARCH_TYPE);
        if (!TextUtils.isEmpty(keyWord)) {
            ClassicNavigator.openSearchWithKeyword(this, keyWord);
        }
    }
}
