// Stand-in for the Baidu map SDK (not served by any registry): keeps the map state (centre, zoom,
// overlays) without drawing it. Status changes are reported to the status listener at once.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** The current status; its bounds are what the view's size shows around the centre at this zoom. */
    public MapStatus getMapStatus() {
        // Web Mercator scale: 256 pixels cover 360 degrees of longitude at zoom 0.
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, zoom));
        double halfLng = view.getWidth() / 2.0 * degreesPerPixel;
        double halfLat = view.getHeight() / 2.0 * degreesPerPixel * Math.cos(Math.toRadians(target.latitude));
        LatLngBounds bound = new LatLngBounds(
                new LatLng(target.latitude - halfLat, target.longitude - halfLng),
                new LatLng(target.latitude + halfLat, target.longitude + halfLng));
        return new MapStatus(target, zoom, bound);
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        if (status.target != null) {
            target = status.target;
        }
        if (!Float.isNaN(status.zoom)) {
            zoom = Math.max(3, Math.min(21, status.zoom));
        }
        if (statusChangeListener != null) {
            MapStatus current = getMapStatus();
            statusChangeListener.onMapStatusChangeStart(current);
            statusChangeListener.onMapStatusChange(current);
            statusChangeListener.onMapStatusChangeFinish(current);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void zoomBy(float delta) {
        setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom + delta).build()));
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }
}
