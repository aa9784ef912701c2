/*
 * Runnable posted to the controller's handler after background initialization succeeds. It calls
 * the view listener's onInitializeSucc on that handler's thread and logs any exception the
 * listener throws instead of propagating it.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import com.cytalin.face.livenessdetectorsdk.utils.log.LivenessLogger;

/**
 * 初始化成功通知的Runnable
 */
final class InitSuccessNotifier implements Runnable {

    InitSuccessNotifier(PrestartInitTask task) {
        this.initTask = task;
    }

    @Override
    public final void run() {
        try {
            initTask.controller.viewListener.onInitializeSucc();
        }catch (Exception e) {
            LivenessLogger.log(LivenessController.tag, "onInitializeSucc函数出错，请检查您的事件处理代码", e);
        }
    }

    final PrestartInitTask initTask;
}
