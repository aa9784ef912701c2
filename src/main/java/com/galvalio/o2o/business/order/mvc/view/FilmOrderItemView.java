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
     * Clicks depend on the item view's tag holding a MyOrderDetailModel. Any other tag makes the
     * click do nothing.
     */
    @Override
    protected OnClickListener getItemActionListener() {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                handleOrderClick(v);
            }

            public void handleOrderClick(View v) {
                if (v.getTag() instanceof MyOrderDetailModel) {
                    MyOrderDetailModel model = (MyOrderDetailModel) v.getTag();
                    // these two order codes open their detail page in H5
                    if (model.getOrderCode() == 7160
                            || model.getOrderCode() == 7260) {
                        H5Service.getH5Service().withActivity(ActivityUtils.findActivity(v))
                                .setFlag(true).url(model.getOrderDetailUrl()).open();
                    } else {
                        // Every other order code is opened through the order module, using the
                        // order number and order code.
                        OrderModule.getModule().getService().openOrder(v.getContext(), model.getOrderNo(), model.getOrderCode());
                    }
                }
            }
        };
    }

}
