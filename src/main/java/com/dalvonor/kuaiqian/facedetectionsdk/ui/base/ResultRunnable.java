/*
 * Unless the activity is stopped, passes the stored code through a_2.a and hands the result to the
 * activity's resultListener; any exception is logged through c_2.a instead of propagating.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui.base;

final class ResultRunnable
  implements Runnable
{

  final int code;
  final LivenessDetectionMainActivity activity;

  ResultRunnable(LivenessDetectionMainActivity activity, int j)
  {
    super();
    this.activity  = activity;
    code = j;

  }


  public void run()
  {
    try{
      if(!activity.stopped) {
        activity.resultListener.onResult(activity, com.cytalin.face.livenessdetectorsdk.b.c.a_2.a(code));
      }
    }catch (Exception e){
      com.cytalin.face.livenessdetectorsdk.d.b.c_2.a(LivenessDetectionMainActivity.TAG, "TODO", e);
    }

  }
}
