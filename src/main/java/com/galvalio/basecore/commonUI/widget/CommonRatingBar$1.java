package com.galvalio.basecore.commonUI.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the stars of CommonRatingBar. The click is routed through an AspectJ join
 * point handed to EventDispatcher; rateFromTag holds the click logic: on a clickable, enabled bar it sets
 * the rating to the clicked star (whose tag is its index).
 */
@NBSInstrumented
class CommonRatingBar$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        Factory joinPointFactory = new Factory("CommonRatingBar.java", CommonRatingBar$1.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.basecore.commonUI.widget.CommonRatingBar$1",
                        "android.view.View", "v", "", "void"), 0);
    }

    final CommonRatingBar ratingBar;

    CommonRatingBar$1(CommonRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new CommonRatingBarAspect(new Object[]{this, view, jp})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void rateFromTag(CommonRatingBar$1 clickListener, View v, JoinPoint jp) {
        CommonRatingBar bar = clickListener.ratingBar;
        if (bar.isClickable() && bar.isEnabled() && v.getTag() instanceof Integer) {
            bar.setRating((Integer) v.getTag() + 1);
        }
    }
}
