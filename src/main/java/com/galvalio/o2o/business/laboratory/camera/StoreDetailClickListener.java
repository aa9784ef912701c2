/*
 * Click listener for the recommendation's content area, wired like the image listener. onClick
 * wraps itself, the view and a join point built from the shared static part into a
 * StoreDetailClickClosure, and passes it to EventDispatcher.aroundClick. The closure's run calls
 * onStoreClick. onStoreClick records the shop stat with the controller's shortcut and opens the
 * store detail page for the controller's current store.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreDetailClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart pointcut = null;

    static {
        // Initialising at class load guarantees that pointcut is non-null before makeJP uses it.
        buildPointcut();
    }

    final FanfanRecommendController controller;

    StoreDetailClickListener(FanfanRecommendController controller) {
        this.controller = controller;
    }

    /**
     * Reads controller.store when clicked, not when bound, so a newer successful response changes
     * which store opens. The same common id builds the H5 detail URL and is also passed as the id
     * argument.
     */
    static final void onStoreClick(StoreDetailClickListener this_, View view, JoinPoint jp) {
        LaboratoryStats.trackShopShortcut(this_.controller.shortcut);
        BrandService.getInstance().getApi()
                .openStoreDetail(
                        AppContextHolder.getContext(),
                        H5Pages.BRAND_STORES_DETAIL.getUrl(this_.controller
                                .store
                                .getStore()
                                .getCommonId()),
                        this_.controller
                                .store
                                .getStore()
                                .getCommonId());
    }

    private static void buildPointcut() {
        Factory factory = new Factory("FanfanRecommendController.java", StoreDetailClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.utils.FanfanRecommendController$3", "android.view.View", "view", "", "void"), 130);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new StoreDetailClickClosure(new Object[]{this, v, Factory.makeJP(pointcut, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // rethrow never returns, so this throw is never reached; it only ends the catch
            // branch.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
