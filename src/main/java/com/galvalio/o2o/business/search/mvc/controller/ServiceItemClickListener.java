/*
 * Handles clicks on a service search result row. onClick records trace events, builds a join point
 * and hands a ServiceItemClickClosure to ClickAspect's around advice. runClick, reached only
 * through that closure, logs the product and then opens the detail page through the service
 * controller's openDetail.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ServiceItemClickListener implements View.OnClickListener{
    final AppSearchServiceListItemController controller;
    final AppSearchDataModel model;
    ServiceItemClickListener(AppSearchServiceListItemController controller , AppSearchDataModel mode )
    {
        this.controller = controller;
        this.model = mode;
    }

    final static void runClick(ServiceItemClickListener  obj, View v, JoinPoint thisJoinPoint) {

        // The event is logged before the detail opens, so it is recorded even if openDetail
        // throws. The model is non-null because bindItem returns early on null before creating
        // this listener.
        SearchStatistics.trackServiceCoupon(obj.model.getProductId());
        obj.controller.openDetail(obj.model, v.getContext());
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ServiceItemClickClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // Not reached when aroundClick throws; rethrow then propagates the throwable
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows whatever the around advice throws, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets a checked Throwable escape onClick unwrapped.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Stays after the joinPoint field so that the field's null initializer, which runs first
        // in textual order, does not replace this assignment.
        initJoinPoint();

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchServiceListItemController.java", ServiceItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchServiceListItemController$1", "android.view.View", "v", "", "void"), 32);
    }


}
