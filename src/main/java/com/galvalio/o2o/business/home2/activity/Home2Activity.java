package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.home2.fragment.Home2TabFragment;
import com.galvalio.o2o.ffcommon.floatingball.icon.FloatingBallIcons;

/**
 * The new main screen: the home tabs (Home2TabFragment) with the floating ball entry in the lower
 * right corner. What a launch asks for (a tab, a search) waits in homeState until the page shows;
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

    private Home2TabFragment tabFragment;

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
        tabFragment = (Home2TabFragment) Fragment.instantiate(this, Home2TabFragment.class.getName(),
                getIntent().getExtras());
        showFragment(tabFragment);
        addFloatingEntry();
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
        if (!TextUtils.isEmpty(tab) && TextUtils.isDigitsOnly(tab) && tabFragment != null) {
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
