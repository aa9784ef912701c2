/*
 * Hotel version of the shared order row header; it only supplies the hotel order icon drawable as
 * the header logo and inherits everything else.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

public class HotelOrderItemTitleView extends CommonOrderItemTitleView {

    public HotelOrderItemTitleView(Context context) {
        super(context);
    }

    public HotelOrderItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelOrderItemTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderTitleLogo() {
        return R.drawable.icon_hotel_order;
    }
}
