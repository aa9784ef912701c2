/*
 * Computes the price of a movie order before it is submitted. It reuses the order held by
 * CalculateOrderRequest. getUrl adds device identifiers, an app ID and an ad ID to the query
 * string. setParams serializes the order's products as a JSON array string. The order info must be
 * present before the URL is built, because getUrl reads it without a null check.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.MovieStatUtils;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.List;

import org.json.JSONArray;

/**
 * 功能描述: 影城下单提价计算接口
 */
@NBSInstrumented
public class OrderCalculateRequest extends CalculateOrderRequest {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(getServerApiUrl() + "/ffan/v4/orderCalculate");
        // wdId is derived from the same device ID through UDIDUtil.getInfoMD5, so both values come
        // from one identifier.
        builder.append("?ddId=" + UDIDUtil.getUdid(AppContextHolder.getContext()))
                .append("&wdId=" + UDIDUtil.getInfoMD5(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext())))
                .append("&appId=ffan");
        // Picks the ad ID in this order: the order's own adId, then a promotion code extracted
        // from the order; when neither is present, no adId is added and a stat event is logged
        // with the order text.
        if (!TextUtils.isEmpty(getOrderInfo().getAdId())) {
            builder.append("&adId=" + getOrderInfo().getAdId());
        } else if (!TextUtils.isEmpty(MovieOrderUtils.extractPromotionCode(getOrderInfo()))) {
            builder.append("&adId=" + MovieOrderUtils.extractPromotionCode(getOrderInfo()));
        } else {
            MovieStatUtils.statCreateOrder("MOVIE_KILL_ADID_CASE_SS_ORDER", getOrderInfo().toString());
        }
        return builder.toString();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // Products default to null, so productInfos is sent only when the order exists and has a
        // product list; an empty list sends an empty array.
        List<CreateOrderProductInfo> products = null;
        if (getOrderInfo() != null) {
            // 产品列表参数
            products = getOrderInfo().getProducts();
        }

        if (products != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0, size = products.size(); i < size; i++) {
                jsonArray.put(products.get(i).toJSON());
            }
            params.put("productInfos", jsonArray.toString());
        }
    }
}
