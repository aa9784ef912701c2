/*
 * Handles a tap on one row of the member card apply store list by opening that store's app URL
 * through the router. onClick brackets the call with NBSEventTraceEngine enter and exit calls and
 * builds a join point from the static part created once at class load. It passes
 * EventDispatcher.aroundClick a closure holding this listener, the view and the join point. The
 * closure's run calls onStoreApplyClick, which reads the row model captured at bind time.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.brand.model.BrandMemberApplyStoreListResultModel.BrandMemberApplyStoreModel.BrandMemberApplyStoreListItemModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandMemberApplyStoreClickListener implements View.OnClickListener {

    // ======== ASPECTJ ========
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    final BrandMemberApplyStoreListController controller;
    /**
     * The row's model, captured when the row is bound; its app URL is read again on each click.
     */
    final BrandMemberApplyStoreListItemModel model;

    BrandMemberApplyStoreClickListener(BrandMemberApplyStoreListController controller, BrandMemberApplyStoreListItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The index order must match the casts in BrandMemberApplyStoreClickClosure.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new BrandMemberApplyStoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandMemberApplyStoreListController.java", BrandMemberApplyStoreClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberApplyStoreListController$1", "android.view.View", "view", "", "void"), 36);
    }

    static final void onStoreApplyClick(BrandMemberApplyStoreClickListener listener, View v, JoinPoint jp) {
        // A null or empty app URL makes the click do nothing.
        if (!TextUtils.isEmpty(listener.model.getAppurl())) {
            FFanRouter.route(v.getContext(), listener.model.getAppurl());
        }
    }

    // lets checked throwables from the advice pass through onClick unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
