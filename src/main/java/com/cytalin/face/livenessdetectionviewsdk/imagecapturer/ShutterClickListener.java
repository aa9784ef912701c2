/*
 * Handles the shutter button. It copies the preview layout's bounds and the camera preview size
 * into the fragment, then computes a crop rectangle the size of the preview, centred on the
 * capture frame. Only after all of these fields are written does it ask the camera view to
 * capture.
 */
package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import android.graphics.Point;
import android.view.View;

import com.cytalin.face.livenessdetectorsdk.utils.common.LivenessLogger;

final class ShutterClickListener implements View.OnClickListener {

  final CaptureImageFragment fragment;

  ShutterClickListener(CaptureImageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    LivenessLogger.info(CaptureImageFragment.TAG, "用户按了拍摄按钮");

    // These are view positions relative to the parent, read at click time, so they reflect the
    // layout as currently drawn.
    this.fragment.previewBottom = this.fragment.previewLayout.getBottom();
    this.fragment.previewLeft = this.fragment.previewLayout.getLeft();
    this.fragment.previewRight = this.fragment.previewLayout.getRight();
    this.fragment.previewTop = this.fragment.previewLayout.getTop();

    Point previewSize = this.fragment.cameraView.getPreviewSize();
    this.fragment.previewWidth = previewSize.x;
    this.fragment.previewHeight = previewSize.y;

    // 取景框的中心点
    int center_x = (this.fragment.captureFrame.getLeft() + this.fragment.captureFrame.getRight()) / 2;
    int center_y = (this.fragment.captureFrame.getTop() + this.fragment.captureFrame.getBottom()) / 2;

    // Integer division halves each side. For example, centre x 540 and width 1080 give crop 0 to
    // 1080, while an odd width of 1081 also gives 540 on each side, so the crop is one pixel
    // narrower.
    this.fragment.cropLeft = center_x - this.fragment.previewWidth / 2;
    this.fragment.cropRight = center_x + this.fragment.previewWidth / 2;
    this.fragment.cropTop = center_y - this.fragment.previewHeight / 2;
    this.fragment.cropBottom = center_y + this.fragment.previewHeight / 2;

    this.fragment.cameraView.captureWithCallBack(false);
  }
}
