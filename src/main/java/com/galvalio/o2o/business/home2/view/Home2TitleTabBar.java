/*
 * Renders the home page title bar: a city label with a drop-down arrow, a search box, voice and
 * assistant entries, a "more" button that opens a menu popup, and a row of six tab items, plus a
 * timed reminder bubble. Views are looked up once in onFinishInflate, and the later methods rely
 * on those fields being set. A colour scheme (transparent or opaque, with an optional alpha) is
 * saved in two fields by applyBackgroundStyle, and the popup's dismiss listener replays it to undo
 * the temporary dark styling set when the menu opens. The reminder bubble keeps its state in
 * AppPrefs: the last date seen plus one shown-flag for each of four day periods.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.common.view.SmartImageView;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.ffcommon.guide.GuidePopWindow;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@NBSInstrumented
public class Home2TitleTabBar extends LinearLayout implements View.OnClickListener {
    private TextView cityText;
    private ImageView arrowDownIcon;
    private ImageView searchIcon;
    private RelativeLayout rightContainer;
    private ImageView plusIcon;
    private ImageView voiceIcon;
    private LinearLayout statusBarLayout;

    private RelativeLayout voiceLayout;
    private SmartImageView aiImage;
    /**
     * Created once in onFinishInflate as a non-interactive bubble and reused by every
     * showBubbleMessage call, with the assistant icon as its anchor.
     */
    private BubblePopupWindow bubbleView;

    private LinearLayout tabLayout;
    private Home2TabItemView tabView1;
    private Home2TabItemView tabView2;
    private Home2TabItemView tabView3;
    private Home2TabItemView tabView4;
    private Home2TabItemView tabView5;
    private Home2TabItemView tabView6;

    /**
     * Kept in a field so the same adapter instance stays reachable after being handed to the
     * PlazaManager singleton.
     */
    private PlazaManager.CurrentChangeAdapter cityListener;

    private RelativeLayout searchLayout;
    private TextView searchHintText;

    /**
     * Start hours of the four reminder periods, read by both message methods: [4,11) morning,
     * [11,14) noon, [14,18) afternoon, [18,24) evening. Hours 0 to 3 fall in no period. The fields
     * are static and not final, so any change moves the boundaries for every instance.
     */
    public static int morningStart = 4;
    public static int noonStart = 11;
    public static int afternoonStart = 14;
    public static int eveningStart = 18;
    public static int dayEnd = 24;

    /**
     * Built lazily by showMorePopup on the first tap of the "more" button, then reused for later
     * taps; the menu's click handlers dismiss this same instance.
     */
    GuidePopWindow popWindow;
    /**
     * Last transparency flag passed to applyBackgroundStyle, saved so the popup's dismiss listener
     * can restore the same look.
     */
    private boolean transparentBg = false;

    private View parkView;    //停车场

    /**
     * Last alpha passed to applyBackgroundStyle; -1 means no explicit alpha. The opaque style then
     * draws at 255, and on popup dismiss the status bar alpha follows transparentBg instead.
     */
    private int bgAlpha = -1;

    public Home2TitleTabBar(Context context) {
        this(context, null);
    }

    public Home2TitleTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Home2TitleTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every later method reads these fields, so they must be bound here before any caller uses
        // the bar.
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        tabView1 = (Home2TabItemView) findViewById(R.id.tab1);
        tabView2 = (Home2TabItemView) findViewById(R.id.tab2);
        tabView3 = (Home2TabItemView) findViewById(R.id.tab3);
        tabView4 = (Home2TabItemView) findViewById(R.id.tab4);
        tabView5 = (Home2TabItemView) findViewById(R.id.tab5);
        tabView5.setText(ResourceUtils.getString(R.string.home_go_shopping));

        tabView6 = (Home2TabItemView) findViewById(R.id.tab6);
        // Tab six gets a fixed literal label instead of a string resource, so it is not localised
        // like the other tabs.
        tabView6.setText("七夕");

        tabView1.setText(ResourceUtils.getString(R.string.home2_tab_all));
        tabView2.setText(ResourceUtils.getString(R.string.home2_tab_food));
        tabView3.setText(ResourceUtils.getString(R.string.home2_tab_movie));
        tabView4.setText(ResourceUtils.getString(R.string.home2_tab_shopping));
        tabView5.setText(ResourceUtils.getString(R.string.home2_tab_youpin));

        statusBarLayout = (LinearLayout) findViewById(R.id.statsubar_layout);
        cityText = (TextView) findViewById(R.id.tv_city);
        // Shown through abbreviateCity, the same path the city listener uses, so the label is cut
        // the same way at startup and on later changes.
        cityText.setText(abbreviateCity(PlazaManager.getInstance().getCurrentCityName()));
        cityText.setTextColor(ThemeManager.getInstance().getColor(R.color.white));
        arrowDownIcon = (ImageView) findViewById(R.id.iv_arrow_down);
        arrowDownIcon.setOnClickListener(this);
        arrowDownIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down_white));
        searchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        searchIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home2_header_search));
        findViewById(R.id.rl_right_icon).setOnClickListener(this);
        cityText.setOnClickListener(this);
        plusIcon = (ImageView) findViewById(R.id.iv_right_icon);
        plusIcon.setImageResource(R.drawable.home2_title_bar_more);
        searchHintText = (TextView) findViewById(R.id.tv_search_hint);
        searchHintText.setTextColor(ThemeManager.getInstance().getColor(R.color.white));
        voiceLayout = (RelativeLayout) findViewById(R.id.iv_home_title_bar_voice);
        voiceLayout.setOnClickListener(this);
        aiImage = (SmartImageView) findViewById(R.id.iv_ai);
        bubbleView = new BubblePopupWindow(getContext()).setInteractive(false);

        rightContainer = (RelativeLayout) findViewById(R.id.rl_right_icon);
        searchLayout = (RelativeLayout) findViewById(R.id.home_title_search_layout);
        searchLayout.setOnClickListener(this);
        aiImage.setOnClickListener(this);
        voiceIcon = (ImageView) findViewById(R.id.iv_home_title_bar_voice_icon);
        voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.icon_voice_white));
        // After this call, later city changes rewrite cityText without any further call from the
        // host.
        registerCityListener();

        searchLayout.setBackground(getResources().getDrawable(R.drawable.home2_title_search_white_bg));
        // mutate() gives this view its own drawable state, so setting alpha 0 does not change
        // other views that share the same resource.
        tabLayout.setBackground(getResources().getDrawable(R.drawable.transparent_drawable));
        tabLayout.getBackground().mutate().setAlpha(0);
        setBackgroundResource(R.drawable.home2_topbar_background);
        // Starts from the default state: voice entry hidden, assistant and "more" icons set to
        // their default images.
        resetViews();
    }

    /**
     * Each step is guarded against null, so calling this before the views are bound does nothing
     * rather than throwing.
     */
    private void resetViews() {
        if (voiceLayout != null) {
            voiceLayout.setVisibility(View.GONE);
        }

        if (aiImage != null) {
            aiImage.setImageResource(R.drawable.home2_title_bar_ai);
        }

        if (plusIcon != null) {
            plusIcon.setImageResource(R.drawable.home2_title_bar_more);
        }
    }

    public TextView getCity() {
        return cityText;
    }

    public ImageView getPlus() {
        return plusIcon;
    }

    public RelativeLayout getRightContainer() {
        return rightContainer;
    }

    public void setSearchHintText(String str) {
        searchHintText.setText(str);
    }

    /**
     * Names longer than four characters are cut to the first four plus "..."; for example "ABCDEF"
     * becomes "ABCD...". A name of exactly four characters is kept whole, and null is returned
     * unchanged.
     */
    private String abbreviateCity(String curCity) {
        if (curCity != null && curCity.length() > 4) {
            return curCity.substring(0, 4) + "...";
        }
        return curCity;
    }

    private void registerCityListener() {
        cityListener = new PlazaManager.CurrentChangeAdapter() {

            @Override
            public void onCurrentCityChanged(String PlazaSOCode) {
                cityText.setText(abbreviateCity(PlazaManager.getInstance().getCurrentCityName()));
            }
        };
        PlazaManager.getInstance().addListener(cityListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The city text and the arrow share one case, so a tap on either opens the hot-city
            // page and records the same click event.
            case R.id.tv_city:
            case R.id.iv_arrow_down:
                HotCityService.getHotCityService().getRouter().openHotCity(getContext());
                HomeStatTracker.clickHomeCity();
                break;
            case R.id.rl_right_icon: //右边的加号
                HomeStatTracker.clickHomeFunc();
                // The popup is built only once; later taps reuse it. The showAsDropDown call below
                // depends on this line having assigned popWindow.
                if (popWindow == null) {
                    showMorePopup();
                }

                // While the menu is open, the bar switches to dark foreground colours whatever the
                // current style is. The dismiss listener undoes this by calling
                // applyBackgroundStyle with the saved state.
                cityText.setTextColor(ThemeManager.getInstance().getColor(R.color.home_city_text_color));
                plusIcon.setImageResource(R.drawable.home2_title_bar_more_pressed);
                voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_voice));
                searchLayout.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.home2_title_search_bg));
                searchHintText.setTextColor(ThemeManager.getInstance().getColor(R.color.recommend_item_title_color));
                arrowDownIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down));

                // Placed 5 dp below the "more" icon.
                popWindow.showAsDropDown(plusIcon, 0, ScreenUtils.dp2px(5.0F, getContext()));
                // The status bar strip goes fully opaque while the menu shows. A missing
                // background would throw here, and the catch keeps that from breaking the click.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    try {
                        statusBarLayout.getBackground().mutate().setAlpha(255);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.home_title_search_layout:
                // The last argument is a fixed source tag passed to the search page along with the
                // city search area.
                SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), SearchArea.CITY, SourceType.CITY,"HOMEPAGE_NEW_SEARCH");
                HomeStatTracker.clickHomeSearch();
                break;
            case R.id.iv_home_title_bar_voice:
                SearchService.getInstance().getSearchOperations().openVoiceSearch(v.getContext(), SearchArea.CITY, SourceType.CITY);
                break;
            case R.id.iv_ai:
                LaboratoryService.getLaboratoryService().getPopup().showPopup(v.getContext());
                com.galvalio.o2o.business.home.utils.HomeTrackUtils.trackAssistantClick();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the menu popup once. The layout depends on whether the home service reports support,
     * and the listeners are wired to the four entries and to the backdrop before the window is
     * created.
     */
    private void showMorePopup() {
        View popupView = null;
        // Both layouts must contain every id looked up below, because each findViewById result is
        // used without a null check.
        if (HomeService.getHomeService().isHomeSupported()) {
            popupView = ViewInflater.inflate(getContext(), R.layout.home2_title_bar_popup);
        } else {
            popupView = ViewInflater.inflate(getContext(), R.layout.new_main_title_bar_popup_layout);
        }

        LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.home_popup_bg);
        linearLayout.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_bg));

        ImageView scanIcon = (ImageView) popupView.findViewById(R.id.home_scan_icon);
        ImageView codeIcon = (ImageView) popupView.findViewById(R.id.home_code_icon);
        ImageView park = (ImageView) popupView.findViewById(R.id.home_park_icon);
        ImageView sign = (ImageView) popupView.findViewById(R.id.home_coin_icon);
        scanIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_scan));
        codeIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_code));
        park.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_menu_park));
        sign.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_sign));
        // Each entry handler first dismisses popWindow and then records the event and navigates.
        // The handlers read the field when they run, which is after it is assigned below.
        popupView.findViewById(R.id.scan_code).setOnClickListener(new OnClickListener() { //扫一扫
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                HomeStatTracker.clickHomeFuncScan();
                ScanCodeService.getInstance().getScanOperations().openScanner(v.getContext());
            }
        });
        popupView.findViewById(R.id.pay_code).setOnClickListener(new OnClickListener() { //付款码
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                HomeStatTracker.clickHomeFuncPayment();
                MapServiceLocator.getModule().getPayNavigator().openPayCode(getContext());
            }
        });

        parkView = popupView.findViewById(R.id.park);
        popupView.findViewById(R.id.park).setOnClickListener(new OnClickListener() { //停车
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                HomeStatTracker.clickHomeFuncParking();
                ClassicNavigator.openPlazaService(getContext());
            }
        });

        popupView.findViewById(R.id.whale_coin).setOnClickListener(new OnClickListener() { //金币
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                HomeStatTracker.clickHomeFuncGetGold();
                CoinService.getInstance().getApi().openCoin(getContext());
            }
        });

        // A tap on the popup's root view, outside any entry, also closes the menu.
        popupView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Full width, with height equal to screen height minus status bar height minus 38 dp. For
        // example, a 1920 px screen with a 72 px status bar, where 38 dp converts to 114 px, gives
        // 1920 - 72 - 114 = 1734 px.
        popWindow = new GuidePopWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(getContext()) -
                        ScreenUtils.getStatusBarHeight(getContext()) -
                        ScreenUtils.dp2px(38.0F, getContext())));
        // A non-null background drawable together with outside-touchable and focusable lets taps
        // outside the window and the back key dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    try {
                        // An explicit alpha (0 or more) wins. Otherwise the strip goes clear for
                        // the transparent style and opaque for the opaque style, matching what
                        // applyBackgroundStyle draws.
                        if (bgAlpha > -1) {
                            statusBarLayout.getBackground().mutate().setAlpha(bgAlpha);
                        } else {
                            if (transparentBg) {
                                statusBarLayout.getBackground().mutate().setAlpha(0);
                            } else {
                                statusBarLayout.getBackground().mutate().setAlpha(255);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Replays the saved style to undo the dark colours set when the menu opened. This
                // also stores the same values in the fields again.
                applyBackgroundStyle(transparentBg, bgAlpha);
            }
        });
    }

    /**
     * Stores both arguments first, so a later popup dismissal replays exactly this call. In the
     * transparent branch alpha only gets stored: the gradient background is always drawn at 255.
     * In the opaque branch -1 means 255; any other value is applied to the white background.
     */
    public void applyBackgroundStyle(boolean isTransparent, int alpha) {
        bgAlpha = alpha;
        transparentBg = isTransparent;
        if (isTransparent) {
            cityText.setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            // The "plus" icon depends on the home service flag, which decides between a plain add
            // icon and the "more" icon.
            if (!HomeService.getHomeService().isHomeSupported()) {
                plusIcon.setImageResource(R.drawable.icon_add_white);
            } else {
                plusIcon.setImageResource(R.drawable.home2_title_bar_more);
            }
            searchHintText.setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.icon_voice_white));
            searchLayout.setBackground(getResources().getDrawable(R.drawable.home2_title_search_white_bg));
            arrowDownIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down_white));
            // setBackgroundResource installs a new drawable, so the alpha must be set after it.
            // The earlier alpha of the previous background does not carry over.
            setBackgroundResource(R.drawable.home_top_grident);
            getBackground().mutate().setAlpha(255);
            // All six tabs get white text and white indicators so they stand out against the
            // gradient.
            getTabView1().setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            getTabView1().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.white));

            getTabView2().setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            getTabView2().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.white));

            getTabView3().setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            getTabView3().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.white));

            getTabView4().setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            getTabView4().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.white));

            getTabView5().setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            getTabView5().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.white));

            getTabView6().setTextColor(ThemeManager.getInstance().getColor(R.color.white));
            getTabView6().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.white));
        } else {
            cityText.setTextColor(ThemeManager.getInstance().getColor(R.color.home_city_text_color));
            if (!HomeService.getHomeService().isHomeSupported()) {
                plusIcon.setImageResource(R.drawable.home_title_bar_plus);
            } else {
                plusIcon.setImageResource(R.drawable.home2_title_bar_more);
            }
            voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_voice));
            searchHintText.setTextColor(ThemeManager.getInstance().getColor(R.color.home_search_hint_bg));
            searchLayout.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.home2_title_search_bg));
            arrowDownIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down));
            // The opaque style uses a white background. For example, applyBackgroundStyle(false,
            // 128) draws it at about half opacity, and applyBackgroundStyle(false, -1) draws it
            // fully opaque.
            setBackgroundResource(R.drawable.white_drawable);
            if (alpha == -1) {
                getBackground().mutate().setAlpha(255);
            } else {
                getBackground().mutate().setAlpha(alpha);
            }

            // All six tabs get the c2 text colour and a blue indicator on the white background.
            getTabView1().setTextColor(ThemeManager.getInstance().getColor(R.color.c2));
            getTabView1().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.color_2ab5ff));

            getTabView2().setTextColor(ThemeManager.getInstance().getColor(R.color.c2));
            getTabView2().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.color_2ab5ff));

            getTabView3().setTextColor(ThemeManager.getInstance().getColor(R.color.c2));
            getTabView3().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.color_2ab5ff));

            getTabView4().setTextColor(ThemeManager.getInstance().getColor(R.color.c2));
            getTabView4().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.color_2ab5ff));

            getTabView5().setTextColor(ThemeManager.getInstance().getColor(R.color.c2));
            getTabView5().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.color_2ab5ff));

            getTabView6().setTextColor(ThemeManager.getInstance().getColor(R.color.c2));
            getTabView6().setBgIndicatorView(ThemeManager.getInstance().getColor(R.color.color_2ab5ff));
        }
    }

    public void setBgIsTransparent(boolean bgIsTransparent) {
        // Passes -1 so no explicit alpha is kept: the opaque style draws at 255, and popup
        // dismissal falls back to the transparency flag.
        applyBackgroundStyle(bgIsTransparent, -1);
    }

    public void setTabLayoutMargins(int left, int top, int right, int bottom) {
        if (tabLayout != null) {
            // The cast assumes the tab row's parent uses LinearLayout layout params; any other
            // parent type would throw ClassCastException here.
            LayoutParams layoutParams = (LayoutParams) tabLayout.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            tabLayout.setLayoutParams(layoutParams);
        }
    }

    public RelativeLayout getSearchLayout() {
        return searchLayout;
    }

    public TextView getSearchHint() {
        return searchHintText;
    }

    public Home2TabItemView getTabView1() {
        return tabView1;
    }

    public Home2TabItemView getTabView2() {
        return tabView2;
    }

    public Home2TabItemView getTabView3() {
        return tabView3;
    }

    public Home2TabItemView getTabView4() {
        return tabView4;
    }

    public Home2TabItemView getTabView5() {
        return tabView5;
    }

    public Home2TabItemView getTabView6() {
        return tabView6;
    }

    public LinearLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Looks up the tab by its position among tabLayout's children, not by the tabViewN fields. It
     * returns null when the index is past the end or the child is another view type. A negative
     * index passes the count check, but getChildAt then gives null, which also yields null.
     */
    public Home2TabItemView getTabViewAt(int index) {
        if (tabLayout != null && tabLayout.getChildCount() > index) {
            View childView = tabLayout.getChildAt(index);
            if (childView instanceof Home2TabItemView) {
                return (Home2TabItemView) childView;
            }
        }

        return null;
    }

    /**
     * Clears the selected state on every tab child, then sets it on the one at index. Exactly one
     * tab ends up selected, provided the child at index is a Home2TabItemView.
     */
    public void setTabViewSelected(int index) {
        if (tabLayout != null && tabLayout.getChildCount() > index) {
            int count = tabLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = tabLayout.getChildAt(i);
                if (childView instanceof Home2TabItemView) {
                    if (childView != null) {
                        ((Home2TabItemView) childView).setSelected(false);
                    }
                }
            }

            getTabViewAt(index).setSelected(true);
        }
    }

    public void hideTabViews() {
        // Uses GONE, so the hidden tabs give up their space in the row; nothing in this class
        // makes them visible again.
        getTabView1().setVisibility(View.GONE);
        getTabView2().setVisibility(View.GONE);
        getTabView3().setVisibility(View.GONE);
        getTabView4().setVisibility(View.GONE);
        getTabView5().setVisibility(View.GONE);
        getTabView6().setVisibility(View.GONE);
    }

    /**
     * 根据每天的时间段来显示气泡提醒
     * 1、判断当前系统时间属于一天中的哪个时间段
     * 2、判断当前时间段是否出现过
     * 3、根据时间段显示不同的提醒内容
     */
    public void showBubbleMessage() {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DATE);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);
        int currentSecond = c.get(Calendar.SECOND);

        // This call must run before getBubbleMessage. On a new day it stores today's date and
        // returns false, which makes the next call reset the period flags.
        boolean isSameDate = isSameStoredDate(currentYear, currentMonth, currentDay);
        String message = getBubbleMessage(isSameDate, currentHour);

        // A null message (hour 0 to 3, or a period already shown today) shows nothing. The bubble
        // closes itself after 5 seconds.
        if (!TextUtils.isEmpty(message) && bubbleView != null) {
            bubbleView
                .setContent(message)
                .dismissAfter(5L, TimeUnit.SECONDS)
                .showAtOffset(getContext(), aiImage, 3, -10f, -15f);
        }
    }

    /**
     * This is a check with a side effect. When the stored year, month or day differs, it
     * overwrites all three with today's values and returns false. The defaults are 0, so the first
     * call after install always returns false. Calendar.MONTH counts from 0, and it is stored that
     * way.
     */
    public boolean isSameStoredDate(int currentYear, int currentMonth, int currentDay) {
        int yearStored       = AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_YEAR", 0);
        int monthStored      = AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_MONTH", 0);
        int dayStored        = AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_DAY", 0);

        if (currentYear  != yearStored || currentMonth != monthStored || currentDay   != dayStored) {
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_YEAR", currentYear);
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_MONTH", currentMonth);
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_DAY", currentDay);
            return false;
        }

        return true;
    }

    /**
     * 获取提醒文案（已经显示的时间段不再显示）
     * @param isSameDateStored
     * @return
     */
    public String getBubbleMessage(boolean isSameDateStored, int currentHour) {
        // A new day goes to getPeriodMessage, which resets the flags. The same day goes to
        // getUnshownPeriodMessage, which shows each period at most once.
        return isSameDateStored ? getUnshownPeriodMessage(currentHour) : getPeriodMessage(currentHour);
    }

    /**
     * 需要新的一天，直接显示当前时段的内容
     * @param currentHour
     * @return
     */
    public String getPeriodMessage(int currentHour) {
        String message = null;
        // All four flags are cleared before the current period is marked, so the flags left over
        // from yesterday cannot hide today's bubbles. The reset also happens when the hour falls
        // in no period.
        AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_MORNING", 0);
        AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_NOONING", 0);
        AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_AFTERNOON", 0);
        AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_EVENING", 0);

        // Example: first call of a day at hour 12. The morning test fails (12 >= 11), the noon
        // test passes (11 <= 12 < 14), so the noon flag is set to 1 and the noon text is returned.
        if(morningStart <= currentHour && currentHour < noonStart) {
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_MORNING", 1);
            message = ResourceUtils.getString(R.string.home2_bubble_message_morning);
        } else if(noonStart <= currentHour && currentHour < afternoonStart) {
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_NOONING", 1);
            message = ResourceUtils.getString(R.string.home2_bubble_message_nooning);
        } else if(afternoonStart <= currentHour && currentHour < eveningStart) {
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_AFTERNOON", 1);
            message = ResourceUtils.getString(R.string.home2_bubble_message_afternoon);
        } else if(eveningStart <= currentHour && currentHour < dayEnd) {
            AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_EVENING", 1);
            message = ResourceUtils.getString(R.string.home2_bubble_message_evening);
        }

        return message;
    }

    /**
     * 判断这个时间段是否显示过
     * @param currentHour
     * @return
     */
    public String getUnshownPeriodMessage(int currentHour) {
        String message = null;

        if(morningStart <= currentHour && currentHour < noonStart) {
            // Example on the same day: at hour 9 the morning flag is still 0, so it is set to 1
            // and the text is returned. A second call at hour 10 finds the flag at 1 and returns
            // null. A call at hour 12 finds the noon flag at 0 and shows the noon text.
            if(AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_MORNING", 0) == 0) {
                AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_MORNING", 1);
                message = ResourceUtils.getString(R.string.home2_bubble_message_morning);
            }
        } else if(noonStart <= currentHour && currentHour < afternoonStart) {
            if(AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_NOONING", 0) == 0) {
                AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_NOONING", 1);
                message = ResourceUtils.getString(R.string.home2_bubble_message_nooning);
            }
        } else if(afternoonStart <= currentHour && currentHour < eveningStart) {
            if(AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_AFTERNOON", 0) == 0) {
                AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_AFTERNOON", 1);
                message = ResourceUtils.getString(R.string.home2_bubble_message_afternoon);
            }
        } else if(eveningStart <= currentHour && currentHour < dayEnd) {
            if(AppPrefs.getInt("HOME2_BUBBLE_POP_WINDOW_EVENING", 0) == 0) {
                AppPrefs.putInt("HOME2_BUBBLE_POP_WINDOW_EVENING", 1);
                message = ResourceUtils.getString(R.string.home2_bubble_message_evening);
            }
        }

        // Stays null when the hour falls in no period or that period's flag is already 1.
        return message;
    }

    // Same click body under the name its around-closure calls.
    static final void handleClick(Home2TitleTabBar listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
