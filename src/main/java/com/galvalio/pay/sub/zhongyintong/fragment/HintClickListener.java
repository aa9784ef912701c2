/*
 * Handles clicks on the hint button of ZhongyinTongOpenCloudPayFragment. onClick traces the click
 * with NBSEventTraceEngine, builds a join point from the static clickJoinPoint and passes a
 * ContainerClickClosure to EventDispatcher.aroundClick. handleClick reads the fragment's
 * cardNumber and cardAuthorized fields. An authorized card goes straight to startOpenProcess;
 * otherwise an EnterLoader binds the card first, and HintBindListener continues the flow on
 * success.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.zhongyintong.a.EnterLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提示按钮点击响应处理
 */
@NBSInstrumented
class HintClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongOpenCloudPayFragment fragment;

    HintClickListener(ZhongyinTongOpenCloudPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new ContainerClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(HintClickListener listener, View view, JoinPoint jp) {
        // A null or empty card number, as when the fragment got no arguments, makes the click do
        // nothing, since both binding and opening need it.
        if (TextUtils.isEmpty(listener.fragment.cardNumber)) {
            return;
        }

        final boolean hasAuthorized = listener.fragment.cardAuthorized;
        if (hasAuthorized) {
            listener.fragment.startOpenProcess();
        } else {
            // The fragment is passed for both constructor arguments. Only the bind starts here;
            // the open process waits for HintBindListener.onSuccess.
            EnterLoader loader = new EnterLoader(listener.fragment, listener.fragment);
            loader.startBind(listener.fragment.cardNumber, new HintBindListener(listener));
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongOpenCloudPayFragment.java", HintClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongOpenCloudPayFragment$2", "android.view.View", "view", "", "void"), 98);
    }

    static {
        initJoinPoints();
    }
}
