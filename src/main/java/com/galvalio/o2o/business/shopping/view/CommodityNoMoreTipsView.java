/*
 * A TextView with no added behavior that hands itself back through ViewProvider.getView, so it can
 * be placed wherever a ViewProvider is expected; its text and look come entirely from layout
 * attributes or callers.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;

public class CommodityNoMoreTipsView extends TextView implements ViewProvider {

    public CommodityNoMoreTipsView(Context context) {
        super(context);
    }

    public CommodityNoMoreTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommodityNoMoreTipsView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public View getView() {
        return this;
    }

}
