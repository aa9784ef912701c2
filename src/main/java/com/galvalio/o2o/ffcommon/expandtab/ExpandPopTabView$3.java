/*
 * Closes the popup when the user clicks the coloured container around a tab's content view;
 * addTabWithSelection gives each container its own instance. The click takes the same route as the
 * tab listener: trace entry, an AspectJ join point, then a closure handed to
 * EventDispatcher.aroundClick. The dispatcher's advice calls handleClick, which asks the owning
 * tab view to dismiss its popup.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ExpandPopTabView$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final ExpandPopTabView tabView;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ExpandPopTabView.java", ExpandPopTabView$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView$3", "android.view.View", "v",
                "", "void"), 209);
    }

    ExpandPopTabView$3(ExpandPopTabView tabView) {
        this.tabView = tabView;
    }

    // Actual click body, invoked through the around advice's closure.
    static final void handleClick(ExpandPopTabView$3 listener, View view, JoinPoint joinPoint) {
        // dismissPopup returns false and does nothing unless the popup exists and is showing;
        // otherwise it also unchecks the selected toggle. The result is ignored here.
        listener.tabView.dismissPopup();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new ExpandPopTabView3Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Trace exit is skipped on failure; the original throwable propagates unchanged, even
            // if checked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
