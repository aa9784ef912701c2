/*
 * A clickable empty-state panel that is shown or hidden by toggling visibility and holds a refresh
 * callback set by the caller; after XML inflation the whole panel gets a click listener of class
 * ApplyforNewCardEmptyView$1, built with this view.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.ViewProvider;

public class ApplyforNewCardEmptyView extends LinearLayout implements ViewProvider {

    public ApplyforNewCardEmptyView(Context context) {
        super(context);
    }

    public ApplyforNewCardEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindClickListener();
    }

    private void bindClickListener() {
        setOnClickListener(new ApplyforNewCardEmptyView$1(this));
    }

    /**
     * Replaces any earlier callback, and null is stored as given.
     */
    public void setOnRefreshListener(OnRefreshListener clickListener) {
        refreshListener = clickListener;
    }
    
    public void show() {
        setVisibility(View.VISIBLE);
    }
    
    public void hide() {
        // GONE rather than INVISIBLE, so the panel takes no layout space while hidden.
        setVisibility(View.GONE);
    }

    public void showEmpty() {
        show();
    }

    public void hideEmpty() {
        hide();
    }
    
    public interface OnRefreshListener {
        public void onRefresh();
    }
    
    /**
     *  刷新点击回调
     */
    OnRefreshListener refreshListener;

    @Override
    public View getView() {
        return this;
    }
}
