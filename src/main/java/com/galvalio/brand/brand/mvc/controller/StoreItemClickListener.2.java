package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.MyLikeStoreModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap handler for a store row. It runs through StoreClickClosure2 under the event aspect.
 */
@NBSInstrumented
class StoreItemClickListener implements View.OnClickListener {

    final MyLikeStoreModel.MyLikeStoreItemModel item;
    final MyLikeStoreController controller;

    StoreItemClickListener(final MyLikeStoreController myLikeStoreController, final MyLikeStoreModel.MyLikeStoreItemModel item) {
        this.controller = myLikeStoreController;
        this.item = item;
    }

    /**
     * Built once in the static block and shared by every click's join point.
     */
    private static JoinPoint.StaticPart pointcut;

    static {
        Factory factory = new Factory("MyLikeStoreController.java", StoreItemClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeStoreController$1", "android.view.View", "view", "", "void"), 86);
    }

    // Click body, run by the event aspect through StoreClickClosure2.
    static final void onStoreClick(StoreItemClickListener storeItemClickListener, View view, JoinPoint joinPoint) {
        // The bridge reaches the private openStoreMerchant. Navigation happens before the click is
        // recorded.
        MyLikeStoreController.callOpenStoreMerchant(storeItemClickListener.controller, view, storeItemClickListener.item);
        BrandStatHelper.trackLikeStoreClick(storeItemClickListener.item.getStoreId());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundOnClick(new StoreClickClosure2(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged without declaring it, so checked exceptions are not
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
