package com.cytalin.face.livenessdetectorsdk.prestart;

import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.prestart.model.ActionResult;

/**
 * Events of the pre-check that runs before the liveness detection.
 */
public interface PrestartEventListener {

    void onActionResult(ActionResult action, int result);

    void onPrestartSuccess(DetectionResult result);

    void onPrestartFail();
}
