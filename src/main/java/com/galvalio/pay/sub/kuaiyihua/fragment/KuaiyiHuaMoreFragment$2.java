package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The stage row of the credit's more page: opens the authorisation, which refreshes the stage info on return.
 */
class KuaiyiHuaMoreFragment$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final KuaiyiHuaMoreFragment fragment;

    static {
        Factory factory = new Factory("KuaiyiHuaMoreFragment.java", KuaiyiHuaMoreFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMoreFragment$2", "android.view.View", "v", "", "void"), 68);
    }

    KuaiyiHuaMoreFragment$2(KuaiyiHuaMoreFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through MoreFragment2ClickClosure. */
    static final void launchAuthForResult(KuaiyiHuaMoreFragment$2 listener, View v, JoinPoint joinPoint) {
        // request code 2000 refreshes the stage info in onActivityResult
        FFSimpleFragmentUI.launchForResult(listener.fragment, KuaiyiHuaAuthFragment.class, listener.fragment.getArguments(), 2000);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new MoreFragment2ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
