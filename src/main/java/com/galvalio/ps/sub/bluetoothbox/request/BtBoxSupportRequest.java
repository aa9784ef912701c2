package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxSupportModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 服务端接口，查询蓝牙宝设备是否可用
 */
public class BtBoxSupportRequest extends ApiRequest<BtBoxSupportModel> {

    private String deviceNo;

    public BtBoxSupportRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/sharebox/support";
    }

    @Override
    protected Class<BtBoxSupportModel> getResponseClass() {
        return BtBoxSupportModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "deviceNo", deviceNo);
    }

    public BtBoxSupportRequest setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }
}
