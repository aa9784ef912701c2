package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.LabelTextView;

/**
 * One highlight label of a goods item (亮点标识): small red text in a red frame.
 */
public class PlazaPromotionView extends LabelTextView {

    public PlazaPromotionView(Context context) {
        this(context, null);
    }

    public PlazaPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setLabelColor(getResources().getColor(R.color.flash_pay_list_promotion_red));
    }
}
