/*
 * Handles a tap on the "apply for a new card" button. onClick brackets the work with trace enter
 * and exit calls and hands a closure of this listener, the view and a join point to
 * EventDispatcher.aroundClick. The static join point descriptor is built once, when the class
 * loads.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.activity.ApplyNewMemberCardActivity;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyMemberCardFragment$1 implements View.OnClickListener {

    /**
     * The fragment that owns the button, passed in when the listener is attached.
     */
    final MyMemberCardFragment fragment;

    MyMemberCardFragment$1(MyMemberCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new MyMemberCardFragment1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("MyMemberCardFragment.java", MyMemberCardFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.MyMemberCardFragment$1",
                        "android.view.View", "v", "", "void"), 76);
    }

    /**
     * Records the apply-click stat first, then opens the apply page using the tapped view's own
     * context.
     */
    static final void openApplyCard(MyMemberCardFragment$1 mine, View v, JoinPoint jpid) {
        // 统计：卡片包，点击申请新卡
        MemberCardStatTracker.trackApplyClick();
        // 跳转到申请新卡页
        ApplyNewMemberCardActivity.launch(v.getContext());
    }

    static {
        // Runs at class load, so clickJoinPoint is ready before any click.
        createJoinPoint();
    }

    /**
     * Rethrows any Throwable unwrapped. The erased generic cast lets checked exceptions leave
     * onClick without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
