/*
 * Button for a flash-buy action with four looks, each set by one apply method that swaps the
 * background drawable and the text color. The sold-out and one-buy looks also replace the label
 * with a string resource. The enabled and disabled looks keep whatever text is already set.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.galvalio.o2o.R;

public class FlashBuyButton extends Button {
	
	
	public FlashBuyButton(Context context) {
		super(context);
	}
	
	/**
	 * Only this constructor, the one used by layout inflation with attributes, applies the enabled
	 * look at creation. The other two keep the plain Button look until an apply method runs.
	 */
	public FlashBuyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public FlashBuyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	private void initStyle() {
		applyEnabledStyle();
	}
	
	public void applyEnabledStyle() {
		setBackground(getResources().getDrawable(R.drawable.flash_buy_button_enabled));
		setTextColor(getResources().getColor(R.color.flash_buy_button_enabled_text));
	}
	
	@SuppressWarnings("deprecation")
    public void applyDisabledStyle() {
		setBackground(getResources().getDrawable(R.drawable.flash_buy_button_disabled));
		setTextColor(getResources().getColor(R.color.flash_buy_button_disabled_text));
	}
	
	@SuppressWarnings("deprecation")
    public void applySoldOutStyle() {
		// Order matters: calling applyEnabledStyle or applyDisabledStyle after this changes the
		// colors but keeps the sold-out label.
		setText(R.string.food_one_buy_disable_text);
		setBackground(getResources().getDrawable(R.drawable.flash_buy_button_sold_out));
		setTextColor(getResources().getColor(R.color.flash_buy_button_sold_out_text));
	}
	
	@SuppressWarnings("deprecation")
    public void applyOneBuyStyle() {
		setText(R.string.food_one_buy_enable_text);
		setBackground(getResources().getDrawable(R.drawable.flash_buy_button_one_buy));
		setTextColor(getResources().getColor(R.color.flash_buy_button_enabled_text));
	}
	
}
