package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.galvalio.o2o.business.home2.adapter.AbstractGridImageAdapter;

/**
 * Grid whose items can be dragged to another place. In drag model 0 a drag starts as soon as an
 * item is touched, in model 1 after a long press. The last footNoPositionChangeItemCount items
 * (e.g. an "add" cell) neither move nor take a dropped item. On drop the adapter, an
 * AbstractGridImageAdapter, is told onItemMoved(from, to) and the grid is redrawn.
 */
public class DragSortGridView extends GridView {

    public static final int DRAG_ON_TOUCH = 0;
    public static final int DRAG_ON_LONG_PRESS = 1;

    private int dragModel = DRAG_ON_TOUCH;
    private int footNoPositionChangeItemCount = 0;

    /** Position of the dragged item, or INVALID_POSITION while nothing is dragged. */
    private int dragPosition = INVALID_POSITION;
    private View dragView;
    private float downX;
    private float downY;

    public DragSortGridView(Context context) {
        super(context);
        init();
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragSortGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new LongPressDragStarter());
    }

    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    public int getDragModel() {
        return dragModel;
    }

    public void setFootNoPositionChangeItemCount(int count) {
        this.footNoPositionChangeItemCount = Math.max(0, count);
    }

    public int getFootNoPositionChangeItemCount() {
        return footNoPositionChangeItemCount;
    }

    /**
     * Whether the item at position may be dragged, or take a dropped item.
     */
    private boolean isMovable(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position == INVALID_POSITION) {
            return false;
        }
        return position < adapter.getCount() - footNoPositionChangeItemCount;
    }

    private void startDrag(int position, float x, float y) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child == null || !isMovable(position)) {
            return;
        }
        dragPosition = position;
        dragView = child;
        downX = x;
        downY = y;
        dragView.setAlpha(0.7f);
        dragView.setScaleX(1.1f);
        dragView.setScaleY(1.1f);
    }

    private void endDrag(float x, float y) {
        int from = dragPosition;
        if (dragView != null) {
            dragView.setTranslationX(0);
            dragView.setTranslationY(0);
            dragView.setAlpha(1f);
            dragView.setScaleX(1f);
            dragView.setScaleY(1f);
        }
        dragView = null;
        dragPosition = INVALID_POSITION;

        int to = pointToPosition((int) x, (int) y);
        if (to != INVALID_POSITION && to != from && isMovable(to)) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof AbstractGridImageAdapter) {
                ((AbstractGridImageAdapter) adapter).onItemMoved(from, to);
            }
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragModel == DRAG_ON_TOUCH && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (isMovable(position)) {
                startDrag(position, ev.getX(), ev.getY());
            }
        }
        return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dragView != null) {
                    dragView.setTranslationX(ev.getX() - downX);
                    dragView.setTranslationY(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                boolean moved = Math.abs(ev.getX() - downX) > 0 || Math.abs(ev.getY() - downY) > 0;
                int position = dragPosition;
                endDrag(ev.getX(), ev.getY());
                // In touch model a touch that did not move is still a click on the item.
                if (!moved && dragModel == DRAG_ON_TOUCH) {
                    View child = getChildAt(position - getFirstVisiblePosition());
                    performItemClick(child, position, getAdapter().getItemId(position));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag(downX, downY);
                return true;
            default:
                return true;
        }
    }

    /**
     * In long-press model a long press on a movable item starts its drag.
     */
    private class LongPressDragStarter implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (dragModel != DRAG_ON_LONG_PRESS || !isMovable(position)) {
                return false;
            }
            int[] gridLocation = new int[2];
            int[] itemLocation = new int[2];
            getLocationOnScreen(gridLocation);
            view.getLocationOnScreen(itemLocation);
            float x = itemLocation[0] - gridLocation[0] + view.getWidth() / 2f;
            float y = itemLocation[1] - gridLocation[1] + view.getHeight() / 2f;
            startDrag(position, x, y);
            return true;
        }
    }
}
