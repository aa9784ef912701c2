/*
 * Content area of a film ticket order row. It takes all binding from
 * CommonOrderWithPriceContentView and only supplies the film content layout and itself as the
 * view.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

/**
 * 影票订单内容View
 */
public class FilmOrderItemContentView extends CommonOrderWithPriceContentView {

    public FilmOrderItemContentView(Context context) {
        super(context);
    }

    public FilmOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmOrderItemContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getOrderItemContentLayout() {
        return R.layout.layout_order_film_item_content_view;
    }

    /**
     * The content object and the View it hands out are the same instance.
     */
    @Override
    public View getView() {
        return this;
    }

}
