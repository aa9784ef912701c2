/*
 * A pull-to-refresh wrapper whose refreshable view is a DragFullViewLayout inflated from the
 * layout named in the drag_layout attribute. Pull-down is allowed only when the drag layout is
 * expanded, is not at its ceiling and its child cannot scroll further up. Pull-up is never
 * allowed, and setStopRefresh ends a running refresh.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.basecore.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.ViewInflater;
import com.mirero.widget.draglayout.DragFullViewLayout;

public class PullToRefreshDragFullViewLayout extends PullToRefreshBase {
    
    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createDragLayout(context, attrs);
    }
    
    private int dragLayoutResId;
    public PullToRefreshDragFullViewLayout(Context context) {
        this(context,null);
    }

    public PullToRefreshDragFullViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    protected DragFullViewLayout createDragLayout(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RefreshDragFullViewLayout);
        // Gives 0 when the attribute is absent from the XML.
        dragLayoutResId = arr.getResourceId(R.styleable.RefreshDragFullViewLayout_drag_layout, 0);
        // The TypedArray is recycled right after reading, as Android requires.
        arr.recycle();
        return (DragFullViewLayout) ViewInflater.inflate(context, dragLayoutResId);
    }
    
    @Override
    protected boolean isReadyForPullDown() {
        // All three conditions must hold, so any one of them failing blocks the pull.
        return !((DragFullViewLayout)mRefreshableView).isAtCeiling()
                && !((DragFullViewLayout)mRefreshableView).canChildScrollUp()
                && ((DragFullViewLayout)mRefreshableView).isExpanded();
    }

    /**
     * Ends the refresh that is showing.
     */
    public void setStopRefresh() {
        onRefreshComplete();
    }

    @Override
    protected boolean isReadyForPullUp() {
        // Always false, so pulling up never starts a refresh.
        return false;
    }
}
