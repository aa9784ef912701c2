/*
 * Click handler for a discount goods list item. onClick sends the click through
 * EventDispatcher.aroundClick inside a DiscountGoodsClickClosure, bracketed by NBSEventTraceEngine
 * enter and exit calls. The closure's run calls openGoodsDetail. That method logs the goods id,
 * then builds a goods-detail URL from the device id, the goods id, the current city and plaza, and
 * the last known coordinates. It opens the URL through the GoodsService router using the clicked
 * view's context.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.view.View;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListItemModel;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DiscountGoodsItemClickListener implements View.OnClickListener {
    final DiscountGoodsListItemController controller;
    final DiscountGoodsListItemModel model;

    DiscountGoodsItemClickListener(DiscountGoodsListItemController controller, DiscountGoodsListItemModel model) {
        super();
        this.controller = controller;
        this.model = model;
    }

        /**
         * The stat log comes first, so it is recorded even if building or opening the URL throws.
         */
        final static void openGoodsDetail(DiscountGoodsItemClickListener listener, View v, JoinPoint joinPoint) {

                SupermarketStatLogger.trackMarketDetailGoods(listener.model.getGoodsId());
                GalvalioLocation location = LocationManager2.getInstance().getLastLocation();
                // Both coordinates stay empty strings when no last location exists. The URL is
                // still opened, just without position.
                String latitude = "";
                String longitude = "";
                if (location != null) {
                    // Appending "" turns the double into its decimal text; for example, 31.2
                    // becomes "31.2".
                    latitude = location.getLatitude() + "";
                    longitude = location.getLongitude() + "";
                }
                String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
                // getUrl receives longitude before latitude here. The third argument is an empty
                // string and the seventh is the literal "2".
                GoodsService.getGoodsService().getRouter().openUrl(v.getContext(), H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, listener.model.getGoodsId(), "",
                        PlazaManager.getInstance().getCurrentCityId(), longitude, latitude, "2",
                        PlazaManager.getInstance().getCurrentPlazaId()));


    }
        
        private final static JoinPoint.StaticPart onClickJoinPoint;

        static {

            // Created once when the class loads. Every click makes a new JoinPoint from it
            // describing onClick with one View parameter.
            Factory fac = new Factory("DiscountGoodsListItemController.java", DiscountGoodsItemClickListener.class);
            onClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1",
                    "onClick", "com.galvalio.o2o.business.supermarket.mvc.controller.DiscountGoodsListItemController$1",
                    "android.view.View", "v", "",
                    "void"), 77);
        }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new DiscountGoodsClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged. The erased generic cast in rethrow lets checked
            // ones escape onClick.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
