/*
 * Builds the request that fetches splash-screen allocations, which are parsed into
 * FlashScreenModelV2. Each call to setParams stamps a fresh nonce from the current time and signs
 * a fixed string built from the app key, method, nonce, path and secret. It then adds the
 * signature, resource alias, screen size and city id before handing off to the parent.
 */
package com.galvalio.o2o.business.skin.network;

import android.content.Context;
import android.view.WindowManager;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.advertise.stats.SignUtil;
import com.galvalio.o2o.business.skin.model.FlashScreenModelV2;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.SystemUtil;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashScreenRequest extends ApiRequest<FlashScreenModelV2> {
    private String appKey = "YOUR_APP_KEY";
    private String appSecret = "YOUR_APP_SECRET";
    private String resourceAlias = "YOUR_RESOURCE_ALIAS";
    /**
     * sign and nonce are overwritten on every setParams call and keep the values from the last
     * call.
     */
    private String sign;
    private String nonce;

    public FlashScreenRequest() {
        super();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/adserving/v3/customization/splash/allocation";
    }

    @Override
    protected Class<FlashScreenModelV2> getResponseClass() {
        return FlashScreenModelV2.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        checkNullAndSet(params, "appKey", appKey);
        // A millisecond timestamp, so two calls within the same millisecond produce the same
        // nonce.
        nonce = String.valueOf(System.currentTimeMillis());
        checkNullAndSet(params, "nonce", nonce);
        // The order of fields here is part of the signed text, for example
        // appKey=K&method=GET&nonce=N&url=/adserving/v3/customization/splash/allocation&appSecret=S.
        // The path is repeated literally, so changing getUrl without changing this string signs a
        // different path from the one requested.
        StringBuilder sb = new StringBuilder()
                .append("appKey=").append(appKey)
                .append("&method=GET")
                .append("&").append("nonce=").append(nonce)
                .append("&url=").append("/adserving/v3/customization/splash/allocation")
                .append("&appSecret=").append(appSecret);
        // The secret enters only the signed text and is never added as a parameter itself.
        sign = SignUtil.generateSign(sb.toString());
        checkNullAndSet(params, "sign", sign);
        checkNullAndSet(params, "resourceAlias", resourceAlias);
        WindowManager windowManager = (WindowManager)AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        checkNullAndSet(params, "width", SystemUtil.getScreenWidth(windowManager));
        // Requests 80% of the screen height, truncated to int: a 1920-pixel screen sends 1536.
        checkNullAndSet(params, "height", (int)(SystemUtil.getScreenHeight(windowManager) * 0.8f));
        checkNullAndSet(params, "cityId", getCityId());

        super.setParams(params);
    }
}
