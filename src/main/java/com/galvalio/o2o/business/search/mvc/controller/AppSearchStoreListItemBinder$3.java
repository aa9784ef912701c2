/*
 * Click handler for a store row's go-where button, attached when the store's plaza, coordinates,
 * floor and id are all present. onClick wraps this listener, the clicked view and a join point in
 * a StoreMapClickClosure and hands it to EventDispatcher.aroundClick. The closure's run calls
 * onMapClick_aroundBody0, which opens the indoor map at the store's position and then records a
 * go-where statistic.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.indoormap.activity.MapActivity;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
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
class AppSearchStoreListItemBinder$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Binder is kept so that getDisplayTitle can ask it whether the title holds HTML.
     */
    final AppSearchStoreListItemBinder binder;
    final View view;
    final AppSearchDataModel model;

    AppSearchStoreListItemBinder$3(AppSearchStoreListItemBinder binder, View view, AppSearchDataModel model) {
        this.binder = binder;
        this.view = view;
        this.model = model;
    }

    /**
    * Invoked when a view is clicked.
    *
    * @param v
    *        the clicked view.
    */

    static final void onMapClick_aroundBody0(final AppSearchStoreListItemBinder$3 ajc$this, View v, JoinPoint joinPoint) {
        // Passes the plaza id as text, the store id, the plain title and the x, y and z
        // coordinates, with a final false flag. The map is started before the statistic is
        // recorded, so an exception here skips the tracking.
        MapActivity.startWithLocationAndAR(ajc$this.view.getContext(), String.valueOf(ajc$this.model.getPlazaId()), ajc$this.model.getId(), ajc$this.getDisplayTitle(), ajc$this.model.getStoreX(), ajc$this.model.getStoreY(), ajc$this.model.getStoreZ(), false);
        SearchStatistics.trackStoreGoWhere(String.valueOf(ajc$this.model.getProductId()));
    }

    static {
        // Must run before the first click, because onClick reads the static part that it fills.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppSearchStoreListItemController.java",
                AppSearchStoreListItemBinder$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.controller.AppSearchStoreListItemController$3", "android.view.View", "v", "", "void"), 125);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure's run casts slot 0 to this class, slot 1 to View and slot 2 to
            // JoinPoint, so this order must be kept.
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = joinPoint;
            dispatcher.aroundClick(new StoreMapClickClosure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //本地搜索商家位置传的名称是title字段，而不是title2
    private String getDisplayTitle() {
        String title = model.getTitle();
        return binder.isHtmlContent(title) ? KeyboardUtil.toSpannedText(title).toString() : title;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable leave onClick without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
