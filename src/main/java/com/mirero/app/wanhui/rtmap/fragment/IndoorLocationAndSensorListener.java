/*
 * Defines callbacks for device orientation angles (azimuth, pitch, roll), indoor location updates
 * and a switch to another plaza.
 */
package com.mirero.app.wanhui.rtmap.fragment;

import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;

public interface IndoorLocationAndSensorListener {
    void onAzimuthChanged(float mAzimuth);

    void onPitchChanged(float mPitch);

    void onRollChanged(float mRoll);

    void onLocationChanged(IndoorLocation location);

    void changePlaza(Plaza plaza);

}
