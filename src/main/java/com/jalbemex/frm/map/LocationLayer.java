/*
 * Draws the user's current position on the map as a translucent filled circle with an outline,
 * plus a location icon rotated to the current heading. onDraw reads the location from the map
 * view's config on every frame and draws nothing unless map info exists, the shown building is the
 * location's building, and the shown floor is either the location's floor or the related floor.
 * setAngle stores the heading in radians and asks the map to refresh only for changes of at least
 * 5 degrees. The circle colours and outline width are static, so the setters change them for every
 * instance.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.Point;

import java.io.IOException;

/**
 * 定位图层
 *
 */
@NBSInstrumented
public class LocationLayer extends BaseMapLayer {
    /**
     * 点击判断最小阈值
     */
    private static final int TAP_BOUND = 20;
    /**
     * 弹窗显示时间
     */
    private static final int TIME_POPUP = 5000;
    /**
     * 弹窗显示handler消息
     */
    private static final int MESSAGE_HIDE_POPUP = 101;

    /**
     * 当前地图对象
     */
    private MapView mMapView;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 定位圆圈颜色
     */
    public static int COLOR_LOCATION_CIRCLE = 0x1966c6e7;
    /**
     * 定位外圈颜色
     */
    public static int COLOR_LOCATION_OUTLINE = 0x191d5fad;
    /**
     * 定位外圈宽度px
     */
    public static float LOCATION_OUTLINE_WIDTH = 1;

    /**
     * 定位图标
     */
    private Bitmap mImageLocationLight;

    /**
     * 定位图标
     */
    private Bitmap mImageLocationNormal;


    /**
     * 定位圆圈半径
     */
    private int radius = 10;

    /**
     * 角度
     */
    private float angle = 0;
    /**
     * 是否显示弹窗
     */
    private boolean mShowPopup;
    /**
     * 是否已经显示过弹窗
     */
    private boolean mHaveShownPopup;

    /**
     * popup显示背景
     */
    private NinePatchDrawable mPopupDrawable;
    /**
     * 文字
     */
    private Paint mTextPaint;

    private int mLightnum = 0;

    /**
     *持续时间
     */
    private int preTime = 0;

    /**
     * 是否展示定位
     */
    private boolean mIsShowLocation;

    /**
     * 定位位置是否为室内停车场
     */
    public boolean mispark;

    /**
     * 是否闪动
     */
    private boolean mIsLight;



    /**
     * The location argument is not kept; onDraw reads the current location from the map config
     * instead.
     */
    public LocationLayer(MapView mapView, Location location) {
        initLayer(mapView);
    }

    public LocationLayer(MapView mapView) {
        initLayer(mapView);
    }

    /**
     * 初始化定位图层
     * @param mapView 当前mapview
     */
    public LocationLayer(MapView mapView, Bitmap imgLocationNormal, Bitmap imgLocationLight) {
        // initLayer loads the asset icons first, and the bitmaps passed in then replace them.
        initLayer(mapView);
        mImageLocationNormal = imgLocationNormal;
        mImageLocationLight = imgLocationLight;
    }

    @Override
    public void initLayer(MapView mapView) {
        // Calling this again resets the popup and flash flags and reloads both icons from assets.
        try {
            mIsShowLocation = false;
            mShowPopup = false;
            mIsLight = false;
            mHaveShownPopup = false;
            preTime = 0;
            this.mMapView = mapView;

            mPaint = new Paint();
            mTextPaint = new Paint();

            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mImageLocationNormal = NBSBitmapFactoryInstrumentation.decodeStream(XunluMap.getContext()
                    .getAssets().open("icon_loc_normal.png"));
            mImageLocationLight = NBSBitmapFactoryInstrumentation.decodeStream(XunluMap.getContext()
                    .getAssets().open("icon_loc_light.png"));
        } catch (IOException e) {
            // On an IOException the stack trace is printed, and any icon not yet decoded keeps its
            // previous value, which is null on the first call.
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Clears no paint flags and adds anti-aliasing and bitmap filtering for everything this
        // canvas draws.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Location location = mMapView.mConfig.getCurrentLocation();
        if ((mMapView.getmConfig().getMapInfo() != null && location != null)
                && mMapView.mConfig.getBuildId().equals(mMapView.mConfig.getLocationBuildId())
                && (mMapView.mConfig.getFloor().equals(location.getFloor())
                || (mMapView.mConfig.getRelatedFloor() != null
                && mMapView.mConfig.getFloor().equals(mMapView.mConfig.getRelatedFloor())))) {//实时位置
            // The location is converted to screen coordinates once and used as the centre for the
            // circle, the outline and the rotation.
            Point loc = mMapView.fromLocation(location);
            Paint paint = new Paint();
            paint.setColor(COLOR_LOCATION_CIRCLE);
            paint.setDither(true);
            // 圆形线帽
            paint.setStrokeCap(Paint.Cap.ROUND);
            // 设置描边的样式
            paint.setStrokeJoin(Paint.Join.ROUND);
            // 填充样式
            paint.setStyle(Paint.Style.FILL);
            // ---------------------圆形颜色填充---------------------
            canvas.drawCircle(loc.getX(), loc.getY(), radius / (mMapView.getScale() * 0.0254f / 96f),
                    paint);

            // Uses the same radius as the fill, drawn as a stroke of LOCATION_OUTLINE_WIDTH px, to
            // outline the circle.
            Paint paint2 = new Paint();
            paint2.setColor(COLOR_LOCATION_OUTLINE);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(LOCATION_OUTLINE_WIDTH);
            // ---------------------圆形外圈---------------------
            canvas.drawCircle(loc.getX(), loc.getY(), radius / (mMapView.getScale() * 0.0254f / 96f),
                    paint2);

            // 旋转角度
            canvas.save();
            // Rotates by the heading (stored in radians, converted to degrees) plus the map's own
            // angle, around the location point. save and restore keep later drawing unrotated.
            canvas.rotate((float) Math.toDegrees(angle) + mMapView.getMapAngle(), loc.getX(), loc.getY());
            Matrix matrix = new Matrix();
            // Centres the icon on the point using the light icon's size with integer halves, so
            // both icons are assumed to share that size.
            matrix.postTranslate(loc.getX() - (mImageLocationLight.getWidth()) / 2, loc.getY()
                    - (mImageLocationLight.getHeight()) / 2);

            mIsLight = (mMapView).misLight;

            Paint mLaoderPaint = new Paint();
            mLaoderPaint.setAntiAlias(true);
            // Full opacity on the location's own floor, and alpha 100 when the marker appears only
            // because the related floor is shown.
            if (mMapView.mConfig.getFloor().equals(location.getFloor())) {
                mLaoderPaint.setAlpha(255);
            } else {
                mLaoderPaint.setAlpha(100);
            }
            // The map view's misLight flag picks the icon each frame: false draws
            // mImageLocationLight, true draws mImageLocationNormal.
            if (!mIsLight) {//关闭闪动
                canvas.drawBitmap(mImageLocationLight, matrix, mLaoderPaint);
            } else {//开启闪动
                canvas.drawBitmap(mImageLocationNormal, matrix, mLaoderPaint);
            }
            canvas.restore();
        }


    }

    @Override
    public void destroyLayer() {// 此处回收图片
        // The null and isRecycled checks make repeated calls harmless.
        if (mImageLocationLight != null && !mImageLocationLight.isRecycled()) {
            mImageLocationLight.recycle();
        }
        if (mImageLocationNormal != null && !mImageLocationNormal.isRecycled()) {
            mImageLocationNormal.recycle();
        }
    }

    @Override
    public boolean onTap(MotionEvent event) {
        // 定位图标点击判断
        Location myLocation = mMapView.mConfig.getCurrentLocation();
        if (event.getAction() == MotionEvent.ACTION_UP && myLocation != null) {
            Point myPoint = new Point(event.getX(), event.getY());
        }
        // Always false, so the tap is never consumed by this layer.
        return false;
    }

    @Override
    public void clearLayer() {
    }

    @Override
    public boolean hasData() {
        // Always reports no data.
        return false;
    }

    /**
     * Handles MESSAGE_HIDE_POPUP by clearing the popup flag and redrawing the map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_HIDE_POPUP:
                    mShowPopup = false;
                    mMapView.refreshMap();
                    break;
            }
        }
    };
    /**
     * 获取当前角度
     */
    public float getAngle() {
        // The stored heading is in radians and is returned in degrees.
        return (float) Math.toDegrees(angle);
    }

    public void setAngle(float angle) {
        // Input is in degrees and is compared with the stored heading. From 90, a new value of 93
        // is ignored and the stored heading stays 90, while 96 is kept.
        if(Math.abs(angle - Math.toDegrees(this.angle))<5){//若两次角度变化在5度内，不刷新地图
            return;
        }
        // Converts degrees to radians, so 96 becomes about 1.6755.
        this.angle = (float) (angle / 180 * Math.PI);
        // Skips the refresh if the map is already refreshing; the new angle is still used on the
        // next draw.
        if(!mMapView.isRefreshing()){
        mMapView.refreshMap();
        }
    }

    /**
     * 设置定位精度半径
     * @param radius 半径
     */
    public void setRadius(int radius) {
        // Sets the circle's base radius, not screen pixels. onDraw divides it by scale * 0.0254 /
        // 96. At scale 1000 the divisor is about 0.2646, so a radius of 10 draws about 37.8 px,
        // and a larger scale gives a smaller circle.
        this.radius = radius;
    }

    /**
     * 设置定位精度圆圈颜色<br>
     * 参数：颜色值（Android Color参考）
     */
    public void setColorLocationCircle(int color) {
        // Writes the static field, so the colour changes for all LocationLayer instances from
        // their next draw.
        COLOR_LOCATION_CIRCLE = color;
    }

    /**
     * 设置定位精度外圈颜色<br>
     * 参数：颜色值（Android Color参考）
     */
    public void setColorLocationOutline(int color) {
        // Static like the fill colour, so the change applies to every instance.
        COLOR_LOCATION_OUTLINE = color;
    }

    /**
     * 设置定位精度外圈宽度<br>
     * 参数：宽度px
     */
    public void setLocationOutlineWidth(float width) {
        // Static; the width is applied as the outline paint's stroke width on the next draw.
        LOCATION_OUTLINE_WIDTH = width;
    }

}
