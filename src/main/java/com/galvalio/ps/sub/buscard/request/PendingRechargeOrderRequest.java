/*
 * Queries the detail of a pending recharge order for a card and parses it into
 * RechargeOrderDetailModel. The constructor selects method 0, setters fill the card and
 * transaction fields, and setParams adds them but leaves out cardType and transType when they are
 * empty. The full URL is built on the HTTPS base from getHttpsServerApiUrl.
 */
package com.galvalio.ps.sub.buscard.request;

import android.text.TextUtils;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 北京卡待领取充值订单详情 *
 **********************************/
public class PendingRechargeOrderRequest extends ApiRequest<RechargeOrderDetailModel> {

    private String cardCategory;

    private String cardType;

    private String iccId;

    private String transType;

    public PendingRechargeOrderRequest() {
        setMethod(0);
    }

    /**
     * Full URL override, so this endpoint sits on the HTTPS server address rather than the plain
     * one.
     */
    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/pendingOrder";
    }

    /**
     * The API version is fixed at 0 instead of the base-class value.
     */
    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected Class<RechargeOrderDetailModel> getResponseClass() {
        return RechargeOrderDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardCategory", cardCategory);
        // Only a non-empty cardType is added, because TextUtils.isEmpty is true for both null and
        // "". cardCategory and iccId, by contrast, are always handed to checkNullAndSet.
        if (!TextUtils.isEmpty(cardType)) {
            checkNullAndSet(params, "cardType", cardType);
        }
        checkNullAndSet(params, "iccId", iccId);
        // Same guard as for cardType: a null or empty transType leaves the key out entirely.
        if (!TextUtils.isEmpty(transType)) {
            checkNullAndSet(params, "transType", transType);
        }
    }

    public PendingRechargeOrderRequest setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
        return this;
    }

    public PendingRechargeOrderRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public PendingRechargeOrderRequest setIccId(String iccId) {
        this.iccId = iccId;
        return this;
    }

    public PendingRechargeOrderRequest setTransType(String transType) {
        this.transType = transType;
        return this;
    }
}
