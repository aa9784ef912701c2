/*
 * Opens a store's goods detail page in an H5 page when a store row is tapped, after logging a
 * buyable-list stat. The click goes through trace entry, a join point made from the shared static
 * part, and a DetailClickClosure run by the aspect's aroundClick. That closure calls handleClick,
 * and the trace exit is marked after aroundClick returns.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.StoreList;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DetailClickListener implements View.OnClickListener {

    /**
     * Set once in the static initializer and shared by all rows; only the join point is made per
     * click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    /**
     * The row this listener was created for; the stat ids and the detail url are read from it at
     * click time.
     */
    final StoreList storeList;
    final GoodsStoreItemViewController controller;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GoodsStoreItemViewController.java", DetailClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.GoodsStoreItemViewController$2",
                "android.view.View", "v", "", "void"), 56);
    }

    DetailClickListener(GoodsStoreItemViewController controller, StoreList storeList) {
        this.controller = controller;
        this.storeList = storeList;
    }

    static final void handleClick(DetailClickListener listener, View v, JoinPoint joinPoint) {
        // Unlike the phone tap, the city and plaza ids here come from the store row itself, not
        // from the plaza manager.
        ShoppingStatHelper.logBuyableList(String.valueOf(listener.storeList.getCityId()), String.valueOf(listener.storeList.getPlazaId()), listener.storeList.getMerchantId(), String.valueOf(listener.storeList.getStoreId()), listener.storeList.getBrandId(), String.valueOf(listener.storeList.getGoodId()));
        // The hosting activity is found from the clicked view, and the row's detail url is passed
        // to the H5 service without any empty check here.
        H5Service.getH5Service().with(ActivityUtils.findActivity(v)).load(listener.storeList.getDetailUrl()).start();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new DetailClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException by the caller, so checked throwables leave onClick
     * unchanged and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
