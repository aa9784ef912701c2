/*
 * Wraps three function modules of the brand home page, each a fixed-aspect frame with an image
 * inside. After inflation, initViews finds all six views by id and stores them, and callers reach
 * each frame and its image through separate getters.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.uicomp.fixratio.FixedAspectRatioFrameLayout;

/**
 * 品牌首页的功能模块容器
 */
public class BrandHomeFunctionModulesContainer extends LinearLayout implements BaseView {

    /**
     * Each frame field pairs with the image field below it: big brand, pay and coupon, in that
     * order.
     */
    private  FixedAspectRatioFrameLayout bigBrandLayout;
    private GalvalioImageView bigBrandImage;
    private  FixedAspectRatioFrameLayout payLayout;
    private GalvalioImageView payImage;
    private  FixedAspectRatioFrameLayout couponLayout;
    private GalvalioImageView couponImage;

    public BrandHomeFunctionModulesContainer(Context context) {
        super(context);
    }

    public BrandHomeFunctionModulesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeFunctionModulesContainer(Context context,AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    @Override
    public View getView() {
        return this;
    }
    /**
     * The lookups run from onFinishInflate because the children exist only after inflation; a
     * missing id leaves the matching field, and its getter's result, null.
     */
    private void initViews(){

        bigBrandLayout = (FixedAspectRatioFrameLayout) findViewById(R.id.fl_big_brand);
        bigBrandImage = (GalvalioImageView) findViewById(R.id.big_brand_image);

        payLayout = (FixedAspectRatioFrameLayout) findViewById(R.id.fl_pay);
        payImage = (GalvalioImageView) findViewById(R.id.pay_image);

        couponLayout = (FixedAspectRatioFrameLayout) findViewById(R.id.fl_coupon);
        couponImage = (GalvalioImageView) findViewById(R.id.coupon_image);
    }

    /**
     * Returns the image inside the big brand frame, found under big_brand_image.
     */
    public GalvalioImageView getBigBandImage() {
        return bigBrandImage;
    }

    public GalvalioImageView getCouponImage() {
        return couponImage;
    }

    public FixedAspectRatioFrameLayout getFlBigBrand(){
        return bigBrandLayout;
    }
    public  FixedAspectRatioFrameLayout getFlCoupon(){
        return couponLayout;
    }
    public  FixedAspectRatioFrameLayout getFlPay(){
        return payLayout;
    }

    public GalvalioImageView getPayImage() {
        return payImage;
    }
}
