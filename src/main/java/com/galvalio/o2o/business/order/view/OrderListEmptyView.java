/*
 * Placeholder for an empty order list that reloads on tap. After XML inflation it sets an
 * OrderListEmptyView$1 as its own click listener, which, while this view is visible and a refresh
 * listener is registered, hides the view and calls onRefresh; show and hide switch between VISIBLE
 * and GONE.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Empty View for OrderList.
 */
public class OrderListEmptyView extends LinearLayout {

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public OrderListEmptyView(Context context) {
        super(context);
    }

    public OrderListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view is built from XML, so an instance made with a
        // constructor gets no click listener.
        bindClickListener();
    }

    private void bindClickListener() {
        setOnClickListener(new OrderListEmptyView$1(this));
    }

    /**
     * Package-private so OrderListEmptyView$1 can read it; while it is null, taps do nothing.
     */
    OnRefreshListener refreshListener;

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

}
