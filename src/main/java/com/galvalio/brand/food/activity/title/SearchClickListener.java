/*
 * Click handler for the title view's search icon. onClick brackets the work with trace-engine
 * enter and exit calls, builds an AspectJ join point, and hands a SearchClickClosure to
 * EventDispatcher.aroundClick. The closure then calls onClickBody, which forwards the click to the
 * owner's current search listener.
 */
package com.galvalio.brand.food.activity.title;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance; makeJP combines it with
     * the per-click target and view.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    static {
        initJoinPoints();
    }

    /**
     * Creates the joinpoints.
     */
    private static void initJoinPoints(){
        org.aspectj.runtime.reflect.Factory factory =
            new org.aspectj.runtime.reflect.Factory("AppSearchTitleView.java", SearchClickListener.class);


        joinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.brand.food.activity.title.AppSearchTitleView$1","android.view.View","v","","void"),55);
    }

    final AppSearchTitleView owner;

    SearchClickListener(AppSearchTitleView owner) {
        this.owner = owner;
    }

    static final void onClickBody(SearchClickListener listener, View v, JoinPoint thisJoinPoint){
        // The listener is read at click time, so one set after construction still takes effect;
        // null means nothing happens.
        if (listener.owner.searchClickListener != null) {
            listener.owner.searchClickListener.onSearchClick();
        }
    }

    @Override
    public void onClick(View v){
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new SearchClickClosure(new Object[]{this,v,thisJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever escaped, checked or not, without wrapping it; onClickEventExit is
            // skipped in that case.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
