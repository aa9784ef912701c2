/*
 * Opens the know-cloud-pay activity when the guideline view of ZhongyinTongOpenCloudPayFragment is
 * clicked. onClick wraps each click in NBSEventTraceEngine enter and exit calls. It builds an
 * AspectJ join point from the shared static clickJoinPoint and passes a KnowCloudPayClickClosure
 * holding the listener, view and join point to EventDispatcher.aroundClick. handleClick starts the
 * activity from the fragment's context.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.activity.ZhongyinTongKnowCloudPayActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GuidelineClickListener implements View.OnClickListener{
    /**
     * The static initializer below sets this once. Static initializers run in text order, so this
     * null assignment runs first; it must stay above that block or it would wipe the built join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongOpenCloudPayFragment fragment;

    GuidelineClickListener(ZhongyinTongOpenCloudPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new KnowCloudPayClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(GuidelineClickListener listener, View view, JoinPoint jp) {
        ZhongyinTongKnowCloudPayActivity.start(listener.fragment.getContext());
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongOpenCloudPayFragment.java", GuidelineClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongOpenCloudPayFragment$1", "android.view.View", "view", "", "void"), 91);
    }

    static {
        initJoinPoints();
    }
}
