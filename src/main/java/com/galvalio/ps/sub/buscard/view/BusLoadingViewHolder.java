/*
 * A FrameLayout that acts as a LoadingView by passing the LoadingView calls through to an inner
 * loading view, whose own view it hosts as its only child. setLoadingView must run before any
 * other LoadingView method, because those methods call the inner view directly. The show methods
 * make this container visible, and dismiss hides it with GONE. Its touch listener consumes touches
 * only while the inner view reports that it is showing, so touches cannot reach views underneath
 * during loading.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.activity.loading.LoadingView;

public class BusLoadingViewHolder extends FrameLayout implements LoadingView {
    private LoadingView loadingView;

    public BusLoadingViewHolder(Context context) {
        super(context);
        initTouchListener();
    }

    public BusLoadingViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public BusLoadingViewHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchListener();
    }

    private void initTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch. Returning false while nothing is showing lets
                // touches pass through the container.
                return isShowing();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        // Clearing the old children first keeps exactly one inner view hosted when the loading
        // view is swapped.
        removeAllViewsInLayout();
        addView(this.loadingView.getView());
    }

    @Override
    public void setCancelable(boolean cancelable) {
        loadingView.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        loadingView.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void setLoadingTextMaxLines(int maxLines) {
        loadingView.setLoadingTextMaxLines(maxLines);
    }

    @Override
    public void setLoadingText(String loadingText) {
        loadingView.setLoadingText(loadingText);
    }

    @Override
    public void showDefault() {
        loadingView.showDefault();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showWithText(String loadingText) {
        loadingView.showWithText(loadingText);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        loadingView.dismiss();
        setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        return loadingView.isShowing();
    }

    @Override
    public View getView() {
        // Returns the container, not the inner view, so callers place and size the whole holder.
        return this;
    }
}
