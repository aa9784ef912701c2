/*
 * Moves from the web indoor map to the native one. It matches any URI and has no path, so which
 * links reach it depends on where it is registered. Handling switches the map type to native for
 * later links, closes the hosting web map activity and starts MapActivity with the plaza, city and
 * store name from the query.
 */
package com.galvalio.o2o.h5.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.config.AppConfig;
import com.mirero.galvalio.map.ui.map.MapActivity;
import com.mirero.galvalio.map.ui.map.MapWebActivity;

/**
 * 室内地图h5界面 去室内地图
 * @ClassName: MapRedirectHandler.java
 */
public class MapRedirectHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        return true;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        String supportMap = uri.getQueryParameter("support");
        String plazaId = uri.getQueryParameter("plazaId");
        String cityId = uri.getQueryParameter("cityId");
        String storeName = uri.getQueryParameter("storeName");

        AppConfig.setMapType(AppConfig.MAP_TYPE_NATIVE);

        Context context = ActivityUtils.getActivity(host);
        ((MapWebActivity)context).finish();
        Intent intent = new Intent(context, MapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An empty or absent cityId falls back to PlazaManager's current city.
        intent.putExtra("cityId", TextUtils.isEmpty(cityId) ? PlazaManager.getInstance().getCurrentCityId() : cityId);
        intent.putExtra("plazaId", plazaId);
        storeName = storeName != null && storeName.contains("（") ? storeName.split("（")[0].trim() : storeName;
        intent.putExtra("storeName", storeName);
        context.startActivity(intent);

        return true;
    }

}
