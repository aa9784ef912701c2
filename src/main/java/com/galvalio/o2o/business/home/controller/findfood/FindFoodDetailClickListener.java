/*
 * Handles a tap on a whole find-food store card. onClick traces the click, packs the listener, the
 * view and a join point into a FindFoodDetailClosure, and passes it to
 * EventDispatcher.aroundClick. When the body runs, it tracks a store click with the item's id and
 * routes to the item's detail URL through FFanRouter.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

@NBSInstrumented
class FindFoodDetailClickListener implements View.OnClickListener {

    final FindFoodStoreController controller;
    final FindFoodModel.Data.Item item;

    FindFoodDetailClickListener(FindFoodStoreController controller, FindFoodModel.Data.Item item) {
        this.controller = controller;
        this.item = item;
    }

    // Hands the click body to the click aspect through an around closure
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // FindFoodDetailClosure casts these entries back by index, so the listener, view and
            // join point must stay in this order.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new FindFoodDetailClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Set once by the static initializer; the join point of every click shares this static part.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FindFoodStoreController.java", FindFoodDetailClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.findfood.FindFoodStoreController$2", "android.view.View", "v", "", "void"), 144);
    }
    static {
        initJoinPoints();
    }
    static final void onClickBody(FindFoodDetailClickListener findFoodDetailClickListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Tracking comes first, so the click is recorded even if routing the URL fails.
        HomeTrackUtils.trackFindFoodStoreClick(findFoodDetailClickListener.item.id);
        // Uses the clicked view's context. Here the clicked view is the card itself, because
        // FindFoodStoreController.bind sets this listener on the FindFoodStoreView.
        FFanRouter.route(view.getContext(), findFoodDetailClickListener.item.detailUrl);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
