/*
 * Main-screen header that, once inflated from XML, finds its city label, logos and right icon,
 * paints itself in the theme's title color and builds a popup from a separate layout. The city
 * label shows PlazaManager's current city name, shortened by formatCityName. A listener on
 * PlazaManager keeps that label current: it is added after inflation, removed on detach and added
 * again on the next attach.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.thememanager.ThemeManager;

/**
 * 封装主界面top
 */

public class MainTitleBar extends RelativeLayout {

    /**
     * Built once in initPopupWindow and kept for the view's lifetime; its content is
     * main_title_bar_popup_layout with its own click handlers.
     */
    PopupWindow popupWindow;

    private TextView city;

    private ImageView logo;

    private ImageView rightIcon;

    private ImageView logoText;

    /**
     * Non-null exactly while subscribed to PlazaManager; the attach and detach hooks test it so
     * the listener is never added twice or removed when absent.
     */
    private PlazaManager.CurrentChangeAdapter cityListener;
    
    public MainTitleBar(Context context) {
        this(context, null);
    }

    public MainTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist among the inflated children, since rightIcon and city are
        // dereferenced below.
        city = (TextView) findViewById(R.id.tv_city);
        logo = (ImageView) findViewById(R.id.iv_logo);
        logoText = (ImageView) findViewById(R.id.iv_logo_text);
        rightIcon = (ImageView) findViewById(R.id.iv_right_icon);

        setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        rightIcon.setOnClickListener(new MainTitleBar$1(this));

        initPopupWindow();

        city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
        city.setOnClickListener(new MainTitleBar$2(this));

        // First subscription; the following onAttachedToWindow sees cityListener set and skips
        // registering again.
        registerCityListener();
    }

    public TextView getCity() {
        return city;
    }

    public ImageView getLogo() {
        return logo;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public ImageView getLogoText() {
        return logoText;
    }

    private void initPopupWindow() {
        View inflate = ViewInflater.inflate(getContext(), R.layout.main_title_bar_popup_layout);
        inflate.findViewById(R.id.scan_code).setOnClickListener(new MainTitleBar$3(this));
        inflate.findViewById(R.id.pay_code).setOnClickListener(new MainTitleBar$4(this));

        popupWindow = new PopupWindow(inflate, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Names of up to 4 characters stay as they are; longer ones keep the first 4 plus an ellipsis,
     * so "ABCDEF" becomes "ABCD...". Null passes through unchanged.
     */
    private String formatCityName(String cityName) {
        if (cityName != null && cityName.length() > 4) {
            cityName = cityName.substring(0, 4) + "...";
        }
        return cityName;
    }

    private void registerCityListener() {
        cityListener = new CityChangeListener();
        PlazaManager.getInstance().addListener(cityListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only after a detach cleared the listener. The label is refreshed first because city
        // changes made while detached were not delivered. If onFinishInflate never ran, city is
        // null and nothing is registered.
        if (cityListener == null && city != null) {
            city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
            registerCityListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cityListener != null) {
            // Stops PlazaManager from holding this view once it leaves the window; clearing the
            // field lets the next attach subscribe again.
            PlazaManager.getInstance().removeListener(cityListener);
            cityListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Shows the new current city name. Re-reads the name from PlazaManager instead of using the
     * callback argument.
     */
    private class CityChangeListener extends PlazaManager.CurrentChangeAdapter {
        @Override
        public void onCurrentCityChanged(String cityName) {
            city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
        }
    }
}
