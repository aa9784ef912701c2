package com.galvalio.pay.sub.main.interf;

/**
 * 获取数据请求回调
 */
public interface PayCallback<T extends PayResultView, P extends IFfpayRequest> {
    /**
     * 创建view回调
     * 
     * @param request 请求model
     */
    void onRequest(P request);

    /**
     * 获取数据后，创建view
     * 
     * @param responseModel 返回的view数据
     */
    void onResponse(T responseModel);
}
