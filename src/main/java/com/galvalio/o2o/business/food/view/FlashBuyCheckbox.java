package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

public class FlashBuyCheckbox extends View implements View.OnClickListener {

    private boolean checked = false;

    public FlashBuyCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this XML constructor turns on click toggling and sets the initial unchecked background.
     * The other constructors leave both off.
     */
    public FlashBuyCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        showUnchecked();
    }

    public FlashBuyCheckbox(Context context) {
        super(context);
    }


    public void showChecked() {
        setChecked(true);
        setBackground(getResources().getDrawable(R.drawable.flash_buy_checkbox_checked));
    }

    public void showUnchecked() {
        setChecked(false);
        setBackground(getResources().getDrawable(R.drawable.flash_buy_checkbox_unchecked));
    }

    /**
     * Changes the flag only, not the background. Use showChecked or showUnchecked to keep the two
     * in step.
     */
    public void setChecked(boolean yesOrNo) {
        this.checked = yesOrNo;
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void onClick(View v) {
        if (isChecked()) {
            showUnchecked();
        } else {
            showChecked();
        }
    }
}
