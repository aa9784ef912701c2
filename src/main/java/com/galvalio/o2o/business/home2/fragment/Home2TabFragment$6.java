/*
 * Click listener for one tab view in the title bar, carrying the tab index fixed when setTabItems
 * creates it. A click takes the same path as the feedback listener: NBSEventTraceEngine bracket,
 * AspectJ join point and EventDispatcher.aroundClick, here with a TabClickClosure. onClickBody
 * moves the fragment's pager to that index. The static join-point part is built once at class load
 * and shared by all instances.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2TabFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Index in the tab list when setTabItems attached this listener, passed to selectTab
     * unchanged.
     */
    final int position;
    final Home2TabFragment homeFragment;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("Home2TabFragment.java", Home2TabFragment$6.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.Home2TabFragment$6",
                        "android.view.View", "v", "", "void"), 398);
    }

    Home2TabFragment$6(Home2TabFragment homeFragment, int position) {
        this.homeFragment = homeFragment;
        this.position = position;
    }

    /**
     * 切换到点击的 tab
     */
    static final void onClickBody(Home2TabFragment$6 listener, View v, JoinPoint joinPoint) {
        listener.homeFragment.selectTab(listener.position);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new TabClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable from the chain skips onClickEventExit and is rethrown as is through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
