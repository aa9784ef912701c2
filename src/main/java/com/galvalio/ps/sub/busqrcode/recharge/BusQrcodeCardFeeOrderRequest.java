/*
 * Creates the fee order for opening a card and parses the reply into the recharge order model from
 * the bus card package. Callers set the card type and PIN, and setParams adds the user id and
 * phone number itself.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 开卡，获取开卡的订单信息
 */
public class BusQrcodeCardFeeOrderRequest extends VersionedRequest<RechargeOrderCreateModel> {

    /**
     * These fields are package-private, unlike the private fields of the sibling requests, so
     * other classes in this package can reach them directly.
     */
    String cardType;
    String pin;

    public BusQrcodeCardFeeOrderRequest() {
        setMethod(1);
    }

    public BusQrcodeCardFeeOrderRequest setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public BusQrcodeCardFeeOrderRequest setPin(String pin) {
        this.pin = pin;
        return this;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v1/cardFeeOrder";
    }

    /**
     * The key is upper-case "PIN", as in the open-card request. The phone number is read from the
     * account manager singleton each time parameters are built, so it reflects the account at send
     * time.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"cardType",cardType);
        checkNullAndSet(params,"PIN",pin);
        checkNullAndSet(params,"uid",getUid());
        checkNullAndSet(params,"phoneNo", WandaAccountManager.getInstance().getUserPhone());
    }

    @Override
    protected Class<RechargeOrderCreateModel> getResponseClass() {
        return RechargeOrderCreateModel.class;
    }
}
