/*
 * Builds a request for a page of smart life articles in one category, parsed into
 * ArticleListModel. Callers chain setCateId, setLimit, setOffset and, optionally, setCityId before
 * the request runs. setParams then adds the city, category, item offset, page size and the fixed
 * newArticleList action after the parent's parameters.
 */
package com.galvalio.o2o.business.smartlife.network;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlife.model.ArticleListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ArticleListRequestBuilder extends ApiRequest<ArticleListModel> {

    //以下参数常量Key
    private static String cateIdKey = "cateId";
    private static String offsetKey = "offset";
    private static String limitKey = "limit";
    private static String actionKey = "action";

    //以下参数常量Value
    private static String newArticleListValue = "newArticleList";

    //以下参数为用户设定变量
    private String cityId = "";
    /**
     * The page size, and also the multiplier that turns offset from a page number into an item
     * offset.
     */
    private int limit;
    /**
     * A zero-based page index, not an item count.
     */
    private int offset;
    private String cateId;

    public ArticleListRequestBuilder() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ArticleListModel> getResponseClass() {
        return ArticleListModel.class;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() +  "/ffan/v1/smartLife/article";
    }



    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // An empty cityId, the default, means the current city from PlazaManager is used; cityId
        // must not be null, since equals is called on it here.
        if (cityId.equals("")) {
           params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
        }else{
            params.put("cityId", cityId);
        }

        params.put(cateIdKey, cateId);
        // For example, page 2 with limit 10 sends offset 20; if setLimit is never called, limit is
        // 0 and every page sends offset 0.
        params.put(offsetKey, offset * limit);
        params.put(limitKey, limit);
        params.put(actionKey, newArticleListValue);

    }

    public ArticleListRequestBuilder setCateId(String cateId) {
        this.cateId = cateId;
        return this;
    }

    public ArticleListRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ArticleListRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ArticleListRequestBuilder setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }
}
