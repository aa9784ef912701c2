/*
 * Rebuilds an H5 goods detail URL on the API base URL and opens it through the shopping service.
 * The URI's host and path form the page path. Query values are joined with app state: the current
 * city and plaza, the last known location and the device id.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

/**
 * H5的商品详情页
 * 格式 /zzq/h5/shopping/detail.html#index?goodsCode=G201506050000533&storeId=5510000240
 */
public class GoodsDetailHtmlHandler extends UrlAction {

    @Override
    public String getPath() {
        return "/zzq/h5/shopping/detail.html";
    }

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {

        String goodsCode  = uri.getQueryParameter("goodsCode");
        String storeId = uri.getQueryParameter("storeId");
        String skuId = uri.getQueryParameter("skuAttr");

        // Every parameter is appended with a trailing "&", so the result ends in "&", and values
        // are concatenated without encoding. E.g. host h, path /p, goodsCode G1, city C, device D
        // and nothing else gives base + "/h/p?goodsCode=G1&cityId=C&device_id=D&".
        String finalUrl = ApiVersionProvider.getBaseUrl()+ buildBaseUrl(uri) +"?";
        if (!TextUtils.isEmpty(goodsCode)) {
            finalUrl = finalUrl + "goodsCode=" + goodsCode + "&";
        }

        String cityFinaId = PlazaManager.getInstance().getCurrentCityId();
        // cityId is appended unconditionally; a null id concatenates as the text "null".
        finalUrl = finalUrl + "cityId=" + cityFinaId +"&";

        String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
        if(!TextUtils.isEmpty(plazaId)){
            finalUrl = finalUrl + "plazaId=" + plazaId +"&";
        }

        String storeIdFinal = storeId;
        if (!TextUtils.isEmpty(storeIdFinal)) {
            finalUrl = finalUrl + "storeId=" + storeIdFinal +"&";
        }

        String longitude = "";
        String latitude = "";
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().getLastLocation();

        // Coordinates are added only when a last location exists, latitude first.
        if(galvalioLocation != null) {
            latitude =  galvalioLocation.getLatitude() + "";
            longitude = galvalioLocation.getLongitude() + "";
            finalUrl = finalUrl + "latitude=" + latitude + "&longitude=" + longitude +"&";
        }

        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        finalUrl = finalUrl + "device_id=" + deviceId +"&";

        // The value read from skuAttr is forwarded under the same key.
        if(!TextUtils.isEmpty(skuId)) {
            finalUrl = finalUrl + "skuAttr=" + skuId +"&";
        }
        ShoppingService.getInstance().getShoppingOperations().openUrl(view.getContext(), finalUrl);
        return true;
    }

    private String buildBaseUrl(Uri uri) {

        // Puts the host first, then the path, so the incoming host becomes the first path segment
        // under the base URL.
        return "/" +uri.getHost() + uri.getPath();
    }
}
