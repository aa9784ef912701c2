/*
 * Click listener that copies the class name of the activity's current setting to the clipboard and
 * shows a toast. Like the other setting-screen listeners, onClick routes the real action through
 * EventDispatcher. It wraps copyClassNameToClipboard in an EventSettingClickAdvice4 closure along
 * with the listener, the view and a join point, and marks entry and exit with the trace engine.
 * The static join-point description is created once, when the class is initialized.
 */
package com.galvalio.o2o.event;

import android.content.ClipboardManager;
import android.view.View;

import com.galvalio.event.annotation.IgnoreClickEvent;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 复制类名
 */
@NBSInstrumented
class EventSettingActivity$4 implements View.OnClickListener {
    /**
     * Shared by all clicks; it is set in the static block before any instance can exist.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final EventSettingActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("EventSettingActivity.java", EventSettingActivity$4.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.event.EventSettingActivity$4", "android.view.View", "v", "",
                "void"), 111);
    }

    @Override
    @IgnoreClickEvent
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Index order must match EventSettingClickAdvice4.run: listener, view, join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new EventSettingClickAdvice4(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // Rethrows the original throwable without wrapping it, so callers see the real
            // exception type.
            throw sneakyThrow(t);
        }
    }

    EventSettingActivity$4(EventSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity's settingInfo must be set before a click, because its class name is read
     * without a null check.
     */
    static final void copyClassNameToClipboard(EventSettingActivity$4 listener, View v, JoinPoint joinPoint) {
        ClipboardManager cm = (ClipboardManager) listener.activity.getSystemService(listener.activity.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast appears.
        if (cm != null) {
            cm.setText(listener.activity.settingInfo.getClassName());
            ToastUtils2.show("复制成功");
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
