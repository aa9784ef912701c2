package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 服务端接口，查询蓝牙宝设备信息
 */
public class BtBoxDeviceInfoRequest extends ApiRequest<BtBoxModel> {

    private String deviceId;

    public BtBoxDeviceInfoRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/sharebox/device";
    }

    @Override
    protected Class<BtBoxModel> getResponseClass() {
        return BtBoxModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "deviceId", deviceId);
    }

    public BtBoxDeviceInfoRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
