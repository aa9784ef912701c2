package com.jalbemex.frm.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.DownloadMessage;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.filedown.DownImap;
import com.jalbemex.frm.utils.Constants;
import com.jalbemex.frm.utils.Handlerlist;
import com.jalbemex.frm.utils.MD5Util;
import com.jalbemex.frm.utils.Utils;
import com.jalbemex.frm.vmap.readmap;

import java.util.ArrayList;

/**
 * Indoor map view. Keeps the map state (building, floor, centre, scale, angle and the user's
 * location) and converts map coordinates to screen points; layers draw on top of it.
 */
public class MapView extends SurfaceView implements SurfaceHolder.Callback, SensorEventListener {

    public interface OnTapListener {
        boolean onTap(MotionEvent e);
    }

    public interface OnMapModeChangedListener {
        void onMapModeChanged();
    }

    /** Scale value of one screen pixel per map unit (see {@link #getScale()}). */
    private static final float UNIT_SCALE = 96f / 0.0254f;

    public MapConfig mConfig = new MapConfig();
    public boolean redraw = true;
    public AbstractPOI selectPoi;
    public int popuindex;
    public float moldScale;
    public float moldAngle;
    public float mapangle;
    public Location mLocation = new Location();
    public Location mTRLocation = new Location();
    public boolean misLight;

    private float mScale = UNIT_SCALE;
    private float mDefaultScale = UNIT_SCALE;
    private float mDefaultScaleZoom = 1f;
    private boolean mTransforming;
    private boolean mRefreshing;
    private boolean mRotateable = true;
    private int mMapCacheSize;
    private int mMapPadding;
    private int mTapPOIViewWidth;
    private int mTapPOIViewHeight;
    private MapLayer mMainLayer;
    private final ArrayList<BaseMapLayer> mLayers = new ArrayList<BaseMapLayer>();
    private OnTapListener mOnTapListener;
    private OnMapModeChangedListener mOnMapModeChangedListener;
    private String mMapPath;
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void initMapConfig(String buildId, int floor) {
        mConfig.setBuildId(buildId);
        mConfig.setFloor(floor);
        redraw = true;
        loadMap(buildId, floor);
    }

    /**
     * Loads the floor's map file (kept as DownUtil stores it: Constants.MAP_PATH and the MD5 of
     * "buildId_floor.imap") and tells the registered handlers (103, progress 100). A floor not on
     * the phone yet is downloaded first from Constants.URL_ROOT_RELEASE (progress 0 first; the
     * download reports its own progress and failures) and shown once it is in.
     */
    private void loadMap(String buildId, int floor) {
        String fileName = buildId + "_" + floor + ".imap";
        final String path = Constants.MAP_PATH + MD5Util.md5(fileName);
        mMapPath = path;
        mConfig.getMapDrawer().setMapData(null);
        if (Utils.fileExists(path)) {
            setMapData(path);
            Handlerlist.getInstance().notifications(103, 0, 100, new DownloadMessage(100, buildId, floor));
            return;
        }
        Handlerlist.getInstance().notifications(103, 0, 0, new DownloadMessage(0, buildId, floor));
        Utils.ensureFolder(Constants.MAP_PATH, fileName);
        DownImap downImap = new DownImap();
        downImap.setOnMapDownLoadFinishListener(new DownImap.OnMapDownLoadFinishListener() {
            public void OnMapDownLoadFinish() {
                // Another floor may have been opened meanwhile.
                if (path.equals(mMapPath)) {
                    setMapData(path);
                    post(new Runnable() {
                        public void run() {
                            redraw = true;
                            refreshMap();
                        }
                    });
                }
            }
        });
        downImap.loadMap(getContext(), Constants.URL_ROOT_RELEASE, buildId, String.valueOf(floor));
    }

    private void setMapData(String path) {
        MapData data = new MapData();
        data.setPoiNodes(readmap.getPoiNodes(path));
        mConfig.getMapDrawer().setMapData(data);
    }

    public MapConfig getmConfig() {
        return mConfig;
    }

    public void setCurrentBuildId(String buildId) {
        mConfig.setBuildId(buildId);
    }

    public String getFloor() {
        return mConfig.getCurrentFloor();
    }

    public void setMainLayer(MapLayer layer) {
        mMainLayer = layer;
        if (layer != null) {
            layer.setSurfaceHolder(getHolder());
            for (int i = 0; i < mLayers.size(); i++) {
                layer.addLayer(mLayers.get(i));
            }
        }
    }

    public void addMapLayer(BaseMapLayer layer) {
        if (!mLayers.contains(layer)) {
            mLayers.add(layer);
        }
        if (mMainLayer != null) {
            mMainLayer.addLayer(layer);
        }
    }

    public void clearMapLayer() {
        for (int i = 0; i < mLayers.size(); i++) {
            mLayers.get(i).clearLayer();
        }
        refreshMap();
    }

    public TapPOILayer getTapPOILayer() {
        for (int i = 0; i < mLayers.size(); i++) {
            if (mLayers.get(i) instanceof TapPOILayer) {
                return (TapPOILayer) mLayers.get(i);
            }
        }
        return null;
    }

    public void setMapCacheSize(int size) {
        mMapCacheSize = size;
    }

    public void setRotateable(boolean rotateable) {
        mRotateable = rotateable;
    }

    public void setOnTapListener(OnTapListener listener) {
        mOnTapListener = listener;
    }

    public void setOnMapModeChangedListener(OnMapModeChangedListener listener) {
        mOnMapModeChangedListener = listener;
    }

    public int getDisplayWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getDisplayHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public String getBuildId() {
        return mConfig.getBuildId();
    }

    /** Extra room in pixels the map may be dragged beyond its edges. */
    public void setMapPadding(int padding) {
        mMapPadding = padding;
    }

    public int getViewWidth() {
        return getWidth();
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        if (scale <= 0) {
            return;
        }
        mScale = scale;
        redraw = true;
        refreshMap();
    }

    public void setDefaultScale(float scale) {
        mDefaultScale = scale;
    }

    public void setDefaultScaleZoom(float zoom) {
        mDefaultScaleZoom = zoom;
    }

    /** Resets the scale to the default scale times the default zoom. */
    public void initScale() {
        mScale = mDefaultScale * mDefaultScaleZoom;
        redraw = true;
    }

    public float getMapAngle() {
        return (float) Math.toDegrees(mapangle);
    }

    public boolean isTransforming() {
        return mTransforming;
    }

    public void setTransforming(boolean transforming) {
        mTransforming = transforming;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public Location getCenter() {
        return mLocation;
    }

    public void setCenter(float x, float y) {
        mLocation = new Location(x, y);
        redraw = true;
        refreshMap();
    }

    public void setCenter(Location location) {
        if (location != null) {
            setCenter(location.getX(), location.getY());
        }
    }

    /**
     * Sets the user's location; when center is true the map is centred on it. The last
     * argument is the location mode (kept for callers, not used for drawing).
     */
    public void setMyCurrentLocation(Location location, boolean center, int mode) {
        mConfig.setCurrentLocation(location);
        if (location != null) {
            mConfig.setLocationBuildId(location.getBuildId() != null ? location.getBuildId() : mConfig.getBuildId());
        }
        if (center && location != null) {
            setCenter(location);
        } else {
            refreshMap();
        }
    }

    /** Moves the map by the given screen distance in pixels. */
    public void translateMap(float dx, float dy) {
        float unit = metersPerPixel();
        mLocation = new Location(mLocation.getX() + dx * unit, mLocation.getY() + dy * unit);
        redraw = true;
        refreshMap();
    }

    /** Converts a map position to a point on this view. */
    public Point fromLocation(Location location) {
        if (location == null) {
            return new Point(getWidth() / 2f, getHeight() / 2f);
        }
        float unit = metersPerPixel();
        float dx = (location.getX() - mLocation.getX()) / unit;
        float dy = (location.getY() - mLocation.getY()) / unit;
        double a = mapangle;
        float rx = (float) (dx * Math.cos(a) - dy * Math.sin(a));
        float ry = (float) (dx * Math.sin(a) + dy * Math.cos(a));
        return new Point(getWidth() / 2f + rx, getHeight() / 2f + ry);
    }

    private float metersPerPixel() {
        return mScale <= 0 ? 1f : 0.0254f * mScale / 96f;
    }

    /** Nearest POI node of the loaded floor to a map position, or null when there is none. */
    public POI getNestestPoi(float x, float y) {
        MapData data = mConfig.getMapData();
        if (data == null) {
            return null;
        }
        MapData.PoiNode nearest = null;
        float best = Float.MAX_VALUE;
        MapData.PoiNode[] nodes = data.getPoiNodes();
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] == null) {
                continue;
            }
            float dx = nodes[i].position.x / 1000f - x;
            float dy = nodes[i].position.y / 1000f - y;
            float d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                nearest = nodes[i];
            }
        }
        if (nearest == null) {
            return null;
        }
        return new POI(nearest.id, nearest.position.x / 1000f, nearest.position.y / 1000f, nearest.name,
                mConfig.getFloor());
    }

    /** Size of the bubble view shown for the tapped POI, in pixels. */
    public void changeTapPOIViewSize(int width, int height) {
        mTapPOIViewWidth = width;
        mTapPOIViewHeight = height;
        refreshMap();
    }

    public void refreshMap() {
        mRefreshing = true;
        try {
            if (mMainLayer != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
                mMainLayer.onDraw(null);
            } else {
                invalidate();
            }
        } finally {
            mRefreshing = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mOnTapListener != null) {
            if (mOnTapListener.onTap(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Location location = mConfig.getCurrentLocation();
        if (mMainLayer == null && location != null) {
            Point p = fromLocation(location);
            mMarkerPaint.setColor(LocationLayer.COLOR_LOCATION_OUTLINE | 0xff000000);
            canvas.drawCircle(p.getX(), p.getY(), 12f, mMarkerPaint);
        }
    }

    /** Starts following the device heading; the location arrow turns with it. */
    public void StartSensor() {
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return;
        }
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /** Stops following the device heading. */
    public void removeSensor() {
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    public void onSensorChanged(SensorEvent event) {
        LocationLayer layer = mMainLayer != null ? mMainLayer.getLocationLayer() : null;
        if (layer != null) {
            layer.setAngle(event.values[0]);
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        redraw = true;
        refreshMap();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        redraw = true;
        refreshMap();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
