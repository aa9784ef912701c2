/*
 * A TextView used as the heading of the inner shop list; it adds no behaviour of its own and hands
 * itself out through ViewProvider.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;

/**
 * 内部店铺列表 标题
 *
 */
public class SimplePlazaRecommendItemView extends TextView implements ViewProvider {

    public SimplePlazaRecommendItemView(Context context) {
        super(context);
    }

    public SimplePlazaRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
