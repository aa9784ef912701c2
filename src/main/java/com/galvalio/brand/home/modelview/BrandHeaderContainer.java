/*
 * Groups an advertising list, a banner divider, the common entry tiles, and the coupon, flash sale
 * and hot topic sections. onFinishInflate looks up each child by id once, and outside code reaches
 * every section through the getters to fill or hide it. Unlike most of the sections it holds, it
 * does not implement ViewProvider.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;

/***
 * brand header
 *
 */
public class BrandHeaderContainer extends LinearLayout {
    private AdCommercialListContainer adCommercialListContainer;
    private View bannerDivider;
    private BrandCommonEnterContainer brandCommonEnterContainer;
    private BrandCouponContainer brandCouponContainer;
    private BrandFlashSaleContainer brandFlashSaleContainer;
    private BrandHotTopicContainer brandHotTopicContainer;


    /**
     * All three constructors only call super; the children are found later, in onFinishInflate.
     */
    public BrandHeaderContainer(@NonNull Context context) {
        super(context);
    }

    public BrandHeaderContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHeaderContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each child section has already run its own onFinishInflate by this point, so the sections
     * come back with their own views and titles in place. A wrong view type under any of these ids
     * throws ClassCastException here.
     */
    private void initViews() {
        adCommercialListContainer= (AdCommercialListContainer) findViewById(R.id.advertise_container);
        bannerDivider = findViewById(R.id.banner_divider);
        brandCommonEnterContainer = (BrandCommonEnterContainer) findViewById(R.id.common_enter_container);
        brandCouponContainer = (BrandCouponContainer) findViewById(R.id.coupon_container);
        brandFlashSaleContainer = (BrandFlashSaleContainer) findViewById(R.id.flash_sale_container);
        brandHotTopicContainer = (BrandHotTopicContainer) findViewById(R.id.hot_topic_container);
    }

    public AdCommercialListContainer getAdCommercialListContainer() {
        return adCommercialListContainer;
    }

    /**
     * Returned as plain View, leaving only generic View methods such as visibility.
     */
    public View getBannerDivider() {
        return bannerDivider;
    }

    public BrandCommonEnterContainer getBrandCommonEnterContainer() {
        return brandCommonEnterContainer;
    }

    public BrandCouponContainer getBrandCouponContainer() {
        return brandCouponContainer;
    }

    public BrandFlashSaleContainer getBrandFlashSaleContainer() {
        return brandFlashSaleContainer;
    }

    public BrandHotTopicContainer getBrandHotTopicContainer() {
        return brandHotTopicContainer;
    }
}
