package com.galvalio.o2o.business.home.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.home.fragment.HomeTabFragment;
import com.galvalio.o2o.ffcommon.floatingball.icon.FloatingBallIcons;

import java.lang.ref.WeakReference;

/**
 * The old main screen: the home tabs (HomeTabFragment) with the floating ball entry in the
 * lower right corner. A tab asked for by launchWithTab is picked up by HomeTabFragment when it
 * resumes (pendingTabType). A url ("url", "mallId") or a search ("keyword", "type") handed in
 * with the launch is opened on top of the home page.
 */
public class HomeActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_MALL_ID = "mallId";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_TYPE = "type";
    /** Type of the activity tab in the home tab list. */
    public static final String TAB_ACTIVITY = "activity";

    /** Tab type to show when the tabs resume next; HomeTabFragment clears it. */
    public static String pendingTabType;
    /** The running home page, if any. */
    public static WeakReference<HomeActivity> instanceHolder = new WeakReference<HomeActivity>(null);

    View animatedView;
    boolean animatedViewShown;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The home page is kept once: a launch brings it back to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context) {
        context.startActivity(createIntent(context));
    }

    public static void launchWithTab(Context context, String tabType) {
        pendingTabType = tabType;
        launch(context);
    }

    public static void launchActivityTab(Context context) {
        launchWithTab(context, TAB_ACTIVITY);
    }

    public static void launchWithUrl(Context context, String url, String mallId) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_MALL_ID, mallId);
        context.startActivity(intent);
    }

    public static void launchWithKeywordAndType(Context context, String keyword, String type) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceHolder = new WeakReference<HomeActivity>(this);
        showFragment(Fragment.instantiate(this, HomeTabFragment.class.getName(), getIntent().getExtras()));
        addFloatingEntry();
        // The rest of the application's set-up waits until the home page is drawn.
        getWindow().getDecorView().post(new HomeActivity$14(this));
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens what the launch asked for on top of the home page; each request is handled once.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            intent.removeExtra(EXTRA_URL);
            ClassicNavigator.openDefaultH5(this, url);
            return;
        }
        String keyword = intent.getStringExtra(EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            intent.removeExtra(EXTRA_KEYWORD);
            ClassicNavigator.openSearchWithKeyword(this, keyword);
        }
    }

    private void addFloatingEntry() {
        ImageView entry = new ImageView(this);
        entry.setImageResource(FloatingBallIcons.getDefaultIcon());
        entry.setOnClickListener(new HomeActivity$2(this));
        int margin = Math.round(16 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(margin, margin, margin, margin * 4);
        ((FrameLayout) findViewById(android.R.id.content)).addView(entry, params);
        animatedView = entry;
        animatedViewShown = true;
    }

    /**
     * Fades the floating ball entry in or out; once faded out it is gone.
     */
    public void setFloatingEntryVisible(boolean visible) {
        if (animatedView == null || animatedViewShown == visible) {
            return;
        }
        animatedViewShown = visible;
        if (visible) {
            animatedView.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(animatedView, "alpha",
                visible ? 0f : 1f, visible ? 1f : 0f);
        animator.setDuration(300);
        animator.addListener(new HomeActivity$13(this));
        animator.start();
    }

    @Override
    protected void onDestroy() {
        if (instanceHolder.get() == this) {
            instanceHolder.clear();
        }
        super.onDestroy();
    }
}
