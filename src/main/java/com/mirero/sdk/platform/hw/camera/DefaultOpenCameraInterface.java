/*
 * Opens Android cameras by calling Camera's static open methods directly, so callers can swap in
 * another OpenCameraInterface implementation.
 */
package com.mirero.sdk.platform.hw.camera;

import android.hardware.Camera;

/**
 * Delegates to {@link Camera#open()}.
 *
 */
final class DefaultOpenCameraInterface implements OpenCameraInterface {

  @Override
  public Camera open() {
    return Camera.open();
  }

  @Override
  public Camera open(int cameraId) {
    return Camera.open(cameraId);
  }

}
