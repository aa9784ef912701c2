package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.jalbemex.frm.data.DownloadMessage;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.map.CompassLayer;
import com.jalbemex.frm.map.LocationLayer;
import com.jalbemex.frm.map.MapLayer;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.map.POILayer;
import com.jalbemex.frm.map.TapPOILayer;
import com.jalbemex.frm.map.XunluMap;
import com.jalbemex.frm.utils.Constants;
import com.jalbemex.frm.utils.Handlerlist;
import com.mirero.base.utils.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This is a MapView that sets up the map client, registers for download progress and adds the base
 * layers. Subclasses extend it through initLayers.
 */
@NBSInstrumented
public class PlazaMapView extends MapView {

    /**
     * Interface definition for callback when the map has loaded finish
     */
    public interface OnMapLoadListener {

        /**
         * called when the map has loaded finish.
         */
        void onMapLoaded();
    }


    /**
     * the layer for the pois.
     */
    private POILayer poiLayer;


    /**
     * the compass layer to display the compass icon.
     */
    private CompassLayer compassLayer;

    /**
     * the layer for selecting the pois.
     */
    protected TapPOILayer tapLayer;

    /**
     * the layer used for displaying the locations.
     */
    private LocationLayer locationLayer;

    /**
     * the global handler for the downloading informations of the map.
     */
    private MapDownloadHandler downloadHandler;

    /**
     * the listener to do the stuffs after the map has been loaded finish.
     */
    private OnMapLoadListener mapLoadListener;

    /**
     * the color for the location-circle.
     */
    private final int locationCircleColor = 0x6940A4EA;

    /**
     * the color for the outline of the location-circle.
     */
    private final int locationOutlineColor = 0xFF40A4EA;

    /**
     * the outline width of the location-circle.
     */
    private final int locationOutlineWidth = 2;

    public PlazaMapView(Context context) {
        super(context);
    }

    public PlazaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The client config must run before any layer is created.
        setupMapConfig();
        registerDownloadHandler();

        // tapLayer is created before initLayers because subclass overrides use it before calling
        // super.initLayers.
        tapLayer = new TapPOILayer(this);

        initLayers();

        setBackgroundColor(0xFFEFEFEE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // This undoes the registration made in onFinishInflate, so the global handler list stops
        // delivering to this view.
        unregisterDownloadHandler();
    }

    /**
     * set config for the map.
     */
    private void setupMapConfig() {
        // 初始化XunluMap客户端参数
        XunluMap.getInstance().setContext(getContext().getApplicationContext());
        // The map client is a process-wide singleton, and Constants.ZOOM_MIN is a static field.
        // Everything set here therefore applies to every map view, not only this one. The
        // application context is passed so the singleton does not hold the activity.
        XunluMap.getInstance().setUrlRelease("http://map.wifi.plaza.example/");
        // 缓存尺寸
        setMapCacheSize(5);
        // 缩放比例
        setDefaultScaleZoom(1);
        // 地图内边距
        setMapPadding(200);

        // 地图的最小缩放比例
        Constants.ZOOM_MIN = 0.1F;
    }

    /**
     * register the handler of the map's data downloading.
     */
    private void registerDownloadHandler() {
        // The handler keeps only a weak reference, so the global Handlerlist does not keep this
        // view alive.
        downloadHandler = new MapDownloadHandler(PlazaMapView.this);
        Handlerlist.getInstance().register(downloadHandler);
    }

    /**
     * unregister the handler.
     */
    private void unregisterDownloadHandler() {
        Handlerlist.getInstance().remove(downloadHandler);
    }

    /**
     * initialize and add the layers to the current map.
     */
    protected void initLayers() {

        // 底图图层
        MapLayer mapLayer = new MapLayer(this);
        // The base map layer is set as the main layer. The other layers are added on top of it as
        // map layers.
        setMainLayer(mapLayer);

        // POI标注
        poiLayer = new POILayer(this);

        // 定位特效图层
        Bitmap lostIcon = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.map_location);
        // The same bitmap is used for both the lost state and the located state.
        Bitmap locationIcon = lostIcon;
        locationLayer = new LocationLayer(this, lostIcon, locationIcon);
        locationLayer.setColorLocationCircle(locationCircleColor);
        locationLayer.setColorLocationOutline(locationOutlineColor);
        locationLayer.setLocationOutlineWidth(locationOutlineWidth);

        // 指南针图层
        Bitmap mCompassBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.map_view_compass);
        compassLayer = new CompassLayer(this, mCompassBitmap);
        compassLayer.setmPosition(1);

        addMapLayer(locationLayer);
        addMapLayer(poiLayer);
        addMapLayer(tapLayer);
        addMapLayer(compassLayer);

    }

    /**
     * load the map's of the building.
     */
    public void loadBuilding(int floor) {

        clearAllLayers();

        // The building id is kept; only the floor changes.
        initMapConfig(getBuildId(), floor);
        refreshMap();
    }

    /**
     * clear all the layers.
     */
    public void clearAllLayers() {
        // locationLayer is deliberately left alone, so the location display survives clearing and
        // floor changes.
        poiLayer.clearLayer();
        tapLayer.clearLayer();
        compassLayer.clearLayer();
    }

    /**
     * set pois to the poi-layer.
     */
    public void setPoisInPoiLayer(ArrayList<com.jalbemex.frm.data.POI> pois) {
        poiLayer.clearLayer();
        // Only the POI layer is replaced. The tap and compass layers keep their state.
        poiLayer.setPOIs(pois);

        refreshMap();
    }

    /**
     * show the pois in the map so that the pois are selected.
     */
    public void showAndSelectPois(ArrayList<com.jalbemex.frm.data.POI> pois) {
        // A null or empty list leaves the map as it is, without clearing anything.
        if (CollectionUtils.isEmpty(pois)) {
            return;
        }

        clearAllLayers();
        // A single POI goes through the overload with index 0. Lists of two or more use the plain
        // overload.
        if (pois.size() == 1) {
            poiLayer.setPOIs(pois, 0);
        } else {
            poiLayer.setPOIs(pois);
        }

        refreshMap();
    }

    /**
     * clear all layers and show the pois on the poi layer.
     */
    public void showPois(ArrayList<com.jalbemex.frm.data.POI> pois) {
        if (CollectionUtils.isEmpty(pois)) {
            return;
        }

        // Unlike setPoisInPoiLayer, this also clears the tap and compass layers.
        clearAllLayers();
        poiLayer.setPOIs(pois);

        refreshMap();
    }

    /**
     * listen the event when the pois are tapped.
     */
    public void setOnPOITappedListener(TapPOILayer.OnPOITappedListener listener) {
        tapLayer.setOnPOITappedListener(listener);
    }

    /**
     * listen the event when the pois are about to display on the map
     */
    public void setOnTapPOIDrawListener(TapPOILayer.OnTapPOIDrawListener listener) {
        tapLayer.setOnTapPOIDrawListener(listener);
    }

    /**
     * listen the event when the selected-pois are removed.
     */
    public void setOnPOIRemoveListener(TapPOILayer.OnPOIRemoveListener listener) {
        tapLayer.setOnPOIRemoveListener(listener);
    }

    /**
     * listen the event when the general-pois(non tapped) are about to display.
     */
    public void setOnPOIDrawListener(POILayer.OnPOIDrawListener listener) {
        poiLayer.setOnPOIDrawListener(listener);
    }

    @Override
    public void setOnMapModeChangedListener(OnMapModeChangedListener listener) {
        super.setOnMapModeChangedListener(listener);
    }

    /**
     * clear the status and pois of the tap layer.
     */
    public void clearTapLayer() {
        tapLayer.clearLayer();
        refreshMap();
    }

    /**
     * listen the event when the map has been loaded finish.
     */
    public void setOnMapLoadListener(OnMapLoadListener listener) {
        this.mapLoadListener = listener;
    }

    /**
     * notify the result that the map is loaded finish.
     */
    public void notifyMapLoaded() {
        // With no listener set, the load notification is dropped.
        if (mapLoadListener != null) {
            mapLoadListener.onMapLoaded();
        }
    }

    /**
     * the handler that is used for the downloading progress and result of the map.
     */
    private static class MapDownloadHandler extends Handler {

        /**
         * the reference to the plazaMapView.
         */
        private WeakReference<PlazaMapView> mapViewRef;

        public MapDownloadHandler(PlazaMapView mapView) {
            // The no-argument Handler binds to the looper of the thread that creates it. That is
            // the thread running onFinishInflate, so handleMessage runs there too.
            super();
            mapViewRef = new WeakReference<PlazaMapView>(mapView);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the view has been collected, messages are ignored.
            PlazaMapView mapFragment = mapViewRef.get();
            if (mapFragment == null) {
                return;
            }

            // If msg.obj is not a DownloadMessage, the failed cast is caught, message stays null
            // and the message is ignored.
            DownloadMessage message = null;
            try {
                message = (DownloadMessage) msg.obj;
            } catch (Exception e) {
            }

            if (message == null) {
                return;
            }

            // Only what 103 with progress 100 reaches notifyMapLoaded. Every other what or
            // progress value is ignored.
            switch (msg.what) {
                case 103:
                    if (message.getProgress() == 905) {
                    } else if (message.getProgress() == 0) {//下载进度0
                    } else if (message.getProgress() == 100) {//下载进度100
                        mapFragment.notifyMapLoaded();
                    }
                    break;
            }
        }
    }
}
