package com.cytalin.face.livenessdetectorsdk.prestart;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessResultListener;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;
import com.cytalin.face.livenessdetectorsdk.prestart.model.ActionResult;

/**
 * Pre-check: runs a detector of its own and tells the event listener whether a face was found
 * (onPrestartSuccess) or not (onPrestartFail). It is set up by the caller under lock (status
 * 1000: not initialized, 1001: initialized).
 */
public class PrestartValidator implements LivenessResultListener {
    public static final String tag = PrestartValidator.class.getSimpleName();

    public final Object lock = new Object();
    public int status = 1000;
    public Activity activity;
    public Handler handler;
    public PrestartEventListener eventListener;
    public LivenessDetector livenessDetector;

    public boolean doDetection(byte[] data, int width, int height) throws Exception {
        synchronized (lock) {
            if (status != 1001 || livenessDetector == null) {
                throw new Exception("PrestartValidator 未初始化");
            }
        }
        return livenessDetector.doDetection(data, width, height);
    }

    public void destroy() throws Exception {
        synchronized (lock) {
            if (livenessDetector != null) {
                livenessDetector.uninit();
                livenessDetector = null;
            }
            activity = null;
            handler = null;
            eventListener = null;
            status = 1000;
        }
    }

    @Override
    public void onLivenessResult(DetectionResult result) {
        if (eventListener != null) {
            eventListener.onPrestartSuccess(result);
        }
    }

    @Override
    public void onActionResult(int index, DetectionResult result) {
        // Only a failed action reaches here without a result.
        if (eventListener != null && result == null) {
            eventListener.onPrestartFail();
        }
    }

    @Override
    public void onActionRect(int top, int bottom, int left, int right) {
        if (eventListener != null) {
            eventListener.onActionResult(new ActionResult(top, bottom), 0);
        }
    }

    @Override
    public void onFaceRect(int top, int bottom, int left, int right) {
    }
}
