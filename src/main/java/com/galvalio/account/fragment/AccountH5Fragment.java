/*
 * Hosts a web page in the shared H5 fragment and lets its JavaScript report a login result back
 * through the "wst" bridge object. A reply with status "0" and a mobile number publishes that
 * number on StringEventBus and closes the host activity. Any other reply shows a toast.
 */
package com.galvalio.account.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.galvalio.account.R;
import com.galvalio.account.model.ChangAnResultModel;
import com.galvalio.account.rx.StringEventBus;
import com.galvalio.o2o.h5.H5Fragment;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

@NBSInstrumented
public class AccountH5Fragment extends H5Fragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The bridge is only registered when the parent's onInflated produced a web view, so pages
        // loaded without one cannot reach the callback below.
        if (webView != null){
            webView.addJavascriptInterface(this,"wst");
        }
    }

    /**
     * JavaScript calls this with a JSON string. Any parse or handling error is caught and printed,
     * so a malformed payload changes nothing on screen.
     */
    @JavascriptInterface
    public void xayktLoginBack(final String argString) {
        try {
            Gson gson = new Gson();
            // The gson variable is a fresh non-null Gson, so the instanceof test is true and
            // parsing always goes through NBSGsonInstrumentation.fromJson.
            final ChangAnResultModel model = (!(gson instanceof Gson)
                    ? gson.fromJson(argString, ChangAnResultModel.class)
                    : NBSGsonInstrumentation.fromJson(gson, argString, ChangAnResultModel.class));
            if (model != null) {
                if ("0".equals(model.getStatus())) {
                    if (model.getData() != null && model.getData().getMobilePhone() != null) {
                        StringEventBus.publish(model.getData().getMobilePhone());
                        getActivity().finish();
                    } else {
                        ToastUtils2.show(ResourceUtils.getString(R.string.get_info_fail));
                    }

                } else {
                    // Every non-"0" status shows the server's info text as the toast.
                    ToastUtils2.show(model.getInfo());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
