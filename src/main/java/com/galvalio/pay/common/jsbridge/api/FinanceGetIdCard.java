package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.fragment.KQIdentifyIDCardUpLoadFragment;

/**
 * 金融页面拍摄/上传身份证，结果（success/cancel/error）返回给H5
 *
 */
public class FinanceGetIdCard extends JSMessageHandler<FinanceGetIdCard.RequestData, FinanceGetIdCard.ResponseData> {

    private static final int REQUEST_CODE_ID_CARD = 1039;

    H5Activity.H5ActivityResultListener activityResultListener;

    @Override
    public String getActionName() {
        return "common.finance.getIdCard";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        registerResultListener();
        String title = requestData != null ? requestData.title : null;
        String describe = requestData != null ? requestData.describe : null;
        String changeDec = requestData != null ? requestData.changeDec : null;
        KQIdentifyIDCardUpLoadActivity.start(getFragment(), REQUEST_CODE_ID_CARD,
                KQIdentifyIDCardUpLoadFragment.newArguments(title, describe, changeDec));
    }

    private void registerResultListener() {
        if (activityResultListener == null) {
            activityResultListener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    handleActivityResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(activityResultListener);
        }
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_ID_CARD) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            respondSuccess(new ResponseData("cancel"));
        } else if (resultCode == Activity.RESULT_OK) {
            boolean error = data != null && data.getBooleanExtra("error", false);
            respondSuccess(new ResponseData(error ? "error" : "success"));
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {
        private String title;
        private String describe;
        private String changeDec;
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private String result;

        public ResponseData(String result) {
            this.result = result;
        }
    }
}
