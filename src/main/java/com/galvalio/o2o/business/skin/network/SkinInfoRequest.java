/*
 * Builds the request for the app skin list, which is parsed into SkinInfoModel, with error toasts
 * turned off. Its only parameter of its own is the screen size, read from the window manager on
 * each setParams call and sent as width_height.
 */
package com.galvalio.o2o.business.skin.network;

import android.content.Context;
import android.view.WindowManager;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.skin.model.SkinInfoModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.SystemUtil;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SkinInfoRequest extends ApiRequest<SkinInfoModel> {

    public SkinInfoRequest() {
        super();
        setIsNeedToastError(false);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/appskin/appSkins";
    }

    @Override
    protected Class getResponseClass() {
        return SkinInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The size is added before super.setParams runs, the reverse of the smart life builders,
        // which call super first.
        checkNullAndSet(params, "size", getScreenSize());
        super.setParams(params);

    }

    // Screen size as "width_height"
    private String getScreenSize() {
        // For a 1080 by 1920 screen this yields "1080_1920"; the full height is sent, unlike the
        // 80% height in FlashScreenRequest.
        WindowManager windowManager = (WindowManager)AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = SystemUtil.getScreenWidth(windowManager);
        int height = SystemUtil.getScreenHeight(windowManager);
        StringBuilder screenSizeSB = new StringBuilder();
        screenSizeSB.append(width).append("_").append(height);
        return screenSizeSB.toString();
    }

    /**
     * This typed variant calls super.setDataCallback directly, because an unqualified
     * setDataCallback would dispatch to the override above and loop back here endlessly.
     */
    public SkinInfoRequest withDataCallback(DataCallback<SkinInfoModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
