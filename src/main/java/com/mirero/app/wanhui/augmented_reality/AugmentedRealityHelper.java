/*
 * Exposes the shared indoor location provider, guide helper, POI manager and orientation detector
 * to augmented reality screens, and lets them swap and configure a secondary fragment.
 */
package com.mirero.app.wanhui.augmented_reality;

import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;

public interface AugmentedRealityHelper {
	public IndoorLocationProvider getIndoorLocationProvider();
	public GuideHelper getGuideHelper();
	public PoiManager getPoiManager();
	public OrientationDetector getOrientationDetector();
	public void switchSecondaryFragment(int fragmentId);
	public void setSecondaryFragmentArguments(String tag, String poiID, int poiType);
}
