package com.mirero.sdk.augmented_reality.data;

import com.mirero.sdk.augmented_reality.ui.Marker;

import java.util.List;

/**
 * Base type for supplying AR markers around a position. Subclasses decide how markers are fetched
 * and delivered.
 */
public abstract class DataSource {
	/**
	 * @param latitude
	 *            The latitude at which the search should be performed.
	 * @param longitude
	 *            The longitude at which the search should be performed.
	 * @param altitude
	 *            The altitude at which the search should be performed.
	 * @param radius
	 *            The radius in meters within which POIs are searched.
	 * @return List &lt;Marker&gt; which contain all markers according to current
	 *         parameters.
	 */
	protected abstract List<Marker> getMarkers(double latitude, double longitude, double altitude, double radius);

	/**
	 * Called when the location has changed.
	 * 
	 * @param latitude
	 *            The latitude at which the search should be performed.
	 * @param longitude
	 *            The longitude at which the search should be performed.
	 * @param altitude
	 *            The altitude at which the search should be performed.
	 * @param radius
	 *            The radius in meters within which POIs are searched.
	 */
	public abstract void onLocationChanged(double latitude, double longitude, double altitude, double radius);

	/**
	 * Listener must be implemented by every data source which wants to notify
	 * their markers changed.
	 */
	static public interface OnDataChangedListener {
		/**
		 * Called when markers changed.
		 * 
		 * @param markers
		 *            List &lt;Marker&gt;
		 */
		public void OnDataChanged(List<Marker> markers);
	}

	/**
	 * Sets the listener which shall notify if the data source changed.
	 * 
	 * @param listener
	 */
	public abstract void setOnDataChangedListener(OnDataChangedListener listener);

	/**
	 * Gets the listener which notifies data source changed.
	 * 
	 * @return listener
	 */
	public abstract OnDataChangedListener getOnDataChangedListener();
}
