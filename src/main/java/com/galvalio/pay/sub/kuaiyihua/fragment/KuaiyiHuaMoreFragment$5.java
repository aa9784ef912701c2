package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A contract row of the credit's more page: opens its own contract page.
 */
class KuaiyiHuaMoreFragment$5 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final KuaiyiHuaMoreFragment fragment;
    final String contractUrl;

    static {
        Factory factory = new Factory("KuaiyiHuaMoreFragment.java", KuaiyiHuaMoreFragment$5.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaMoreFragment$5", "android.view.View", "v", "", "void"), 188);
    }

    KuaiyiHuaMoreFragment$5(KuaiyiHuaMoreFragment fragment, String contractUrl) {
        this.fragment = fragment;
        this.contractUrl = contractUrl;
    }

    /** The click body, run by the event dispatcher through MoreFragment5ClickClosure. */
    static final void openContractPage(KuaiyiHuaMoreFragment$5 listener, View v, JoinPoint joinPoint) {
        PayServiceImpl.getInstance().getH5Navigator(listener.fragment.getActivity()).setUrl(listener.contractUrl).open();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new MoreFragment5ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
