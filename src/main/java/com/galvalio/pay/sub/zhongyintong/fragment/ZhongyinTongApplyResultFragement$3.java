/*
 * Listener on the result page's guideline area that opens a terms page in the guideline activity.
 * onClick traces the click and builds a join point from the static part made at class load. It
 * then dispatches a closure holding the listener, the view and the join point, in the order
 * openTermsPage declares them.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.activity.ZhongyinTongGuidelineActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongApplyResultFragement$3 implements View.OnClickListener {
    final ZhongyinTongApplyResultFragement resultFragment;

    static final void openTermsPage(ZhongyinTongApplyResultFragement$3 listener, View view, JoinPoint joinPoint) {
        // The context comes from the owning fragment at click time, so the fragment must still be
        // attached. The page address is fixed.
        ZhongyinTongGuidelineActivity.launch(listener.resultFragment.getContext(), "https://www.99bill.com/seashell/webapp/2016-zyt/#!/page/terms.html");
    }

    ZhongyinTongApplyResultFragement$3(ZhongyinTongApplyResultFragement resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatchClick(new TermsClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast rethrows the original throwable unwrapped, even a checked one.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load so the static part exists before any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongApplyResultFragement.java", ZhongyinTongApplyResultFragement$3.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyResultFragement$3", "android.view.View", "view", "", "void"), 76);
    }

    /**
     * Left without an initializer so the static block's assignment is kept.
     */
    private static JoinPoint.StaticPart onClickPointcut;
}
