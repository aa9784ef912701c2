/*
 * Handles taps on a store's phone number. handleClick logs a phone stat event with the current
 * city and plaza ids plus the store, brand and goods ids, then opens the dialer when the store has
 * a number. A tap passes through trace entry, a join point built from the shared static part, and
 * a CallClickClosure run by the aspect's aroundClick. That closure calls handleClick, and the
 * trace exit is marked only after aroundClick returns.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.shopping.entity.StoreList;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class CallClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer; every click builds its own join point from it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    /**
     * The store row bound by GoodsStoreItemViewController; the logged ids and the phone number all
     * come from it.
     */
    final StoreList storeList;
    final GoodsStoreItemViewController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GoodsStoreItemViewController.java", CallClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.GoodsStoreItemViewController$1",
                "android.view.View", "v", "", "void"), 37);
    }

    /**
     * Holds the controller and the row given at bind time, so each bound row gets its own
     * listener.
     */
    CallClickListener(GoodsStoreItemViewController controller, StoreList storeList) {
        this.controller = controller;
        this.storeList = storeList;
    }

    static final void handleClick(CallClickListener listener, View v, JoinPoint joinPoint) {
            // The stat is logged on every tap, even when the phone is empty and no dialer opens.
            // City and plaza ids come from the plaza manager's current state, not from the store
            // row.
            ShoppingStatHelper.logGoodsTransPhone(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(), String.valueOf(listener.storeList.getStoreId()), listener.storeList.getBrandId(), String.valueOf(listener.storeList.getGoodId()));
        if (!TextUtils.isEmpty(listener.storeList.getPhone())) {
            // ACTION_DIAL opens the dialer with the number filled in, so no call permission is
            // needed. An empty phone skips the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listener.storeList.getPhone()));
            v.getContext().startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new CallClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Anything thrown by the aspect or the handler, including a failure from
            // startActivity, propagates unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
