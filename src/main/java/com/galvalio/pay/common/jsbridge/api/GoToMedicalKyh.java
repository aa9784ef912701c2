/*
 * Handles "galvalio.kyh.goToKyh" by opening KuaiyiHuaEntryActivity with KuaiyiHuaEntryFragment,
 * passing the page's title and redirect URL as extras. It replies success as soon as the launch
 * call returns, without waiting for that screen.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.os.Bundle;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaEntryFragment;

/**
 * 跳转到快医话首页
 *
 */
public class GoToMedicalKyh extends JSMessageHandler<GoToMedicalKyh.RequestData, GoToMedicalKyh.ResponseData> {

    public class RequestData implements JSMessageHandler.RequestData {
        private String title;
        private String redirectUrl;

        public String getTitle() {
            return title;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {

    }

    @Override
    public String getActionName() {
        return "galvalio.kyh.goToKyh";
    }

    @Override
    public void handleRequest(RequestData req) {
        // A missing or detached fragment, or a null request, gets an explicit reply with code 4000
        // and "fail" rather than silence.
        if (getFragment() == null || !getFragment().isAdded() || req == null) {
            respond(4000, "fail", null);
            return;
        }
        Bundle extras = new Bundle();
        // The title and URL travel under these Bundle keys; null values are stored as null.
        extras.putString("kyh_main_title", req.getTitle());
        extras.putString("url_default", req.getRedirectUrl());
        KuaiyiHuaEntryActivity.launch(getFragment().getActivity(), KuaiyiHuaEntryFragment.class.getName(), null, extras);
        respondSuccess(new ResponseData());
    }
}
