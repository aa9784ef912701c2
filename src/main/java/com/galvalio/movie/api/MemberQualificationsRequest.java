/*
 * Asks which member qualifications apply to an order. The current user's ID is placed in the URL
 * path. setParams adds the play ID and, when an order with products is set, a JSON array string
 * describing those products. Both setters return this for chaining.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.json.JSONArray;

public class MemberQualificationsRequest extends ApiRequest<MovieOrderActivitiesModel>
{

    private String playId;
    private CreateOrderInfo orderInfo;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The user ID is taken from the base class while the URL is built, so the path always
        // names the user signed in at send time.
        return getServerApiUrl() + String.format("/movie/v1/members/%s/qualifications", getUid());
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"playId", playId);

        // With no order, or an order whose product list is empty, only playId is sent and
        // productInfos is left out.
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getProducts())) {
            return;
        }

        // Each product's toJSON output becomes one array element, and the whole array is sent as a
        // single string parameter; for example, two products give a two-element array.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0, size = orderInfo.getProducts().size(); i < size; i++) {
            jsonArray.put(orderInfo.getProducts().get(i).toJSON());
        }
        params.put("productInfos", jsonArray.toString());
    }

    public MemberQualificationsRequest setPlayId(String playId) {
        this.playId = playId;
        return this;
    }

    public MemberQualificationsRequest setOrderInfo(CreateOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    @Override
    protected Class<MovieOrderActivitiesModel> getResponseClass() {
        return MovieOrderActivitiesModel.class;
    }
}
