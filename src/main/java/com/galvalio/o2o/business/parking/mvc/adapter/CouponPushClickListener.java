/*
 * Click listener for one pushed coupon row. It passes the click through EventDispatcher before the
 * adapter's callback is reached. onClick brackets the work between NBSEventTraceEngine enter and
 * exit calls. aroundClick packs this listener, the view and a join point into a
 * CouponPushClickClosure and gives it to EventDispatcher.aroundClick. When that closure runs,
 * dispatchCoupon reads the bound coupon's fields and calls the adapter's listener.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.model.ParkingPushCouponListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponPushClickListener implements View.OnClickListener {
    /**
     * The adapter is held only so its listener field can be read at click time.
     */
    final CouponPushListAdapter adapter;
    final ParkingPushCouponListModel.DataBean.CouponsBean bean;
    CouponPushClickListener(CouponPushListAdapter adapter,ParkingPushCouponListModel.DataBean.CouponsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        aroundClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
    /* AspectJ static join point of onClick */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingCouponPushListAdapter.java",CouponPushClickListener.class);
        joinPoint= factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.mvc.adapter.ParkingCouponPushListAdapter$1", "android.view.View" , "v",
                "", "void"), 72);

    }
    static {
        // The static initializer fills joinPoint once per class load, before any instance's
        // aroundClick reads it.
        initJoinPoints();
    }
    void aroundClick(View view) {
        // Each click builds a fresh join point from the shared static part, with this listener as
        // both this and target and the view as the argument.
        JoinPoint joinPoint = Factory.makeJP(CouponPushClickListener.joinPoint, this, this, view);
        EventDispatcher.getInstance().aroundClick(new CouponPushClickClosure(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    final static void dispatchCoupon(CouponPushClickListener o, View view, JoinPoint joinPoint) {
        // Reads the listener the adapter holds when the click happens, not at bind time. If the
        // listener is null by then, this throws NullPointerException.
        o.adapter.listener.onCouponClick(o.bean.getActionUrl(), o.bean.getCouponType(), o.bean.getProductNo());
    }
}
