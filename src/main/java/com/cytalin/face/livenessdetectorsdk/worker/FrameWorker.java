/*
 * Runs the liveness check on a dedicated thread: it takes frames from the detector's frame buffer,
 * hands each to the native session's AppendFrame, parses the returned JSON, and posts progress,
 * action-change and final-result tasks to the detector's Handler so listener callbacks run on that
 * Handler's thread. The detector's handler, listener, buffer and session are captured once in the
 * constructor. After a frame reports status 2, 3 or 4 the worker stops processing but keeps
 * draining frames until it is interrupted, then drops its references. On success each captured
 * image is JPEG-encoded, Base64-encoded and packed with extraData into the DetectionResult.
 */
package com.cytalin.face.livenessdetectorsdk.worker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.cytalin.face.livenessdetectorsdk.detector.config.DetectorConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.detector.model.Frame;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameBuffer2;
import com.cytalin.face.livenessdetectorsdk.detector.model.FrameResultParser;
import com.cytalin.face.livenessdetectorsdk.utils.common.ImageEncoder;
import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.CapturedFrame;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSession;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.NativeSessionConfig;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class FrameWorker extends Thread {

    private LivenessDetector detector = null;
    private FrameBuffer2 frameQueue = null;
    private NativeSession sessionHandle = null;
    private Handler handler = null;
    /**
     * Cleared when a frame ends the session; nothing in this class sets it back to true, so later
     * frames are taken and dropped.
     */
    private boolean running = false;
    /**
     * Action type of the previous processed frame; 0 means none yet, which the change check below
     * treats as having no previous action.
     */
    private int lastActionType = 0;
    private LivenessResultListener listener = null;
    private String extraData = "";

    public FrameWorker(LivenessDetector detector, String extraData) {
        this.setName("LivenessDetectorWorker");
        this.detector = detector;
        this.handler = this.detector.handler;
        this.listener = this.detector.listener;
        this.frameQueue = this.detector.frameBuffer;
        this.sessionHandle = this.detector.sessionManager;
        this.running = true;
        this.extraData = extraData;

        // A null extraData becomes empty so packData always gets a string.
        if (this.extraData == null) {
            this.extraData = "";
        }
    }

    @Override
    public final void run() {
        // Ends only when the buffer is missing, the thread is interrupted, or takeFrame is
        // interrupted; every other problem skips to the next frame.
        for (; ; ) {
            if (frameQueue == null || isInterrupted()) break;

            try {
                Frame frameData = null;
                try {
                    // An InterruptedException from takeFrame ends the loop, so interrupting the
                    // thread stops the worker here too.
                    frameData = frameQueue.takeFrame();
                } catch (InterruptedException ie) {
                    break;
                }

                // Frames are still taken when not running, so the buffer keeps draining after the
                // session ends.
                if (running == false) continue;
                // Frames arriving before the shared image config is set are discarded, not kept
                // for later.
                if (Frame.imageConfigForVerify == null) {
                    continue;
                }

                if (frameData == null) continue;

                LivenessResultListener callbackHandler = listener;

                if (running == false) continue;

                if (sessionHandle == null) continue;

                NativeSessionConfig imageConfig = Frame.imageConfigForVerify;
                String frameResultJson = liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_AppendFrame(
                        sessionHandle.swigCPtr, sessionHandle, frameData.data,
                        NativeSessionConfig.getCPtr(imageConfig), imageConfig,
                        frameData.frameId, frameData.timestamp, 70, DetectorConfig.appendFrameFlag);
                final FrameResultParser parser = new FrameResultParser();

                LivenessLogger.debug("LivenessDetectorWorker",
                        "LivenessFrameResult: " + frameResultJson);

                // Unparseable results are skipped without changing lastActionType or posting
                // anything.
                if (!parser.parse(frameResultJson)) continue;

                if (parser.returnCode != 0) {
                    LivenessLogger.warn("LivenessDetectorWorker",
                            "AppendFrame Unexpected Return Value: " + parser.returnCode);
                }

                // An empty progress list or an out-of-range index throws here; the outer catch
                // logs it and the frame is skipped.
                final int actionType = parser.actionTypeList.get(parser.currentActionIndex);
                final int progress = parser.progressList.get(parser.progressList.size() - 1);
                final int faceStatus = parser.status;
                final int currentId = parser.currentId;
                // Posted for every parsed frame before any change or final task, and one Handler
                // runs plain posts in order, so the listener gets them in that sequence.
                handler.post(new ActionProgressTask(this, callbackHandler, actionType, progress, faceStatus, currentId));

                // Example: with actionTypeList [1, 3, 5], currentActionIndex 1 and lastActionType
                // 1, lastIdx is 0, so the task gets action 1, progressList[0], new action 3 and
                // index 1. On the first frame lastActionType is 0, so previous action and progress
                // are both 0.
                if (actionType != lastActionType) {
                    int lastIdx;
                    int lastAction;
                    int lastProgress;

                    if (lastActionType == 0)
                        lastIdx = 0;
                    else
                        lastIdx = parser.currentActionIndex - 1;

                    // A negative index is only logged; the get calls below then throw, the outer
                    // catch skips the frame, and lastActionType keeps its old value.
                    if (lastIdx < 0) {
                        LivenessLogger.error("LivenessDetectorWorker",
                                "First Action should never be 'isActionChanged'.");
                    }

                    if (lastActionType == 0) {
                        lastAction = 0;
                        lastProgress = 0;
                    } else {
                        lastAction = parser.actionTypeList.get(lastIdx);
                        lastProgress = parser.progressList.get(lastIdx);
                    }

                    final int newAction = parser.actionTypeList.get(parser.currentActionIndex);
                    final int newIdx = parser.currentActionIndex;
                    handler.post(new ActionChangedTask(this, callbackHandler, lastAction, lastProgress, newAction, newIdx));
                }

                lastActionType = actionType;

                // status 2 ends the session with success, 3 and 4 with failure
                if (faceStatus == 2 || faceStatus == 3 || faceStatus == 4) {
                    // Set before the result is built, so no later frame is processed even if
                    // packing throws.
                    running = false;

                    if (faceStatus == 2) {
                        String jpegString = null;
                        JSONObject obj = new JSONObject();
                        JSONArray jpegArray = new JSONArray();

                        try {
                            // Each captured image goes ARGB pixels, Bitmap, JPEG, Base64 and is
                            // appended to jpeg_list in index order; one without pixels adds "".
                            for (int i = 0; i < liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_GetImageCount(
                                    sessionHandle.swigCPtr, sessionHandle); i++) {
                                CapturedFrame currCapturedFrame = new CapturedFrame(
                                        liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_GetImage(
                                                sessionHandle.swigCPtr, sessionHandle, i));
                                final int imageWidth = liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_width_get(
                                        currCapturedFrame.swigCPtr, currCapturedFrame);
                                final int imageHeight = liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_height_get(
                                        currCapturedFrame.swigCPtr, currCapturedFrame);
                                final int[] pixelArray = liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_getImage(
                                        currCapturedFrame.swigCPtr, currCapturedFrame);
                                LivenessLogger.debug("ImageUtil", "convertARGBDataToJpegByteArray: "
                                        + "width: " + imageWidth
                                        + ", height: " + imageHeight
                                        + " , argb raw data: " + pixelArray);

                                byte[] jpegByteArray = null;
                                // A non-positive width or height is treated the same as missing
                                // pixels.
                                if (pixelArray == null || imageWidth <= 0 || imageHeight <= 0) {
                                    jpegByteArray = null;
                                } else {
                                    Bitmap bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                                    // Stride is the width, so the array must hold width times
                                    // height pixels row after row.
                                    bmp.setPixels(pixelArray, 0, imageWidth, 0, 0, imageWidth, imageHeight);
                                    jpegByteArray = ImageEncoder.compressToJpeg(bmp, 70);
                                }

                                // Native pixel memory is freed for every image once its Java array
                                // has been used, including images with no pixels.
                                liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_freePixels(
                                        currCapturedFrame.swigCPtr, currCapturedFrame);

                                jpegArray.put(jpegByteArray == null ? "" : Base64.encodeToString(jpegByteArray, Base64.NO_WRAP));

                                // the first image is also packed on its own
                                if (i == 0) {
                                    // obj is a fresh object here, so the first packed payload
                                    // holds a jpeg_list with just one entry; obj is rebuilt after
                                    // the loop for the full list.
                                    obj = new JSONObject();
                                    obj.put("jpeg_list", jpegArray);
                                    // obj is always a JSONObject, so the instrumented toString
                                    // branch is the one taken.
                                    jpegString = sessionHandle.packData(extraData, !(obj instanceof JSONObject) ? obj.toString() : NBSJSONObjectInstrumentation.toString(obj));
                                }
                            }

                            obj = new JSONObject();
                            obj.put("jpeg_list", jpegArray);
                        } catch (JSONException e) {
                            LivenessLogger.exception("LivenessDetectorWorker",
                                    "Failed to pack JPEG List Json", e);
                        }

                        String metaJsonString = sessionHandle.packData(extraData, !(obj instanceof JSONObject) ? obj.toString() : NBSJSONObjectInstrumentation.toString(obj));
                        DetectionResult finalResult = new DetectionResult(jpegString, metaJsonString);

                        handler.post(new ActionSuccessTask(this, callbackHandler, finalResult));

                    } else {
                        handler.post(new ActionFailTask(this, callbackHandler, faceStatus));
                    }
                }

            } catch (Exception ex) {
                // Any other exception, including native or parse errors, skips just this frame and
                // the loop continues.
                LivenessLogger.exception("LivenessDetectorWorker",
                        "Unexpected Exception at LivenessDetectorWorker::run", ex);
            }
        }

        // Dropped after the loop so the finished worker no longer holds the detector, listener,
        // buffer or session.
        detector = null;
        listener = null;
        frameQueue = null;
        sessionHandle = null;
    }
}
