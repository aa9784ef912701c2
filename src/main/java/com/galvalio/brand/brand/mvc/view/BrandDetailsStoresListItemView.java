/*
 * Store list row showing a brand logo, brand name, rating bar, store name, distance text and a
 * container for coupon icons. The child views are cached by id on inflation and handed out through
 * getters. createCouponIcon builds new small image views for a caller to place, for example into
 * the coupon container; it does not attach them itself.
 */
package com.galvalio.brand.brand.mvc.view;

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
import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class BrandDetailsStoresListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView brandLogo;
    private TextView brandName;
    private CommonRatingBar ratingBar;
    private TextView storeName;
    private TextView gpsDistance;
    private LinearLayout couponContainer;

    public BrandDetailsStoresListItemView(Context context) {
        super(context);
    }

    public BrandDetailsStoresListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsStoresListItemView inflate(ViewGroup parent) {
        return (BrandDetailsStoresListItemView) ViewInflater.newInstance(parent, R.layout.brand_details_stores_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        brandLogo = (GalvalioImageView) this.findViewById(R.id.iv_brand_logo);
        brandName = (TextView) this.findViewById(R.id.tv_brand_name);
        ratingBar = (CommonRatingBar) this.findViewById(R.id.cr_brand_score);
        storeName = (TextView) this.findViewById(R.id.tv_store_name);
        gpsDistance = (TextView) this.findViewById(R.id.tv_gps_distance);
        couponContainer = (LinearLayout) this.findViewById(R.id.ll_coupon_container);
    }

    /**
     * 创建优惠券小图标
     * */
    public GalvalioImageView createCouponIcon(String imgUrl) {
        // Each call yields a new, unattached image view.
        GalvalioImageView iconImg = new GalvalioImageView(getContext());
        LinearLayout.LayoutParams param =
                new LayoutParams(Utils.dip2px(getContext(), 15), Utils.dip2px(getContext(), 15));
        param.setMargins(0, 0, Utils.dip2px(getContext(), 5), 0);
        iconImg.setLayoutParams(param);
        iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // TextUtils.isEmpty is true for both null and zero-length strings, so either case shows
        // the bundled default_photo_small drawable instead of starting an image load.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtils.displayImage(iconImg, imgUrl);
        } else {
            iconImg.setImageResource(R.drawable.default_photo_small);
        }
        // The icon is returned without a parent; adding it to a layout is left to the caller.
        return iconImg;
    }

    public GalvalioImageView getBrandLogoView() {
        return brandLogo;
    }

    public TextView getBrandNameView() {
        return brandName;
    }

    public CommonRatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getStoreNameView() {
        return storeName;
    }

    public TextView getGpsDistanceView() {
        return gpsDistance;
    }

    public LinearLayout getCouponContainerView() {
        return couponContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
