/*
 * Click listener on the result page's no-NFC area that opens a support web page with a localized
 * title through the H5 service. onClick reports the click to the tracing engine and builds an
 * AspectJ join point from the static part made at class load. It then dispatches a closure holding
 * the listener, the view and that join point, in the order openSupportPage declares its
 * parameters. Throwables from dispatching leave onClick unchanged through rethrow.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongApplyResultFragement$1 implements View.OnClickListener {
    final ZhongyinTongApplyResultFragement resultFragment;

    static final void openSupportPage(ZhongyinTongApplyResultFragement$1 listener, View view, JoinPoint joinPoint) {
        // Reads the context and the title string from the owning fragment at click time, so the
        // fragment must still be attached when the click arrives.
        H5Service.getH5Service().with(listener.resultFragment.getContext())
                .setFlag(true)
                .setUrl("https://www.99bill.com/seashell/webapp/2016-zyt/#!/page/support.html")
                .setTitle(listener.resultFragment.getString(R.string.zyt_support_cloud_pay_title))
                .start();
    }

    ZhongyinTongApplyResultFragement$1(ZhongyinTongApplyResultFragement resftFragment) {
        this.resultFragment = resftFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatchClick(new SupportClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets the original throwable, checked or not, escape without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so every onClick finds the static part ready.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongApplyResultFragement.java", ZhongyinTongApplyResultFragement$1.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyResultFragement$1", "android.view.View", "view", "", "void"), 61);
    }

    /**
     * Has no initializer, so the value set by the earlier static block stands.
     */
    private static JoinPoint.StaticPart onClickPointcut;
}
