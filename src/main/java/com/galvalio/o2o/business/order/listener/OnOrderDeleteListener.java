package com.galvalio.o2o.business.order.listener;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;

/**
 * 删除订单监听接口
 */
public interface OnOrderDeleteListener {
    /**
     * 订单删除点击事件
     * @param info 点击的订单
     */
    void onDeleteClicked(final MyOrderDetailModel info);
}
