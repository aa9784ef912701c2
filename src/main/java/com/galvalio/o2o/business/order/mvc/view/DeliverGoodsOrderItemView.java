/*
 * Item view for a delivery order row, built on CommonOrderItemView. It names the row layout and
 * supplies the listener for the row action. It also forwards a receipt-confirmation listener to
 * the bottom section inside that layout.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.listener.OnOrderReceiveListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 配送订单ItemView
 */
public class DeliverGoodsOrderItemView extends CommonOrderItemView {

    public DeliverGoodsOrderItemView(Context context) {
        super(context);
    }

    public DeliverGoodsOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeliverGoodsOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_deliver_goods_order_item_view;
    }

    /**
     * Each call creates a new DeliverGoodsOrderItemView$1 that holds this view.
     */
    @Override
    protected OnClickListener getItemActionListener() {
        return new DeliverGoodsOrderItemView$1(this);
    }

    /**
     * Works only once the layout from getLayoutId is in place and holds a
     * DeliveGoodsOrderItemBottomView under layout_order_bottom. Otherwise the cast throws or the
     * lookup yields null.
     */
    public void setEnsureGoodsListener(OnOrderReceiveListener ensureGoodsListener) {
        DeliveGoodsOrderItemBottomView bottomView = (DeliveGoodsOrderItemBottomView) findViewById(R.id.layout_order_bottom);
        bottomView.setEnsureGoodsListener(ensureGoodsListener);
    }

}
