/*
 * On each click, reports entry and exit to the NBS event trace engine, wraps the call as an
 * AspectJ join point and runs the click body inside EventDispatcher's aroundClick, through a
 * closure that carries the listener, the view and that join point. The body calls
 * FilterFragment.selectTab with the owning fragment and index 0. The static join point part is
 * built once when the class initialises, before any click can use it. A throwable from the
 * dispatch propagates unchanged through rethrow, and the exit report is then skipped.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FilterFragment$2 implements View.OnClickListener {
    /**
     * Owning fragment; the click body passes it to selectTab.
     */
    final FilterFragment fragment;

    FilterFragment$2(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventEnter(v,this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The click body runs inside the dispatcher's around advice.
            EventDispatcher.getInstance().aroundClick((new FilterFragment2Advice(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
            com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow's RuntimeException return type only lets this throw statement end the path;
            // the original throwable, checked or not, is what actually propagates.
            throw rethrow(thrown);
        }
    }
    /**
     * Declared without an initializer, so the value stored by the static block below stays in
     * place.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit(){
        Factory factory = new Factory("FilterFragment.java", FilterFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.FilterFragment$2", "android.view.View", "v", "", "void"), 143);
    }

    /**
     * Click body: passes index 0 to FilterFragment.selectTab.
     */
    static final void selectFilterOne(FilterFragment$2 listener, View view, JoinPoint joinPoint) {
        FilterFragment.selectTab(listener.fragment, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(FilterFragment$2 listener, View v, JoinPoint joinPoint) {
        selectFilterOne(listener, v, joinPoint);
    }
}
