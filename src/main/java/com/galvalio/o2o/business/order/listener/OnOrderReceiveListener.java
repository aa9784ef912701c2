package com.galvalio.o2o.business.order.listener;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;

/**
 * 确认收货监听接口
 */
public interface OnOrderReceiveListener {
    /**
     * 订单确认收货点击事件
     * @param info 点击的订单
     */
    void onReceiveClicked(final MyOrderDetailModel info);
}
