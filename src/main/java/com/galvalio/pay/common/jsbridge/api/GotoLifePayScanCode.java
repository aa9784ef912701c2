/*
 * Handles "galvalio.lifepay.getBarcode" by starting the ZXing CaptureActivity for a result and
 * returning the scanned text to the page as barcode. A listener added once to the fragment routes
 * activity results into onScanResult. That method replies to request code 2000 and also to results
 * for any other request code.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.H5Activity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * H5 扫码
 * 
 */
public class GotoLifePayScanCode extends JSMessageHandler<GotoLifePayScanCode.RequestData, GotoLifePayScanCode.ResponseData> {

    public class RequestData implements JSMessageHandler.RequestData {
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        /** 条形码结果 */
        private String barcode;

        public ResponseData(String barcode) {
            this.barcode = barcode;
        }
    }

    @Override
    public String getActionName() {
        return "galvalio.lifepay.getBarcode";
    }

    @Override
    public void handleRequest(RequestData req) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        ensureListener();
        Intent intent = new Intent(getFragment().getContext(), CaptureActivity.class);
        // 2000 is the request code that onScanResult checks.
        getFragment().startActivityForResult(intent, 2000);
    }

    H5Activity.H5ActivityResultListener activityResultListener;

    private void ensureListener() {
        if (activityResultListener == null) {
            activityResultListener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    onScanResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(activityResultListener);
        }
    }

    private void onScanResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2000 with RESULT_OK and extras can carry text. result_type 1 returns
        // result_string, 2 returns an empty barcode, and any other type sends no reply. Every
        // remaining case, including results for unrelated request codes, replies with an empty
        // barcode.
        if (2000 == requestCode && resultCode == Activity.RESULT_OK) {
            // 扫描结果处理
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    respondSuccess(new ResponseData(result));
                } else if (bundle.getInt("result_type") == 2) {
                    respondSuccess(new ResponseData(""));
                }
            } else {
                respondSuccess(new ResponseData(""));
            }
        } else {
            respondSuccess(new ResponseData(""));
        }
    }

}
