package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxGoodsModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 服务端接口，查询蓝牙宝设备可充值的商品
 */
public class BtBoxGoodsRequest extends ApiRequest<BtBoxGoodsModel> {

    private String deviceName;

    public BtBoxGoodsRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/preGoodsId";
    }

    @Override
    protected Class<BtBoxGoodsModel> getResponseClass() {
        return BtBoxGoodsModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "deviceName", deviceName);
    }

    public BtBoxGoodsRequest setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }
}
