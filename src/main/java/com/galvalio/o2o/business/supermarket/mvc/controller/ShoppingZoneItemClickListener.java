/*
 * Click handler for shopping-zone list items. onClick sends each click through
 * EventDispatcher.aroundClick inside a ShoppingZoneClickClosure, whose run calls handleItemClick.
 * handleItemClick reads the ShoppingZoneListItemModel the controller stored as the view's tag and
 * sets the controller's clickLocked flag. It then makes that plaza current, asks the plaza service
 * to enter its mall list, and posts the controller's reset task one second later. The lock lives
 * on the controller, so it spans every item bound by that controller.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingZoneItemClickListener implements View.OnClickListener {


    final ShoppingZoneListItemController controller;

    ShoppingZoneItemClickListener(ShoppingZoneListItemController controller) {
        this.controller = controller;
    }

    final static void handleItemClick(ShoppingZoneItemClickListener listener, View v, JoinPoint joinPoint) {
        // The click is dropped when the tag is not a ShoppingZoneListItemModel (a null tag
        // included) or while the controller is still locked.
        if (v.getTag() instanceof ShoppingZoneListItemModel && !listener.controller.clickLocked) {
            listener.controller.lockClick(); //1s锁定列表点击防止多个广场同时被点
            final ShoppingZoneListItemModel item = (ShoppingZoneListItemModel) v.getTag();
            // The current plaza id is set before the service call. The same id, as a string, is
            // also passed to enterMallList together with the current city id.
            PlazaManager.getInstance().setCurrentPlazaId(String.valueOf(item.getId()));
            PlazaServiceHolder.getModule().getService().enterMallList(AppContextHolder.getContext(), PlazaManager.getInstance().getCurrentCityId(),
                    String.valueOf(item.getId()), item.getName(), "MALL_LIST_ENTER");
            // After 1000 ms, resetClickLockTask clears the lock. Until then every item click of
            // this controller is ignored.
            v.postDelayed(listener.controller.resetClickLockTask, 1000);
        }


    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Built once when the class loads. Each click makes a new JoinPoint from this static part.
        Factory fac = new Factory("ShoppingZoneListItemController.java", ShoppingZoneItemClickListener.class);
        onClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.ShoppingZoneListItemController$2",
                "android.view.View", "v", "",
                "void"), 191);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ShoppingZoneClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, through the erased generic
            // cast in rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
