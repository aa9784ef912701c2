package com.galvalio.brand.brand.mvc.view;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the "more" row: tells the item click listener of the view, if one is set.
 */
@NBSInstrumented
class BrandDetailsListItemView$1 implements View.OnClickListener {
    final BrandDetailsListItemView view;

    BrandDetailsListItemView$1(BrandDetailsListItemView view) {
        this.view = view;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("BrandDetailsListItemView.java", BrandDetailsListItemView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.view.BrandDetailsListItemView$1", "android.view.View", "v", "", "void"), 52);
    }

    static final void dispatchClick(BrandDetailsListItemView$1 listener, View v, JoinPoint joinPoint) {
        if (listener.view.clickListener != null) {
            listener.view.clickListener.onItemClick();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new BrandDetailsListItemViewClickClosure(new Object[]{this, v, joinPoint})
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
