/*
 * Handles a click on the big-brand header by routing it through the event dispatcher's
 * around-advice, which ends in the owning controller opening the big-brand list. onClick packs
 * itself, the view and a join point into a closure, and the closure calls handleHeaderClick to do
 * the work. The click is bracketed by trace-engine enter and exit calls.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BigBrandHeaderClickListener implements View.OnClickListener {

    final BrandHomeBigBrandController owner;
    BigBrandHeaderClickListener(BrandHomeBigBrandController owner){
        this.owner = owner;
    }
    @Override
    public void onClick(final View v) {
        try {
            // The handler runs only if the dispatcher invokes the closure; if aroundClick throws,
            // onClickEventExit is skipped and the throwable is rethrown unchanged.
            NBSEventTraceEngine.onClickEventEnter(v, this);EventDispatcher.getInstance()
                                        .aroundClick(new BigBrandHeaderClickClosure(new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, (Object) this, (Object) v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initJoinPoints() {
        // Runs once in the static initializer, so the shared static part is set before any onClick
        // builds a join point from it.
        Factory factory = new Factory("BrandHomeBigBrandController.java", BigBrandHeaderClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeBigBrandController$1", "android.view.View", "v", "", "void"), 57);
    }
    static final void handleHeaderClick(BigBrandHeaderClickListener listener, View view, JoinPoint joinPoint) {
        // The view and join point are not used; the controller's method does nothing until a bind
        // has stored its context.
        listener.owner.openBigBrandActivity();
    }
    static {
        initJoinPoints();
    }
}
