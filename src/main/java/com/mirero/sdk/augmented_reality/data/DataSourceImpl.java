/*
 * Base for AR marker sources. On each location change, it runs the subclass's getMarkers on a
 * background thread and hands non-empty results to the listener on the main thread. The listener
 * is read and set under this object's lock.
 */
package com.mirero.sdk.augmented_reality.data;

import android.content.Context;
import android.os.Handler;

import com.mirero.sdk.augmented_reality.ui.Marker;

import java.util.List;

public abstract class DataSourceImpl extends DataSource {

	public DataSourceImpl(Context context) {
		super();
		// Bound to the main looper, so posted results run on the UI thread whichever thread calls
		// onLocationChanged.
		mHandler = new Handler(context.getMainLooper());
	}

	@Override
	public synchronized void setOnDataChangedListener(final OnDataChangedListener listener) {
		mListener = listener;
	}

	@Override
	public synchronized OnDataChangedListener getOnDataChangedListener() {
		return mListener;
	}

	/**
	 * Loads the markers on a background thread and delivers them to the
	 * listener on the main thread.
	 */
	@Override
	public void onLocationChanged(final double lat, final double lon, final double alt, final double radius) {

		// Each call starts its own thread, and earlier ones are not cancelled.
		new Thread(new Runnable() {
			public void run() {
				final List<Marker> markers = getMarkers(lat, lon, alt, radius);
				final OnDataChangedListener listener = getOnDataChangedListener();
				// The listener is read after loading, so one set meanwhile still gets these
				// markers. Null or empty lists are dropped and never delivered.
				if (markers == null || markers.isEmpty() || listener == null) {
					return;
				}
				// Posts the listener captured above, not whatever is set when the post runs.
				mHandler.post(new Runnable() {

					@Override
					public void run() {

						listener.OnDataChanged(markers);
					}
				});
			}
		}).start();
	}

	protected OnDataChangedListener mListener = null;
	protected final Handler mHandler;

}
