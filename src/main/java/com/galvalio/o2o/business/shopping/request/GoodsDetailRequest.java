/*
 * Builds the goods detail request for one goods code, read into GoodsDetailResponseModel. The code
 * is fixed at construction, and callers may add extra string parameters through addParam. Every
 * build sends the code, then every stored extra pair.
 */
package com.galvalio.o2o.business.shopping.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.entity.GoodsDetailResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情页数据请求
 */
public class GoodsDetailRequest extends ApiRequest<GoodsDetailResponseModel> {

    private String goodsCode;
    private Map<String, String> extraParams = new HashMap<>();

    public GoodsDetailRequest(String code) {
        super();
        setMethod(0);
        this.goodsCode = code;
    }

    public void addParam(String key, String value) {
        // A null or empty key is dropped. A repeated key replaces the earlier value, so
        // addParam("a","1") followed by addParam("a","2") sends a=2.
        if (!TextUtils.isEmpty(key)) {
            extraParams.put(key, value);
        }
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/ffan/promotion";
    }

    @Override
    protected Class<GoodsDetailResponseModel> getResponseClass() {
        return GoodsDetailResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "goodsCode", goodsCode);
        // HashMap iteration order is unspecified, so the extra keys reach params in no fixed
        // order.
        for (String key : extraParams.keySet()) {
            checkNullAndSet(params, key, extraParams.get(key));
        }
    }
}
