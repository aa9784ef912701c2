package com.galvalio.o2o.ffcommon.guide;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导构建器：设置高亮目标、遮罩和说明视图后创建 {@link GuideView}
 */
public class GuideBuilder {

    /** 说明视图在高亮区域左侧 */
    public static final int ANCHOR_LEFT = 1;
    /** 说明视图在高亮区域右侧 */
    public static final int ANCHOR_RIGHT = 2;
    /** 说明视图在高亮区域下方 */
    public static final int ANCHOR_BOTTOM = 3;
    /** 说明视图在高亮区域上方 */
    public static final int ANCHOR_TOP = 4;
    /** 说明视图覆盖在高亮区域上 */
    public static final int ANCHOR_OVER = 5;

    /** 与高亮区域的起始边对齐 */
    public static final int FIT_START = 16;
    /** 与高亮区域的结束边对齐 */
    public static final int FIT_END = 32;
    /** 与高亮区域居中对齐 */
    public static final int FIT_CENTER = 48;

    /** 高亮区域为矩形 */
    public static final int SHAPE_RECTANGLE = 0;
    /** 高亮区域为圆形 */
    public static final int SHAPE_CIRCLE = 1;

    /**
     * 引导显示和消失的回调
     */
    public interface GuideListener {

        default void onShown() {
        }

        default void onShow() {
        }

        void onDismiss();
    }

    /**
     * 一个说明视图及其位置
     */
    static class Component {
        final GuideProvider provider;
        final ICardStatusViewProviderParam param;

        Component(GuideProvider provider) {
            this.provider = provider;
            this.param = null;
        }

        Component(ICardStatusViewProviderParam param) {
            this.provider = null;
            this.param = param;
        }

        View createView(LayoutInflater inflater) {
            return provider != null ? provider.createGuideView(inflater) : param.inflateView(inflater);
        }

        int getAnchor() {
            return provider != null ? provider.getGuideAnchor() : param.getType();
        }

        int getFit() {
            return provider != null ? provider.getGuideGravity() : param.getGravity();
        }

        int getOffsetX() {
            return provider != null ? provider.getGuideOffsetX() : param.getOffsetX();
        }

        int getOffsetY() {
            return provider != null ? provider.getGuideOffsetY() : param.getOffsetY();
        }
    }

    View targetView;
    Rect targetRect;
    int alpha = 255;
    int shape = SHAPE_RECTANGLE;
    int corner;
    int padding;
    boolean overlayTarget;
    boolean outsideTouchable = true;
    GuideListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    /**
     * 高亮区域，坐标相对于内容区域
     */
    public GuideBuilder setTargetRect(Rect rect) {
        this.targetRect = rect;
        return this;
    }

    /**
     * 遮罩透明度 0~255
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha < 0 ? 0 : Math.min(alpha, 255);
        return this;
    }

    public GuideBuilder setHighlightShape(int shape) {
        this.shape = shape;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int shape) {
        return setHighlightShape(shape);
    }

    public GuideBuilder setGraphStyle(int shape) {
        return setHighlightShape(shape);
    }

    public GuideBuilder setShape(int shape) {
        return setHighlightShape(shape);
    }

    /**
     * 矩形高亮区域的圆角半径
     */
    public GuideBuilder setHighlightCorner(int corner) {
        this.corner = Math.max(corner, 0);
        return this;
    }

    public GuideBuilder setRadius(int radius) {
        return setHighlightCorner(radius);
    }

    /**
     * 高亮区域向外扩展的距离
     */
    public GuideBuilder setHighlightPadding(int padding) {
        this.padding = Math.max(padding, 0);
        return this;
    }

    public GuideBuilder setPadding(int padding) {
        return setHighlightPadding(padding);
    }

    /**
     * true 时遮罩覆盖高亮目标，目标不接收点击
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * 高亮目标能否接收点击
     */
    public GuideBuilder setClickable(boolean clickable) {
        return setOverlayTarget(!clickable);
    }

    /**
     * true 时点击高亮区域以外的遮罩关闭引导
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setListener(GuideListener listener) {
        return setGuideListener(listener);
    }

    public GuideBuilder addComponent(GuideProvider provider) {
        components.add(new Component(provider));
        return this;
    }

    public GuideBuilder addComponent(ICardStatusViewProviderParam param) {
        components.add(new Component(param));
        return this;
    }

    public GuideView create() {
        return new GuideView(this);
    }

    public GuideView createGuide() {
        return create();
    }

    public GuideView build() {
        return create();
    }
}
