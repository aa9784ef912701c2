/*
 * Displays one store row in the merchant details page: brand logo, brand name, rating bar, store
 * name, GPS distance and a horizontal container for coupon icons. Either inflate overload builds
 * the row from brand_details_stores_list_item_view, and findViews then caches the six children.
 * createCouponIcon builds one small icon view. Callers must add that icon themselves to the
 * container returned by getCouponContainerView.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户详情店铺 listitemview
 * 
 *
 */
public class BrandDetailsStoresListItemView extends LinearLayout implements ViewProvider{

    /***
     * 
     * @param context
     */
    public BrandDetailsStoresListItemView(Context context) {
        super(context);
    }

    /***
     * 
     * @param context
     * @param attrs
     */
    public BrandDetailsStoresListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Inflates against a parent, which suits adapters that create rows for a list.
     */
    public static BrandDetailsStoresListItemView inflate(ViewGroup parent){
        return (BrandDetailsStoresListItemView)ViewInflater.inflate(parent, R.layout.brand_details_stores_list_item_view);
    }

    /**
     * Inflates from a Context alone, for rows built without a parent. Both overloads use the same
     * layout.
     */
    public static BrandDetailsStoresListItemView inflate(Context context){
        return (BrandDetailsStoresListItemView)ViewInflater.inflate(context, R.layout.brand_details_stores_list_item_view);
    }
    
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
        brandLogoView = (GalvalioImageView) findViewById(R.id.iv_brand_logo);
        brandNameView = (TextView)findViewById(R.id.tv_brand_name);
        ratingBar = (CommonRatingBar)findViewById(R.id.cr_brand_score);
        storeNameView = (TextView)findViewById(R.id.tv_store_name);
        gpsDistanceView = (TextView) findViewById(R.id.tv_gps_distance);
        couponContainerView = (LinearLayout)findViewById(R.id.ll_coupon_container);
    }
    

    /**
     * Returns a new icon on each call and does not add it to couponContainerView. Calling it
     * several times for the same row gives separate views that the caller adds in order.
     */
    public GalvalioImageView createCouponIcon(String imgUrl){
        
        GalvalioImageView couponIcon = new GalvalioImageView(getContext());
        // Sets the icon to a fixed 15 dp by 15 dp, converted to pixels for the screen density.
        // These LinearLayout params only take effect inside a LinearLayout such as the coupon
        // container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 15), Utils.dip2px(getContext(), 15));
        // A 5 dp right margin only, so that several icons added in a row have a gap between them
        // and the last one leaves 5 dp at the end.
        layoutParams.setMargins(0, 0, Utils.dip2px(getContext(), 5), 0);
        couponIcon.setLayoutParams(layoutParams);
        couponIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // TextUtils.isEmpty treats both null and "" as empty. In either case the icon shows the
        // default_photo_small drawable and no image is loaded.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtils.displayImage(couponIcon, imgUrl);
        }else{
            couponIcon.setImageResource(R.drawable.default_photo_small);
        }
        
        return couponIcon;
    }
    
    public GalvalioImageView getBrandLogoView() {
        return brandLogoView;
    }

    public TextView getBrandNameView() {
        return brandNameView;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getStoreNameView() {
        return storeNameView;
    }

    public TextView getGpsDistanceView() {
        return gpsDistanceView;
    }

    /**
     * Callers add the views returned by createCouponIcon here. For a reused row, they would first
     * remove any icons left over from earlier use.
     */
    public LinearLayout getCouponContainerView() {
        return couponContainerView;
    }

    private GalvalioImageView brandLogoView;
    private TextView brandNameView;
    private CommonRatingBar ratingBar;
    private TextView storeNameView;
    private TextView gpsDistanceView;
    private LinearLayout couponContainerView;

    @Override
    public View getView() {
        return this;
    }
}
