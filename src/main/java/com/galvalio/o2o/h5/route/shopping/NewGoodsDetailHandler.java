/*
 * Opens the new goods detail page through the goods service router. H5Pages.NEW_GOODS_DETAIL is
 * filled from the URI's goodsCode, storeId and plazaId plus the current city, last known location
 * and device id.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

public class NewGoodsDetailHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String goodsCode = uri.getQueryParameter("goodsCode");
        String storeId = uri.getQueryParameter("storeId");
        String plazaId = uri.getQueryParameter("plazaId");
        // Coordinates stay empty strings when no last location is known, so the page still opens.
        String latitude = "";
        String longitude = "";
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().getLastLocation();
        if (galvalioLocation != null) {
            latitude = "" + galvalioLocation.getLatitude();
            longitude = "" + galvalioLocation.getLongitude();
        }

        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        // Argument order is device id, goods code, store id, city id, longitude, latitude, "2",
        // plaza id; longitude precedes latitude here. The city comes from PlazaManager, while the
        // plaza comes from the URI.
        GoodsService.getGoodsService().getRouter().openUrl(view.getContext(),
                H5Pages.NEW_GOODS_DETAIL.getUrl(deviceId, goodsCode, storeId, PlazaManager.getInstance().getCurrentCityId(),
                        longitude, latitude, "2", plazaId));
        return true;
    }

    @Override
    public String getPath() {
        return "/goodsDetail/showNewGoodsDetail";
    }
}
