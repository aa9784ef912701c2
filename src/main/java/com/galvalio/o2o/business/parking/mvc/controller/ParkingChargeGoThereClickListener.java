/*
 * Opens map navigation when the go-there text of a charge-plaza row is tapped. onClick wraps the
 * click in a GoThereClickClosure and hands it to EventDispatcher.aroundClick, between the trace
 * engine's enter and exit calls. The closure's run calls handleGoThereClick. Latitude and
 * longitude are fixed when the listener is built, so navigation uses the values parsed at bind
 * time.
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
class ParkingChargeGoThereClickListener implements View.OnClickListener {

    final ParkingChargePlazaListItemController controller;
    final double latitude;
    final double longitude;

    ParkingChargeGoThereClickListener(ParkingChargePlazaListItemController controller, double latitude, double longitude) {
        this.controller = controller;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Needs a plaza item as the view's tag; otherwise nothing is tracked or started. Two stat
     * events are sent, one before and one after BDNavigationActivity.start.
     */
    static final void handleGoThereClick(ParkingChargeGoThereClickListener listener, View view, JoinPoint joinPoint) {

        // 点击去这里，跳转到地图的链接和实现
        if (view.getTag() instanceof ParkingPlazaListModel.data) {
            // 打点统计
            StatHelper.trackDefaultWithParams("PARK_PARKLOTLIST_GOHERE", null);
            ParkingPlazaListModel.data item = (ParkingPlazaListModel.data) view.getTag();
            // The destination comes from the listener's stored coordinates, not from the tagged
            // item.
            BDNavigationActivity.start(view.getContext(), listener.latitude, listener.longitude);
            StatHelper.trackEvent("PARK_PARKPINDEX_DEST");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new GoThereClickClosure(new Object[] { this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Must stay above the static block: static initializers run in text order, so this null is set
     * first and initPointcut's assignment then replaces it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory joinPointFactory = new Factory("ParkingChargePlazaListItemController.java", ParkingChargeGoThereClickListener.class);
        // Describes the join point as the execution of onClick(View) in the named anonymous class,
        // so anything reading the JoinPoint sees that name and not this class.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.mvc.controller.ParkingChargePlazaListItemController$1", "android.view.View", "v", "", "void"), 77);
    }

}
