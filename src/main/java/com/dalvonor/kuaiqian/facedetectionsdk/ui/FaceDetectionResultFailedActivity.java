/*
 * Shows the failed-verification screen. Leaving through finishWithResult returns RESULT_OK with a
 * response bundle whose code is "103". The static requestFinish lets listener classes in this
 * package reach the private finishWithResult. When restartDetection is set, a caller that checks
 * it, as FaceDetectionIdentityCardActivity does, stays open instead of passing the failure up.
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

@NBSInstrumented
public class FaceDetectionResultFailedActivity extends BaseToolBarActivity implements TraceFieldInterface {

    /**
     * Static package-private bridge to the private finishWithResult for the button listeners.
     */
    static void requestFinish(FaceDetectionResultFailedActivity activity, boolean restartDetection) {
        activity.finishWithResult(restartDetection);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_detection_failed;
    }

    private void finishWithResult(boolean restartDetection) {
        Intent intent = new Intent();
        Bundle bundle = SdkUtils.createResponseBundle(IKuaiqianApi.SDK_RESP_CODE_FACE_DETECTION_FAILED);
        // The flag is added only when true; a reader's getBoolean returns false when it is absent.
        if (restartDetection) {
            bundle.putBoolean("restartDetection", true);
        }
        intent.putExtras(bundle);
        // The result must be set before finish for the starting Activity to receive it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void initViews() {
        setToolbarTitle(R.string.title_face_verity_main);
    }

    @Override
    public final void initListeners() {
        // 从头开启流程
        findViewById(R.id.btn_verify_failed_reverify).setOnClickListener(new ReverifyClickListener(this));
        // 退出返回
        findViewById(R.id.btn_verify_failed_back).setOnClickListener(new BackClickListener(this));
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
            finishWithResult(false);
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
