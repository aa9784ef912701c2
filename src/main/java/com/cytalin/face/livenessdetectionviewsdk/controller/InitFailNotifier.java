/*
 * Runnable posted to the controller's handler when background initialization fails. On that
 * handler's thread, it passes the initialization exception to the view listener's
 * onInitializeFail.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import com.cytalin.face.livenessdetectorsdk.utils.log.LivenessLogger;

/**
 * 初始化失败通知的Runnable
 */
final class InitFailNotifier implements Runnable {

    InitFailNotifier(PrestartInitTask task, Exception initializeException) {
        this.initTask = task;
        this.error = initializeException;
    }

    @Override
    public final void run() {
        // Exceptions thrown by the listener are logged here, so they do not escape into the
        // handler's thread.
        try {
            initTask.controller.viewListener.onInitializeFail(error);
        }catch (Exception e) {
            LivenessLogger.log(LivenessController.tag, "onInitializeFail函数出错，请检查您的事件处理代码", e);
        }

    }

    final PrestartInitTask initTask;
    final Exception error;
}
