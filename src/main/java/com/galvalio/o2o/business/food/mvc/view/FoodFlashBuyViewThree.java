/*
 * Flash-sale header built on RelativeLayout. After XML inflation it stores its status text, date
 * range text, a divider and the countdown container, and callers fill them through the getters.
 * Apart from its layout resource it matches FoodFlashBuyViewTwo field for field. On an instance
 * not built from XML every getter returns null.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 餐饮-限时购（商品信息adapter）
 */
public class FoodFlashBuyViewThree extends RelativeLayout implements ViewProvider{
	
	private TextView promotionStatusView;
	private TextView promotionDateScopeView;
	private View divider;
	private LinearLayout timerViewContainer;
	
	public FoodFlashBuyViewThree(Context context) {
		super(context);
	}
	
	public FoodFlashBuyViewThree(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FoodFlashBuyViewThree(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    /**
     * Needs API level 21, where the four-argument RelativeLayout constructor was added.
     */
    public FoodFlashBuyViewThree(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
       super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    
	/**
	 * The cast needs food_flash_buy_view_three to have this class as its root element; any other
	 * root throws ClassCastException.
	 */
	public static FoodFlashBuyViewThree inflate(ViewGroup parent) {
        return (FoodFlashBuyViewThree) ViewInflater.inflate(parent, R.layout.food_flash_buy_view_three);
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * The divider is kept as a plain View, so any widget type in the layout fits it.
	 */
	private void initViews() {
		promotionStatusView = (TextView) findViewById(R.id.flashbuy_status);
		promotionDateScopeView = (TextView) findViewById(R.id.flashbuy_date_scope);
		divider = findViewById(R.id.divider);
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
	
	public View getDividerView() {
		return divider;
	}
	
	public LinearLayout getTimerViewContainer() {
		return timerViewContainer;
	}
}
