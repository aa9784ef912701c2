/*
 * Requests a customized pop-up ad allocation, with method code 0 and error toasts turned off. Each
 * time params are built it makes a fresh nonce from the current millisecond. It then signs a
 * string made of appKey, method, nonce, path and appSecret with SignUtil. Finally it sends city
 * id, appKey, nonce, sign and resourceAlias.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.advertise.stats.SignUtil;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 请求经典款接口
 */
public class ClassicAdRequest extends ApiRequest<ClssicCommonTransparentResultModel> {

    private String appKey = "YOUR_APP_KEY";

    private String nonce;
    private String sign;
    private String resourceAlias = "981a89edae5a11e7b08444a842410c53";
    private String appSecret = "YOUR_APP_SECRET";

    public ClassicAdRequest() {
        setMethod(0);
        setIsNeedToastError(false);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "appKey", appKey);

        // The nonce is regenerated on every setParams call, so the sign always matches the nonce
        // sent with it. The path inside the signed string is the same literal as the one in
        // getUrl, so changing one means checking the other. appSecret is part of the signed string
        // but is not added as a param.
        nonce = String.valueOf(System.currentTimeMillis());
        checkNullAndSet(params, "nonce", nonce);
        sign = SignUtil.sign(
                "appKey=" + appKey +
                "&method=GET" +
                "&nonce=" + nonce +
                "&url=" + "/adserving/v1/customization/pop/allocation"
                        + "&appSecret=" + appSecret);
        checkNullAndSet(params, "sign", sign);
        checkNullAndSet(params, "resourceAlias", resourceAlias);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/adserving/v1/customization/pop/allocation";
    }

    @Override
    protected Class<ClssicCommonTransparentResultModel> getResponseClass() {
        return ClssicCommonTransparentResultModel.class;
    }
}
