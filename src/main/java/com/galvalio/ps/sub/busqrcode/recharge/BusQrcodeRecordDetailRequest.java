/*
 * Fetches one transaction's detail, identified by its transfer id together with the card number
 * and type. The three values go out after the base parameters, and the reply is parsed into the
 * record detail model. The API version comes from ApiVersionProvider.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 二维码乘车--交易详情接口
 *
 */
public class BusQrcodeRecordDetailRequest extends VersionedRequest<BusQrcodeRecordDetailModel> {

    /**
     * Method code 0 is fixed here, and the setters only fill the query fields.
     */
    public BusQrcodeRecordDetailRequest() {
        setMethod(0);
    }

    private String transferId;
    private String cardNo;
    private String cardType;

    public BusQrcodeRecordDetailRequest setTransferId(String transferId) {
        this.transferId = transferId;
        return this;
    }

    public BusQrcodeRecordDetailRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public BusQrcodeRecordDetailRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * The URL is built on getServerApiUrl rather than on getHttpsServerApiUrl, which most requests
     * here use. The record list and filter list requests do the same.
     */
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/qrbiz/v1/transQ";
    }

    @Override
    protected Class<BusQrcodeRecordDetailModel> getResponseClass() {
        return BusQrcodeRecordDetailModel.class;
    }

    /**
     * Each field is passed even if unset, so a skipped setter reaches checkNullAndSet as null.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "transferId", transferId);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "cardType", cardType);
    }
}
