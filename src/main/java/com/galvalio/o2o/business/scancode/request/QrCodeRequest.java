/*
 * Sends a scanned qrcode string to the HTTPS frame QRcode endpoint and parses the reply into a
 * QrCode model. The only parameter is the value given to setQrcode.
 */
package com.galvalio.o2o.business.scancode.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.scancode.model.QrCode;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 扫二维码枚举接口
 *
 */
public class QrCodeRequest extends ApiRequest<QrCode> {
    
    private String qrcode;
    
    public QrCodeRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/frame/QRcode";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Added through checkNullAndSet, unlike C2bCodeValidateRequest, which uses params.put
        // directly.
        checkNullAndSet(params, "qrcode", qrcode);
    }

    @Override
    protected Class<QrCode> getResponseClass() {
        return QrCode.class;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
