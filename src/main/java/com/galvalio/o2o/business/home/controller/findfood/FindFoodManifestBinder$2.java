/*
 * Handles clicks on a whole food-list store card. onClick reports the click to the NBS trace
 * engine, builds a JoinPoint from the class's static part and gives a FindFoodManifestRouteClosure
 * to EventDispatcher.aroundClick. When that closure runs, it calls handleClick, which routes to
 * the item's detail URL using the clicked view's context. It then records a store click under the
 * item's store_id.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.findfood.FindFoodManifestModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodManifestBinder$2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The array order must match the casts in FindFoodManifestRouteClosure.run.
            EventDispatcher.getInstance().aroundClick(new FindFoodManifestRouteClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrown unchanged, skipping onClickEventExit.
            throw sneakyThrow(throwable);
        }
    }


	final FindFoodManifestBinder binder;

    /**
     * detailUrl and store_id are read when the click happens, so changes to this item after bind
     * are seen.
     */
    final FindFoodManifestModel.Data.Item item;

    FindFoodManifestBinder$2(FindFoodManifestBinder arg1, FindFoodManifestModel.Data.Item arg2) {
        this.binder = arg1;
        this.item = arg2;
    }

    static final void handleClick(FindFoodManifestBinder$2 listener, View v, JoinPoint joinPoint) {
        // Unlike the goods card, there is no debounce check, so every click that reaches here
        // routes.
        FFanRouter.route(v.getContext(), listener.item.detailUrl);
        //门店点击统计
        HomeTrackUtils.trackMomentCollectListStoreClick(listener.item.store_id);
    }

    /**
     * Set by ajc$preClinit during class initialization.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("FindFoodManifestController.java", FindFoodManifestBinder$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.findfood.FindFoodManifestController$2", "android.view.View", "v", "", "void"), 116);
    }
    
    static {
    	ajc$preClinit();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
