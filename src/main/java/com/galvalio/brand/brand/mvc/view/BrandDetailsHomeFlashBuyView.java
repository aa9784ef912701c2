/*
 * Flash-sale panel for the brand home tab. It has separate hour, minute and second text views for
 * a countdown, plus a status label, a price and a product image. findViews runs from
 * onFinishInflate and stores the six children. The getters let outside code write the countdown
 * and the price, because this class has no timer or formatting of its own.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌详情 - tab - 首页 - 视图 - 限时抢购
 */
public class BrandDetailsHomeFlashBuyView extends RelativeLayout implements ViewProvider {
    /**
     * Hours, minutes and seconds are three separate views, so a countdown must update each one
     * rather than set a single text.
     */
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private TextView flashBuyStatusView;
    private TextView priceView;
    private GalvalioImageView goodImg;
    
    public BrandDetailsHomeFlashBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsHomeFlashBuyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes the ints on to the defStyleAttr and defStyleRes parameters of RelativeLayout; that
     * super constructor needs API level 21 or higher.
     */
    public BrandDetailsHomeFlashBuyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    
    /**
     * An instance built in code never reaches onFinishInflate, so all getters return null unless
     * the view comes from inflate.
     */
    public BrandDetailsHomeFlashBuyView(Context context) {
        super(context);
    }

    public static BrandDetailsHomeFlashBuyView inflate(Context context) {
        return (BrandDetailsHomeFlashBuyView) ViewInflater.inflate(context, R.layout.brand_details_home_flashbuy_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    private void findViews() {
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

    @Override
    public View getView() {
        return this;
    }
}
