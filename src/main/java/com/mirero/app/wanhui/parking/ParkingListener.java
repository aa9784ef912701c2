/*
 * Callbacks a parking fragment receives: location updates, the result of opening a plaza map on a
 * floor, and the request to place the bubble for a tapped POI.
 */
package com.mirero.app.wanhui.parking;

import android.view.ViewGroup;

import com.jalbemex.frm.data.AbstractPOI;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;

public interface ParkingListener {
    public void onLocationChanged(IndoorLocation loc);
    public void onMapOpenSuccess(String plazaId, int floor);
    public void onMapOpenFailed(String plazaId, int floor);
    public void onTapPOIDraw(AbstractPOI poi, ViewGroup parkPoiView, int pinHeight);
}
