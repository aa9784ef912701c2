package com.galvalio.pay.sub.common;

import android.text.TextUtils;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 待领取充值订单 (a paid recharge order not yet written to the card) of one card type.
 */
public class PendingOrderRequest extends SimpleApiRequest<PendingOrderModel> {

    private String cardType;
    private String cardCategory;

    public PendingOrderRequest() {
        setMethod(0);
    }

    public PendingOrderRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    /** "1" bus card, "2" SIM card (RechargeOrderDetailModel.CARDCATEGORY_*). */
    public PendingOrderRequest setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/pendingOrder";
    }

    @Override
    protected Class<PendingOrderModel> getResponseClass() {
        return PendingOrderModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardCategory", cardCategory);
        if (!TextUtils.isEmpty(cardType)) {
            checkNullAndSet(params, "cardType", cardType);
        }
    }
}
