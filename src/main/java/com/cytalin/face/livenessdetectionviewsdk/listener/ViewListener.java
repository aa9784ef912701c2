package com.cytalin.face.livenessdetectionviewsdk.listener;

import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.prestart.model.ActionResult;

/**
 * What the liveness screen is told by the controller.
 */
public interface ViewListener {

    void onInitializeSucc();

    void onInitializeFail(Exception e);

    void onPrestartSuccess(DetectionResult result);

    void onLivenessResult(DetectionResult result);

    void onActionResult(ActionResult action, int result);

    void onActionResult(int action, DetectionResult result);

    void onActionRect(int top, int bottom, int left, int right);

    void onFaceRect(int top, int bottom, int left, int right);
}
