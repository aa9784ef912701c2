package com.galvalio.o2o.business.flashbuy.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneModel;

/**
 * 秒杀场次请求: a plaza's scenes grouped by day (the v1 form of FlashBuyPlazaScreeningRequest,
 * answering day titles with their scenes).
 */
public class SceneListRequest extends ApiRequest<FlashBuySceneModel> {

    //广场Id
    private String plazaId;

    public SceneListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public void setUseCache(boolean useCache) {
        setNeedCache(useCache);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // An empty or null plazaId falls back to the base request's getPlazaId().
        return getServerApiUrl() + String.format("/flashsale/v1/plazas/%s/screenings", TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId);
    }

    @Override
    protected Class<FlashBuySceneModel> getResponseClass() {
        return FlashBuySceneModel.class;
    }
}
