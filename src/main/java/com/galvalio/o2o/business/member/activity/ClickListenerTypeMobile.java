package com.galvalio.o2o.business.member.activity;

import android.view.View;

import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title-bar help text of the member points page: opens the points help page.
 */
@NBSInstrumented
class ClickListenerTypeMobile implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MemberPointsActivity activity;

    static {
        // Built once at class load, before any click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MemberPointsActivity.java", ClickListenerTypeMobile.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.activity.MemberPointsActivity$1", "android.view.View", "v", "", "void"), 62);
    }

    ClickListenerTypeMobile(MemberPointsActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(ClickListenerTypeMobile listener, View view, JoinPoint joinPoint) {
        // bizId is appended unencoded; a null extra yields the literal text "null" in the
        // query.
        String bizId = listener.activity.getIntent().getStringExtra("extra_data_bizid");
        H5Activity.startFromView(view, H5Pages.DEFAULT_URL.getUrl("/app/pointhelp?bizId=" + bizId));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order listener, view, join point must match the casts in
            // MemberPointsClickAction.run.
            Object[] state = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new MemberPointsClickAction(state).linkClosureAndJoinPoint(69648));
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
