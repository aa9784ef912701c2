/*
 * Opens the goods detail web page when a cart recommendation is tapped, and logs the tap. The tap
 * passes through NBSEventTraceEngine's enter and exit calls and DataAspect's onClickForView. That
 * advice runs handleClick through CartRecommendClickInvoker, using a join point built from a
 * static part that is created once when the class loads. The page URL carries the device id, the
 * item's ids and the cached location.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.DataAspect;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.trade.model.CartListRecommendItemModel;
import com.galvalio.o2o.business.trade.utils.TradeTrackUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CartRecommendClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer before any click, and shared by all instances.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final CartRecommendController controller;
    final CartListRecommendItemModel model;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CartRecommendController.java", CartRecommendClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.controller.CartRecommendController$1",
                "android.view.View", "v", "", "void"), 80);
    }

    CartRecommendClickListener(CartRecommendController controller, CartListRecommendItemModel model) {
        this.controller = controller;
        this.model = model;
    }

    // Click body, run through the aspect's around advice
    static final void handleClick(CartRecommendClickListener clickListener, View v, JoinPoint joinPoint) {
        // Both coordinates start at 0.0. Only a cached location that passes isValidLocation
        // replaces them, so otherwise each coordinate goes into the URL as "0.0".
        double lng = 0.0;
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();

        double lat;
        if (location != null && CoordinateUtils.isValidLocation(location)) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        } else {
            lat = 0.0;
        }

        String sUUID = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());

        TradeTrackUtils.trackRecommendClick(clickListener.model.getTitle(), clickListener.model.getId());

        // Concatenation turns each coordinate into a string, for example 121.5 becomes "121.5".
        // The argument order must match the parameters of NEW_GOODS_DETAIL.getUrl.
        H5Service.getH5Service().createWebClient(v.getContext()).loadUrl(H5Pages.NEW_GOODS_DETAIL.getUrl(sUUID, clickListener.model.getId(),
                clickListener.model.getStoreId(), clickListener.model.getCityId(), "" + lng, "" + lat, "2", clickListener.model.getPlazaId())).go();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the join point's this and its target, and the view is its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            DataAspect aspect = DataAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.onClickForView(new CartRecommendClickInvoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow passes the Throwable on as it is, so a checked exception from the advice
            // leaves onClick without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T hides the checked type from the compiler. The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
