package com.galvalio.o2o.business.trade.utils;

import android.text.TextUtils;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

public class TradeOrderUtils {

    /** An order of a combo product carries the combo product id. */
    public static boolean isCombinedOrder(CreateOrderInfo orderInfo) {
        return orderInfo != null && !TextUtils.isEmpty(orderInfo.getComboProductId());
    }
}
