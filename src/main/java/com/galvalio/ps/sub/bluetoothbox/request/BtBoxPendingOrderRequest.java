package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxPendingOrderModel;

/**********************************
 * 服务端接口，查询未完成的充值订单列表 *
 **********************************/
public class BtBoxPendingOrderRequest extends ApiRequest<BtBoxPendingOrderModel> {

    public BtBoxPendingOrderRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/ffan/v1/card/pendingOrder";
    }

    @Override
    protected Class<BtBoxPendingOrderModel> getResponseClass() {
        return BtBoxPendingOrderModel.class;
    }
}
