/*
 * Promotions block with four sections: flash sale, oneYuanBuy, coupon campaign and pay, each
 * inside its own RelativeLayout container. After XML inflation it stores every container and each
 * section's views: status, date range and countdown container for the flash sale, and title,
 * subtitle and picture for the other three. Callers fill them through the getters. Containers are
 * exposed apart from their contents, so a caller can hide or show a whole section without touching
 * its inner views. Every getter returns null on an instance not created from XML.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 餐饮-所有的标签形式
 */
public class FoodPromotionsViewAll extends LinearLayout implements ViewProvider {

    /**
     * Section wrappers; changing the visibility of one affects that whole section at once.
     */
    private RelativeLayout flashBuyContainer;
    private RelativeLayout oneYuanBuyContainer;
    private RelativeLayout couponCampaignContainer;
    private RelativeLayout payContainer;
    
    /**
     * The flash-sale section reuses the flashbuy_status, flashbuy_date_scope and
     * timer_view_container ids of the separate flash-buy headers.
     */
    private TextView flashBuyStatusView;
    private TextView flashBuyDateScopeView;
    private LinearLayout timerViewContainer;
    
    /**
     * Each of the other three sections has the same title, subtitle and picture trio.
     */
    private TextView oneYuanBuyTitleView;
    private TextView oneYuanBuySubTitleView;
    private GalvalioImageView oneYuanBuyPicView;
    
    private TextView couponCampaignTitleView;
    private TextView couponCampaignSubTitleView;
    private GalvalioImageView couponCampaignPicView;
    
    private TextView payTitleView;
    private TextView paySubTitleView;
    private GalvalioImageView payPicView;

    public FoodPromotionsViewAll(Context context) {
        super(context);
    }

    public FoodPromotionsViewAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodPromotionsViewAll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Available only from API level 21, where this superclass constructor was added.
     */
    public FoodPromotionsViewAll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Casts the inflated root, so food_promotions_view_all must have this class as its root
     * element.
     */
    public static FoodPromotionsViewAll inflate(ViewGroup parent) {
        return (FoodPromotionsViewAll) ViewInflater.inflate(parent, R.layout.food_promotions_view_all);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Every lookup searches the whole inflated tree from this view. Each id must appear only once
     * in food_promotions_view_all, because with a duplicate id findViewById returns the first
     * match in traversal order.
     */
    private void initViews() {
    	
    	flashBuyContainer = (RelativeLayout)findViewById(R.id.flashbuy_container);
    	oneYuanBuyContainer = (RelativeLayout)findViewById(R.id.one_yuan_buy_container);
    	couponCampaignContainer = (RelativeLayout)findViewById(R.id.coupon_campaign_container);
    	payContainer = (RelativeLayout)findViewById(R.id.pay_container);
    	
        flashBuyStatusView = (TextView) findViewById(R.id.flashbuy_status);
    	flashBuyDateScopeView = (TextView) findViewById(R.id.flashbuy_date_scope);
    	timerViewContainer = (LinearLayout) findViewById(R.id.timer_view_container);
    	
    	oneYuanBuyTitleView = (TextView)findViewById(R.id.one_yuan_buy_title);
        oneYuanBuySubTitleView = (TextView)findViewById(R.id.one_yuan_buy_sub_title);
        oneYuanBuyPicView = (GalvalioImageView)findViewById(R.id.one_yaun_buy_pic);
        
    	couponCampaignTitleView = (TextView)findViewById(R.id.coupon_campaign_title);
        couponCampaignSubTitleView = (TextView)findViewById(R.id.coupon_campaign_sub_title);
        couponCampaignPicView = (GalvalioImageView)findViewById(R.id.coupon_campaign_pic);
        
    	payTitleView = (TextView)findViewById(R.id.pay_title);
        paySubTitleView = (TextView)findViewById(R.id.pay_sub_title);
        payPicView = (GalvalioImageView)findViewById(R.id.pay_pic);
        
    }

    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Container getters come first, then each section's content getters. All return null until
     * onFinishInflate has run.
     */
    public RelativeLayout getFlashBuyViewContainer() {
		return flashBuyContainer;
	}
	public RelativeLayout getOneYuanBuyViewContainer() {
		return oneYuanBuyContainer;
	}
	public RelativeLayout getCouponCampaignContainer() {
		return couponCampaignContainer;
	}
	public RelativeLayout getPayContainer() {
		return payContainer;
	}
	
	public TextView getFlashBuyStatusView() {
		return flashBuyStatusView;
	}
	public TextView getFlashBuyDateScopeView() {
		return flashBuyDateScopeView;
	}
	public LinearLayout getTimerViewContainer() {
		return timerViewContainer;
	}
	
	
	public TextView getOneYuanBuyTitleView() {
		return oneYuanBuyTitleView;
	}
	public TextView getOneYuanBuySubTitleView() {
		return oneYuanBuySubTitleView;
	}
	public GalvalioImageView getOneYuanBuyPicView() {
		return oneYuanBuyPicView;
	}
	
	
	public TextView getCouponCampaignTitleView() {
		return couponCampaignTitleView;
	}
	public TextView getCouponCampaignSubTitleView() {
		return couponCampaignSubTitleView;
	}
	public GalvalioImageView getCouponCampaignPicView() {
		return couponCampaignPicView;
	}
	
	
	public TextView getPayTitleView() {
		return payTitleView;
	}
	public TextView getPaySubTitleView() {
		return paySubTitleView;
	}
	public GalvalioImageView getPayPicView() {
		return payPicView;
	}
}
