/*
 * Handles the JS bridge call galvalio.boxCard.getBarcode by opening the box barcode capture screen
 * and answering the page with the scanned value. handleRequest adds one activity-result listener
 * to the hosting fragment, then launches the capture fragment, and that listener later turns the
 * result into a ResponseData.
 */
package com.galvalio.ps.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxCodeCaptureFragment;

/**
 * 扫描盒子条码，返回设备ID
 */
public class ScanBtBoxV2 extends JSMessageHandler<ScanBtBoxV2.RequestData, ScanBtBoxV2.ResponseData> {

    private H5Activity.H5ActivityResultListener callback;

    @Override
    public String getApiName() {
        return "galvalio.boxCard.getBarcode";
    }

    @Override
    public void handleRequest(RequestData request) {
        // Without a host fragment nothing is launched and no response is ever sent.
        if(getFragment() !=null){
            registerCallback();
            FFSimpleFragmentUI.launchForResult(getFragment(), BoxCodeCaptureFragment.class, BoxCodeCaptureFragment.newArguments(), 1009);
        }
    }

    private void registerCallback(){
        // The listener is created and added once per handler instance, so repeated requests do not
        // stack duplicate listeners on the fragment.
        if (callback == null){
            callback = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // A cancelled or failed scan also goes through respondSuccess, with an empty
                    // deviceId instead of the _scan_result extra.
                    if(resultCode == Activity.RESULT_OK){
                        respondSuccess(new ResponseData().setDeviceId(data.getStringExtra("_scan_result")));
                    }else{
                        respondSuccess(new ResponseData().setDeviceId(""));
                    }
                }
            };
            getFragment().addActivityResultListener(callback);
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        private String deviceId;

        public ResponseData setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }

}
