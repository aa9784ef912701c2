/*
 * Extends the plaza map with a route layer that draws a navigation path between start and end
 * icons. PlazaMapView.onFinishInflate creates tapLayer before calling initLayers. This override
 * sets the tap state first, then adds the base layers, then builds and adds the route layer. The
 * route layer therefore sits after the location, POI, tap and compass layers. showRoute feeds a
 * NavigateModel's distance and points into that layer and redraws.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.jalbemex.frm.map.RouteLayer;
import com.jalbemex.frm.model.NavigateModel;

@NBSInstrumented
public class PlazaNavigateView extends PlazaMapView {

    /**
     * the layer used for indicating the navigate route.
     */
    private RouteLayer routeLayer;

    public PlazaNavigateView(Context context) {
        super(context);
    }

    public PlazaNavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayers() {
        // tapLayer already exists here because the parent creates it just before calling
        // initLayers. The state is set before the base layers are added.
        tapLayer.setmTapState(103);

        super.initLayers();

        // Both setupMapConfig methods are private. This call runs the route setup in this class,
        // not the parent's map config, which the parent's onFinishInflate has already run.
        setupMapConfig();
    }

    /**
     * setup the configuration of the map.
     */
    private void setupMapConfig() {
        Bitmap routeStart = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.map_icon_nav_start);
        Bitmap routeEnd = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.map_icon_nav_end);
        // No waypoint icon is supplied, so only the start and end bitmaps are passed to the route
        // layer.
        Bitmap wayPoint = null;
        routeLayer = new RouteLayer(this, routeStart, routeEnd, wayPoint);
        routeLayer.setShowOtherFloor(true);

        // 设置路线画笔
        Paint routePaint = new Paint();
        routePaint.setStyle(Paint.Style.STROKE);
        routePaint.setStrokeWidth(6);
        routePaint.setAntiAlias(true);
        routePaint.setStrokeCap(Paint.Cap.ROUND);    //圆角
        routePaint.setStrokeJoin(Paint.Join.ROUND);    //圆角

        int line_name = R.color.map_navigation_line_color;
        routePaint.setColor(getResources().getColor(line_name));
        routeLayer.setRoutePaint(routePaint);

        // 设置行进路线画笔
        Paint navigatedPaint = new Paint();
        navigatedPaint.setStyle(Paint.Style.STROKE);
        // Width 8 makes the travelled part of the route draw two pixels wider than the width-6
        // planned route.
        navigatedPaint.setStrokeWidth(8);
        navigatedPaint.setAntiAlias(true);
        navigatedPaint.setStrokeCap(Paint.Cap.ROUND);    //圆角
        navigatedPaint.setStrokeJoin(Paint.Join.ROUND);    //圆角

        int color_throuth_line_name = R.color.map_navigation_throughline_color;
        navigatedPaint.setColor(getResources().getColor(color_throuth_line_name));
        routeLayer.setNavigatedPaint(navigatedPaint);

        // other floor paint
        Paint otherPaint = new Paint();
        otherPaint.setStyle(Paint.Style.STROKE);
        otherPaint.setStrokeWidth(6);
        otherPaint.setAntiAlias(true);
        otherPaint.setStrokeCap(Paint.Cap.ROUND);    //圆角
        otherPaint.setStrokeJoin(Paint.Join.ROUND);    //圆角

        // The other-floor route reuses the main route colour and width; only the dash effect below
        // sets it apart.
        otherPaint.setColor(getResources().getColor(line_name));

        // The pattern draws 10 units of stroke followed by a 20-unit gap, starting at phase 0.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 20}, 0);
        otherPaint.setPathEffect(pathEffect);
        routeLayer.setOtherFloorRoutePaint(otherPaint);

        addMapLayer(routeLayer);
    }

    /**
     * shows the route of the navigate model.
     */
    public void showRoute(NavigateModel model) {
        // routeLayer is created during initLayers, so showRoute can only be used once the view has
        // finished inflating.
        routeLayer.setDistance(model.getDistance());
        routeLayer.setNavigatePoints(model.getNavigatePoints());
        refreshMap();
    }

}
