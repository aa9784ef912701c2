/*
 * Handles taps on the activate-card view. Each click becomes an AspectJ join point, which is
 * wrapped in a closure and handed to the shared event dispatcher, with the trace engine's enter
 * and exit calls around that hand-off. The join point's static part is built once, when the class
 * loads.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActivateMemberCartViewClickListener implements View.OnClickListener {
    /**
     * Set by the class initializer and reused by every join point that onClick makes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ActivateMemeberCartView cartView;

    ActivateMemberCartViewClickListener(ActivateMemeberCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The closure holds this listener, the clicked view and the join point, in that order.
            EventDispatcher.getInstance().aroundClick(new ActivateMemberCartViewClickClosure(new Object[] {this, v, thisJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets any throwable, checked ones included, leave onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void openFilmEquityCard(ActivateMemberCartViewClickListener o, View view, JoinPoint joinPoint) {
        FFanRouter.route(o.cartView.getContext(), "wandafeifanapp://filmActiveEquityCard");
    }

    private static void ajc$preClinit_0() {
        Factory factory = new Factory("ActivateMemeberCartView.java", ActivateMemberCartViewClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.mvc.view.ActivateMemeberCartView$1", "android.view.View", "v", "", "void"), 42);
    }

    static {
        // Must run before any click, so that ajc$tjp_0 is already set when onClick reads it.
        ajc$preClinit_0();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
        // method itself never returns.
        throw (T) thrown;
    }
}
