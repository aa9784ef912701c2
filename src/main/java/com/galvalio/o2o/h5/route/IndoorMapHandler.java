/*
 * Opens the indoor map for an /app/indoor_map link, using the plazaid and storename query values.
 * The link must carry x, y and floor; if any is missing, a toast is shown and no map opens. The
 * map type from AppConfig picks the screen: the native MapActivity gets the current city, the
 * plaza and a trimmed store name, while the web map screen gets only the city and the plaza.
 */
package com.galvalio.o2o.h5.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.map.ui.map.MapActivity;
import com.mirero.galvalio.map.ui.map.MapWebActivity;

/**
 * 打开室内地图
 */
public class IndoorMapHandler extends UrlAction {
    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        String storeId = uri.getQueryParameter("storeid");
        String plazaId = uri.getQueryParameter("plazaid");
        String storeName = uri.getQueryParameter("storename");
        try {
            // If any one of the three values is missing, handling ends here and still returns
            // true, so no map screen is started.
            if (uri.getQueryParameter("x") == null || uri.getQueryParameter("y") == null || uri.getQueryParameter("floor") == null) {
                ToastUtils2.show(R.string.h5_no_store_info);
                return true;
            }
            float x = Float.valueOf(uri.getQueryParameter("x"));
            float y = Float.valueOf(uri.getQueryParameter("y"));
            int floor = Integer.parseInt(uri.getQueryParameter("floor"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }catch (NullPointerException e) {
            e.printStackTrace();
        }

        Context context = ActivityUtils.getActivity(host);

        if (AppConfig.getMapType() == AppConfig.MAP_TYPE_NATIVE) {
            Intent intent = new Intent(context, MapActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
            intent.putExtra("plazaId", plazaId);
            // Store names are cut at the first full-width opening parenthesis and trimmed, so
            // "Cafe （B1）" becomes "Cafe"; a null name or one without the bracket passes through
            // unchanged.
            storeName = storeName != null && storeName.contains("（") ? storeName.split("（")[0].trim() : storeName;
            intent.putExtra("storeName", storeName);
            context.startActivity(intent);
        } else {
            MapWebActivity.launch(context, PlazaManager.getInstance().getCurrentCityId(), plazaId);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/indoor_map";
    }
}
