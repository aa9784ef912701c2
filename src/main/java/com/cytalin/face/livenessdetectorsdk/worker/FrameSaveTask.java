/*
 * Writes one camera frame to a file through the native session on its own thread, so the caller
 * constructs it and calls start. The frame's bytes, id and timestamp go to the native SaveFrame
 * together with the shared static Frame.imageConfigForVerify, so that config has to describe this
 * frame when run executes. Failures inside the call are logged, not rethrown.
 */
package com.cytalin.face.livenessdetectorsdk.worker;

import com.cytalin.face.livenessdetectorsdk.detector.model.Frame;
import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSession;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

public final class FrameSaveTask extends Thread {
    private Frame frame = null;
    private NativeSession sessionHandle = null;
    private String savePath = null;

    public FrameSaveTask(NativeSession verifier, Frame frame, String saveFilePath) {
        this.sessionHandle = verifier;
        this.frame = frame;
        this.savePath = saveFilePath;
    }

    @Override
    public final void run() {
        LivenessLogger.debug("SaveFrameWorker", "In save buffer thread");

        // Without a session there is nothing to save through; the thread ends before its priority
        // is changed.
        if (sessionHandle == null) {
            LivenessLogger.info("SaveFrameWorker", "verifier is null, not save image");
            return;
        }

        // Lowered only after the null check, so the save yields CPU to other threads.
        setPriority(Thread.MIN_PRIORITY);

        try {
            LivenessLogger.debug("SaveFrameWorker",
                    "[SAVE FRAME]================> Call Native SaveFrame"
                            + " with frameId#" + frame.frameId + " to path: " + savePath
                            + ", imageConfigForVerify: " + Frame.imageConfigForVerify);
            // Read once into a local so the pointer and the Java object handed to native come from
            // the same config even if the static field is replaced meanwhile.
            NativeSessionConfig imageConfig = Frame.imageConfigForVerify;
            liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_SaveFrame(
                    sessionHandle.swigCPtr, sessionHandle, frame.data,
                    NativeSessionConfig.getCPtr(imageConfig), imageConfig,
                    frame.frameId, frame.timestamp, savePath);
        } catch (Exception e) {
            LivenessLogger.exception("SaveFrameWorker", "failed to save frame, frame id: " + frame.frameId, e);
        }

        LivenessLogger.debug("SaveFrameWorker", "exit save buffer thread");
    }
}
