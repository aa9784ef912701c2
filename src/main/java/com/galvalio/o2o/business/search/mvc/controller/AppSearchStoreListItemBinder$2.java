/*
 * Click handler for a store row's go-where button, attached when the row's location data is
 * incomplete. onClick builds a join point from the prepared static part, wraps this listener, the
 * clicked view and the join point in a StoreDetailClickClosure, and passes that to
 * EventDispatcher.aroundClick between the trace enter and exit calls. The closure's run calls
 * onDetailClick_aroundBody0, which opens the store detail.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * package name : com.galvalio.o2o.business.search.mvc.controller
 */
@NBSInstrumented
class AppSearchStoreListItemBinder$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AppSearchStoreListItemBinder binder;
    final AppSearchDataModel model;
    /**
     * The view the listener was attached to; its context is used to open the detail.
     */
    final View view;

    AppSearchStoreListItemBinder$2(AppSearchStoreListItemBinder binder, AppSearchDataModel model, View view) {
        this.binder = binder;
        this.model = model;
        this.view = view;
    }


    /**
     * Invoked when a view is clicked.
     *
     * @param v
     *        the clicked view.
     */

    static final void onDetailClick_aroundBody0(final AppSearchStoreListItemBinder$2 ajc$this, View v, JoinPoint joinPoint) {
        // Takes the context from the stored view, not from the clicked argument, and records no
        // statistic, unlike the row click handler.
        ajc$this.binder.openDetail(ajc$this.model, ajc$this.view.getContext());
    }

    static {
        // Fills ajc$tjp_0 before any onClick can read it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppSearchStoreListItemController.java",
                AppSearchStoreListItemBinder$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchStoreListItemController$2", "android.view.View", "v", "", "void"), 116);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order must match the casts in StoreDetailClickClosure.run: this, view, join
            // point.
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = joinPoint;
            dispatcher.aroundClick(new StoreDetailClickClosure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes the throwable on unchanged through the unchecked generic cast in rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
