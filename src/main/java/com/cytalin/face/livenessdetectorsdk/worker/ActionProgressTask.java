/*
 * Forwards per-frame progress to the listener on the detector's Handler thread. FrameWorker posts
 * one for every parsed frame, before any action-change or final-result task for that frame, so the
 * listener sees them in that order.
 */
package com.cytalin.face.livenessdetectorsdk.worker;

import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;

final class ActionProgressTask implements Runnable {
    final FrameWorker owner;
    final LivenessResultListener listener;
    /**
     * progress is the last entry of the parser's progress list, value the face status and stage
     * the parser's currentId.
     */
    final int actionType;
    final int progress;
    final int value;
    final int stage;

    ActionProgressTask(FrameWorker owner, LivenessResultListener listener, int actionType,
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
        if (listener != null) {
            try {
                listener.onFaceRect(actionType, progress, value, stage);
            } catch (Exception e) {
                LivenessLogger.exception("LivenessDetectorWorker", "Unexpected Exception", e);
            }
        }
    }
}
