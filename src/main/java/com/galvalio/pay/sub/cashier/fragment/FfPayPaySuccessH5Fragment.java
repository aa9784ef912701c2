/*
 * Shows the payment success result as a web page in a bridge WebView and answers the page's
 * request for a signature. At inflation it shows a loading view, registers the sign bridge handler
 * and installs WebView callbacks that keep the screen title in step with page titles. When loading
 * starts, loadSuccessUrl builds the URL from the "from" argument: a success status adds order
 * identifiers from a PayResultModel, and a pending status adds an encoded message. buildSign
 * parses the "extra_data" argument as JSON and signs three payContent fields with RsaSigner.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.fragment.FFBaseH5Fragment;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.H5WebChromeClient;
import com.galvalio.o2o.h5.H5WebViewClient;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.PayResultFromScanCodeModel;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.UrlParamBuilder;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.model.BaseFeedbackModel;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class FfPayPaySuccessH5Fragment extends FFBaseH5Fragment {
    /**
     * Set from the "from" argument in loadSuccessUrl, which picks the URL parameters.
     */
    private int fromSource;
    private String pageTitle;
    /**
     * Caches page titles by URL, so a page that finishes loading without a usable title callback
     * can still get its earlier title.
     */
    private ArrayMap<String, String> titleMap = new ArrayMap();
    /**
     * Appended to ApiVersionProvider.getBaseUrl() to form the page address.
     */
    private String successPath = "/app/pay/paysuccess";

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        this.loadWebView(this.webView);
        this.releaseListeners();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        this.loadSuccessUrl();
    }

    @Override
    public void attachView(View parentView, boolean onCreate) {
    }

    protected void loadWebView(BridgeWebView webView) {
        this.showLoadingView();
        this.registerSignHandler();
        H5Loader.initWebView(webView, new H5WebChromeClient.ChromeCallback() {
            @Override
            public void onTitleReceived(WebView view, String title) {
                // Web callbacks can arrive after the fragment is detached; the isAdded check keeps
                // getActivity() and the loading view from being used then.
                if (FfPayPaySuccessH5Fragment.this.isAdded()) {
                    FfPayPaySuccessH5Fragment.this.dismissLoadingView();
                    // A non-empty title is both cached under the current URL and set on the
                    // activity; an empty title falls back to any title cached earlier for the same
                    // URL.
                    if (FfPayPaySuccessH5Fragment.this.pageTitle == null || FfPayPaySuccessH5Fragment.this.pageTitle.equals("")) {
                        String url = view.getUrl();
                        if (FfPayPaySuccessH5Fragment.this.titleMap != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
                            FfPayPaySuccessH5Fragment.this.titleMap.put(url, title);
                        }

                        if (!TextUtils.isEmpty(title)) {
                            FfPayPaySuccessH5Fragment.this.getActivity().setTitle(title);
                        } else if (!TextUtils.isEmpty(url) && !CollectionUtils.isEmpty(FfPayPaySuccessH5Fragment.this.titleMap)) {
                            String tTitle = FfPayPaySuccessH5Fragment.this.titleMap.get(url);
                            if (!TextUtils.isEmpty(tTitle)) {
                                FfPayPaySuccessH5Fragment.this.setTitle(tTitle);
                            }
                        }
                    }
                }

            }
        }, new H5WebViewClient.H5WebViewClientCallback() {
            @Override
            public boolean shouldOverrideUrl(String s, String url) {
                // Overriding is delegated to the fragment's own shouldOverrideUrl with the same
                // webView, and the first argument is not used.
                return FfPayPaySuccessH5Fragment.this.shouldOverrideUrl(url, webView);
            }

            @Override
            public void onPageStarted2(WebView view, String url) {
                super.onPageStarted2(view, url);
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                // The loading view is dismissed here as well as on title receipt, so it clears
                // once the page finishes whether or not a title arrived.
                FfPayPaySuccessH5Fragment.this.dismissLoadingView();
                if (!CollectionUtils.isEmpty(FfPayPaySuccessH5Fragment.this.titleMap)) {
                    String tTitle = FfPayPaySuccessH5Fragment.this.titleMap.get(url);
                    if (!TextUtils.isEmpty(tTitle)) {
                        FfPayPaySuccessH5Fragment.this.setTitle(tTitle);
                    }
                }

            }
        });
    }

    private void loadSuccessUrl() {
        // Example: a success code gives base + /app/pay/paysuccess with group=online, payOrderNo,
        // onTradeNo and storeId from the model data; a pending code gives group=offline and msg;
        // any other code loads the bare path.
        String url = ApiVersionProvider.getBaseUrl() + this.successPath;
        Map<String, Object> params = new HashMap();
        this.fromSource = this.getArguments().getInt("from");
        if (CashierRequestHelper.isStatusSuccess(this.fromSource)) {
            // Here extra_data holds a serialized PayResultModel, while the pending branch reads it
            // as a String, so its type depends on the from code.
            PayResultModel model = (PayResultModel)this.getArguments().getSerializable("extra_data");
            params.put("group", "online");
            params.put("payOrderNo", model.getData().getOrderId());
            params.put("onTradeNo", model.getData().getRealOrderId());
            params.put("storeId", model.getData().getStoreId());
            url = UrlParamBuilder.build(url, params);
        } else if (CashierRequestHelper.isStatusPending(this.fromSource)) {
            String msg = this.getArguments().getString("extra_data");
            params.put("group", "offline");
            // The message is percent-encoded with Uri.encode before it is handed to
            // UrlParamBuilder.
            params.put("msg", Uri.encode(msg));
            url = UrlParamBuilder.build(url, params);
        }

        this.loadUrlIfNotEmpty(url);
    }

    private void registerSignHandler() {
        // The page calls this bridge name. The reply is the JSON form of SignResponseData with
        // status 200, message "ok" and the sign, which is null when buildSign fails, sent back
        // under the caller's callback id.
        this.webView.registerHandler("galvalio.h5Success.sign", new BridgeHandler() {
            @Override
            public void handle(BridgeMessage message, BridgeCallback callback) {
                String messageId = message.getCallbackId();
                Gson gson = GsonProvider.get();
                FfPayPaySuccessH5Fragment.SignResponseData data = FfPayPaySuccessH5Fragment.this.new SignResponseData(200, "ok", FfPayPaySuccessH5Fragment.this.buildSign());
                // Both branches produce the JSON form of data; the instrumentation branch is taken
                // whenever gson is non-null, since instanceof is false only for null.
                callback.respond(messageId, !(gson instanceof Gson) ? gson.toJson(data) : NBSGsonInstrumentation.toJson(gson, data));
            }
        });
    }

    /**
     * Returns null when extra_data is not valid JSON, lacks a payContent object, or parses to a
     * null model; a JSONException is printed and not rethrown.
     */
    private String buildSign() {
        String payResult = this.getArguments().getString("extra_data");

        String payContentStr = null;
        try {
            JSONObject object = new JSONObject(payResult);
            JSONObject payContent = object.getJSONObject("payContent");
            payContentStr = !(payContent instanceof JSONObject) ? payContent.toString() : NBSJSONObjectInstrumentation.toString(payContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (payContentStr != null) {
            Gson gson = GsonProvider.get();
            PayResultFromScanCodeModel.Data.PayQRSuccess qrSuccess = !(gson instanceof Gson) ? gson.fromJson(payContentStr, PayResultFromScanCodeModel.Data.PayQRSuccess.class) : NBSGsonInstrumentation.fromJson(gson, payContentStr, PayResultFromScanCodeModel.Data.PayQRSuccess.class);
            if (qrSuccess != null) {
                // TreeMap keeps its keys sorted, so getSighStr receives merchant_no, order_no and
                // price in that alphabetical order whatever the insertion order.
                TreeMap<String, String> sMap = new TreeMap<String, String>();
                sMap.put("merchant_no", qrSuccess.getMerchantId());
                sMap.put("order_no", qrSuccess.getTradeNo());
                sMap.put("price", qrSuccess.getPayAmount());
                return RsaSigner.sign(StringUtil.getSighStr(sMap), "YOUR_RSA_PRIVATE_KEY");
            }
        }

        return null;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing fragment, which is why
     * registerSignHandler creates it with FfPayPaySuccessH5Fragment.this.new.
     */
    class SignResponseData extends BaseFeedbackModel<SignResponseData.SignData> {
        public SignResponseData(int status, String message, String signStr) {
            this.status = status;
            this.message = message;
            data = new SignData(signStr);
        }

        /**
         * Holds the single sign value, which Gson writes under the field name sign.
         */
        class SignData implements Serializable {
            String sign;

            public SignData(String sign) {
                this.sign = sign;
            }
        }
    }
}
