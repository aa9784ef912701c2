/*
 * Fetches shopping news for one plaza from the ffan v1 shopping news endpoint, parsed as
 * PlazaInformationModel. Callers chain setPlazaId, setFrom and setSize. setParams adds those
 * values and the current city from PlazaManager after the parent's parameters.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaInformationModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaInformationRequest extends ApiRequest<PlazaInformationModel> {
    /**
     * These are the query key names used in setParams.
     */
    private static String CITY_ID_KEY = "cityId";
    private static String PLAZA_ID_KEY = "plazaId";
    private static String FROM_KEY = "from";
    private static String SIZE_KEY = "size";

    private String plazaId;
    /**
     * If their setters are not called, from and size stay at the int default of 0 and are still
     * sent.
     */
    private int from;
    private int size;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public PlazaInformationRequest() {
        setMethod(0);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/shopping/news";
    }

    @Override
    protected Class<PlazaInformationModel> getResponseClass() {
        return PlazaInformationModel.class;
    }

    public PlazaInformationRequest setSize(int size) {
        this.size = size;
        return this;
    }
    public PlazaInformationRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaInformationRequest setFrom(int from) {
        this.from = from;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put(PLAZA_ID_KEY, plazaId);
        // The city is read from PlazaManager at build time and is not settable on this request. A
        // city change before build therefore changes the city that is sent.
        params.put(CITY_ID_KEY, PlazaManager.getInstance().getCurrentCityId());
        params.put(FROM_KEY, from);
        params.put(SIZE_KEY, size);
    }
}
