/*
 * Callback interface for detection results: overall liveness, per-action results by index, and
 * action and face rectangles passed in top, bottom, left, right order.
 */
package com.cytalin.face.livenessdetectorsdk.detector;

import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionResult;

/**
 * Liveness Result Listener
 *
 */
public interface LivenessResultListener {

  void onLivenessResult(DetectionResult result);

  void onActionResult(int index, DetectionResult result);

  void onActionRect(int top, int bottom, int left, int right);

  void onFaceRect(int top, int bottom, int left, int right);
}
