package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.activity.TrialPicturesReviewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap on one of the report's pictures: opens the picture viewer at that picture (the view's tag).
 */
@NBSInstrumented
class TrialReportFragment$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final TrialReportFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TrialReportFragment.java", TrialReportFragment$8.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialReportFragment$8",
                "android.view.View", "v", "", "void"), 0);
    }

    TrialReportFragment$8(TrialReportFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(TrialReportFragment$8 listener, View v, JoinPoint joinPoint) {
        TrialPicturesReviewActivity.start(v.getContext(), listener.fragment.pictures, (Integer) v.getTag());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            EventDispatcher.getInstance().aroundClick(new TrialReport8ClickAdvice(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
