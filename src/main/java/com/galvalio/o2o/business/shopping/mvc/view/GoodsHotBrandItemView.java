/*
 * A plain TextView used as one hot-brand button; it adds nothing beyond returning itself through
 * ViewProvider.getView.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;

public class GoodsHotBrandItemView extends TextView implements ViewProvider {

    public GoodsHotBrandItemView(Context context) {
        super(context);
    }

    public GoodsHotBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public View getView() {
        return this;
    }
}
