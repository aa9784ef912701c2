/*
 * Item view for a film ticket order row. It names the film row layout and hands
 * CommonOrderItemView the listener for the row action.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 影票订单
 */
public class FilmOrderItemView extends CommonOrderItemView {

    public FilmOrderItemView(Context context) {
        super(context);
    }

    public FilmOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_film_order_item_view;
    }

    /**
     * A fresh FilmOrderItemView$1 holding this view is created on every call.
     */
    @Override
    protected OnClickListener getItemActionListener() {
        return new FilmOrderItemView$1(this);
    }

}
