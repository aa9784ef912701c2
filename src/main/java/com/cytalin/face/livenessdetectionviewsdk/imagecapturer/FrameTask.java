/*
 * Runnable that carries a frame's bytes and a frame list. When run, it reads the fragment's
 * captureCallback and, if firstOnly is set, fetches the list's first element.
 */
package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import java.util.List;

final class FrameTask implements Runnable {
  final CaptureImageFragment fragment;
  final byte[] data;
  final boolean firstOnly;
  final List frames;

  FrameTask(CaptureImageFragment fragment, byte[] data, boolean firstOnly, List frames) {
    this.fragment = fragment;
    this.data = data;
    this.firstOnly = firstOnly;
    this.frames = frames;
  }

  @Override
  public final void run() {
    CaptureCallback callback = this.fragment.captureCallback;
    // With firstOnly set, an empty frames list makes get(0) throw IndexOutOfBoundsException.
    if (this.firstOnly) {
      this.frames.get(0);
    }
  }
}
