/*
 * Runs once on the controller's init thread to build everything the controller needs before frames
 * can be processed. It creates the prestart validator, configures it under its lock with its own
 * liveness detector, creates and initializes the controller's liveness detector, and then puts the
 * controller in the idle state. Any exception stops the sequence and posts InitFailNotifier to the
 * controller's handler; otherwise InitSuccessNotifier is posted.
 */
package com.cytalin.face.livenessdetectionviewsdk.controller;

import android.app.Activity;
import android.os.Handler;

import com.cytalin.face.livenessdetectorsdk.prestart.PrestartValidator;
import com.cytalin.face.livenessdetectorsdk.utils.log.LivenessLogger;
import com.cytalin.face.livenessdetectorsdk.detector.LivenessDetector;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionConfig;
import com.cytalin.face.livenessdetectorsdk.detector.model.DetectionParams;

/**
 * 预检初始化任务的Runnable
 */
final class PrestartInitTask implements Runnable {

    PrestartInitTask(LivenessController controller, DetectionParams params,
        DetectionConfig detectorConfig) {
        this.controller = controller;
        this.params = params;
        this.config = detectorConfig;
    }

    @Override
    public final void run() {

        try {
            //在预检测模块完成检测后，流程控制器将负责销毁预检测对象
            controller.prestartValidator = new PrestartValidator();
            // This local config shadows the field. Only the validator's internal detector gets
            // detection type 4 with no limit, while the controller's detector uses the caller's
            // config.
            DetectionConfig config = new DetectionConfig();
            config.setDetectionType(4);
            config.limit = Integer.MAX_VALUE;

            //预检测初始化
            PrestartValidator validator = controller.prestartValidator;
            Activity activity = controller.activity;
            Handler handler = controller.handler;
            // The status check and all field assignments happen under the validator's lock, so
            // other code that synchronizes on it sees none or all of them. A validator already
            // marked 1001 aborts the whole task through the catch below.
            synchronized (validator.lock) {
                LivenessLogger.log(PrestartValidator.tag, "[BEGIN] PrestartValidator::init");
                // 1001 表示已初始化
                if (validator.status == 1001) {
                    throw new Exception("PrestartValidator 已初始化, 不再进行初始化操作");
                }
                if (activity == null) {
                    throw new IllegalArgumentException("Activity不能为空");
                }
                if (handler == null) {
                    throw new IllegalArgumentException("Handler不能为空");
                }
                if (controller == null) {
                    throw new IllegalArgumentException("PrestartEventListenerIf不能为空");
                }
                validator.activity = activity;
                validator.handler = handler;
                validator.eventListener = controller;
                validator.livenessDetector = new LivenessDetector();
                // This detector receives the validator in the slot where the controller's detector
                // receives the controller.
                validator.livenessDetector.init(activity, handler, validator, params, config);
                validator.status = 1001;
                LivenessLogger.log(PrestartValidator.tag, "[END] PrestartValidator::init");
            }
            // This is reached only after the validator is fully set up. The second detector
            // reports to the controller and uses the params and config given to the constructor.
            controller.livenessDetector = new LivenessDetector();
            controller.livenessDetector.init(controller.activity, controller.handler, controller,
                params, this.config);
            //默认状态为空闲状态
            controller.state = 0;

        }catch (Exception e) {
            //异常打印出
            LivenessLogger.log(LivenessController.tag, "无法初始化LivenessDetector...", e);
            // The return keeps a failed run from also posting the success notifier. Both notifiers
            // run on the handler's thread, not this one.
            controller.handler.post(new InitFailNotifier(this, e));
            return;
        }
        controller.handler.post(new InitSuccessNotifier(this));
    }

    final LivenessController controller;
    final DetectionParams params;
    final DetectionConfig config;
}
