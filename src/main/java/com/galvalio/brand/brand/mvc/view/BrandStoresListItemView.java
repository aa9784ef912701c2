/*
 * A sub-store list row with a name, distance, logo, two icon containers, a label text, a divider
 * and a rating bar. Callers create it with one of two inflate factories, one taking a parent
 * ViewGroup and one taking only a Context. onFinishInflate then caches the children, and an
 * adapter fills them through the getters.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌-门店-子门店列表Item视图
 */
public class BrandStoresListItemView extends RelativeLayout implements ViewProvider {
    private TextView storeName;
    private TextView distance;
    private GalvalioImageView logo;
    private LinearLayout storeIconContainer;
    private LinearLayout serviceIconContainer;
    /**
     * A single TextView bound to labels_layout. A TextView cannot hold child views, so labels must
     * be set as its text.
     */
    private TextView labelContainer;
    private View devideLine;
    private CommonRatingBar ratingBar;

    public BrandStoresListItemView(Context context) {
        super(context);
    }

    public BrandStoresListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStoresListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both factories cast the inflated root, so brand_stores_list_item_view must have this class
     * as its root element; otherwise ClassCastException is thrown.
     */
    public static BrandStoresListItemView inflate(ViewGroup container) {
        return (BrandStoresListItemView) ViewInflater.inflate(container, R.layout.brand_stores_list_item_view);
    }

    /**
     * Uses the same layout and cast as the parent-based factory, for callers that only hold a
     * Context.
     */
    public static BrandStoresListItemView inflate(Context context) {
        return (BrandStoresListItemView) ViewInflater.inflate(context, R.layout.brand_stores_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All eight getters return null until this runs, because only findViews assigns the
        // fields.
        findViews();
    }

    private void findViews() {
        storeName = (TextView) this.findViewById(R.id.store_name);
        distance = (TextView) this.findViewById(R.id.distance);
        logo = (GalvalioImageView) this.findViewById(R.id.logo);
        storeIconContainer = (LinearLayout) this.findViewById(R.id.store_icon_container);
        // The service and store icon containers are separate LinearLayouts, so views added to one
        // do not appear in the other.
        serviceIconContainer = (LinearLayout) findViewById(R.id.service_icon_container);
        devideLine = this.findViewById(R.id.devide_line);
        labelContainer = (TextView) findViewById(R.id.labels_layout);
        ratingBar = (CommonRatingBar) findViewById(R.id.rating_total);
    }

    public TextView getStoreNameView() {
        return storeName;
    }

    public TextView getDistanceView() {
        return distance;
    }

    public GalvalioImageView getLogoView() {
        return logo;
    }

    public LinearLayout getStoreIconContainer() {
        return storeIconContainer;
    }

    public LinearLayout getServiceIconContainer() {
        return serviceIconContainer;
    }

    public View getDevideLine() {
        return devideLine;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getLabelContainer() {
        return labelContainer;
    }

    @Override
    public View getView() {
        return this;
    }

}
