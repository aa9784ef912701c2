package com.jalbemex.frm.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalbemex.frm.data.AbstractPOI;

/**
 * Renders a map floor for a viewport: the POI nodes of the map data are drawn as circles.
 */
public class MapDrawer {

    private MapData mMapData;
    private AbstractPOI mSelectedPoi;
    private float mCenterX;
    private float mCenterY;
    private float mMetersPerPixel = 1f;
    private int mWidth;
    private int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapData getMapData() {
        return mMapData;
    }

    public void setMapData(MapData mapData) {
        mMapData = mapData;
    }

    public void setSelectedPoi(AbstractPOI poi) {
        mSelectedPoi = poi;
    }

    /**
     * @param metersPerPixel map units per screen pixel
     */
    public void setViewport(float centerX, float centerY, float metersPerPixel, int width, int height, AbstractPOI selectedPoi) {
        mCenterX = centerX;
        mCenterY = centerY;
        mMetersPerPixel = metersPerPixel <= 0 ? 1f : metersPerPixel;
        mWidth = width;
        mHeight = height;
        mSelectedPoi = selectedPoi;
    }

    public void drawMap(Canvas canvas) {
        if (mMapData == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        MapData.PoiNode[] nodes = mMapData.getPoiNodes();
        for (int i = 0; i < nodes.length; i++) {
            MapData.PoiNode node = nodes[i];
            if (node == null || node.state == -1) {
                continue;
            }
            boolean selected = mSelectedPoi != null && mSelectedPoi.getId() == node.id;
            mPaint.setColor(selected ? Color.RED : Color.GRAY);
            canvas.drawCircle(toScreenX(node.position.x / 1000f), toScreenY(node.position.y / 1000f), selected ? 10f : 6f, mPaint);
        }
    }

    public void drawLabels(Canvas canvas, Context context, boolean getLabels, MapView mapView) {
    }

    private float toScreenX(float x) {
        return mWidth / 2f + (x - mCenterX) / mMetersPerPixel;
    }

    private float toScreenY(float y) {
        return mHeight / 2f + (y - mCenterY) / mMetersPerPixel;
    }
}
