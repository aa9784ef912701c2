/*
 * Handles the settings dialog's commit button. Each click builds a join point, wraps it in a
 * SubmitClickClosure and passes it to EventDispatcher.aroundClick, between the NBSEventTraceEngine
 * enter and exit calls. Only the closure's run calls submitComment, which saves the typed name and
 * either uploads the settings or prompts for a name.
 */
package com.galvalio.event.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
final class SubmitClickListener implements View.OnClickListener {

    /**
     * Must stay above the static block, which assigns it after this null initializer has run.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SettingUtils.java",
                SubmitClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.event.setting.SettingUtils$3", "android.view.View", "v", "", "void"), 106);
    }

    final EditText commentInput;

    SubmitClickListener(EditText commentInput) {
        this.commentInput = commentInput;
    }

    /**
     * The name is saved to the store even when empty. Only a non-empty name triggers
     * uploadSettings. For example, input "  abc " becomes "abc" and uploads, while "   " becomes
     * "" and shows the prompt toast.
     */
    final static void submitComment(SubmitClickListener data, View v, JoinPoint joinPoint) {
        String userName = data.commentInput.getText().toString().trim();
        EventSettingsStore.getInstance().name = userName;
        if (!TextUtils.isEmpty(userName)) {
            EventSettingsStore.getInstance().uploadSettings(userName);
        } else {
            // Goes through showToastOnMainThread, so it still shows if aroundClick runs the
            // closure off the main thread.
            EventSettingDialog.showToastOnMainThread(v.getContext(), "请输入提交人");
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The state array order {listener, view, joinPoint} must match the indexes
        // SubmitClickClosure.run reads.
        EventDispatcher.getInstance().aroundClick(new SubmitClickClosure(new Object[]{this, v, joinPoint,}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
