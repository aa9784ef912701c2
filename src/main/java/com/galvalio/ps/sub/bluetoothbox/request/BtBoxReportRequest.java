package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.o2ocommon.base.http.Response;
import com.galvalio.ps.base.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 服务端接口，上报一次蓝牙宝连接或读卡的结果：动作、耗时(毫秒)、是否成功和原因。
 * Nothing reads the answer.
 */
public class BtBoxReportRequest extends ApiRequest<Response> {

    private String action;
    private String cost;
    private boolean success;
    private String reason;

    public BtBoxReportRequest() {
        setMethod(1);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/sharebox/report";
    }

    @Override
    protected Class<Response> getResponseClass() {
        return Response.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", action);
        checkNullAndSet(params, "cost", cost);
        checkNullAndSet(params, "success", success);
        checkNullAndSet(params, "reason", reason);
    }

    public BtBoxReportRequest setAction(String action) {
        this.action = action;
        return this;
    }

    public BtBoxReportRequest setCost(String cost) {
        this.cost = cost;
        return this;
    }

    public BtBoxReportRequest setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public BtBoxReportRequest setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
