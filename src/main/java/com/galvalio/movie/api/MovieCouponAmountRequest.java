/*
 * Asks for the coupon amount of a movie order. The member id goes into the URL path, and setParams
 * sends the store id plus, when the order has products, each product's JSON in one array.
 * setOrderInfo must be called before the request is built, or no product list is sent.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.MovieCouponAmountModel;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.base.utils.CollectionUtils;

import org.json.JSONArray;

@NBSInstrumented
public class MovieCouponAmountRequest extends ApiRequest<MovieCouponAmountModel> {
    private String storeId;
    private CreateOrderInfo orderInfo;


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params,"storeId", storeId);

        // With no order or an empty product list, the request still goes out, carrying only
        // storeId and the base params.
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getProducts())) {
            return;
        }

        // 设置Movie产品信息
        JSONArray movieProducts = new JSONArray();
        // The size is read once, and each product's toJSON object becomes one array element, in
        // list order.
        for (int i = 0, productsCount = orderInfo.getProducts().size(); i < productsCount; ++i) {
            CreateOrderProductInfo product = orderInfo.getProducts().get(i);

            movieProducts.put(product.toJSON());
        }
        params.put("productInfos", movieProducts instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(movieProducts) :  movieProducts.toString());
    }

    @Override
    protected String getUrl() {
        // String.format puts the user id into the path, so a null uid would appear there as the
        // text null.
        return getServerApiUrl() + String.format("/movie/v1/members/%s/coupons/amount", getUid());
    }

    @Override
    protected Class<MovieCouponAmountModel> getResponseClass() {
        return MovieCouponAmountModel.class;
    }

    public MovieCouponAmountRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public MovieCouponAmountRequest setOrderInfo(CreateOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }
}
