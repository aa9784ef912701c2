/*
 * Handles clicks on a search result row. onClick records trace events, builds a join point and
 * hands a ListItemClickClosure to ClickAspect's around advice. runClick, reached only through that
 * closure, opens the detail page for the row's model.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.ClickAspect;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ListItemClickListener implements View.OnClickListener{
    final AppSearchListItemController controller;
    final AppSearchDataModel model;
    ListItemClickListener(AppSearchListItemController controller , AppSearchDataModel model )
    {
        this.controller = controller;
        this.model = model;
    }

    final static void runClick(ListItemClickListener  obj, View v, JoinPoint thisJoinPoint) {


        // openDetail is dispatched on the controller's runtime class, so a subclass override
        // applies. The model was non-null when bindItem created this listener.
        obj.controller.openDetail(obj.model, v.getContext());
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick(new ListItemClickClosure(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
            // Not reached if aroundClick throws; rethrow then passes the throwable on unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows whatever the around advice throws, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets a checked Throwable leave onClick without being wrapped.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Placed after the joinPoint field so its assignment is not replaced by the field's null
        // initializer, since static initializers run in textual order.
        initJoinPoint();

    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AppSearchListItemController.java", ListItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchListItemController$1", "android.view.View", "v", "", "void"), 32);
    }
}
