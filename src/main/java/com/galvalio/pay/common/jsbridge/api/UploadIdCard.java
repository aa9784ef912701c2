/*
 * Opens the ID card upload screen for the page under the action common.uploadIdCard and reports
 * the outcome as uploadResult. handleRequest registers a single activity-result listener and
 * builds arguments from the request's title, describe and changeDec. It then starts
 * KQIdentifyIDCardUpLoadActivity with request code 1038. handleActivityResult maps the returned
 * result to cancel, error or success.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.fragment.KQIdentifyIDCardUpLoadFragment;

/**
 * 跳转到身份证拍摄页面
 */

public class UploadIdCard extends
    JSMessageHandler<UploadIdCard.RequestData, UploadIdCard.ResponseData> {


    /**
     * Kept after its first creation, so every later request reuses the one listener already added
     * to the fragment.
     */
    H5Activity.H5ActivityResultListener activityResultListener;

    @Override
    public String getActionName() {
        return "common.uploadIdCard";
    }

    @Override
    public void handleRequest(RequestData requestData) {

        // A missing fragment or request ends with no reply.
        if (getFragment() == null || requestData == null) {
            return;
        }

        registerResultListener();

        Bundle argument = KQIdentifyIDCardUpLoadFragment
            .newArguments(requestData.getTitle(), requestData.getDescribe(), requestData
                .getChangeDec());

        KQIdentifyIDCardUpLoadActivity.start(getFragment(),
                                             1038,
                                             argument);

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
        // Results with any other request code are ignored, so results from other activities on the
        // same fragment produce no reply.
        if (requestCode == 1038) {

            if (resultCode == Activity.RESULT_CANCELED) {
                respondSuccess(new ResponseData("cancel"));
            } else if (Activity.RESULT_OK == resultCode) {

                // An OK result with null data counts as success, and only an error extra set to
                // true gives error. Result codes other than OK and CANCELED send nothing.
                boolean error = data != null && data.getBooleanExtra("error", false);
                if (error) {
                    respondSuccess(new ResponseData("error"));
                } else {
                    respondSuccess(new ResponseData("success"));
                }
            }
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {

        private String uploadResult;

        public ResponseData(String uploadResult) {
            this.uploadResult = uploadResult;
        }
    }

    /**
     * The fields are read only through getters, and getTitle returns the titleString field.
     */
    public class RequestData implements JSMessageHandler.RequestData {
        private String titleString;
        private String describe;
        private String changeDec;

        public String getTitle() {
            return titleString;
        }

        public String getDescribe() {
            return describe;
        }

        public String getChangeDec() {
            return changeDec;
        }
    }
}
