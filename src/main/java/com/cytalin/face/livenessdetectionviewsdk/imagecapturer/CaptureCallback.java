/*
 * Empty marker interface; FrameTask reads a field of this type from the capture fragment.
 */
package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

public interface CaptureCallback {
}
