package com.renronor.location.listener;

import com.renronor.model.pgm.sdk.IDSPoint;

/**
 * Receives the outcome of one getCurrentLocation request, success or a Config error code.
 */
public interface IDSLocationListener {

    String TAG = "IDSLocationListener";
    /**
     * Location Succeed
     *
     * */
    void onLocatingSucceed(IDSPoint point);

    /**
     * Location failed
     * @param errorCode     error code: check Config for more
     */
    void onLocatingFail(int errorCode);

}
