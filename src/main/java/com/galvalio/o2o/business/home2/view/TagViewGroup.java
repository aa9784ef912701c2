package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.adapter.ItemViewAdapter;
import com.galvalio.o2o.business.home2.util.DIRECTION;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag pin on a picture: a ring at (percentX, percentY) of the group's size with its tag labels
 * around it, each joined to the ring by a line. The group fills its parent; touches that hit
 * neither the ring nor a label fall through to the parent.
 * <p>
 * Animated through the four properties (see TagAnimations): the ring radii, the drawn share of the
 * lines (primary progress) and the labels' opacity (secondary progress).
 */
public class TagViewGroup extends ViewGroup {

    public static final Property<TagViewGroup, Integer> CIRCLE_RADIUS = new RadiusProperty("circleRadius", false);
    public static final Property<TagViewGroup, Integer> CIRCLE_INNER_RADIUS = new RadiusProperty("circleInnerRadius", true);
    public static final Property<TagViewGroup, Float> PRIMARY_PROGRESS = new ProgressProperty("primaryProgress", true);
    public static final Property<TagViewGroup, Float> SECONDARY_PROGRESS = new ProgressProperty("secondaryProgress", false);

    /** Taps on a label, on the ring, and a long press on the group. */
    public interface OnTagGroupClickListener {
        void onGroupClick(TagViewGroup group);

        void onTagClick(TagViewGroup group, LayoutElement element, int index);

        void onGroupLongClick(TagViewGroup group);
    }

    /** Listener of the editing view (TagImageView): taps and a long press on a group. */
    public interface TagGroupClickListener {
        void onTagClick(TagViewGroup group, LayoutElement tag, int index);

        void onGroupLongPress(TagViewGroup group);

        void onGroupClick(TagViewGroup group);
    }

    /** A group dragged in the editing view, with its new position as shares of the view. */
    public interface TagGroupScrollListener {
        void onGroupScroll(TagViewGroup group, float percentX, float percentY);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<LayoutElement> tags = new ArrayList<>();
    private final GestureDetector gestureDetector;

    private ItemViewAdapter adapter;
    private OnTagGroupClickListener clickListener;

    private int circleRadius;
    private int circleInnerRadius;
    private final int lineLength;
    private final int verticalGap;
    private float primaryProgress = 1f;
    private float secondaryProgress = 1f;

    private float percentX;
    private float percentY;
    private int centerX;
    private int centerY;

    public TagViewGroup(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        circleRadius = Math.round(12 * density);
        circleInnerRadius = Math.round(6 * density);
        lineLength = Math.round(24 * density);
        verticalGap = Math.round(8 * density);

        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(Math.max(1f, density));
        linePaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x66000000);
        dotPaint.setColor(Color.WHITE);

        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GroupGestureListener(this));
    }

    /** Removes the current labels and adds one label per adapter item. */
    public void setTagAdapter(ItemViewAdapter adapter) {
        for (int i = 0; i < tags.size(); i++) {
            if (this.adapter != null) {
                this.adapter.destroyItem(this, i, tags.get(i));
            }
        }
        removeAllViews();
        tags.clear();
        this.adapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                LayoutElement element = adapter.instantiateItem(this, i);
                ((View) element).setAlpha(secondaryProgress);
                tags.add(element);
            }
        }
        requestLayout();
    }

    public void setOnTagGroupClickListener(OnTagGroupClickListener listener) {
        this.clickListener = listener;
    }

    /** Position of the ring as a share (0 to 1) of the group's width and height. */
    public void setPercent(float percentX, float percentY) {
        this.percentX = percentX;
        this.percentY = percentY;
        requestLayout();
    }

    public float getPercentX() {
        return percentX;
    }

    public float getPercentY() {
        return percentY;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        invalidate();
    }

    public int getCircleInnerRadius() {
        return circleInnerRadius;
    }

    public void setCircleInnerRadius(int circleInnerRadius) {
        this.circleInnerRadius = circleInnerRadius;
        invalidate();
    }

    public float getPrimaryProgress() {
        return primaryProgress;
    }

    public void setPrimaryProgress(float primaryProgress) {
        this.primaryProgress = primaryProgress;
        invalidate();
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
        for (LayoutElement tag : tags) {
            ((View) tag).setAlpha(secondaryProgress);
        }
        invalidate();
    }

    /** Index of the given label in this group, or -1. */
    public int indexOfTag(LayoutElement element) {
        return tags.indexOf(element);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width / 2 - lineLength), MeasureSpec.AT_MOST),
                    childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        centerX = Math.round(percentX * width);
        centerY = Math.round(percentY * height);
        for (LayoutElement tag : tags) {
            int w = tag.getMeasuredWidth();
            int h = tag.getMeasuredHeight();
            DIRECTION direction = tag.getDirection();
            int left = direction != null && direction.isLeft() ? centerX - lineLength - w : centerX + lineLength;
            int centerOfTag = centerY;
            if (direction != null && direction.isTop()) {
                centerOfTag = centerY - h - verticalGap;
            } else if (direction != null && direction.isBottom()) {
                centerOfTag = centerY + h + verticalGap;
            }
            int top = centerOfTag - h / 2;
            // Labels stay inside the group.
            left = Math.max(0, Math.min(left, width - w));
            top = Math.max(0, Math.min(top, height - h));
            tag.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (LayoutElement tag : tags) {
            boolean left = tag.getDirection() != null && tag.getDirection().isLeft();
            float endX = left ? tag.getRight() : tag.getLeft();
            float endY = (tag.getTop() + tag.getBottom()) / 2f;
            float x = centerX + (endX - centerX) * primaryProgress;
            float y = centerY + (endY - centerY) * primaryProgress;
            canvas.drawLine(centerX, centerY, x, y, linePaint);
        }
        if (circleRadius > 0) {
            canvas.drawCircle(centerX, centerY, circleRadius, ringPaint);
        }
        if (circleInnerRadius > 0) {
            canvas.drawCircle(centerX, centerY, circleInnerRadius, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    boolean isOnRing(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float reach = circleRadius * 2;
        return dx * dx + dy * dy <= reach * reach;
    }

    LayoutElement findTagAt(float x, float y) {
        for (LayoutElement tag : tags) {
            if (x >= tag.getLeft() && x <= tag.getRight() && y >= tag.getTop() && y <= tag.getBottom()) {
                return tag;
            }
        }
        return null;
    }

    /** Hits on a label or the ring are handled here; anything else goes to the parent. */
    private static class GroupGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final TagViewGroup group;

        GroupGestureListener(TagViewGroup group) {
            this.group = group;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return group.findTagAt(e.getX(), e.getY()) != null || group.isOnRing(e.getX(), e.getY());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (group.clickListener == null) {
                return true;
            }
            LayoutElement tag = group.findTagAt(e.getX(), e.getY());
            if (tag != null) {
                group.clickListener.onTagClick(group, tag, group.tags.indexOf(tag));
            } else if (group.isOnRing(e.getX(), e.getY())) {
                group.clickListener.onGroupClick(group);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (group.clickListener != null) {
                group.clickListener.onGroupLongClick(group);
            }
        }
    }

    private static class RadiusProperty extends Property<TagViewGroup, Integer> {
        private final boolean inner;

        RadiusProperty(String name, boolean inner) {
            super(Integer.class, name);
            this.inner = inner;
        }

        @Override
        public Integer get(TagViewGroup group) {
            return inner ? group.getCircleInnerRadius() : group.getCircleRadius();
        }

        @Override
        public void set(TagViewGroup group, Integer value) {
            if (inner) {
                group.setCircleInnerRadius(value);
            } else {
                group.setCircleRadius(value);
            }
        }
    }

    private static class ProgressProperty extends Property<TagViewGroup, Float> {
        private final boolean primary;

        ProgressProperty(String name, boolean primary) {
            super(Float.class, name);
            this.primary = primary;
        }

        @Override
        public Float get(TagViewGroup group) {
            return primary ? group.getPrimaryProgress() : group.getSecondaryProgress();
        }

        @Override
        public void set(TagViewGroup group, Float value) {
            if (primary) {
                group.setPrimaryProgress(value);
            } else {
                group.setSecondaryProgress(value);
            }
        }
    }
}
