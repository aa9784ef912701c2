package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A row of all credit orders: opens the order's detail.
 */
class KuaiyihuaAllOrdersFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final KuaiyihuaAllOrdersFragment fragment;

    static {
        Factory factory = new Factory("KuaiyihuaAllOrdersFragment.java", KuaiyihuaAllOrdersFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaAllOrdersFragment$1", "android.view.View", "v", "", "void"), 66);
    }

    KuaiyihuaAllOrdersFragment$1(KuaiyihuaAllOrdersFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through AllOrdersFragment1ClickClosure. */
    static final void openTradeDetail(KuaiyihuaAllOrdersFragment$1 listener, View v, JoinPoint joinPoint) {
        // Each row's tag holds its Trade, and a click on a view without one does nothing.
        KuaiyihuaAllOrdersModel.Trade trade = (KuaiyihuaAllOrdersModel.Trade) v.getTag();
        if (trade != null) {
            PayServiceImpl.getInstance().getNavigator().openOrderDetail(listener.fragment.getContext(), trade.getTradeId(), trade.getTxnAcctNo(), null);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new AllOrdersFragment1ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
