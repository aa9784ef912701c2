/*
 * Reacts to Android camera error callbacks. Every error code is logged, but only the
 * media-server-died code is handled further: depending on the flag chosen at construction, it is
 * either thrown as an unchecked exception or shown as a modal alert on the given activity.
 */
package com.cytalin.camerasdk.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;

import com.cytalin.camerasdk.utils.LogUtil;

/**
 * 摄像机错误处理类.
 * <p/>
 * <p>负责弹出对话框.</p>
 *
 */
public class CameraErrorHandler implements Camera.ErrorCallback {

  private static final String logTag = CameraErrorHandler.class.getSimpleName();

  private Activity activity;
  /**
   * When true, a server-died error is thrown as a RuntimeException out of onError, and no dialog
   * is shown.
   */
  private boolean throwOnError;

  /**
   * CameraErrorHandler构造函数.
   *
   * @param activity     应用所在Activity
   * @param throwOnError 发生错误时, 是否通过抛异常处理
   */
  public CameraErrorHandler(Activity activity, boolean throwOnError) {
    this.activity = activity;
    this.throwOnError = throwOnError;
  }

  /**
   * 摄像机错误回调方法.
   *
   * @param error 错误类型
   * @param mCameraProxy   Camera对象
   */
  @Override
  public void onError(int error, Camera mCameraProxy) {
    LogUtil.e(logTag, "Got camera error callback. error = " + error);
    if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
      if (throwOnError)
        throw new RuntimeException("Media server died.");
      else {
        // The dialog is built from the activity passed to the constructor, so that activity must
        // still be able to show windows when the callback arrives. Its single neutral button is
        // wired to a CameraErrorDialogListener that receives this handler.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        AlertDialog alert = dialog.create();
        alert.setTitle("错误信息");
        alert.setMessage("摄像头故障，请重启应用");

        alert.setButton(DialogInterface.BUTTON_NEUTRAL,
            "OK", new CameraErrorDialogListener(this));
        alert.show();
      }
    }
  }
}
