package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;

/**
 * 关闭当前H5页面所在的Activity
 *
 */
public class CloseH5Activity extends JSMessageHandler<CloseH5Activity.RequestData, CloseH5Activity.ResponseData> {

    @Override
    public String getActionName() {
        return "common.closeH5Activity";
    }

    @Override
    public void handleRequest(RequestData data) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        Activity activity = getFragment().getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {

    }
}
