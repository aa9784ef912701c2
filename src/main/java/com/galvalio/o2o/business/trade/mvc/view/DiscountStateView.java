/*
 * A text label that recolours itself when a FlashPayRadioButton it listens to changes state.
 * Checked switches the text to the flash-pay hint colour, and unchecked switches it to the c4
 * colour. getView hands out the label itself.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.view.FlashPayRadioButton;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

public class DiscountStateView extends TextView implements FlashPayRadioButton.OnCheckedListener,ViewProvider {

    public DiscountStateView(Context context) {
        super(context);
    }

    public DiscountStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        if(isChecked){
            setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.flash_pay_edit_hint_color));
        }else{
            setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c4));
        }
    }
}
