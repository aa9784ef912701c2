/*
 * Click handler for the "more goods" button in BigHaoHuoItemView: it opens BigBrandActivity and
 * records a tracking event. onClick does not do this work directly. It builds an AspectJ join
 * point and hands the event dispatcher a closure made from this listener, the view and that join
 * point. The NBSEventTraceEngine enter and exit calls wrap the dispatch.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.BigBrandActivity;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigHaoHuoItemView1ClickListener implements View.OnClickListener {
    final BigHaoHuoItemView itemView;

    BigHaoHuoItemView1ClickListener(BigHaoHuoItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Does the click's real work: it launches the brand list activity from the owning view's
     * Context and then records the more-goods click. Its three parameters match the three values
     * the closure in onClick is built from.
     */
    static final void onClickAction(BigHaoHuoItemView1ClickListener ri, final View view,
                                    JoinPoint joinPoint) {
        BigBrandActivity.launch(ri.itemView.getContext());
        HomeTrackUtils.trackPromotionMoreBrandGoodsClick();
    }
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        // The static part describes the execution of a public onClick(View v) returning void. It
        // is built once in the static initializer and reused for every click.
        Factory factory = new Factory("BigHaoHuoItemView.java", BigHaoHuoItemView1ClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("1",
                                "onClick",
                                "com.galvalio.o2o.business.home.view.BigHaoHuoItemView$1",
                                "android.view.View",
                                "v",
                                "",
                                "void"), 85);
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A fresh runtime join point is made per click, with this listener as both this and
            // target and the clicked view as the only argument.
            JoinPoint Advice = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BigHaoHuoItemViewClickClosure(new Object[]{this, v, Advice}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            // If dispatch throws, onClickEventExit is skipped and the original throwable reaches
            // the caller unchanged.
            throw rethrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(th) so that the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
