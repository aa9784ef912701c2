package com.galvalio.o2o.ffcommon.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导：在页面内容上盖一层半透明遮罩，挖出高亮区域，并在其旁边放置说明视图
 */
public class GuideView {

    private final GuideBuilder config;
    private boolean checkLocation;
    private MaskView maskView;
    private ViewGroup parent;

    GuideView(GuideBuilder config) {
        this.config = config;
    }

    /**
     * true 时用目标在窗口中的位置计算高亮区域（目标在滚动容器中时使用）
     */
    public void setCheckLocation(boolean checkLocation) {
        this.checkLocation = checkLocation;
    }

    public void setShouldCheckLocInWindow(boolean checkLocation) {
        setCheckLocation(checkLocation);
    }

    public void setCheckInWindow(boolean checkLocation) {
        setCheckLocation(checkLocation);
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing() || maskView != null) {
            return;
        }
        parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        Rect target = computeTargetRect(parent);
        maskView = new MaskView(activity, config, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (GuideBuilder.Component component : config.components) {
            View view = component.createView(inflater);
            if (view != null) {
                maskView.addComponent(view, component);
            }
        }
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        parent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShow();
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        parent = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private Rect computeTargetRect(ViewGroup parent) {
        Rect rect = new Rect();
        if (config.targetView != null) {
            int[] parentLoc = new int[2];
            parent.getLocationInWindow(parentLoc);
            if (checkLocation) {
                int[] loc = new int[2];
                config.targetView.getLocationInWindow(loc);
                rect.set(loc[0], loc[1], loc[0] + config.targetView.getWidth(),
                        loc[1] + config.targetView.getHeight());
            } else {
                config.targetView.getGlobalVisibleRect(rect);
            }
            rect.offset(-parentLoc[0], -parentLoc[1]);
        } else if (config.targetRect != null) {
            rect.set(config.targetRect);
        }
        rect.inset(-config.padding, -config.padding);
        return rect;
    }

    /**
     * 遮罩层
     */
    static class MaskView extends FrameLayout {

        private final GuideBuilder config;
        private final Rect target;
        private final RectF targetF;
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, GuideBuilder config, Rect target) {
            super(context);
            this.config = config;
            this.target = target;
            this.targetF = new RectF(target);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void addComponent(View view, GuideBuilder.Component component) {
            view.setTag(component);
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child.getTag() instanceof GuideBuilder.Component)) {
                    continue;
                }
                GuideBuilder.Component c = (GuideBuilder.Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (c.getAnchor()) {
                    case GuideBuilder.ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(c.getFit(), target.top, target.bottom, h);
                        break;
                    case GuideBuilder.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(c.getFit(), target.top, target.bottom, h);
                        break;
                    case GuideBuilder.ANCHOR_BOTTOM:
                        x = fit(c.getFit(), target.left, target.right, w);
                        y = target.bottom;
                        break;
                    case GuideBuilder.ANCHOR_TOP:
                        x = fit(c.getFit(), target.left, target.right, w);
                        y = target.top - h;
                        break;
                    default:
                        x = fit(c.getFit(), target.left, target.right, w);
                        y = fit(c.getFit(), target.top, target.bottom, h);
                        break;
                }
                x += c.getOffsetX();
                y += c.getOffsetY();
                child.layout(x, y, x + w, y + h);
            }
        }

        private static int fit(int fit, int start, int end, int size) {
            if (fit == GuideBuilder.FIT_START) {
                return start;
            }
            if (fit == GuideBuilder.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (config.shape == GuideBuilder.SHAPE_CIRCLE) {
                float radius = Math.max(targetF.width(), targetF.height()) / 2f;
                canvas.drawCircle(targetF.centerX(), targetF.centerY(), radius, clearPaint);
            } else {
                canvas.drawRoundRect(targetF, config.corner, config.corner, clearPaint);
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            boolean inTarget = target.contains((int) ev.getX(), (int) ev.getY());
            if (inTarget && !config.overlayTarget) {
                // The highlighted target below the mask receives the touch.
                return false;
            }
            if (!inTarget && !config.outsideTouchable) {
                // Touches outside the target are swallowed while the guide shows.
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
    }
}
