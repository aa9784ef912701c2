package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.kuaiyihua.activity.KuaiyiHuaAutoRepayActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The auto repay row of the credit's more page.
 */
class KuaiyiHuaMoreFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final KuaiyiHuaMoreFragment fragment;

    static {
        Factory factory = new Factory("KuaiyiHuaMoreFragment.java", KuaiyiHuaMoreFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMoreFragment$1", "android.view.View", "v", "", "void"), 59);
    }

    KuaiyiHuaMoreFragment$1(KuaiyiHuaMoreFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MoreFragment1ClickClosure. */
    static final void launchAutoRepay(KuaiyiHuaMoreFragment$1 listener, View v, JoinPoint joinPoint) {
        KuaiyiHuaAutoRepayActivity.launch(listener.fragment.getActivity());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new MoreFragment1ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
