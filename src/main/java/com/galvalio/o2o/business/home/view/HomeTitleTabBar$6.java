/*
 * Handles a tap on the popup content view itself, meaning the area not covered by the menu
 * entries, which have listeners of their own. It only closes the popup, with no tracking or
 * navigation. The tap still passes through a join point and EventDispatcher.aroundClick like the
 * other entries.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeTitleTabBar$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Kept for handleClick, which reads popWindow through it. The content view this listens on is
     * sized by createPopWindow to nearly the full screen height.
     */
    final HomeTitleTabBar titleBar;

    HomeTitleTabBar$6(HomeTitleTabBar homeTitleTabBar) {
        this.titleBar = homeTitleTabBar;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeTitleTabBar.java", HomeTitleTabBar$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeTitleTabBar$6", "android.view.View", "v", "", "void"), 309);
    }

    static final void handleClick(HomeTitleTabBar$6 listener, View view, JoinPoint joinPoint) {
        listener.titleBar.popWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            // The trace enter and exit calls bracket the dispatch so that the whole click falls
            // between them.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new HomeTitleTabBarClickClosure6(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }
}
