/*
 * A LinearLayout that adds nothing beyond returning itself through ViewProvider; its three
 * constructors pass straight to LinearLayout, so it behaves the same whether built in code or from
 * XML.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class CouponRulesContainerView extends LinearLayout implements ViewProvider {

    public CouponRulesContainerView(Context context) {
        super(context);
    }

    public CouponRulesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponRulesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }
}
