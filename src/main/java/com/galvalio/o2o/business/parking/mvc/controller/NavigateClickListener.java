/*
 * Click listener for a plaza row's go-there view. It passes the click through EventDispatcher
 * before any navigation starts. onClick brackets the work between NBSEventTraceEngine enter and
 * exit calls. aroundClick packs this listener, the view and a join point into a PlazaClickClosure
 * for EventDispatcher.aroundClick. navigate, called from that closure, checks the view tag,
 * records stat events and starts BDNavigationActivity with the controller's coordinates.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NavigateClickListener implements View.OnClickListener{
    /**
     * The coordinates are read from this controller when the click happens, so they are the values
     * from its latest bind.
     */
    final PlazaListItemController controller;
    NavigateClickListener(PlazaListItemController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        aroundClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
    /* AspectJ static join point of onClick */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingPlazaListItemController.java",NavigateClickListener.class);
        joinPoint= factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.mvc.controller.ParkingPlazaListItemController$1", "android.view.View" , "v",
                "", "void"), 73);

    }
    static {
        // Runs once per class load, so joinPoint is set before any click can build a join point
        // from it.
        initJoinPoints();
    }
    void aroundClick(View view) {
        // The join point uses this listener as this and target and the clicked view as its
        // argument.
        JoinPoint joinPoint = Factory.makeJP(NavigateClickListener.joinPoint, this, this, view);
        EventDispatcher.getInstance().aroundClick(new PlazaClickClosure(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    final static void navigate(NavigateClickListener o, View view, JoinPoint joinPoint) {
        // The tag is set to the plaza in PlazaListItemController.bind. Any other tag, or none,
        // makes the click do nothing.
        if (view.getTag() instanceof ParkingPlazaListModel.data) {
            StatHelper.trackDefaultWithParams("PARK_PARKLOTLIST_GOHERE", null);
            ParkingPlazaListModel.data plaza_data = (ParkingPlazaListModel.data) (view.getTag());
            // Latitude is passed before longitude. The values come from the controller fields, not
            // from the tagged plaza.
            BDNavigationActivity.start(view.getContext(), o.controller.latitude, o.controller.longitude);
            StatHelper.trackEvent("PARK_PARKNEAR_DESTDETAIL");
        }
    }

}
