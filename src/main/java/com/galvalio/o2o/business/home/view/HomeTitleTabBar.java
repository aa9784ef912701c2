/*
 * Builds the home page header: a city label with a drop-down arrow, a search box, a hidden voice
 * button, a right icon with a new-item badge and a popup menu, and a row of tab items.
 * onFinishInflate binds the child views and makes this view their click listener. onClick wraps
 * each tap in a join point for EventDispatcher, and handleClick then picks the action by view id.
 * The city label follows PlazaManager through cityChangeListener, which is registered at inflate,
 * removed on detach and restored on attach. The popup is built on the first tap of the right icon,
 * and its entries use the HomeTitleTabBar$2 to $6 listeners, each of which dismisses it.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.PreferenceHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.common.view.SmartImageView;
import com.galvalio.o2o.ffcommon.guide.GuidePopWindow;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页头部导航专用
 *
 */
@NBSInstrumented
public class HomeTitleTabBar extends LinearLayout implements View.OnClickListener {
    /**
     * Assigned by the static block below. Keep that block after this line: static initializers run
     * in textual order, and this null would otherwise replace the value.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Package-private so the popup entry listeners can dismiss it. It stays null until the right
     * icon is first tapped and is then reused for every later tap.
     */
    GuidePopWindow popWindow;
    private TextView city;
    private TextView searchHint;
    private ImageView rightNewBadge;
    private RelativeLayout searchLayout;
    private View parkView;
    private SmartImageView aiImage;
    private RelativeLayout voiceLayout;
    private ImageView voiceIcon;

    private HomeTabItemView tabItem1;
    private HomeTabItemView tabItem2;
    private HomeTabItemView tabItem3;
    private HomeTabItemView tabItem4;
    private HomeTabItemView tabItem5;
    private HomeTabItemView tabItem6;
    private RelativeLayout titleBarTop;
    private LinearLayout tabLayout;
    private ImageView rightIcon;
    private RelativeLayout rightIconLayout;
    private ImageView searchIcon;
    private ImageView arrowDown;
    /**
     * Non-null while registered with PlazaManager; onAttachedToWindow and onDetachedFromWindow use
     * it as that flag.
     */
    private PlazaManager.CurrentChangeAdapter cityChangeListener;
    /**
     * Hint stored by setDefualtSearchText. When it is null or empty, a tap on the search box opens
     * search without a preset term.
     */
    private String defaultSearchText;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeTitleTabBar.java", HomeTitleTabBar.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleTabBar", "android.view.View", "v", "", "void"), 190);
    }

    public HomeTitleTabBar(Context context) {
        this(context, null);
    }

    public HomeTitleTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        tabItem1 = (HomeTabItemView) findViewById(R.id.tab1);
        tabItem2 = (HomeTabItemView) findViewById(R.id.tab2);
        tabItem3 = (HomeTabItemView) findViewById(R.id.tab3);
        tabItem4 = (HomeTabItemView) findViewById(R.id.tab4);
        tabItem5 = (HomeTabItemView) findViewById(R.id.tab5);
        tabItem6 = (HomeTabItemView) findViewById(R.id.tab6);
        titleBarTop = (RelativeLayout) findViewById(R.id.title_bar_top);
        city = (TextView) findViewById(R.id.tv_city);
        city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
        city.setTextColor(ThemeManager.getInstance().getColor(R.color.home_city_text_color));

        arrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
        arrowDown.setOnClickListener(this);
        arrowDown.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down));

        searchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        searchIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_search));

        // This same rl_right_icon view is stored later as rightIconLayout; its taps open the popup
        // menu in handleClick.
        findViewById(R.id.rl_right_icon).setOnClickListener(this);

        rightNewBadge = (ImageView) findViewById(R.id.iv_right_new);
        // The preference turns true the first time the menu is opened, so the badge shows only
        // until then.
        if (PreferenceHelper.getBoolean("mRightNew", false)) {
            rightNewBadge.setVisibility(INVISIBLE);
        } else {
            rightNewBadge.setVisibility(VISIBLE);
        }

        city.setOnClickListener(this);
        rightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        rightIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_more));
        searchHint = (TextView) findViewById(R.id.tv_search_hint);

        voiceLayout = (RelativeLayout) findViewById(R.id.iv_home_title_bar_voice);
        voiceLayout.setOnClickListener(this);
        aiImage = (SmartImageView) findViewById(R.id.iv_ai);
        rightIconLayout = (RelativeLayout) findViewById(R.id.rl_right_icon);

        searchLayout = (RelativeLayout) findViewById(R.id.home_title_search_layout);
        searchLayout.setOnClickListener(this);
        voiceIcon = (ImageView) findViewById(R.id.iv_home_title_bar_voice_icon);
        voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.icon_voice_white));

        // Registering here leaves cityChangeListener non-null, so the first onAttachedToWindow
        // skips a second registration.
        registerCityListener();
        searchLayout.setBackground(getResources().getDrawable(R.drawable.home2_title_search_white_bg));
        hideVoiceLayout();
    }

    private void hideVoiceLayout() {
        if (voiceLayout != null) {
            voiceLayout.setVisibility(GONE);
        }
    }

    public TextView getCity() {
        return city;
    }

    public ImageView getPlus() {
        return rightIcon;
    }

    public void setSearchHintText(String text) {
        searchHint.setText(text);
    }

    /**
     * Cuts names longer than four chars to their first four plus an ellipsis. For example, the
     * six-char name ABCDEF becomes ABCD..., a four-char name is kept whole, and null comes back as
     * null. Length counts UTF-16 units.
     */
    private String formatCityName(String cityName) {
        if (!(cityName == null || cityName.length() <= 4)) {
            cityName = cityName.substring(0, 4) + "...";
        }
        return cityName;
    }

    /**
     * 设置默认搜索词语
     *
     * @param defaultText 默认搜索词语
     */
    public void setDefualtSearchText(String defaultText) {
        // Stored as well as shown, because a tap on the search box passes this text to the search
        // screen.
        defaultSearchText = defaultText;
        this.setSearchHintText(defaultText);
    }

    private void registerCityListener() {
        // The callback ignores its cityName argument and re-reads the current city from
        // PlazaManager, trimmed the same way as the initial label.
        cityChangeListener = new PlazaManager.CurrentChangeAdapter() {
            @Override
            public void onCurrentCityChanged(String cityName) {
                city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
            }
        };
        PlazaManager.getInstance().addListener(cityChangeListener);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A prior detach cleared the listener, so the label is refreshed for any change missed
        // while detached before listening again.
        if (cityChangeListener == null) {
            city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
            registerCityListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the field after removal tells the next attach to register again, and the null
        // check makes a second detach do nothing.
        if (cityChangeListener != null) {
            PlazaManager.getInstance().removeListener(cityChangeListener);
            cityChangeListener = null;
        }
        super.onDetachedFromWindow();
    }

    // Click handling, run by the event dispatcher around the click join point.
    static final void handleClick(HomeTitleTabBar bar, View v, JoinPoint joinPoint) {
        // Any id without a case falls to default and does nothing.
        switch (v.getId()) {
        // The city label and the arrow share this case, so either one opens the hot city page.
        case R.id.tv_city:
        case R.id.iv_arrow_down:
            HotCityService.getHotCityService().getRouter().openHotCity(bar.getContext());
            HomeTrackUtils.trackEventWithMobile("PUB_HOMEPAGE_CITY", "PUB_HOMEPAGE_CITY");
            break;
        case R.id.rl_right_icon:
            HomeTrackUtils.trackFuncClick();
            // createPopWindow assigns popWindow, so the showAsDropDown call below never runs on
            // null.
            if (bar.popWindow == null) {
                bar.createPopWindow();
            }
            // Switches to the pressed icon while the menu is open; the dismiss listener set in
            // createPopWindow switches it back.
            bar.rightIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_more_pressed));
            bar.voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_voice));
            // Anchored under the right icon with no horizontal shift and a 5 dp drop, converted to
            // pixels for this screen.
            bar.popWindow.showAsDropDown(bar.rightIcon, 0, ScreenUtils.dp2px(5.0F, bar.getContext()));
            // Runs on the first open only: it hides the badge and sets the preference, so
            // onFinishInflate keeps the badge hidden on later inflations.
            if (!PreferenceHelper.getBoolean("mRightNew", false)) {
                bar.rightNewBadge.setVisibility(INVISIBLE);
                PreferenceHelper.putBoolean("mRightNew", true);
            }
            break;

        case R.id.home_title_search_layout:
            // isEmpty treats null and the empty string alike; both choose the overload without a
            // preset term.
            if (TextUtils.isEmpty(bar.defaultSearchText)) {
                SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH");
            } else {
                SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH", bar.defaultSearchText);
            }
            StatHelper.trackEvent("PUB_HOMEPAGE_SEARCH");

            break;

        case R.id.iv_home_title_bar_voice:
            SearchService.getInstance().getSearchOperations().openVoiceSearch(v.getContext(), SearchArea.CITY, SourceType.CITY);
            HomeTrackUtils.trackVoiceClick();
            break;
        default:
            break;
        }

    }

    @Override
    public void onClick(View view) {
        try {
            // Same path as the popup entry listeners: trace enter, build the join point with this
            // bar and the view, let EventDispatcher run the closure around the click, then trace
            // exit.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array order matches handleClick's parameters: bar, view, join point.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new HomeTitleTabBarClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked or not, leave onClick unchanged.
            throw rethrow(throwable);
        }
    }

    public void startAiAnimation(boolean isToDark) {
        // The null check makes this a no-op before onFinishInflate binds aiImage.
        if (aiImage != null) {
            aiImage.startAiAnimation(isToDark);
        }
    }

    public void stopAiAnimation() {
        aiImage.stopAnimation();
    }

    public void resumeAiAnimation(boolean isToDark) {
        aiImage.resumeAnimation(isToDark);
    }

    private void createPopWindow() {
        View contentView = ViewInflater.inflate(getContext(), R.layout.new_main_title_bar_popup_layout);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.home_popup_bg);
        linearLayout.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_bg));
        ImageView scanIcon = (ImageView) contentView.findViewById(R.id.home_scan_icon);
        ImageView codeIcon = (ImageView) contentView.findViewById(R.id.home_code_icon);
        ImageView parkIcon = (ImageView) contentView.findViewById(R.id.home_park_icon);
        ImageView noteIcon = (ImageView) contentView.findViewById(R.id.home_note_icon);
        scanIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_scan));
        codeIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_code));
        parkIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_menu_park));
        noteIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_suixiang));
        // Each entry listener gets this bar so it can reach popWindow. The listeners are attached
        // before popWindow is assigned below, and they read it only on tap.
        contentView.findViewById(R.id.scan_code).setOnClickListener(new HomeTitleTabBar$2(this));

        contentView.findViewById(R.id.pay_code).setOnClickListener(new HomeTitleTabBar$3(this));

        parkView = contentView.findViewById(R.id.park);
        contentView.findViewById(R.id.park).setOnClickListener(new HomeTitleTabBar$4(this));

        contentView.findViewById(R.id.ll_note).setOnClickListener(new HomeTitleTabBar$5(this));

        // The content view's own listener catches taps that the entry views, each with its own
        // listener, do not take, and closes the menu.
        contentView.setOnClickListener(new HomeTitleTabBar$6(this));

        // Full width; the height is the screen height minus the status bar minus 38 dp. For
        // example, a 2000 px screen with a 60 px status bar, where 38 dp comes to 114 px, leaves
        // 1826 px.
        popWindow = new GuidePopWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext()) - ScreenUtils.dp2px(38.0F, getContext()));
        // An empty drawable still gives the window a background, which older Android releases need
        // before an outside touch or the back key can dismiss a popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetPlusIcon();
            }
        });
    }

    private void resetPlusIcon() {
        rightIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_more));
    }

    public RelativeLayout getSearchLayout() {
        return searchLayout;
    }

    public TextView getSearchHint() {
        return searchHint;
    }

    public HomeTabItemView getTabView1() {
        return this.tabItem1;
    }

    public HomeTabItemView getTabView2() {
        return this.tabItem2;
    }

    public HomeTabItemView getTabView3() {
        return this.tabItem3;
    }

    public HomeTabItemView getTabView4() {
        return this.tabItem4;
    }

    public HomeTabItemView getTabView5() {
        return this.tabItem5;
    }

    public HomeTabItemView getTabView6() {
        return this.tabItem6;
    }

    public LinearLayout getTabLayout() {
        return this.tabLayout;
    }

    /**
     * Looks a tab up by child order in tabLayout, not through the tabItem fields. Returns null if
     * tabLayout is unbound, the position is past the last child, or the child is not a
     * HomeTabItemView. A negative position also yields null, because getChildAt returns null
     * outside the range.
     */
    public HomeTabItemView getTabView(int position) {

        if (this.tabLayout != null && this.tabLayout.getChildCount() > position) {
            View child = this.tabLayout.getChildAt(position);

            if (child instanceof HomeTabItemView) {
                return (HomeTabItemView) child;
            }
        }
        return null;
    }

    /**
     * Deselects every other HomeTabItemView child, then selects the one at position. With three
     * tabs and position 1, tabs 0 and 2 are cleared and tab 1 is set. A position at or past the
     * child count leaves every tab unchanged. The child at position must be a HomeTabItemView,
     * since getTabView's result is used without a check.
     */
    public void setTabViewSelected(int position) {
        if (tabLayout != null && tabLayout.getChildCount() > position) {
            int count = tabLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                if (position != i) {
                    View child = this.tabLayout.getChildAt(i);
                    if (child instanceof HomeTabItemView) {
                        HomeTabItemView homeTabItemView = (HomeTabItemView) child;
                        if (homeTabItemView != null) {
                            homeTabItemView.setSelected(false);
                        }
                    }
                }
            }
            this.getTabView(position).setSelected(true);
        }
    }

    /**
     * Works on the six bound tab fields rather than on tabLayout's children, and needs all six to
     * have been found in onFinishInflate.
     */
    public void hideAllTabs() {
        getTabView1().setVisibility(View.GONE);
        getTabView2().setVisibility(View.GONE);
        getTabView3().setVisibility(View.GONE);
        getTabView4().setVisibility(View.GONE);
        getTabView5().setVisibility(View.GONE);
        getTabView6().setVisibility(View.GONE);
    }

    /**
     * Hides and deselects every tab child of the tab layout; the caller then shows the tabs it
     * fills.
     */
    public void resetTabs() {
        // Walks tabLayout's children by position and skips any child that is not a
        // HomeTabItemView.
        for (int i = 0, n = tabLayout.getChildCount(); i < n; i++) {
            HomeTabItemView tab = getTabView(i);
            if (tab != null) {
                tab.setVisibility(View.GONE);
                tab.setSelected(false);
            }
        }
    }

    /**
     * Shows the tab layout once its tabs are filled.
     */
    public void updateTabs() {
        // Makes the whole tab row visible; each tab's own visibility, cleared by resetTabs, is
        // left to the caller.
        tabLayout.setVisibility(View.VISIBLE);
    }

    public void hideRightNewBadge() {
        if (PreferenceHelper.getBoolean("mRightNew", false)) {
            rightNewBadge.setVisibility(INVISIBLE);
            PreferenceHelper.putBoolean("mRightNew", true);
        }
    }

    public void hideTitleBar() {
        // The null check makes this a no-op when the layout has no title_bar_top view.
        if (titleBarTop != null) {
            titleBarTop.setVisibility(GONE);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the cast is erased, so the throwable
        // passes through as it is.
        throw (T) thrown;
    }
}
