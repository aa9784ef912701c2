/*
 * A store list row that caches eight child views after XML inflation: logo, title, rating bar,
 * type, a splitter line, address, an icon container and distance. The fields are private and have
 * no getters; getView returns the row itself.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.rating.WDRatingBar;

/**
 * 品牌-门店-门店列表Item视图
 */
public class BrandStoreListItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView logo;
    private TextView title;
    private WDRatingBar ratingBar;
    private TextView type;
    /**
     * Held as a plain View rather than a TextView, so the layout may use any widget for the
     * splitter id.
     */
    private View propertySplitter;
    private TextView address;
    private LinearLayout iconContainer;
    private TextView distance;

    public BrandStoreListItemView(final Context context) {
        super(context);
    }

    public BrandStoreListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStoreListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate so the inflated children exist. None of the three
        // constructors looks anything up.
        findViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void findViews() {
        logo = (GalvalioImageView) findViewById(R.id.image_brand_store_logo);
        title = (TextView) findViewById(R.id.txt_brand_store_title);
        ratingBar = (WDRatingBar) findViewById(R.id.widget_brand_store_rating);
        type = (TextView) findViewById(R.id.txt_brand_store_type);
        propertySplitter = findViewById(R.id.property_splitter);
        address = (TextView) findViewById(R.id.txt_brand_store_address);
        // Cast to LinearLayout, so the layout's icon container must be a LinearLayout or this line
        // throws ClassCastException.
        iconContainer = (LinearLayout) findViewById(R.id.layout_icon_container);
        distance = (TextView) findViewById(R.id.txt_brand_store_distance);
    }
}
