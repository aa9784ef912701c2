/*
 * Builds a request to a separate admin smart-life path that sends a bill key, a numeric city and
 * an organisation code together with the user's platform login token and user id. The fluent
 * setters return this request. The city arrives as a string and is parsed to an int at set time.
 * This is the only request in the module that sends a login token.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 用户账号
 */

public class UserAccountRequest extends ApiRequest<Response>{

    /**
     * This path is outside the /ffan/v1/smartLife family that the other requests use.
     */
    private static  String apiPath = "/xadmin/smartlife/v1/user/account";
    //参数key
    private String billKeyParam = "bill_key";
    /**
     * These keys are snake_case, apart from ploginToken.
     */
    private String cityParam = "city";
    private String orgCodeParam = "org_code";
    private String loginTokenParam = "ploginToken";
    private String puidParam = "puid";
    //参数value
    private String billKey;
    /**
     * Stored as a primitive int, so a request whose setCity is never called sends city 0.
     */
    private int    city;
    private String orgCode;


    public UserAccountRequest setBillKey(String billKey) {
        this.billKey = billKey;
        return this;
    }

    public UserAccountRequest setCity(String city) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text; for
        // example "310100" becomes 310100, while "sh" throws before the field changes.
        this.city = Integer.parseInt(city);
        return this;
    }

    public UserAccountRequest setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }


    public UserAccountRequest(){
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<Response> getResponseClass() {
        return Response.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,billKeyParam,billKey);
        checkNullAndSet(params,cityParam,city);
        checkNullAndSet(params,orgCodeParam,orgCode);
        // The login token and the user id are both read from the account manager when parameters
        // are built.
        checkNullAndSet(params,loginTokenParam, WandaAccountManager.getInstance().getPlatformLoginToken());
        checkNullAndSet(params,puidParam,WandaAccountManager.getInstance().getPlatformUserId());
    }
}
