package com.galvalio.o2o.business.profile.activity;

import android.view.View;

import com.galvalio.o2o.business.setting.activity.PushSettingActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar setting text listener: opens push settings.
 */
@NBSInstrumented
class MessageCenterActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MessageCenterActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageCenterActivity.java", MessageCenterActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.activity.MessageCenterActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    MessageCenterActivity$1(MessageCenterActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(MessageCenterActivity$1 listener, View view, JoinPoint joinPoint) {
        // Opens push settings from this activity.
        PushSettingActivity.start(listener.activity);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // MessageCenterClickInvoker.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new MessageCenterClickInvoker(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
