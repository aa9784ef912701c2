package com.galvalio.o2o.business.laboratory.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads values out of the camera parameters.
 */
public class CameraParamsReader {

    /**
     * The preview sizes the camera supports; an empty list when it reports none.
     */
    public static List<Camera.Size> getPreviewSizes(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters == null ? null : parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return new ArrayList<>();
        }
        return sizes;
    }
}
