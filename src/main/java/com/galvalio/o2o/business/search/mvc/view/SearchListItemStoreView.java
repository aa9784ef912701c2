/*
 * Builds the row shown for a store in search results: an icon, a title with coupon icons, a rating
 * bar, category, floor, distance and price text, and a coupon strip with a divider. The children
 * are looked up once after inflation and handed out through getters to the code that binds store
 * data. setCouponLayoutVisiablity switches the coupon strip and the divider together, so the
 * divider never shows apart from its strip.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemStoreView extends LinearLayout implements ViewProvider {

    private GalvalioAnimImageView icon;
    /**
     * A SearchListSpecialTitleView, so the title text and the coupon icons beside it are both set
     * through its setTitleAndCoupons.
     */
    private SearchListSpecialTitleView titleView;
    private CommonRatingBar ratingBar;
    private TextView categoryView;
    private TextView floorView;
    private TextView distanceView;
    private TextView priceView;

    private LinearLayout couponLayout;
    private View deviderView;

    public SearchListItemStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SearchListItemStoreView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.search_list_item_store_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups rely on the views the layout adds, so the fields are filled only when the
        // view comes from inflation.
        this.icon = (GalvalioAnimImageView)this.findViewById(R.id.iv_icon);
        this.titleView = (SearchListSpecialTitleView)this.findViewById(R.id.search_detail_title_view);
        this.ratingBar = (CommonRatingBar)this.findViewById(R.id.rating_total);
        this.categoryView = (TextView)this.findViewById(R.id.tv_category);
        this.floorView = (TextView)this.findViewById(R.id.tv_floor);
        this.distanceView = (TextView)this.findViewById(R.id.tv_distance);
        this.priceView = (TextView)this.findViewById(R.id.tv_price);
        this.couponLayout = (LinearLayout) findViewById(R.id.ll_coupons);
        this.deviderView = findViewById(R.id.devider);
    }

    public LinearLayout getCouponLayout() {
        return couponLayout;
    }

    /**
     * Applies any View visibility constant, such as VISIBLE, INVISIBLE or GONE, to both views. It
     * needs onFinishInflate to have run first, or both fields are still null.
     */
    public void setCouponLayoutVisiablity(int v) {
        this.couponLayout.setVisibility(v);
        this.deviderView.setVisibility(v);
    }

    public View getDeviderView() {
        return deviderView;
    }

    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public SearchListSpecialTitleView getTitleView() {
        return titleView;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getCategoryView() {
        return categoryView;
    }

    public TextView getFloorView() {
        return floorView;
    }

    public TextView getDistanceView() {
        return distanceView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    @Override
    public View getView() {
        return this;
    }

}
