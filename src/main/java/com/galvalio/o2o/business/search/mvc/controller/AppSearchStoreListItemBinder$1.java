/*
 * Click handler for a whole store row in the search results. onClick records trace entry and
 * builds a join point from the static part that the class initializer prepares. It packs this
 * listener, the clicked view and that join point into a StoreProductClickClosure, hands it to the
 * shared EventDispatcher's aroundClick, and records trace exit. The closure's run method calls
 * onStoreClick_aroundBody0, which records a statistic and opens the store detail through the
 * binder.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * package name : com.galvalio.o2o.business.search.mvc.controller
 */
@NBSInstrumented
class AppSearchStoreListItemBinder$1 implements View.OnClickListener {

    /**
     * Shared by every instance and filled once by ajc$preClinit; it stays null until the static
     * initializer runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Binder and model captured at bind time, so a click uses the model that was bound when the
     * listener was attached.
     */
    final AppSearchStoreListItemBinder binder;
    final AppSearchDataModel model;

    AppSearchStoreListItemBinder$1(AppSearchStoreListItemBinder binder, AppSearchDataModel model) {
        this.binder = binder;
        this.model = model;
    }


    /**
    * Invoked when a view is clicked.
    *
    * @param v
    *        the clicked view.
    */

    static final void onStoreClick_aroundBody0(final AppSearchStoreListItemBinder$1 ajc$this, View v, JoinPoint joinPoint) {
        // The product id is turned into text with String.valueOf before it is tracked.
        SearchStatistics.trackStoreItem(String.valueOf(ajc$this.model.getProductId()));
        // The context comes from the clicked view, because this listener keeps no view of its own.
        ajc$this.binder.openDetail(ajc$this.model, v.getContext());
    }

    static {
        // Has to run before any click, since onClick reads ajc$tjp_0 to build its join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppSearchStoreListItemController.java",
                AppSearchStoreListItemBinder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchStoreListItemController$1", "android.view.View", "v", "", "void"), 35);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order of the slots is fixed: StoreProductClickClosure.run casts slot 0 to this
            // class, slot 1 to View and slot 2 to JoinPoint.
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = joinPoint;
            dispatcher.aroundClick(new StoreProductClickClosure(objArr).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally; a throwable skips this call and goes
            // to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave onClick, which
     * declares none. The RuntimeException return type exists only so callers can write "throw
     * rethrow(...)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
