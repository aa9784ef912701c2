/*
 * A button with three preset looks: sold out, enabled and grey. Each sets its own text, background
 * drawable and text colour, and the enabled and grey looks share the same text.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.galvalio.brand.R;

public class FoodOneBuyButton extends Button {

    public FoodOneBuyButton(Context context) {
        super(context);
    }

    public FoodOneBuyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one used when inflating from XML, applies the enabled style
        // at creation. The other two keep the default Button look until a style method is called.
        init();
    }

    public FoodOneBuyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        setEnabledStyle();

    }

    public void setSoldOutStyle() {
        setText(R.string.food_one_buy_disable_text);
        setBackground(getResources().getDrawable(R.drawable.flash_buy_button_sold_out_));
        setTextColor(getResources().getColor(R.color.flash_buy_button_sold_out_text));
    }

    public void setEnabledStyle() {
        setText(R.string.food_one_buy_enable_text);
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_enabled_text));

    }

    public void setGreyStyle() {
        setText(R.string.food_one_buy_enable_text);
        setBackground(getResources().getDrawable(R.drawable.one_buy_button_grey));
        setTextColor(getResources().getColor(R.color.white));

    }
}
