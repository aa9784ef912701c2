/*
 * Title bar for the home page that shows the current city, a logo, a right-hand icon and an
 * embedded search bar, all looked up by id once the layout has inflated. The city label comes from
 * PlazaManager and is cut to four characters. A listener registered with PlazaManager refreshes it
 * whenever the current city changes. Clicks on the city, the right icon and the two entries of a
 * popup built here go to separate listener classes, each of which receives this view; the scan and
 * pay listeners dismiss popupWindow through its package-level access.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SourceType;
import com.mirero.base.utils.ViewInflater;

public class NewSearchBar extends RelativeLayout{

    private TextView city;
    private ImageView logo;
    private ImageView logoText;
    private ImageView rightIcon;
    private SearchBar searchBar;
    private OpenDrawerListener openDrawerListener;
    /**
     * Package-private so the scan and pay listeners can dismiss it; it is created by
     * initPopupWindow during onFinishInflate.
     */
    PopupWindow popupWindow;

    public NewSearchBar(Context context) {
        this(context, null);
    }

    public NewSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        // Child views exist only after inflation finishes, so the lookups and listener setup
        // happen here rather than in the constructors.
        city = (TextView) findViewById(R.id.tv_city);
        logo = (ImageView) findViewById(R.id.iv_logo);
        logoText = (ImageView) findViewById(R.id.iv_logo_text);
        rightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        searchBar = (SearchBar) findViewById(R.id.search_action_bar);
        rightIcon.setOnClickListener(new NewSearchBarIconClickListener(this));
        
        initPopupWindow();

        city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
        city.setOnClickListener(new NewSearchBarCityClickListener(this));

        searchBar.setSourceType(SourceType.CITY);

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

        View contentView = ViewInflater.inflate(getContext(), R.layout.main_title_bar_popup_layout);
        contentView.findViewById(R.id.scan_code).setOnClickListener(new NewSearchBarScanClickListener(this));
        contentView.findViewById(R.id.pay_code).setOnClickListener(new NewSearchBarPayClickListener(this));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Names longer than four characters keep their first four plus an ellipsis, so an
     * eight-character name becomes its first four characters followed by "..."; null and shorter
     * names come back unchanged.
     */
    private String formatCityName(String originalCity) {

        if (originalCity != null && originalCity.length() > 4) {
            return originalCity.substring(0, 4) + "...";
        }
        return originalCity;
    }

    private void registerCityListener() {
        
        cityChangeListener = new PlazaManager.CurrentChangeAdapter() {
            @Override
            public void onCurrentCityChanged(String cityName) {
                // Ignores the callback argument and rereads the current city from PlazaManager,
                // then applies the same truncation as the initial label.
                city.setText(formatCityName(PlazaManager.getInstance().getCurrentCityName()));
            }
        };
        PlazaManager.getInstance().addListener(cityChangeListener);
    }
    private PlazaManager.CurrentChangeAdapter cityChangeListener;

    public interface OpenDrawerListener {
    }

    public void setOpenDrawerLisener(OpenDrawerListener listener) {

        openDrawerListener = listener;
    }
}
