package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The title's back button of the credit main page.
 */
class KuaiyiHuaMainFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final KuaiyiHuaMainFragment fragment;

    static {
        Factory factory = new Factory("KuaiyiHuaMainFragment.java", KuaiyiHuaMainFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMainFragment$1", "android.view.View", "v", "", "void"), 109);
    }

    KuaiyiHuaMainFragment$1(KuaiyiHuaMainFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MainFragment1ClickClosure. */
    static final void finishHostActivity(KuaiyiHuaMainFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new MainFragment1ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
