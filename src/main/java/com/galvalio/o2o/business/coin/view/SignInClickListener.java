/*
 * Handles a click on the container's coin area. It traces the click, builds an AspectJ join point
 * from a descriptor created once at class load, and passes the listener, view and join point to
 * the event dispatcher's aroundClick as a closure. openSignInPage takes the same three values and
 * asks the coin service provider to open sign-in with the owner's context. Unlike the mall and
 * rules listeners, it records no stat event.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SignInClickListener implements View.OnClickListener {
    /**
     * Filled by the following static block. Because static initializers run in textual order, the
     * block runs after this null assignment, not before it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final MyCourtesyHeaderContainer owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyCourtesyHeaderContainer.java", SignInClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "",
                "android.view.View", "", "", "void"), 106);
    }

    SignInClickListener(MyCourtesyHeaderContainer owner) {
        this.owner = owner;
    }

    // The click body runs through the event dispatcher around the join point.
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // A throwable from aroundClick bypasses onClickEventExit and is rethrown as it was.
            dispatcher.aroundClick(new SignInClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    static final void openSignInPage(SignInClickListener listener, View view, JoinPoint joinPoint) {
        CoinService.getInstance().getProvider().openSignIn(listener.owner.getContext());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
