/*
 * Builds the bindCard call to the shared card onlinePay endpoint and parses its reply into
 * OnlineRechargeBindModel. Callers chain the setters for the card and city fields before the
 * request is built, because setParams reads the fields only when the parameters are assembled. The
 * user's phone comes from the account manager at that moment rather than from a setter.
 */
package com.galvalio.ps.sub.onlinerecharge.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeBindModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 绑定卡
 */
public class BindCardRequest extends ApiRequest<OnlineRechargeBindModel>{

    private String cardNo;
    private String cardType;
    private String cityId;
    private String cityName;
    private String cityEn;

    public BindCardRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return this.getServerApiUrl() + "/ffan/v1/card/onlinePay" ;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params param) {
        // The base parameters go in first, then the action name that selects binding on the shared
        // endpoint, then the city, card and phone values.
        super.setParams(param);
        checkNullAndSet(param, "action", "bindCard");
        checkNullAndSet(param, "cityId", cityId);
        checkNullAndSet(param, "cardNo", cardNo);
        checkNullAndSet(param, "cardType", cardType);
        checkNullAndSet(param, "cityName", cityName);
        checkNullAndSet(param, "cityEn", cityEn);
        checkNullAndSet(param, "mobileNo", WandaAccountManager.getInstance().getUserPhone());
    }

    @Override
    protected Class<OnlineRechargeBindModel> getResponseClass() {
        return OnlineRechargeBindModel.class;
    }

    /**
     * Each setter returns this so calls can be chained, as with the other request classes here.
     */
    public BindCardRequest setCityId(String cityId) {

        this.cityId = cityId;
        return this;
    }

    public BindCardRequest setCardNo(String cardNo) {

        this.cardNo = cardNo;
        return this;
    }

    public BindCardRequest setCardType(String cardType) {

        this.cardType = cardType;
        return this;
    }

    public BindCardRequest setCityName(String cityName) {

        this.cityName = cityName;
        return this;
    }

    public BindCardRequest setCityEn(String cityEn) {

        this.cityEn = cityEn;
        return this;
    }

}
