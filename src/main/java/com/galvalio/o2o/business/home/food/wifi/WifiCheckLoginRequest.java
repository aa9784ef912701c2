/*
 * Builds the API request for the Wi-Fi login check: it targets a fixed path on the server host and
 * sends the optional extend value plus the signed-in account's phone number, with the reply parsed
 * into WifiCheckLoginModel.
 */
package com.galvalio.o2o.business.home.food.wifi;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.WifiCheckLoginModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class WifiCheckLoginRequest extends ApiRequest<WifiCheckLoginModel> {
    private String extend;

    public WifiCheckLoginRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getServerHost() +  "/api/v1/appWifi/checkLogin";
    }

    @Override
    protected Class<WifiCheckLoginModel> getResponseClass() {
        return WifiCheckLoginModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "extend", extend);
        // The phone number is read from the account manager each time params are built, not
        // stored, so it follows whoever is logged in at that moment.
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
    }


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<WifiCheckLoginModel> callback) {
        return super.setDataCallback(callback);
    }

    /**
     * Returns this so the setter can be chained; call it before the request is sent, since
     * setParams reads the field when params are built.
     */
    public WifiCheckLoginRequest setExtend(String extend) {
        this.extend = extend;
        return this;
    }
}
