/*
 * Handles clicks on a dish cell's favorite button. It keeps the controller, the item model and the
 * cell view it was bound with. onClick reports the click to the tracing engine and wraps it in a
 * CollectClickClosure2, which is passed to EventDispatcher's aroundClick advice. When the closure
 * runs, handleFavoriteClick picks between adding and cancelling the favorite, and
 * DishManifestController.collect performs the request.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DishManifestResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.DishItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DishManifestController$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click creates a
     * JoinPoint from it for the current listener and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DishManifestController controller;
    final DishManifestResponseModel.DataBean.ListBean itemData;
    final DishItemView itemView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DishManifestController.java", DishManifestController$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DishManifestController$1",
                        "android.view.View", "v", "", "void"), 50);
    }

    DishManifestController$1(DishManifestController controller, DishManifestResponseModel.DataBean.ListBean itemData, DishItemView itemView) {
        this.controller = controller;
        this.itemData = itemData;
        this.itemView = itemView;
    }

    /**
     * Does nothing unless the user is logged in. The direction comes from is_collected on the
     * shared itemData, which collect updates after a successful reply: type 2 cancels and type 1
     * adds. Only the cancel path sends a tracking event.
     */
    static final void handleFavoriteClick(DishManifestController$1 listener, View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            if (listener.itemData.getIs_collected() == 1) {
                //已被收藏，则取消收藏
                listener.controller.collect(listener.itemView, listener.itemData, 2);
                HomeTrackUtils.trackDishesCancelCollectClick(String.valueOf(listener.itemData.getId()), null);
            } else {
                //未收藏，收藏
                listener.controller.collect(listener.itemView, listener.itemData, 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The favorite logic runs only if aroundClick runs the closure, which reads the state
            // array in the order built on the line above.
            dispatcher.aroundClick(new CollectClickClosure2(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged, and onClickEventExit is then
            // not called.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the click advice without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
