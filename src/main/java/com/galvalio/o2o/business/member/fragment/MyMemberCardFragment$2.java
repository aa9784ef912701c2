/*
 * Handles a tap on the "activate" button. onClick brackets the work with trace enter and exit
 * calls and passes a closure of this listener, the view and a join point to
 * EventDispatcher.aroundClick. openActiveEquityCard routes to the equity card activation page
 * through FFanRouter and then records the activate-click stat.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyMemberCardFragment$2 implements View.OnClickListener {

    /**
     * Its context is the one used to route, unlike the apply listener, which uses the view's
     * context.
     */
    final MyMemberCardFragment fragment;

    MyMemberCardFragment$2(MyMemberCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MyMemberCardFragment2Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("MyMemberCardFragment.java", MyMemberCardFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MyMemberCardFragment$2",
                        "android.view.View", "v", "", "void"), 84);
    }

    // 跳转到激活权益卡页面
    static final void openActiveEquityCard(MyMemberCardFragment$2 mine, View v, JoinPoint jpid) {
        // The route call runs before the stat is recorded.
        FFanRouter.route(mine.fragment.getContext(), "wandafeifanapp://filmActiveEquityCard");
        // 统计：卡片包，点击立即激活
        MemberCardStatTracker.trackActivateClick();
    }

    static {
        // Builds the static join point descriptor once, before any click can read it.
        createJoinPoint();
    }

    /**
     * Rethrows any Throwable unwrapped, so checked exceptions from aroundClick leave onClick
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
