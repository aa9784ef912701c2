/*
 * A LinearLayout with no behaviour of its own, used as a container. getView returns the layout
 * itself so the view framework can treat it as a ViewProvider.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class DiscountRulesContainerView extends LinearLayout implements ViewProvider {
    public DiscountRulesContainerView(Context context) {
        super(context);
    }

    public DiscountRulesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountRulesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }
}
