package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.PointModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page (from 1) of the user's point details.
 */
public class PointListRequest extends SimpleApiRequest<PointModel> {

    private int pages;

    public PointListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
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
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "pages", pages);
        checkNullAndSet(params, "loginToken", WandaAccountManager.getInstance().getLoginToken());
    }

    public PointListRequest setPages(int pages) {
        this.pages = pages;
        return this;
    }
}
