/*
 * Reports a failed session to the listener on the detector's Handler thread: FrameWorker posts it
 * once, when a frame's status is 3 or 4, and passes that status in as actionType.
 */
package com.cytalin.face.livenessdetectorsdk.worker;

import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;

final class ActionFailTask implements Runnable {
    final FrameWorker owner;
    final LivenessResultListener listener;
    final int actionType;

    ActionFailTask(FrameWorker owner, LivenessResultListener listener, int actionType) {
        this.owner = owner;
        this.listener = listener;
        this.actionType = actionType;
    }

    @Override
    public final void run() {
        LivenessLogger.debug("LivenessDetectorWorker",
                "[LivenessDetectorWorker] Will call onActionFail();");

        if (listener != null) {
            try {
                // The status goes through with no result object; a successful session is reported
                // through onLivenessResult instead.
                listener.onActionResult(actionType, null);
            } catch (Exception e) {
                LivenessLogger.exception("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
