/*
 * Handles /app/outside_map by opening map navigation to the coordinates in the query or, failing
 * that, to the current plaza. When neither gives coordinates, it shows an error toast instead.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.utils.ToastUtils2;

public class OutsideMapAction extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        double longitude = 0.0;
        double latitude = 0.0;
        boolean isGotLng = false;
        
        // Needs at least two distinct query parameter names, or nothing happens at all. For
        // example, "?longitude=1" alone is ignored and still returns true.
        if(uri.getQueryParameterNames()!=null && uri.getQueryParameterNames().size() >= 2){
           
            try {
                // A missing parameter makes parseDouble throw NullPointerException and a
                // non-number throws NumberFormatException. Either leaves isGotLng false even if
                // longitude was already parsed.
                longitude = Double.parseDouble(uri.getQueryParameter("longitude"));
                latitude = Double.parseDouble(uri.getQueryParameter("latitude"));
                isGotLng = true;
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            
            PlazaItemModel plaza = PlazaManager.getInstance().getCurrentPlaza();
            // The current plaza's position replaces both values only when the query coordinates
            // failed, e.g. "?a=1&b=2".
            if (plaza != null && !isGotLng) {
                longitude = plaza.getPlazaLongitude();
                latitude = plaza.getPlazaLatitude();
                isGotLng = true;
            }
            
            if(isGotLng){
                // Latitude comes before longitude here, so "?longitude=121.5&latitude=31.2" calls
                // start(activity, 31.2, 121.5).
                BDNavigationActivity.start(ActivityUtils.findActivity(view), latitude, longitude);
            } else {
                ToastUtils2.show(R.string.map_dialog_error_no_info_poi);
            }
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/outside_map";
    }

}
