package com.galvalio.o2o.business.ar.compass;

import com.galvalio.o2o.business.ar.compass.model.CompassChassisModel;
import com.galvalio.o2o.business.ar.compass.model.CompassIndicatorModel;
import com.galvalio.o2o.business.ar.compass.view.CompassSurfaceView;
import com.galvalio.o2o.business.ar.utils.SensorHub;

/**
 * Turns the device orientation from the sensor hub into the compass models: the chassis follows
 * the heading and tilt, the indicator points at the target angle.
 */
public class CompassController implements SensorHub.OrientationListener {

    private final CompassChassisModel chassisModel = new CompassChassisModel();
    private final CompassIndicatorModel indicatorModel = new CompassIndicatorModel();
    private CompassUpdateListener updateListener;
    private float azimuth;
    private float pitch;

    public void setUpdateListener(CompassUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setCompassView(CompassSurfaceView compassView) {
        compassView.setCompassChassisModel(chassisModel);
        compassView.setCompassIndicatorModel(indicatorModel);
    }

    /** The angle, relative to north, that the indicator points to. */
    public void setTargetAngle(float angle) {
        indicatorModel.setAzimuthOffset(angle);
    }

    /** The device heading in degrees, 0 to 360 from north. */
    public float getAzimuth() {
        return azimuth;
    }

    /** The detector tells the heading first, then the pitch, then the roll. */
    @Override
    public void onAzimuthChanged(float azimuth) {
        this.azimuth = azimuth;
    }

    @Override
    public void onPitchChanged(float pitch) {
        this.pitch = pitch;
    }

    @Override
    public void onRollChanged(float roll) {
        chassisModel.setAzimuth(azimuth);
        chassisModel.setPitch(pitch);
        chassisModel.setRoll(roll);
        indicatorModel.setAzimuth(azimuth);
        if (updateListener != null) {
            updateListener.onCompassUpdated();
        }
    }
}
