/*
 * Sends the cached city to the page in the WebView under the handler name "common.onSelectCity",
 * as JSON built with the shared Gson instance; the page's reply is received but ignored.
 */
package com.mirero.jsbridge;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.api.StringCallback;
import com.mirero.jsbridge.model.CityModel;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 *
 * 通知WebView 城市已选择
 *
 */
@NBSInstrumented
public class CitySelectNotifier {
    private BridgeWebView webView;

    public CitySelectNotifier(BridgeWebView webView) {
        this.webView = webView;
    }

    public void notifyCitySelected() {
        // Type 1 always builds a CityData from the cached city id and name, so the payload is
        // never null here.
        final CityModel.CityData cityData = CityModel.CityData.create(1);
        Gson gson = GsonProvider.getGson();
        webView.callHandler("common.onSelectCity",
                !(gson instanceof Gson) ? gson.toJson(cityData) : NBSGsonInstrumentation.toJson(gson, cityData),
                new StringCallback() {
            @Override public void onResult(String data) {}
        });
    }
}
