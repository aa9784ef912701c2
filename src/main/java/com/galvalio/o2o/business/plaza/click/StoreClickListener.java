/*
 * Click listener for a store list row. onClick packs itself, the view and a join point from the
 * static pointcut into a StoreClickClosure. It passes that closure to EventDispatcher.aroundClick
 * between the trace enter and exit calls, and the closure's run calls handleClick. Once the
 * debounce interval has passed, handleClick routes to the store's detail URI and records the click
 * with the item's id and list index.
 */
package com.galvalio.o2o.business.plaza.click;

import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.plaza.model.PlazaFindStoreModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreClickListener implements View.OnClickListener {

    final PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem item;
    final StoreViewBinder binder;

    StoreClickListener(StoreViewBinder storeViewBinder, PlazaFindStoreModel.PlazaFindStoreData.FindStoreItem _item) {
        this.binder = storeViewBinder;
        this.item = _item;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The array order must stay listener, view, then join point, matching the casts in
            // StoreClickClosure.
            EventDispatcher.getInstance().aroundClick(new StoreClickClosure(new Object[]{ this, v, Factory.makeJP(pointcut, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged, and the exit trace call is skipped.
            throw sneakyThrow(throwable);
        }
    }


    static final void handleClick(final StoreClickListener listener, final View v, JoinPoint thisJoinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            // The detail URL is parsed into a Uri for the router. Routing uses the application
            // context from AppContextHolder, not the view's context.
            Uri uri = Uri.parse(listener.item.getDetailUrl());
            FFanRouter.route(AppContextHolder.getContext(), uri);

            // Tracking runs after routing and only for clicks that passed the debounce check.
            PlazaDetailTracker.trackStoreList(listener.item.getId(), listener.item.index);
        }


    }

    // 将异常原样抛出，不需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // 下方为AOP代码
    private static JoinPoint.StaticPart pointcut = null;

    private static void initPointcut() {
        Factory factory = new Factory("PlazaFindStoreController.java", StoreClickListener.class);
        // Static join point that names onClick(View) of PlazaFindStoreController$1, built once in
        // the static block when the class loads.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio" +
                ".o2o.business.plaza.controller.PlazaFindStoreController$1", "android.view.View", "v", "", "void"), 142);
    }

    static {
        initPointcut();
    }
}
