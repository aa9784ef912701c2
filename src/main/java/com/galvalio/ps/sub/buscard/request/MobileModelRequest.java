/*
 * Reports the phone's manufacturer, model and SDK version to the server and reads back a
 * StatusModel. The class has no fields or setters; every value comes from android.os.Build when
 * setParams runs.
 */
package com.galvalio.ps.sub.buscard.request;

import android.os.Build;

import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.base.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**********************************
 * 上传手机型号 *
 **********************************/
public class MobileModelRequest extends ApiRequest<StatusModel> {

    @Override
    protected String getPath() {
        return "/ffan/v1/card/mobileMod";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // The mobileName key carries Build.MANUFACTURER, the maker of the device, while the model
        // goes under mobileModel.
        checkNullAndSet(params, "mobileName", android.os.Build.MANUFACTURER);
        checkNullAndSet(params, "mobileModel", Build.MODEL);
        // Build.VERSION.SDK gives the SDK level as a string.
        checkNullAndSet(params, "systemVersion", Build.VERSION.SDK);
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

}
