/*
 * Handles a tap on a store card's collect icon. onClick records the click with the NBS trace
 * engine, packs the listener, the tapped view and an AspectJ join point into a
 * FindFoodCollectClosure, and passes that closure to EventDispatcher.aroundClick. The closure's
 * run method calls onClickBody. When the user is logged in, the body toggles the item's follow
 * state through FindFoodStoreController.collect; otherwise it opens the login screen. The join
 * point's static part is built once by the static initializer, before any click can arrive.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.findfood.FindFoodStoreView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.account.WandaAccountManager;

@NBSInstrumented
class FindFoodCollectClickListener implements View.OnClickListener {

    /**
     * The three fields are fixed at construction, so every click on this listener works on the
     * same item object, and collect updates that object's isFollow after a successful request.
     */
    final FindFoodStoreController controller;
    final FindFoodModel.Data.Item item;
    final FindFoodStoreView view;

    FindFoodCollectClickListener(FindFoodStoreController controller, FindFoodModel.Data.Item item, FindFoodStoreView view) {
        this.controller = controller;
        this.item = item;
        this.view = view;
    }

    // Hands the click body to the click aspect through an around closure
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point carries this listener as both this and target, and the clicked view
            // as its single argument.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // FindFoodCollectClosure reads this array back by position: listener at 0, view at 1,
            // join point at 2. The order here must match its run method.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new FindFoodCollectClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw keyword only removes the need for a return
            // after it; the caught Throwable leaves unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Stays null until the static block runs initJoinPoints during class initialization, which
     * happens before any instance can receive a click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FindFoodStoreController.java", FindFoodCollectClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.findfood.FindFoodStoreController$1", "android.view.View", "v", "", "void"), 45);
    }
    static {
        initJoinPoints();
    }
    static final void onClickBody(FindFoodCollectClickListener findFoodCollectClickListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            // isFollow 1 means the store is already collected, so the tap asks collect for type 2
            // to remove it; any other value asks for type 1 to add it. Tracking is sent as soon as
            // collect returns, whatever the request's later outcome.
            if (findFoodCollectClickListener.item.isFollow == 1) {
                findFoodCollectClickListener.controller.collect(findFoodCollectClickListener.view, findFoodCollectClickListener.item, 2);
                HomeTrackUtils.trackFindFoodUncollect(findFoodCollectClickListener.item.id);
            } else {
                findFoodCollectClickListener.controller.collect(findFoodCollectClickListener.view, findFoodCollectClickListener.item, 1);
                HomeTrackUtils.trackFindFoodCollect(findFoodCollectClickListener.item.id);
            }
        } else {
            //未登录的话，跳去登陆
            GalvalioAccountManager.getInstance().startLogin(findFoodCollectClickListener.view.getContext());
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original Throwable is thrown as
     * is, and the method declares only whatever the caller infers for T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
