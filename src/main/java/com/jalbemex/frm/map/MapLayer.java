/*
 * Renders the map onto a SurfaceHolder and stacks the overlay layers on top of it. The base map is
 * drawn into a cached offscreen bitmap only when the view's redraw flag is set. Otherwise the
 * cached bitmap is reused, and while a gesture is transforming the view it is scaled, rotated and
 * moved by a matrix. Overlays are drawn in the order they were added, then the LocationLayer last.
 * Taps go to the layers from the top down. setSurfaceHolder must be called before onDraw.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Point;

import java.util.ArrayList;

/**
 * 地图图层类。<BR>
 * 显示图层时，所有图层叠加显示。LocationLayer图层单独显示在最顶层，
 * 其他图层，根据添加顺序，后添加的在最顶层。 <BR>
 * 地图底图绘制在最下层，其他图层叠加在底图之上。
 */
public class MapLayer extends BaseMapLayer {

	/**
	 * Only this region is locked for drawing when misdirty is true; otherwise the whole surface is
	 * locked.
	 */
	protected Rect dirty = new Rect();

	protected boolean misdirty = false;

	/**
	 * Passed to drawLabels on each rebuild of the base bitmap, and set back to true whenever a
	 * layer consumes a tap.
	 */
	public boolean mGetlabels = true;

	public boolean getBitmap = true;

	protected int mLogoPosition = 0;

	private float oldx = Float.MAX_VALUE;

	private float oldy = Float.MAX_VALUE;

	private float oldscale = Float.MAX_VALUE;

	private SurfaceHolder mSurfaceHolder;

	/**
	 * Ordered by insertion, so later layers are drawn above earlier ones; holds at most one layer
	 * per simple class name.
	 */
	private ArrayList<BaseMapLayer> mMapLayers;

	private Paint mBitmapPaint;

	private Bitmap mBitmap;

	private MapView mMapView;

	public MapLayer(MapView mapView) {
		super();
		initLayer(mapView);
	}

	/**
	 * With a null view nothing is set up, and mMapLayers stays null.
	 */
	public void initLayer(MapView mapView) {
		if (mapView == null) {
			return;
		}
		mMapView = mapView;
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);
		mMapLayers = new ArrayList<BaseMapLayer>();
		mLogoPosition = 0;
		// The default scale is set only when all four sizes are nonzero, which keeps the ratios
		// from dividing by zero; a 2000 by 1000 map on a 1000 by 1000 display gives max(2, 1) = 2.
		if (mMapView.getDisplayWidth() != 0 && mMapView.getDisplayHeight() != 0 && mMapView.mConfig != null
				&& mMapView.mConfig.getMapWidth() != 0 && mMapView.mConfig.getMapHeight() != 0) {
			float scale = Math.max(mMapView.mConfig.getMapWidth() / mMapView.getDisplayWidth(),
					mMapView.mConfig.getMapHeight() / mMapView.getDisplayHeight());
			// onDraw applies the inverse factor to getScale() before passing it to setViewport.
			float dpi = (scale / 0.0254f * 96f);
			mMapView.setDefaultScale(dpi);
		}

		mMapView.setOnTapListener(new MapView.OnTapListener() {

			public boolean onTap(MotionEvent e) {
				if (mMapLayers == null) {
					return false;
				}
				boolean compelte = false;
				// 从最顶层的图层开始，交给第一个处理点击的图层
				for (int i = mMapLayers.size() - 1; i > -1; i--) {
					// Only the first layer that consumes the tap handles it; clearing transforming
					// and setting redraw makes the next onDraw rebuild the base bitmap.
					if (mMapLayers.get(i).onTap(e)) {
						mMapView.setTransforming(false);
						mMapView.redraw = true;
						compelte = true;
						mGetlabels = true;
						break;
					}
				}
				if (compelte) {
					// onDraw ignores its argument and locks the surface itself, so null is passed.
					onDraw(null);
				}
				return compelte;
			}
		});
	}


	public void onDraw(Canvas canvas) {
		Canvas cv = null;
		if (!misdirty) {
			cv = mSurfaceHolder.lockCanvas(null);
		} else {
			cv = mSurfaceHolder.lockCanvas(dirty);
		}
		// lockCanvas can return null, for example before the surface exists; in that case nothing
		// is drawn or posted.
		if (cv == null)
			return;
		try {
			float x = mMapView.getCenter().getX();
			float y = mMapView.getCenter().getY();
			cv.drawColor(Color.WHITE);
			// Returning here still runs the finally block, so a plain white frame is posted when
			// there is no map data.
			if (mMapView.mConfig == null
					|| mMapView.mConfig.getMapDrawer() == null
					|| mMapView.mConfig.getMapDrawer().getMapData() == null) {
				return;
			}
			if (mMapView.redraw) {
				// The bitmap is reallocated only when the view size changes, and the old one is
				// recycled first to release its pixels.
				if (mBitmap == null || mBitmap.getWidth() != mMapView.getWidth()
						|| mBitmap.getHeight() != mMapView.getHeight()) {
					if (mBitmap != null && !mBitmap.isRecycled()) {
						mBitmap.recycle();
					}
					mBitmap = Bitmap.createBitmap(mMapView.getWidth(),
							mMapView.getHeight(), Bitmap.Config.RGB_565);
				}
				float dpi = 0.0254f * mMapView.getScale() / 96f;
				mMapView.mConfig.getMapDrawer().setViewport(x, y, dpi, mMapView.getWidth(), mMapView.getHeight(), mMapView.selectPoi);
				System.out.println("mMapView.getScale()= "+mMapView.getScale());
				Canvas imageCanvas = new Canvas(mBitmap);
				mMapView.mConfig.getMapDrawer().drawMap(imageCanvas);
				mMapView.mConfig.getMapDrawer().drawLabels(imageCanvas, mMapView.getContext(), mGetlabels, mMapView);
				imageCanvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				imageCanvas.restore();
				mMapView.redraw = false;
				oldx = x;
				oldy = y;
				oldscale = mMapView.getScale();
				mMapView.redraw = false;
			}
			if (mBitmap != null) {
				ColorMatrix cMatrix = new ColorMatrix();
				cMatrix.set(new float[] { 1, 0, 0, 0, 7, 0, 1, 0, 0, 3, 0, 0,
						1, 0, 0, 0, 0, 0, 1, 0 });
				mBitmapPaint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
				Matrix matrix = new Matrix();
				// When the view is not transforming, the matrix stays identity and the bitmap is
				// drawn unchanged.
				if (!mMapView.isTransforming()) {
					mMapView.fromLocation(mMapView.mLocation);
				} else {
					Point point= mMapView.fromLocation(mMapView.mTRLocation);
					// The matrix scales by the old scale over the current one around the view
					// centre, then rotates by the change in angle, then moves the centre onto the
					// transformed location; an old scale of 2 and a current one of 4 give a factor
					// of 0.5.
					matrix.postScale(mMapView.moldScale
							/ mMapView.getScale(), mMapView.moldScale
							/ mMapView.getScale(), mMapView.getWidth() / 2
							* 1.0f, mMapView.getHeight() / 2 * 1.0f);
					matrix.postRotate((float) Math.toDegrees(mMapView.mapangle
							- mMapView.moldAngle), mMapView.getWidth() / 2
							* 1.0f, mMapView.getHeight() / 2 * 1.0f);

					matrix.postTranslate(point.getX() - mMapView.getWidth() / 2
							* 1.0f, point.getY() - mMapView.getHeight() / 2
							* 1.0f);
				}
				cv.drawBitmap(mBitmap, matrix, mBitmapPaint);
			}

			drawOtherLayers(cv);
			drawLocationLayer(cv);

			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// cv is non-null here, because a null canvas returned before the try block.
			mSurfaceHolder.unlockCanvasAndPost(cv);
		}
	}

	/**
	 * This draws only the first LocationLayer; it runs after drawOtherLayers, so it appears above
	 * every other overlay.
	 */
	private void drawLocationLayer(Canvas canvas) {
		for (int i = 0; i < mMapLayers.size(); i++) {
			BaseMapLayer layer = mMapLayers.get(i);
			if (layer instanceof LocationLayer) {
				layer.onDraw(canvas);
				break;
			}
		}
	}

	public void addLayer(BaseMapLayer layer) {
		int size = mMapLayers.size();
		for (int i = 0; i < size; i++) {
			// Duplicates are found by simple class name, so a second instance of the same class is
			// ignored without any error.
			if (layer.getClass().getSimpleName().equals(mMapLayers.get(i).getClass().getSimpleName())) {
				return;
			}
		}
		mMapLayers.add(layer);
	}

	private void drawOtherLayers(Canvas cv) {
		int size = mMapLayers.size();
		for (int i = 0; i < size; i++) {
			if (mMapLayers.get(i) instanceof LocationLayer) {
				continue;
			}
			mMapLayers.get(i).onDraw(cv);
		}
	}

	public void setSurfaceHolder(SurfaceHolder holder) {
		mSurfaceHolder = holder;
	}

	/**
	 * The layer list is kept; only the bitmap and each child's resources are released.
	 */
	public void destroyLayer() {
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
		int size = mMapLayers.size();
		for (int i = 0; i < size; i++) {
			if (mMapLayers.get(i) != null) {
				mMapLayers.get(i).destroyLayer();
			}
		}
	}

	public void clearLayer() {
		// The selection is cleared in both the drawer and the view before each child clears
		// itself, and then the map is refreshed.
		mMapView.mConfig.getMapDrawer().setSelectedPoi((AbstractPOI) null);
		mMapView.selectPoi = (null);
		int size = mMapLayers.size();
		for (int i = 0; i < size; i++) {
			mMapLayers.get(i).clearLayer();
		}
		mMapView.refreshMap();
	}

	public boolean onTap(MotionEvent motionEvent) {
		// MapLayer itself never consumes taps; its tap listener dispatches them to the child
		// layers.
		return false;
	}

	/** 返回是否有数据显示 */
	public boolean hasData() {
		// Returns false for an empty list.
		int size = mMapLayers.size();
		for (int i = 0; i < size; i++) {
			if (mMapLayers.get(i).hasData()) {
				return true;
			}
		}
		return false;
	}

	/** 移除所有图层 */
	public void removeAllLayers() {
		// Layers are removed without calling destroyLayer on them.
		if (mMapLayers != null) {
			mMapLayers.clear();
		}
	}

	/** 获得气泡点覆盖物 */
	public TapPOILayer getTapPOILayer() {
		if (mMapLayers == null || mMapLayers.size() == 0) {
			return null;
		}
		int size = mMapLayers.size();
		// The first match in insertion order is returned, or null when there is none.
		for (int i = 0; i < size; i++) {
			BaseMapLayer layer = mMapLayers.get(i);
			if (layer instanceof TapPOILayer) {
				return (TapPOILayer) layer;
			}
		}
		return null;
	}

	/** 获得地点覆盖物 */
	public LocationLayer getLocationLayer() {
		if (mMapLayers == null || mMapLayers.size() == 0) {
			return null;
		}
		int size = mMapLayers.size();
		for (int i = 0; i < size; i++) {
			BaseMapLayer layer = mMapLayers.get(i);
			if (layer instanceof LocationLayer) {
				return (LocationLayer) layer;
			}
		}
		return null;
	}
}
