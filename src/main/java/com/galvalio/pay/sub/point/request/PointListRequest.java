/*
 * Point list request that captures the login token and uid when constructed and takes a page
 * number through setPages. It sends all three as parameters to the HTTPS point endpoint and parses
 * the reply as PointModel.
 */
package com.galvalio.pay.sub.point.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.pay.sub.point.model.PointModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PointListRequest extends ApiRequest<PointModel> {
    private String loginToken;
    private String uid;
    private int pages;

    public PointListRequest() {
        // Token and uid are read once at construction, so a request built before a login change
        // keeps the old values.
        loginToken = WandaAccountManager.getInstance().getLoginToken();
        uid = getUid();
        setMethod(0);
    }

    public PointListRequest setPages(int pages) {
        this.pages = pages;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/wdpoint/v1/api/point";
    }

    @Override
    protected Class<PointModel> getResponseClass() {
        return PointModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "loginToken", loginToken);
        checkNullAndSet(params, "uid", uid);
        // pages stays 0 unless setPages is called; MyPointFragment passes 1.
        checkNullAndSet(params, "pages", pages);
    }

}
