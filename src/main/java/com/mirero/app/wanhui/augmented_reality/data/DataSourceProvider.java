package com.mirero.app.wanhui.augmented_reality.data;

import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;

import java.util.List;

/**
 * {@link DataSourceProvider} is a service provider interface to provide raw data.<br>
 * {@link DataSourceProvider} should be registered in 
 * {@link PoiManager#addDataSource(String, DataSourceProvider)} after instance 
 * created, and must be unregister before release it.
 */
public interface DataSourceProvider {

	/**
	 * Callback through which a provider hands a complete replacement list of POIs; ARFragment
	 * passes an empty list to clear the previous plaza's points.
	 */
	public static interface OnPoiPointChangedListener {
		public void OnPoiPointChanged(List<PoiPoint> poiList);
	}

	public void setOnPoinPointChangedListener(OnPoiPointChangedListener listener);

	/**
	 * Reloads using the floor taken from the location; the radius argument is not used by
	 * ARFragment's implementation.
	 */
	public void refreshDataSource(String plazaId, IndoorLocation loc, double metersToRadius);

	/**
	 * Reloads POIs for the given floor while keeping the current plaza.
	 */
	public void refreshDataSource(int floor);
}
