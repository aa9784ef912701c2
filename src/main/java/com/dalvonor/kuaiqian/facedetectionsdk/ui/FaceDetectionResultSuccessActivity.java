/*
 * Shows the successful-verification screen and returns RESULT_OK with a response bundle whose code
 * is "100". Both the confirm button, through SuccessConfirmClickListener, and the back key end
 * through finishWithSuccess, so either way out reports success to the starting screen. That
 * screen, given RESULT_OK without restartDetection, passes the result on up.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.IKuaiqianApi;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.BaseToolBarActivity;
import com.dalvonor.kuaiqian.facedetectionsdk.util.SdkUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 人脸校验成功界面
 */
@NBSInstrumented
public class FaceDetectionResultSuccessActivity extends BaseToolBarActivity
        implements TraceFieldInterface {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_detection_success;
    }

    /**
     * 使用SUCCESS结束本次操作
     */
    final void finishWithSuccess() {
        // Package-private so the click listener in this package can call it; the result is set
        // before finish so the caller receives it.
        Intent intent = new Intent();
        intent.putExtras(SdkUtils.createResponseBundle(IKuaiqianApi.SDK_RESP_CODE_FACE_DETECTION_SUCCESS));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void initViews() {
        setToolbarTitle(R.string.title_face_verity_main);
    }

    @Override
    public final void initListeners() {
        findViewById(R.id.btn_verify_success).setOnClickListener(new SuccessConfirmClickListener(this));
    }

    @Override
    public final void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 监控退出事件
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishWithSuccess();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * The lifecycle hooks report to the monitoring library and then delegate to super.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
