/*
 * Click listener for the retry action in BusinessListFragment's load-more error Snackbar. onClick
 * brackets the work with trace-engine enter and exit calls and builds a join point from the static
 * part made once in the static initializer. It then passes a closure holding this listener, the
 * view and the join point, in that order, to EventDispatcher.aroundClick. onClickAdvice holds the
 * click body, which asks the fragment's paginator for the next page and shows the loading-more
 * footer.
 */
package com.galvalio.basecore.base.fragment.viewpager;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusinessListFragment$3 implements View.OnClickListener {
    final BusinessListFragment fragment;

    BusinessListFragment$3(BusinessListFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickAdvice(BusinessListFragment$3 listener, View view, JoinPoint joinPoint) {
        listener.fragment.paginator.loadNext();
        listener.fragment.showLoadingMore();
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    static
    {
        initJoinPoints();
    }
    private static void initJoinPoints()
    {
        Factory factory = new Factory("BusinessListFragment.java", BusinessListFragment$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.basecore.base.fragment.viewpager.BusinessListFragment$3", "android.view.View", "v", "", "void"), 147);
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart,this,this,view);
            AspectClosure closure = new AspectClosure(new Object[]{this,view,joinPoint});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The unchecked cast to an erased T lets checked throwables leave onClick unwrapped,
            // although onClick cannot declare them.
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
