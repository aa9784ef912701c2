/*
 * Wraps the flash-buy block on the merchant home page: a RelativeLayout whose hour, minute and
 * second counters, status text, price and product image are looked up once inflation finishes.
 * Other code then fills them through the getters. Instances are meant to come from inflate, which
 * builds the view from the brand_details_home_flashbuy_view layout. onFinishInflate then runs
 * findViews, so every getter returns null until that has happened. getView returns the view itself
 * to satisfy ViewProvider.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户首页 抢购view
 *
 */
public class BrandDetailsHomeFlashBuyView extends RelativeLayout implements ViewProvider{

    /**
     * 小时 view
     */
    private TextView hoursView;
    /**
     * 分钟 view
     */
    private TextView minutesView;
    /**
     * 秒钟 view
     */
    private TextView secondsView;
    /**
     * 抢购状态 view
     */
    private TextView flashBuyStatusView;
    /**
     * 商品金额 view
     */
    private TextView priceView;
    /**
     * 商品图片 view
     */
    private GalvalioImageView goodImg;
    
    /**
     * 对外层的构造方法
     * @param context
     * @param attrs
     */
    public BrandDetailsHomeFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 对外层的构造方法
     * @param context
     * @param attrs
     * @param defStyle
     * @param defStyleRes
     */
    public BrandDetailsHomeFlashBuyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public BrandDetailsHomeFlashBuyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 
     * @param context
     */
    public BrandDetailsHomeFlashBuyView(Context context) {
        super(context);
    }
    
    /**
     * 提供给外层inflate方法
     * @param context
     * @return
     */
    public static BrandDetailsHomeFlashBuyView inflate(Context context) {
        // The cast only succeeds if the root element of the layout is this class. Any other root
        // type throws ClassCastException here.
        return (BrandDetailsHomeFlashBuyView) ViewInflater.inflate(context,R.layout.brand_details_home_flashbuy_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate, once the XML children have been added. Looking them up
        // in a constructor would find nothing, because the children do not exist yet.
        findViews();
    }
    
    /**
     * 初始化 view
     */
    private void findViews() {
        // Each cast assumes the layout gives that id to a view of the matching type. If an id is
        // missing, findViewById returns null and so does the matching getter.
        hoursView = (TextView) findViewById(R.id.hours);
        minutesView = (TextView) findViewById(R.id.minutes);
        secondsView = (TextView) findViewById(R.id.seconds);
        flashBuyStatusView = (TextView) findViewById(R.id.flash_buy_status);
        priceView = (TextView) findViewById(R.id.price);
        goodImg = (GalvalioImageView) findViewById(R.id.good_img);
    }

    public TextView getHoursView() {
        return hoursView;
    }

    public TextView getMinutesView() {
        return minutesView;
    }

    public TextView getSecondsView() {
        return secondsView;
    }

    public TextView getFlashBuyStatusView() {
        return flashBuyStatusView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public GalvalioImageView getGoodImg() {
        return goodImg;
    }

    /**
     * Returns this rather than a child, so the provider and the displayed view are the same
     * object.
     */
    @Override
    public View getView() {
        return this;
    }

}
