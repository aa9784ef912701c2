/*
 * Listener on the result page's next-step text that forwards the click to the fragment's
 * onNextStep, which opens cloud pay or closes the page depending on NFC. Like its sibling
 * listeners, onClick traces the click and wraps it in a join point. It then dispatches a closure
 * of listener, view and join point, matching handleNextStep's parameters.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongApplyResultFragement$2 implements View.OnClickListener {
    final ZhongyinTongApplyResultFragement resultFragment;

    static final void handleNextStep(ZhongyinTongApplyResultFragement$2 listener, View view, JoinPoint joinPoint) {
        // onNextStep is package-private, so it is reachable here because this class shares the
        // fragment's package.
        listener.resultFragment.onNextStep();
    }

    ZhongyinTongApplyResultFragement$2(ZhongyinTongApplyResultFragement resultFragment) {
        this.resultFragment = resultFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatchClick(new NextStepClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any throwable leave onClick as-is, without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets onClickPointcut once at class load.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongApplyResultFragement.java", ZhongyinTongApplyResultFragement$2.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyResultFragement$2", "android.view.View", "view", "", "void"), 70);
    }

    /**
     * Must stay without an initializer, or it would reset the value set in the static block.
     */
    private static JoinPoint.StaticPart onClickPointcut;
}
