/*
 * Fetches a plaza's detail summary from the ffan v2 summary endpoint and parses it as
 * PlazaDetailSummaryDataModel. Callers chain the setters and the typed callback methods, then
 * build the request. When setParams runs, missing city and plaza ids are filled from the parent's
 * getCityId and getPlazaId, and the login token is attached.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 广场详情
 */
public class PlazaDetailSummaryRequest extends ApiRequest<PlazaDetailSummaryDataModel> {
    private String cityId;
    private String plazaId;
    private boolean needDiningList;

    /**
     * This value is fixed at 1 and sent with every request as "new_support_banner". No setter
     * changes it.
     */
    private int newSupportBanner = 1;

    /**
     * The untyped overrides delegate to the typed with* methods, which call the parent setter.
     * Registration therefore happens once whichever entry point is used, and the builder returned
     * is this request.
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback cb) {
        return withCacheCallback(cb);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback cb) {
        return withDataCallback(cb);
    }

    public PlazaDetailSummaryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/summary";
    }

    @Override
    protected Class<PlazaDetailSummaryDataModel> getResponseClass() {
        return PlazaDetailSummaryDataModel.class;
    }

    public PlazaDetailSummaryRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PlazaDetailSummaryRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaDetailSummaryRequest setNeedDiningList(boolean needDiningList) {
        this.needDiningList = needDiningList;
        return this;
    }

    public PlazaDetailSummaryRequest withDataCallback(DataCallback<PlazaDetailSummaryDataModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    public PlazaDetailSummaryRequest withCacheCallback(DataCallback<PlazaDetailSummaryDataModel> cb) {
        super.setCacheCallback(cb);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // An empty or null id is replaced by the parent's value and written back into the field. A
        // later build of the same instance then reuses the resolved id rather than looking it up
        // again.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;
        plazaId = TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId;

        // The dining-list flag is sent as 1 only when true. When false, the key is left out rather
        // than sent as 0.
        if (needDiningList) params.put("need_dining_list", 1);

        params.put("city_id", cityId);
        params.put("plaza_id", plazaId);
        params.put("new_support_banner",newSupportBanner);

        params.put("pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());

        // Unlike most of these requests, the parent's parameters are added after this class's own
        // keys rather than before.
        super.setParams(params);
    }
}
