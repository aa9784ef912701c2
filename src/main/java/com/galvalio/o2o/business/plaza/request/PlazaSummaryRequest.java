/*
 * Fetches the plaza detail home summary from the ffanshop v1 summary endpoint, parsed as
 * PlazaDetailSummaryDataModel. It builds the same parameters as PlazaDetailSummaryRequest and
 * differs only in the URL. Missing ids are filled from the parent at build time, the platform
 * login token is attached, and the parent's parameters are added last.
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
 * 广场-详情-首页
 */
public class PlazaSummaryRequest extends ApiRequest<PlazaDetailSummaryDataModel> {
    private String cityId;
    private String plazaId;
    private boolean needDiningList;
    /**
     * The value is fixed at 1 and is always sent as "new_support_banner". No setter exists for it.
     */
    private int newSupportBanner = 1;

    /**
     * The untyped callback setters delegate to the typed with* methods, which register through the
     * parent and return this request.
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback cb) {
        return withCacheCallback(cb);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback cb) {
        return withDataCallback(cb);
    }

    public PlazaSummaryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffanshop/v1/summary";
    }

    @Override
    protected Class<PlazaDetailSummaryDataModel> getResponseClass() {
        return PlazaDetailSummaryDataModel.class;
    }

    public PlazaSummaryRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public PlazaSummaryRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaSummaryRequest setNeedDiningList(boolean needDiningList) {
        this.needDiningList = needDiningList;
        return this;
    }

    public PlazaSummaryRequest withDataCallback(DataCallback<PlazaDetailSummaryDataModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    public PlazaSummaryRequest withCacheCallback(DataCallback<PlazaDetailSummaryDataModel> cb) {
        super.setCacheCallback(cb);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // An empty or null id is replaced by the parent's getCityId or getPlazaId result. The
        // result is written back to the field, so it persists on this instance.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;
        plazaId = TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId;

        // The flag is sent as 1 only when true. When it is false, the key is omitted.
        if (needDiningList) params.put("need_dining_list", 1);

        params.put("city_id", cityId);
        params.put("plaza_id", plazaId);
        params.put("new_support_banner", newSupportBanner);

        // The platform login token is read from WandaAccountManager each time parameters are
        // built.
        params.put("pLoginToken", WandaAccountManager.getInstance().getPlatformLoginToken());

        super.setParams(params);
    }
}
