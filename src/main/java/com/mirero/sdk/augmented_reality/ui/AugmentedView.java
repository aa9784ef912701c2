/*
 * Draws geolocated markers and an optional radar on a canvas, and redraws whenever the orientation
 * detector reports a new azimuth. Location updates go into ARData and on to each registered data
 * source, and the sources return markers through OnDataChanged. onDraw updates every marker, keeps
 * those on the radar and in view, can re-update overlapping ones, scales them by distance and
 * draws them in reverse list order. Touches are hit-tested against all markers, and the click
 * listener is told on ACTION_UP.
 */
package com.mirero.sdk.augmented_reality.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mirero.sdk.augmented_reality.data.ARData;
import com.mirero.sdk.augmented_reality.data.DataSource;
import com.mirero.sdk.hw.sensor.orientation.OrientationDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AugmentedView extends View implements OrientationDetector.OrientationListener,
	View.OnTouchListener, DataSource.OnDataChangedListener {
	
    public static interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }
    
    private static final float SCALE_MINIMUN=0.2f;
	private final Map<String, DataSource> mDataSources = new ConcurrentHashMap<String, DataSource>();
	/**
	 * Set by compareAndSet at the start of onDraw, so a call that arrives while a pass is running
	 * skips drawing instead of sharing cache.
	 */
	private final AtomicBoolean drawing = new AtomicBoolean(false);
	/**
	 * Reused every frame and cleared at the start of onDraw, holding only markers that are on the
	 * radar and in view.
	 */
	private final List<Marker> cache = new ArrayList<Marker>();
	private final Display mDisplay;
	private final Radar radar;
	private final OrientationDetector mDetector;
	private OrientationDetector.OrientationListener mOrientationListener;
	private OnMarkerClickListener mMarkerClickListener;
	/**
	 * A TreeSet without a comparator tests membership with compareTo, so two markers that compare
	 * as equal count as the same marker here.
	 */
	private final TreeSet<Marker> updated = new TreeSet<Marker>();
	private boolean mShowRadar = true;
	private boolean mUseCollisionDetection = true;
	private final ARData mARData = new ARData();
	
	public AugmentedView(Context context) {
		super(context);
		final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = wm.getDefaultDisplay();
		radar = new Radar(mARData);
		mDetector = new OrientationDetector(context);
		mDetector.setOrientationListener(this);
		this.setOnTouchListener(this);
	}
	
	public boolean start(){
		return mDetector.start();
	}
	
	public void stop(){
		mDetector.stop();
	}
	
	public void setOnMarkerClickListener(OnMarkerClickListener markerClickListener) {
		mMarkerClickListener = markerClickListener;
	}
	
	public void setOrientationListener(OrientationDetector.OrientationListener listener){
		mOrientationListener = listener;
	}
	
	public void setMarkerVisibleConstraint(MarkerVisibleConstraint constraint){
		mARData.setMarkerVisibleConstraint(constraint);
	}
	
	public void setShowRadar(boolean flag){
		mShowRadar = flag;
	}
	
	public void showUseCollisionDetection(boolean flag){
		mUseCollisionDetection = flag;
	}
	
	public final float getRadius() {
		return mARData.getRadius();
	}
	
	public void setRadius(float radius) {
		mARData.setRadius(radius);
	}
	
	/**
	 * A null source or a null or empty name is ignored, and a repeated name replaces the earlier
	 * source in the map.
	 */
	public void addDataSource(String name,DataSource dataSource){
		if(dataSource==null||TextUtils.isEmpty(name)){
			return ;
		}
		dataSource.setOnDataChangedListener(this);
		mDataSources.put(name, dataSource);
	}
	
	/**
	 * The detector and ARData get the new fix first; then every source receives latitude,
	 * longitude, altitude and the current radius.
	 */
	public void onLocationChanged(final Location location) {
		mDetector.onLocationChanged(location);
		mARData.setCurrentLocation(location);
		for (DataSource dataSource : mDataSources.values()) {
			// radius is passed on in meters
			dataSource.onLocationChanged(location.getLatitude(), location.getLongitude(), location.getAltitude(), getRadius());
		}
	}
	
	public final Location getCurrentLocation() {
		return mARData.getCurrentLocation();
	}
	
	@Override
	public void onAzimuthChanged(final float azimuth) {
		// Only azimuth changes refresh the rotation matrix and trigger a redraw; pitch and roll
		// are only forwarded.
		mARData.setRotationMatrix(mDetector.getRotationMatrix());
		if(mOrientationListener!=null){
			mOrientationListener.onAzimuthChanged(azimuth);
		}
		postInvalidate();
	}

	@Override
	public void onPitchChanged(float pitch) {
		if(mOrientationListener!=null){
			mOrientationListener.onPitchChanged(pitch);
		}
	}

	@Override
	public void onRollChanged(float roll) {
		if(mOrientationListener!=null){
			mOrientationListener.onRollChanged(roll);
		}
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		if (canvas != null && drawing.compareAndSet(false, true)) {
			final List<Marker> collection = mARData.getMarkers();
			final int rotation = mDisplay.getRotation();
			cache.clear();
			// Ends as the distance of the nearest kept marker; it stays at MAX_VALUE only when no
			// marker is kept.
			double minDistance = Double.MAX_VALUE;
			for (Marker marker : collection) {
				marker.setRotation(rotation);
				marker.update(canvas,mARData,0f,0f);
				if (marker.isOnRadar() && marker.isInView()) {
					if (minDistance > marker.getDistance()) {
						minDistance = marker.getDistance();
					}
					cache.add(marker);	
				}
			}
			List<Marker> needToDrawMarkers = cache;
			if(mUseCollisionDetection){
				adjustForCollisions(canvas, rotation, needToDrawMarkers);
			}
			
			ListIterator<Marker> iter = needToDrawMarkers.listIterator(needToDrawMarkers.size());
			while(iter.hasPrevious()){
				Marker marker = iter.previous();
				// nearest marker gets full size, markers at the radius shrink to SCALE_MINIMUN
				float scale = (float) (1.0 - (1.0 - SCALE_MINIMUN) * (marker.getDistance() - minDistance) / (mARData.getRadius() - minDistance));
				marker.setScale(scale);
				marker.draw(canvas);
			}
			if(mShowRadar){
				radar.draw(rotation, canvas);
			}
			drawing.set(false);
		}
	}
	
	/**
	 * Each marker that is in view and not yet handled re-updates every other unhandled, in-view
	 * marker it overlaps, so no marker is re-updated more than once per frame.
	 */
	private void adjustForCollisions(Canvas canvas,int rotation,List<Marker> needToDrawMarkers){
		updated.clear();
		for (int i = needToDrawMarkers.size()-1; i >=0; i--) {
			Marker marker1 = needToDrawMarkers.get(i);
			if (!updated.contains(marker1) && marker1.isInView()) {
				for (int j =needToDrawMarkers.size()-1;j>=0;j--) {
					Marker marker2 = needToDrawMarkers.get(j);
					if (!marker1.equals(marker2) && !updated.contains(marker2)
							&& marker2.isInView() && marker1.isMarkerOnMarker(marker2)) {
						marker2.setRotation(rotation);						
						marker2.update(canvas,mARData, 0f, 0f);
						updated.add(marker2);
					}
				}
				updated.add(marker1);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Hit-tests every marker from ARData, not only the ones drawn in the last frame.
		List<Marker> markers = mARData.getMarkers();
		for (Marker marker : markers) {
			if (marker.handleClick(event.getX(), event.getY())) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (mMarkerClickListener != null) {
						mMarkerClickListener.onMarkerClick(marker);
					}
				}
				// The first hit consumes every action, so down and move are claimed and the
				// listener fires only on up.
				return true;
			}
		}
		// Without a hit the event goes to the default View handling.
		return super.onTouchEvent(event);
	}

	@Override
	public void OnDataChanged(List<Marker> markers) {
		// Locks on mARData so that marker lists arriving from several sources are added one at a
		// time.
		synchronized (mARData) {
			if(markers!=null){
				mARData.addMarkers(markers);
			}
		}
	}
	
}
