/*
 * Handles a tap on a service entry. onClick wraps this listener, the view and an AspectJ join
 * point into a ServiceItemView1ClickAdvice and passes it to EventDispatcher.aroundClick. advice
 * then branches on the model captured when the listener was created: it opens MenuManageActivity
 * for the add entry and routes to the model's URL for any other entry.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.HomeServiceResponseItemModel;
import com.galvalio.o2o.business.home2.activity.MenuManageActivity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ServiceItemViewClickListener implements View.OnClickListener {

    final ServiceItemView owner;
    /**
     * Fixed at construction. A later setData on the view installs a new listener rather than
     * changing this one.
     */
    final HomeServiceResponseItemModel model;

    ServiceItemViewClickListener(ServiceItemView owner, HomeServiceResponseItemModel model) {
        this.owner = owner;
        this.model = model;
    }

    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("ServiceItemView.java", ServiceItemViewClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.ServiceItemView$1", "android.view.View", "v", "", "void"), 60);
    }
    static {
        initJoinPoints();
    }
    // Click handling body, run through the woven closure
    static final void advice(ServiceItemViewClickListener owner, View v, JoinPoint joinPoint) {
        if (owner.model.isAdd){
            // The two branches take their Context from different views, v here and the owner
            // below. In the shown code this listener is set only on its own ServiceItemView, so
            // both are the same view.
            MenuManageActivity.launch(v.getContext());
        } else {
            FFanRouter.route(owner.owner.getContext(), owner.model.getUrl());
        }
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher aspectOf = EventDispatcher.aspectOf();
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = joinPoint;
            aspectOf.aroundClick(new ServiceItemView1ClickAdvice(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable from the dispatch, checked or not, leaves onClick unchanged, because
            // sneakyThrow's cast to T is erased.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
