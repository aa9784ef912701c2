package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The title's "more" button of the credit main page: opens the stages page.
 */
class KuaiyiHuaMainFragment$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final KuaiyiHuaMainFragment fragment;

    static {
        Factory factory = new Factory("KuaiyiHuaMainFragment.java", KuaiyiHuaMainFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMainFragment$2", "android.view.View", "v", "", "void"), 122);
    }

    KuaiyiHuaMainFragment$2(KuaiyiHuaMainFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MainFragment2ClickClosure. */
    static final void openStagesPageFromClick(KuaiyiHuaMainFragment$2 listener, View v, JoinPoint joinPoint) {
        listener.fragment.openStagesPage();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new MainFragment2ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
