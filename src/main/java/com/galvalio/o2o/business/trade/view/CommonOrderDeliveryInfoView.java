package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDeliveryInfoView;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

/**
 * 配送信息: the store the goods come from and whether the order carries a freight charge.
 */
public class CommonOrderDeliveryInfoView extends BaseOrderDeliveryInfoView {

    private final TextView storeText;
    private final TextView deliveryText;

    public CommonOrderDeliveryInfoView(Context context, CreateOrderInfo orderInfo) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_common_order_delivery_info, this);
        storeText = (TextView) findViewById(R.id.tv_order_delivery_store);
        deliveryText = (TextView) findViewById(R.id.tv_order_delivery_type);
        setOrderInfo(orderInfo);
    }

    public void setOrderInfo(CreateOrderInfo orderInfo) {
        storeText.setText(orderInfo.getStoreName());
        // The order sets freeDelivery to "1" when the calculated freight is above 0 (see
        // BaseCreateOrderFragment.refreshPayAmount), otherwise "0".
        if ("1".equals(orderInfo.getFreeDelivery())) {
            deliveryText.setText(R.string.trade_order_delivery_with_freight);
        } else {
            deliveryText.setText(R.string.trade_order_delivery_free);
        }
    }
}
