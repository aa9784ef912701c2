package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.galvalio.brand.R;

/**
 * 一元抢购按钮
 */
public class FlashBuyButton extends Button {

    public FlashBuyButton(Context context) {
        super(context);
    }

    public FlashBuyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this XML constructor applies the enabled look; the other two keep the plain Button
        // appearance until one of the show methods is called.
        init();
    }

    public FlashBuyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        showEnabled();
    }

    public void showEnabled() {
        setText("马上抢");
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_enabled_text));
    }

    public void showDisabled() {
        setText("已抢光");
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_disable_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_disabled_text));
    }

    public void showReady() {
        setText("即将开始");
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_ready_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_ready_text));
    }

    /**
     * Unlike the other states, this label comes from a string resource rather than a literal.
     */
    public void showSoldOut() {
        setText(R.string.food_one_buy_disable_text);
        setBackground(getResources().getDrawable(R.drawable.flash_buy_button_sold_out));
        setTextColor(getResources().getColor(R.color.flash_buy_button_sold_out_text));
    }

    /** Buyable state; the same look as showEnabled. */
    public void showAvailable() {
        showEnabled();
    }

    /** Normal (active) state; the same look as showEnabled. */
    public void showNormal() {
        showEnabled();
    }

    /** Not buyable (offer no longer valid); the same look as showDisabled. */
    public void showUnavailable() {
        showDisabled();
    }

    /**
     * The style methods change only background and text color; callers set the label.
     * Normal: the neutral (ready) look, used for waiting and finished states.
     */
    public void showNormalStyle() {
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_ready_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_ready_text));
    }

    /** Waiting for stock: the disabled look. */
    public void showStockStyle() {
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_disable_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_disabled_text));
    }

    /** Buying has started: the enabled look. */
    public void showActiveStyle() {
        setBackground(getResources().getDrawable(R.drawable.food_one_yue_oval_button));
        setTextColor(getResources().getColor(R.color.flash_buy_button_enabled_text));
    }
}
