/*
 * Empty-state view that can be shown or hidden. When tapped while visible, it hides itself and
 * calls a registered OnRefreshListener. The tap handling lives in ShoppingCenterEmptyView$1, which
 * reads refreshListener directly.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class ShoppingCenterEmptyView extends LinearLayout implements ViewProvider {

    public ShoppingCenterEmptyView(Context context) {
        super(context);
    }

    public ShoppingCenterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private so that the listener class can read it; while it is null, taps do nothing.
     */
    OnRefreshListener refreshListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs only after XML inflation, so a view built from code gets no click listener.
        bindClickListener();
    }

    private void bindClickListener() {
        this.setOnClickListener(new ShoppingCenterEmptyView$1(this));
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    public interface OnRefreshListener{
        void onRefresh();
    }
}
