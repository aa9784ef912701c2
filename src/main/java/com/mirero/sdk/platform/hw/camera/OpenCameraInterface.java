package com.mirero.sdk.platform.hw.camera;

import android.hardware.Camera;

/**
  * Abstraction over {@link android.hardware.Camera}'s static {@code open()} methods.
  */
public interface OpenCameraInterface {

  /**
    * Delegates to {@link android.hardware.Camera#open()}.
    *
    * @return opened {@link Camera}
    */
  Camera open();

  /**
    * Delegates to {@link android.hardware.Camera#open(int)}.
    *
    * @param cameraId camera ID of the camera to use. See {@link Camera#open(int)}.
    * @return opened Camera
    */
  Camera open(int cameraId);
}
