/*
 * Turns a dispatch call into a Requestor.request call: it resolves which Requestor to use, reuses
 * or creates it, applies the debug flag and adds the SDK version to the parameters. Requestors are
 * cached by name for the life of this dispatcher.
 */
package com.quanetro.qrcode.sdk.dispatch;

import com.quanetro.hainan.token.QrcodeTokenRequester;
import com.quanetro.qrcode.sdk.core.QrcodeManager;
import com.quanetro.qrcode.sdk.requestor.RequestCallback;
import com.quanetro.qrcode.sdk.requestor.Requestor;

import java.util.HashMap;

/**
 * 请求分发的具体实现方法
 * <p>
 */
class RequestDispatcherImpl implements RequestDispatcher {

    /**
     * Keyed by the requestor_-prefixed name. Each entry keeps the baseUrl it was built with, so a
     * later setBaseUrl affects only requestors created afterwards.
     */
    private HashMap<String, Requestor> requestors = new HashMap<>();
    private String baseUrl;
    private boolean debugEnabled;

    private Requestor resolveRequestor(QrCodeSignUtil model, String requestorName) {
        String requestor = requestorName;
        // An explicit name counts only if it already has the prefix: "hainan" is ignored in favour
        // of the model's name, while "requestor_hainan" is used.
        if (requestor == null || !requestor.startsWith("requestor_")) {
            requestor = null;
        }

        Requestor request = getRequestor(requestor == null ? model.getRequestorName() : requestor);

        return request;
    }

    /**
     * A caller's map is changed in place; a null map becomes a new map that holds only sdkVersion.
     */
    private HashMap<String, String> withSdkVersion(HashMap<String, String> customParams) {
        if (customParams == null) {
            customParams = new HashMap<>();
        }

        customParams.put("sdkVersion", QrcodeSdk.getVersion());

        return customParams;
    }

    private Requestor getRequestor(String name) {
        if (name == null) {
            throw new IllegalArgumentException("requestor is null");
        }

        if (!name.startsWith("requestor_")) {
            name = "requestor_" + name;
        }

        Requestor requestor = requestors.get(name);
        if (requestor == null) {
            switch (name) {
                case "requestor_hainan":
                    requestor = new QrcodeTokenRequester(baseUrl, QrcodeSdk.getContext());
                    break;
                case "requestor_ffan_offline":
                    requestor = new QrcodeManager(QrcodeSdk.getContext(), baseUrl);
                    break;
                // Unknown names also get a QrcodeManager, cached under their own key.
                default:
                    requestor = new QrcodeManager(QrcodeSdk.getContext(), baseUrl);
            }

            requestors.put(name, requestor);
        }

        return requestor;
    }

    @Override
    public void dispatch(QrCodeSignUtil qrCodeSignUtil,
                         HashMap<String, String> customParams,
                         String requestorName, RequestCallback callback) {
        // A null model is ignored, and the callback is never invoked.
        if (qrCodeSignUtil != null) {
            Requestor requestor = resolveRequestor(qrCodeSignUtil, requestorName);
            if (requestor != null) {
                requestor.setDebugEnabled(debugEnabled);
                // The caller's original requestorName is passed on, not the resolved one.
                requestor.request(qrCodeSignUtil.getAppId(), qrCodeSignUtil.getCardNo(), withSdkVersion(customParams), requestorName, callback);
            }
        }
    }

    @Override
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setBaseUrl(String url) {
        baseUrl = url;
    }
}
