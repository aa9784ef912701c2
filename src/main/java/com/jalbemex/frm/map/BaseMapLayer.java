package com.jalbemex.frm.map;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Base for map layers that MapView drives through init, draw, tap, clear and destroy.
 */
public abstract class BaseMapLayer {
    /**
     * 初始化图层信息
     * @param mapView 当前mapview
     */
    public abstract void initLayer(MapView mapView);

    /**
     * 清除图层（清除图层上的数据元素）
     */
    public abstract void clearLayer();

    /**
     * 绘制图层
     * @param canvas Canvas对象
     */
    public abstract void onDraw(Canvas canvas);

    /**
     * 销毁图层
     */
    public abstract void destroyLayer();

    /**
     * 获取图层是否有数据
     */
    public abstract boolean hasData();

    /**
     * 点击响应
     * @param event
     */
    public abstract boolean onTap(MotionEvent event);

    /**
     * 触屏响应
     * @param event
     */
    public boolean onTouchEvent(MotionEvent event) {
        // By default touches are not consumed, so they pass on to other handlers.
        return false;
    }
}
