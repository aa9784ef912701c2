/*
 * Fetches the member's coupons usable for a movie order at a store. It builds the same product
 * array as the coupon amount request but sends it to a fixed path, with the member id as a param
 * instead of in the URL. setOrderInfo must be called before the request is built, or no product
 * list is sent.
 */
package com.galvalio.movie.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.GetCouponListModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.base.utils.CollectionUtils;

import org.json.JSONArray;

@NBSInstrumented
public class MovieCouponListRequest extends ApiRequest<GetCouponListModel> {
    private String storeId;
    private CreateOrderInfo orderInfo;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/movie/v2/members/coupons";
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Switched off while params are built, so callers need no extra setup call.
        setIsNeedToastError(false);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "memberId", getUid());

        // With a missing order or no products, only storeId, memberId and the base params are
        // sent.
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getProducts())) {
            return;
        }

        // 设置Movie产品信息
        JSONArray movieProducts = new JSONArray();
        for (int i = 0, productsCount = orderInfo.getProducts().size(); i < productsCount; ++i) {
            CreateOrderProductInfo product = orderInfo.getProducts().get(i);

            movieProducts.put(product.toJSON());
        }
        // The array is sent as one string value under productInfos, for example [{...},{...}] for
        // two products.
        params.put("productInfos", movieProducts instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(movieProducts) :  movieProducts.toString());
    }

    @Override
    protected Class<GetCouponListModel> getResponseClass() {
        return GetCouponListModel.class;
    }

    public MovieCouponListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public MovieCouponListRequest setOrderInfo(CreateOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }
}
