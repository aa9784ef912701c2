/*
 * Carries one action change from the worker thread to the listener: FrameWorker builds it when the
 * current action differs from the previous frame's and posts it to the detector's Handler, so run
 * executes on that Handler's thread. Listener exceptions are caught and logged so they never reach
 * the Handler's loop.
 */
package com.cytalin.face.livenessdetectorsdk.worker;

import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;

final class ActionChangedTask implements Runnable {
    final FrameWorker owner;
    final LivenessResultListener listener;
    /**
     * FrameWorker passes the previous action here, the previous action's progress as progress, the
     * new action type as value and the new action's list index as stage.
     */
    final int actionType;
    final int progress;
    final int value;
    final int stage;

    ActionChangedTask(FrameWorker owner, LivenessResultListener listener, int actionType,
                      int progress, int value, int stage) {
        this.owner = owner;
        this.listener = listener;
        this.actionType = actionType;
        this.progress = progress;
        this.value = value;
        this.stage = stage;
    }

    @Override
    public final void run() {
        LivenessLogger.debug("LivenessDetectorWorker",
                "[LivenessDetectorWorker] Will call onActionChanged();");

        // A null listener leaves only the debug log.
        if (listener != null) {
            try {
                listener.onActionRect(actionType, progress, value, stage);
            } catch (Exception e) {
                LivenessLogger.exception("LivenessDetectorWorker",
                        "Unexpected Exception calling onActionChanged()", e);
            }
        }
    }
}
