/*
 * Flash-sale header that shows only a status text, a date range and a container for the countdown,
 * with no goods details. It stores those three children after XML inflation so callers can fill
 * them through the getters. On an instance not built from XML they stay null.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 餐饮-限时抢购（只显示标题和倒计时，不显示商品信息）
 */
public class FoodFlashBuyViewOne extends LinearLayout implements ViewProvider{
	
	private TextView promotionStatusView;
	private TextView promotionDateScopeView;
	private LinearLayout timerViewContainer;
	
	public FoodFlashBuyViewOne(Context context) {
		super(context);
	}
	
	public FoodFlashBuyViewOne(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FoodFlashBuyViewOne(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    /**
     * The four-argument superclass constructor exists only from API level 21, so this constructor
     * cannot run on older devices.
     */
    public FoodFlashBuyViewOne(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
       super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    
	public static FoodFlashBuyViewOne inflate(ViewGroup parent) {
        return (FoodFlashBuyViewOne) ViewInflater.inflate(parent, R.layout.food_flash_buy_view_one);
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * Called only from onFinishInflate. It finds the timer container but adds nothing to it, so
	 * filling it is left to the caller.
	 */
	private void initViews() {
		promotionStatusView = (TextView) findViewById(R.id.flashbuy_status);
		promotionDateScopeView = (TextView) findViewById(R.id.flashbuy_date_scope);
		timerViewContainer = (LinearLayout) findViewById(R.id.timer_view_container);
	}
	
	@Override
	public View getView() {
		return this;
	}
	
    public TextView getPromotionStatusView() {
		return promotionStatusView;
	}

	public TextView getPromotionDateScopeView() {
		return promotionDateScopeView;
	}
	
	public LinearLayout getTimerViewContainer() {
		return timerViewContainer;
	}

}
