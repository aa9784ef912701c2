/*
 * Click handler for a coupon row's purchase button. onClick wraps the click in trace calls and an
 * AspectJ join point and dispatches a closure holding {listener, view, join point}.
 * handlePurchaseClick then either sends a logged-out user to the login screen, or records the
 * coupon get and starts the controller's openWebDetail fetch.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.view.AppSearchCouponListItemView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CouponPurchaseClickListener implements View.OnClickListener{

    final AppSearchCouponListItemController controller;
    final AppSearchCouponListItemView view;
    final AppSearchDataModel model;

    CouponPurchaseClickListener(AppSearchCouponListItemController controller, AppSearchCouponListItemView view,
            AppSearchDataModel model) {
        this.controller = controller;
        this.view = view;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // joinPoint is set by the static block at class initialisation, before any click can
            // arrive.
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, jp};
            // 点击处理经切面闭包转发到 handlePurchaseClick
            dispatcher.dispatch(new CouponPurchaseClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchCouponListItemController.java", CouponPurchaseClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 66);
    }

    /**
     * The first parameter is the listener; its stored row view, not the clicked view v, supplies
     * the Context.
     */
    static final void handlePurchaseClick(CouponPurchaseClickListener listener, View v, JoinPoint jp_0) {            
        if (!WandaAccountManager.getInstance().isLogin()) {
            // A logged-out tap only opens login; nothing is tracked or fetched, so the user must
            // tap again after signing in.
            ServiceLocator.getService().getNavigator().openLogin(listener.view.getContext());
        } else {
            SearchStatistics.trackCouponListGet(listener.model.getProductId());
            listener.controller.openWebDetail(listener.model, listener.view.getContext());
        }
    }

    // 以非受检方式重新抛出检查型异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must stay below the joinPoint = null field initializer, since static initializers run in
        // textual order.
        initJoinPoint();
    }

}
