package com.galvalio.pay.sub.scancode.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.pay.sub.scancode.model.ScanPollModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 扫码付款结果轮询: asks for the state of a scan-code payment. The builder is reused, so reset
 * clears the polling values after each send.
 */
public class ScanPollRequest extends AccountRequest<ScanPollModel> {

    private String clientType = "2";
    private String pollingTimes;
    private String pollingMark;
    private String pollingType;

    public ScanPollRequest() {
        setMethod(0);
    }

    /**
     * @param pollingTimes 第几次轮询
     */
    public void setPollingTimes(String pollingTimes) {
        this.pollingTimes = pollingTimes;
    }

    /**
     * @param pollingMark 轮询标记
     */
    public void setPollingMark(String pollingMark) {
        this.pollingMark = pollingMark;
    }

    /**
     * @param pollingType 轮询类型
     */
    public void setPollingType(String pollingType) {
        this.pollingType = pollingType;
    }

    public void reset() {
        pollingTimes = null;
        pollingMark = null;
        pollingType = null;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/bcpay/v1/polling";
    }

    @Override
    protected Class<ScanPollModel> getResponseClass() {
        return ScanPollModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "pollingTimes", pollingTimes);
        checkNullAndSet(params, "pollingMark", pollingMark);
        checkNullAndSet(params, "pollingType", pollingType);
        checkNullAndSet(params, "FFClientType", clientType);
    }
}
