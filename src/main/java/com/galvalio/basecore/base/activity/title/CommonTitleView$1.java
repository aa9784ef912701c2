package com.galvalio.basecore.base.activity.title;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.base.utils.ViewContextUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of CommonTitleView's back image. The click is routed through an AspectJ join
 * point handed to EventDispatcher; onClickBody holds the click logic: it presses back in the
 * activity of the view (finishing it if that fails).
 */
@NBSInstrumented
class CommonTitleView$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        Factory factory = new Factory("CommonTitleView.java", CommonTitleView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.basecore.base.activity.title.CommonTitleView$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final CommonTitleView titleView;

    CommonTitleView$1(CommonTitleView titleView) {
        this.titleView = titleView;
    }

    static final void onClickBody(CommonTitleView$1 listener, View v, JoinPoint joinPoint) {
        Activity activity = ViewContextUtils.getActivity(v);
        if (activity != null) {
            try {
                activity.onBackPressed();
            } catch (Exception e) {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CommonTitleViewClickClosure(new Object[]{this, v, joinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
