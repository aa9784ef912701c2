/*
 * Runs the click aspect around a click handler that does nothing, so only the trace engine calls
 * and the aspect's own handling take effect. onClick builds a join point from the static part made
 * when the class loads. It packs the listener, view and join point into an array for a
 * ClassicActivity2Closure and passes that closure to ClickAspect.aroundClick. The closure unpacks
 * the array and calls the empty handleClick.
 */
package com.galvalio.o2o.business.classic.activity;

import android.view.View;

import com.galvalio.event.dispatch.ClickAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ClassicActivity$2 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any click, then combined with this listener and the
     * view on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final ClassicActivity activity;

    ClassicActivity$2(final ClassicActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(final ClassicActivity$2 listener, final View view, final JoinPoint joinPoint) {
        // No action on click
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Runs handleClick through the click aspect
            final JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            final ClickAspect aspect = ClickAspect.aspectOf();
            // Index 0 must be the listener, 1 the view and 2 the join point, because
            // ClassicActivity2Closure.run casts them in that order.
            final Object[] state = {this, view, currentJoinPoint};
            aspect.aroundClick(new ClassicActivity2Closure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable e) {
            // This also lets checked throwables leave onClick, whose signature declares none.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        final Factory factory = new Factory("ClassicActivity.java", ClassicActivity$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.classic.activity.ClassicActivity$10", "android.view.View", "v", "", "void"), 572);
    }
}
