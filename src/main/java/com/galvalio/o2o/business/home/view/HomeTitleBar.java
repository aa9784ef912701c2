/*
 * Builds the home page title bar from an inflated layout. It themes each child view, shows the
 * current city name cut to four characters, and keeps that name current through a listener
 * registered with PlazaManager while the bar is attached. Clicks on the city, arrow, search box,
 * voice button and right icon all reach onClick, which passes them through EventDispatcher with an
 * AspectJ join point so that handleClick acts on the view id. The right icon lazily builds a
 * GuidePopWindow whose item listeners, in separate classes, read the shared popWindow field to
 * close it before navigating. The plus icon shows as a minus while that popup is open, and the
 * popup's dismiss listener switches it back.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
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
import com.galvalio.o2o.ffcommon.guide.GuidePopWindow;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class HomeTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Created on the first right-icon click and reused afterwards, so it is null until then. It is
     * package-private so the popup item listeners can dismiss it.
     */
    GuidePopWindow popWindow;
    private TextView cityText;
    private TextView searchHintText;
    private ImageView searchIcon;
    private RelativeLayout searchLayout;
    private RelativeLayout voiceContainer;
    private ImageView voiceIcon;
    private ImageView plusIcon;
    private RelativeLayout rightContainer;
    private ImageView rightNewIcon;
    private ImageView arrowDown;
    /**
     * Non-null exactly while a listener is registered with PlazaManager. onDetachedFromWindow
     * nulls it so that onAttachedToWindow knows to register again.
     */
    private PlazaManager.CurrentChangeAdapter cityListener;
    private View parkView;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // This runs only when the bar is inflated from XML. If the bar is built in code it never
        // runs and the view fields stay null, which is why onAttachedToWindow checks cityText.
        super.onFinishInflate();
        this.cityText = (TextView) findViewById(R.id.tv_city);
        this.cityText.setText(abbreviateCityName(PlazaManager.getInstance().getCurrentCityName()));
        this.cityText.setTextColor(ThemeManager.getInstance().getColor(R.color.home_city_text_color));

        this.arrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
        this.arrowDown.setOnClickListener(this);
        this.arrowDown.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down));

        this.searchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        this.searchIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_search));

        findViewById(R.id.rl_right_icon).setOnClickListener(this);
        this.rightNewIcon = (ImageView) findViewById(R.id.iv_right_new);
        // The flag defaults to false, so the new-badge shows until the right icon is first
        // clicked. handleClick then stores true, and later inflations hide the badge.
        if (PreferenceHelper.getBoolean("mRightNew", false)) {
            this.rightNewIcon.setVisibility(View.INVISIBLE);
        } else {
            this.rightNewIcon.setVisibility(View.VISIBLE);
        }

        this.cityText.setOnClickListener(this);
        this.plusIcon = (ImageView) findViewById(R.id.iv_right_icon);
        this.plusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_plus));

        this.searchHintText = (TextView) findViewById(R.id.tv_search_hint);
        this.searchHintText.setTextColor(ThemeManager.getInstance().getColor(R.color.home_search_hint_bg));

        this.voiceContainer = (RelativeLayout) findViewById(R.id.iv_home_title_bar_voice);
        this.voiceContainer.setOnClickListener(this);

        // Same view that was given this as its click listener above, kept here for
        // getRightContainer.
        this.rightContainer = (RelativeLayout) findViewById(R.id.rl_right_icon);
        this.searchLayout = (RelativeLayout) findViewById(R.id.home_title_search_layout);
        this.searchLayout.setOnClickListener(this);
        this.searchLayout.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.home_title_search_bg));
        this.voiceIcon = (ImageView) findViewById(R.id.iv_home_title_bar_voice_icon);
        this.voiceIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_voice));
        setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
        // Registering here means cityListener is already set when the bar is later attached, so
        // onAttachedToWindow does not register a second listener.
        registerCityListener();
    }

    public TextView getCity() {
        return this.cityText;
    }

    public ImageView getPlus() {
        return this.plusIcon;
    }

    public RelativeLayout getRightContainer() {
        return this.rightContainer;
    }

    public void setSearchHintText(String text) {
        this.searchHintText.setText(text);
    }

    /**
     * Names of up to four characters are returned as they are; longer names keep their first four
     * characters plus "...". For example, a nine-character name becomes seven characters: four
     * letters and three dots. Null passes through unchanged.
     */
    private String abbreviateCityName(String cityName) {
        if (cityName == null || cityName.length() <= 4) {
            return cityName;
        }
        return cityName.substring(0, 4) + "...";
    }

    /**
     * Overwrites cityListener without removing any earlier listener, so callers invoke it only
     * when none is registered. The callback ignores the id it receives and rereads the current
     * city name from PlazaManager.
     */
    private void registerCityListener() {
        this.cityListener = new PlazaManager.CurrentChangeAdapter() {
            @Override
            public void onCurrentCityChanged(String cityId) {
                HomeTitleBar.this.cityText.setText(HomeTitleBar.this.abbreviateCityName(PlazaManager.getInstance().getCurrentCityName()));
            }
        };
        PlazaManager.getInstance().addListener(this.cityListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only after a detach has cleared the listener. The text is refreshed first
        // because city changes made while detached were not delivered. The cityText check skips
        // bars whose children were never looked up.
        if (this.cityListener == null && this.cityText != null) {
            this.cityText.setText(abbreviateCityName(PlazaManager.getInstance().getCurrentCityName()));
            registerCityListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so that city changes no longer reach a view that is off screen. Nulling the
        // field lets a later attach register again.
        if (this.cityListener != null) {
            PlazaManager.getInstance().removeListener(this.cityListener);
            this.cityListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        try {
            // The enter and exit calls bracket the dispatch. If the dispatch throws, the exit call
            // is skipped and the throwable is rethrown unchanged through sneakyThrow, so checked
            // throwables escape without being wrapped.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The event aspect runs the click through the closure, which calls handleClick
            EventDispatcher.getInstance().aroundClick(new HomeTitleBarClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts on the clicked child by view id and ignores any other id. The city text and the down
     * arrow share one case, and both open the hot city picker.
     */
    static final void handleClick(HomeTitleBar titleBar, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_arrow_down:
            case R.id.tv_city:
                HotCityService.getHotCityService().getRouter().openHotCity(titleBar.getContext());
                HomeTrackUtils.trackEventWithMobile("PUB_HOMEPAGE_CITY","PUB_HOMEPAGE_CITY");
                return;
            case R.id.rl_right_icon:
                HomeTrackUtils.trackFuncClick();
                // The popup is built lazily here because createPopupWindow sizes it from
                // getHeight(), which is zero before layout.
                if (titleBar.popWindow == null) {
                    titleBar.createPopupWindow();
                }
                // While the popup is open the icon shows a minus. The dismiss listener set in
                // createPopupWindow restores the plus.
                titleBar.plusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_minus));
                // Places the popup under the plus icon, 5 dp lower.
                titleBar.popWindow.showAsDropDown(titleBar.plusIcon, 0, ScreenUtils.dipToPx(5.0f, titleBar.getContext()));
                // Only the first click takes this branch: it hides the new-badge and persists the
                // flag so the badge stays hidden.
                if (!PreferenceHelper.getBoolean("mRightNew", false)) {
                    titleBar.rightNewIcon.setVisibility(View.INVISIBLE);
                    PreferenceHelper.put("mRightNew", true);
                    return;
                }
                return;
            case R.id.home_title_search_layout:
                SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH");
                StatHelper.trackEvent("PUB_HOMEPAGE_SEARCH");
                return;
            case R.id.iv_home_title_bar_voice:
                SearchService.getInstance().getSearchOperations().openVoiceSearch(v.getContext(), SearchArea.CITY, SourceType.CITY);
                HomeTrackUtils.trackVoiceClick();
                return;
            default:
                return;
        }
    }

    /**
     * Set by the static block below when the class loads, before any click. Each onClick wraps it,
     * with this instance and the clicked view, into a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    // Static join point describing onClick for the AspectJ runtime
    static {
        Factory factory = new Factory("HomeTitleBar.java", HomeTitleBar.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleBar", "android.view.View", "v", "", "void"), 166);
    }

    private void createPopupWindow() {
        View view = ViewInflater.inflate(HomeTitleBar.this.getContext(), R.layout.new_main_title_bar_popup_layout);
        LinearLayout popupLayout = (LinearLayout) view.findViewById(R.id.home_popup_bg);
        popupLayout.setBackground(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_bg));

        ImageView scanIcon = (ImageView) view.findViewById(R.id.home_scan_icon);
        ImageView payIcon = (ImageView) view.findViewById(R.id.home_code_icon);
        ImageView parkIcon = (ImageView) view.findViewById(R.id.home_park_icon);
        ImageView goldIcon = (ImageView) view.findViewById(R.id.home_coin_icon);
        scanIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_scan));
        payIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_code));
        parkIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_menu_park));
        goldIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_popup_sign));

        // Each item listener holds this bar and reads popWindow only when clicked. popWindow is
        // assigned below, before the popup can be shown, so the listeners never see it as null.
        view.findViewById(R.id.scan_code).setOnClickListener(new ScanCodeClickListener(this));
        view.findViewById(R.id.pay_code).setOnClickListener(new PayCodeClickListener(this));
        this.parkView = view.findViewById(R.id.park);
        view.findViewById(R.id.park).setOnClickListener(new ParkClickListener(this));
        view.findViewById(R.id.whale_coin).setOnClickListener(new WhaleCoinClickListener(this));
        view.setOnClickListener(new PopupDismissClickListener(this));
        // Width -1 is MATCH_PARENT. The height is the screen below the status bar, minus the title
        // bar, plus 6 dp. For example, a 1920 px screen with a 72 px status bar, a 144 px bar and
        // 6 dp equal to 18 px gives 1920 - 72 - 144 + 18 = 1722 px.
        this.popWindow = new GuidePopWindow(view, -1, (ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext())) - getHeight() + ScreenUtils.dipToPx(6.0f, getContext()));
        // Together with outside-touchable and focusable, the background lets a touch outside the
        // window or the back key close the popup.
        this.popWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popWindow.setOutsideTouchable(true);
        this.popWindow.setFocusable(true);
        this.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                HomeTitleBar.this.plusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_title_bar_plus));
            }
        });
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
