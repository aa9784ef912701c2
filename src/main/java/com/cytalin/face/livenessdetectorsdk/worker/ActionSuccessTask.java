/*
 * Delivers the final DetectionResult to the listener on the detector's Handler thread; FrameWorker
 * posts it once, when a frame reports status 2, after packing the captured JPEGs into the result.
 */
package com.cytalin.face.livenessdetectorsdk.worker;

import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;

final class ActionSuccessTask implements Runnable {
    final FrameWorker owner;
    final LivenessResultListener listener;
    final DetectionResult result;

    ActionSuccessTask(FrameWorker owner, LivenessResultListener listener, DetectionResult result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        LivenessLogger.debug("LivenessDetectorWorker",
                "[LivenessDetectorWorker] Will call onActionSuccess();");

        // Listener exceptions are logged and swallowed, so a failing callback does not escape into
        // the Handler's thread.
        if (listener != null) {
            try {
                listener.onLivenessResult(result);
            } catch (Exception e) {
                LivenessLogger.exception("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
