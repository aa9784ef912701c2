/*
 * Builds the login screen as a two-tab pager, quick login first and normal login second, beneath a
 * panel of third-party login entries. QQ, WeChat and Baidu entries are always visible; the Weibo
 * entry sits in a grid that the toggle slides in and out by moving the entry container in a 200 ms
 * animation. The QQ and Weibo entries are registered as weakly held activity-result listeners, so
 * results passed to dispatchActivityResult reach them. The fragment arguments and any new intent
 * choose the starting tab, and a new intent's phone number goes to the tab that is showing.
 */
package com.galvalio.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.account.R;
import com.galvalio.account.adapter.LoginEntryAdapter;
import com.galvalio.account.entry.BaiduLoginEntry;
import com.galvalio.account.entry.QqLoginEntry;
import com.galvalio.account.entry.WeiboLoginEntry;
import com.galvalio.account.entry.WeixinLoginEntry;
import com.galvalio.account.g.ActivityResultListener;
import com.galvalio.account.model.LoginEntryModel;
import com.galvalio.account.view.CommonLoginEntryView;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** 登录主页面 */
public class LoginFragment extends TabHostFragment {

    private LinearLayout entryContainer;

    private ImageView toggleImage;

    /** 常规登录方式（默认显示） */
    private CommonLoginEntryView loginEntryView;

    /** 切换按钮的容器 */
    private LinearLayout toggleLayout;

    private GridView otherEntryGrid;

    private LoginEntryAdapter otherEntryAdapter;

    /**
     * Pixel height of the Weibo grid area; 0 means not computed yet, and once non-zero it is never
     * recomputed.
     */
    private int entryHeight = 0;

    /** 是否展开 */
    private boolean expanded = false;

    /**
     * Weak references mean registering does not keep an entry alive; cleared references are
     * skipped, never removed. The list itself serves as the lock.
     */
    private List<WeakReference<ActivityResultListener>> activityResultListeners = new ArrayList<WeakReference<ActivityResultListener>>();

    @Override
    public List<TabDelegate> getFragmentDelegates() {
        // Position 0 is quicklogin and 1 is normallogin, the same indices cleared in
        // onPageScrolled. Both tabs get the same arguments.
        List<TabDelegate> delegates = new ArrayList<TabDelegate>();
        TabHeaderInfo headerInfo = new TabHeaderInfo("quicklogin", ResourceUtils.getString(R.string.quick_login));
        delegates.add(new TabDelegate(headerInfo, LoginQuickFragment.class, getArguments()));
        headerInfo = new TabHeaderInfo("normallogin", ResourceUtils.getString(R.string.normal_login));
        delegates.add(new TabDelegate(headerInfo, LoginNormalFragment.class, getArguments()));
        return delegates;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_fragment;
    }

    // 切换页面时不使用平滑滚动
    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews reads mContentView and initLoginEntries uses mViewPager, so both run after the
        // superclass call.
        super.onInflated(contentView, savedInstanceState);
        setOnPageChangeListener(pageChangeListener);
        initViews();
        initLoginEntries();
    }

    private void initViews() {
        entryContainer = (LinearLayout) mContentView.findViewById(R.id.layout_third_login_entry_container);
        toggleImage = (ImageView) mContentView.findViewById(R.id.image_toggle);
        loginEntryView = (CommonLoginEntryView) mContentView.findViewById(R.id.layout_third_login_entry);
        toggleLayout = (LinearLayout) mContentView.findViewById(R.id.layout_third_login_toggle);
        otherEntryGrid = (GridView) mContentView.findViewById(R.id.layout_other_third_entry);
    }

    /** 初始化主页面可以直接显示的三个登录方式 */
    private void initLoginEntries() {

        // Only the QQ entry here and the Weibo entry below are registered for activity results;
        // the WeChat and Baidu entries are not.
        QqLoginEntry qqLoginEntry = new QqLoginEntry(getActivity());
        addActivityResultListener(qqLoginEntry);
        LoginEntryModel qqEntry = new LoginEntryModel(R.string.label_login_qq, R.drawable.login_btn_qq, qqLoginEntry);
        LoginEntryModel weixinEntry = new LoginEntryModel(R.string.label_login_wx, R.drawable.login_btn_weixin, new WeixinLoginEntry(
                getActivity()));
        LoginEntryModel baiduEntry = new LoginEntryModel(R.string.label_login_baidu, R.drawable.login_btn_baidu, new BaiduLoginEntry(
                getActivity()));
        loginEntryView.setEntries(qqEntry, weixinEntry, baiduEntry);

        initOtherEntries();
        toggleLayout.setOnClickListener(toggleClickListener);

        // The normal tab is selected only when the arguments request it; otherwise the pager is
        // left where it is.
        if (this.shouldShowNormalLogin()) {
            mViewPager.setCurrentItem(getTabPosition("normallogin"));
        }
    }

    /** 初始化不常用登录方式入口（目前只有微博） */
    private void initOtherEntries() {
        otherEntryAdapter = new LoginEntryAdapter();
        WeiboLoginEntry weiboLoginEntry = new WeiboLoginEntry(getActivity());
        addActivityResultListener(weiboLoginEntry);
        LoginEntryModel weiboEntry = new LoginEntryModel(R.string.label_login_weibo, R.drawable.login_btn_weibo, weiboLoginEntry);
        List<LoginEntryModel> entries = new ArrayList<LoginEntryModel>();
        entries.add(weiboEntry);
        otherEntryAdapter.setEntries(entries);
        otherEntryGrid.setAdapter(otherEntryAdapter);
    }

    /** 切换按钮 */
    View.OnClickListener toggleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            // expanded changes only when an animation ends, so a tap while a slide is still
            // running starts the same direction again.
            if (expanded) {
                collapseEntries();
            } else {
                expandEntries();
            }
        }
    };

    /** 收起 */
    private void collapseEntries() {
        // loginEntryView.getHeight() is 0 before layout, so a height computed too early stays 0
        // and is computed again on the next toggle.
        computeEntryHeight();

        // Slides the container from its place to entryHeight pixels lower; the grid is hidden only
        // after the slide ends.
        Animation translateAnimation = new TranslateAnimation(0, 0, 0, entryHeight);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toggleImage.setImageResource(R.drawable.denlu_icon_up);
                // Hiding is posted, so the grid disappears on a later pass of the message queue
                // after this callback returns.
                otherEntryGrid.post(new Runnable() {

                    @Override
                    public void run() {
                        otherEntryGrid.setVisibility(View.GONE);
                    }
                });
                expanded = false;
            }
        });
        entryContainer.startAnimation(translateAnimation);
    }

    /** 展开 */
    private void expandEntries() {
        computeEntryHeight();
        // Mirror of collapse: the container starts entryHeight pixels lower and slides up to its
        // place.
        Animation translateAnimation = new TranslateAnimation(0, 0, entryHeight, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toggleImage.setImageResource(R.drawable.denlu_icon_done);
                expanded = true;
            }
        });
        entryContainer.startAnimation(translateAnimation);
        // The grid becomes visible as soon as the slide starts, whereas collapse hides it only
        // after the slide ends.
        otherEntryGrid.setVisibility(View.VISIBLE);
    }

    // 按每行三个入口计算其他登录方式所占的高度
    private void computeEntryHeight() {
        if (entryHeight == 0) {
            int count = otherEntryAdapter.getCount();
            // Rows of three, rounded up: 1 to 3 entries give one row, 4 give two, and each row is
            // as tall as loginEntryView. Example: with the single Weibo entry and a 120 px view,
            // entryHeight = (1 / 3 + 1) * 120 = 120. With no entries the height stays 0.
            if (count % 3 == 0) {
                entryHeight = (count / 3) * loginEntryView.getHeight();
            } else {
                entryHeight = (count / 3 + 1) * loginEntryView.getHeight();
            }
        }
    }

    /**
     * The same listener added twice is stored twice and receives each result twice.
     */
    public void addActivityResultListener(ActivityResultListener listener) {
        synchronized (activityResultListeners) {
            activityResultListeners.add(new WeakReference<ActivityResultListener>(listener));
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        synchronized (activityResultListeners) {
            if (!CollectionUtils.isEmpty(activityResultListeners)) {
                // size() is read again on each pass, so a listener added during dispatch on the
                // same thread (the lock is reentrant) is also called in this loop.
                for (int i = 0; i < activityResultListeners.size(); i++) {
                    ActivityResultListener listener = activityResultListeners.get(i).get();
                    if (listener != null) {
                        listener.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    /** 处理新的意图：需要时切换到快捷登录，并填入手机号 */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only this exact action switches to the quick tab; any other action keeps the current
        // one.
        if ("com.galvalio.o2o.login.quick".equals(intent.getAction())) {
            mViewPager.setCurrentItem(getTabPosition("quicklogin"));
        }
        // The phone number, null when the extra is missing, goes to whichever tab
        // getCurrentFragment returns; other fragment types get nothing.
        String phoneNum = intent.getStringExtra("phone_number");
        if (getCurrentFragment() instanceof LoginQuickFragment) {
            ((LoginQuickFragment) getCurrentFragment()).setPhoneNumber(phoneNum);
        } else if (getCurrentFragment() instanceof LoginNormalFragment) {
            ((LoginNormalFragment) getCurrentFragment()).setPhoneNumber(phoneNum);
        }
    }

    private boolean shouldShowNormalLogin() {
        // 判断是否需要进入到普通登录页面
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String action = bundle.getString("login_to_normal");
            // Only the exact value com.galvalio.o2o.login under login_to_normal selects the normal
            // tab. Null, empty or other values do not.
            if (!TextUtils.isEmpty(action) && action.equals("com.galvalio.o2o.login")) {
                return true;
            }
        }
        return false;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // This runs on every scroll callback, not once, passing a new empty Bundle for both
            // positions (0 quick, 1 normal) to updateArguments in place of the arguments given in
            // getFragmentDelegates.
            mPagerAdapter.updateArguments(0, new Bundle());
            mPagerAdapter.updateArguments(1, new Bundle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };
}
