/*
 * Opens the goods detail page when a goods tile is tapped. onClick builds a JoinPoint from the
 * static part made when the class loads, and hands the listener, view and join point to
 * EventDispatcher.aroundClick inside an ApplianceClickClosure. aroundBody1 records the stats event
 * and opens a detail URL built from the device id, goods code, current city and plaza, and the
 * last known location.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击选货区商品打开商品详情页
 */
@NBSInstrumented class SelectedGoodsItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The binder that created this listener, and the goods entity whose code goes into the detail
     * URL.
     */
    final SelectedGoodsItemBinder binder;
    final DianqiDetailResponseModel.GoodsEntity entity;

    static {
        ajc$preClinit();
    }

    SelectedGoodsItemClickListener(SelectedGoodsItemBinder binder, DianqiDetailResponseModel.GoodsEntity entity) {
        this.binder = binder;
        this.entity = entity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectedGoodsItemController.java", SelectedGoodsItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.SelectedGoodsItemController$1", "android.view.View", "view", "", "void"), 78);
    }

    static final void aroundBody1(SelectedGoodsItemClickListener listener, View view, JoinPoint joinPoint) {
        ApplianceStats.trackGoodsArea();
        //商品信息
        GalvalioLocation mCurrentLocation = LocationManager2.getInstance().getLastLocation();
        // Without a last known location both coordinates are passed empty, and the page still
        // opens.
        String latitude = "";
        String longitude = "";
        if (mCurrentLocation != null) {
            latitude = "" + mCurrentLocation.getLatitude();
            longitude = "" + mCurrentLocation.getLongitude();
        }
        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        // Passes, in order: device id, goods code, an empty argument, city id, longitude,
        // latitude, "2" and plaza id; longitude comes before latitude here.
        GoodsService.getGoodsService().getRouter().openUrl(view.getContext(), H5Pages.NEW_GOODS_DETAIL
                .getUrl(deviceId, listener.entity.getGoodsCode(), "", PlazaManager.getInstance().getCurrentCityId(), longitude, latitude, "2", PlazaManager.getInstance().getCurrentPlazaId()));
    }

    /**
     * Packs this listener, the view and the join point as closure state for
     * EventDispatcher.aroundClick, between the trace engine's enter and exit calls.
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new ApplianceClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw sneakyThrow(th);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast to T lets checked exceptions pass through undeclared.
        throw (T) thrown;
    }
}
