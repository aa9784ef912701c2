/*
 * Contract a parking activity offers to its fragments: opening a plaza map and changing floors,
 * switching the main fragment by one of the FRAGMENT_ ids, and access to the shared location
 * provider, stored parking spot, orientation detector and map layers. ParkingChosen refuses to
 * attach to an activity that does not implement it.
 */
package com.mirero.app.wanhui.parking;

import com.jalbemex.frm.map.RouteLayer;
import com.jalbemex.frm.map.TapPOILayer;
import com.mirero.app.wanhui.augmented_reality.OrientationDetector;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;

public interface ParkingHelper {

    /**
     * Ids accepted by switchPrimaryFragment.
     */
    public static final int FRAGMENT_GUIDE = 1;
    public static final int FRAGMENT_CHOOSE_PARKING = 2;
    public static final int FRAGMENT_MY_PARKING = 3;
    public static final int FRAGMENT_NAVIGATION = 4;
    
    public void openMap(String plazaId, String buildId, int floor);
    public void changeFloor(int afterChange);
    public IndoorLocationProvider getIndoorLocationProvider();
    public ParkingPoiModel getParkingPoiModel();
    public OrientationDetector getOrientationDetector();
    public void switchPrimaryFragment(int fragmentId);
    public void startParking();
    public RouteLayer getRouteLayer();
    public TapPOILayer getTapPOILayer();
}
