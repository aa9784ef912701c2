package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.TalentListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The "more" link of the talent section: opens the talent list.
 */
@NBSInstrumented
class GouwuTalentView$1 implements View.OnClickListener {
    final GouwuTalentView talentView;
    private static JoinPoint.StaticPart ajc$staticPart = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GouwuTalentView.java", GouwuTalentView$1.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.view.GouwuTalentView$1", "android.view.View", "v", "", "void"), 0);
    }

    GouwuTalentView$1(GouwuTalentView talentView) {
        this.talentView = talentView;
    }

    static final void handleClick_aroundBody2$advice(GouwuTalentView$1 listener, View view, JoinPoint joinPoint) {
        TalentListActivity.launch(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
            Object[] args = {this, view, joinPoint};
            EventDispatcher.getInstance().aroundClick(new GouwuTalentView1ClickAdvice(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
