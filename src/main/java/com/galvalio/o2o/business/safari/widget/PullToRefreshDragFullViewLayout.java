/*
 * Wraps a DragFullViewLayout in the pull-to-refresh base so that pulling down at the top of the
 * drag layout can start a refresh. The base class gets its refreshable view from
 * createRefreshableView, which reads a layout resource from the view's styleable attributes and
 * inflates it. isReadyForPullDown then checks that view's state before a pull may begin, and
 * pulling up is switched off.
 */
package com.galvalio.o2o.business.safari.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.ViewInflater;
import com.mirero.widget.draglayout.DragFullViewLayout;

/**
 * 顶部下拉刷新的dragLayout
 */
public class PullToRefreshDragFullViewLayout extends PullToRefreshBase {

    /**
     * Written inside createDragFullView, which the base class reaches while it is still being
     * constructed. The field has no initializer, so this class's own field setup, which runs after
     * super() returns, does not reset the value.
     */
    private int layoutResId;

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createDragFullView(context, attrs);
    }

    public PullToRefreshDragFullViewLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshDragFullViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected DragFullViewLayout createDragFullView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshDragFullViewLayout);
        // Index 0 is the first attribute of the RefreshDragFullViewLayout styleable, and the id
        // defaults to 0 when that attribute is absent.
        layoutResId = a.getResourceId(0, 0);
        a.recycle();

        return (DragFullViewLayout) ViewInflater.inflate(context, layoutResId);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // A pull-down starts only when the drag layout is not animating, is not being dragged and
        // has its content at the top, so the refresh gesture does not compete with the layout's
        // own drag.
        return !((DragFullViewLayout) mRefreshableView).isAnimating()
                && !((DragFullViewLayout) mRefreshableView).isDragging()
                && ((DragFullViewLayout) mRefreshableView).isContentOnTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        // Pulling up never triggers a refresh.
        return false;
    }

}
