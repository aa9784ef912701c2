/*
 * Sets the pace of a RecyclerView's animated scroll. smoothScrollToPosition builds a
 * LinearSmoothScroller that takes its direction from this manager and recomputes its time per
 * pixel from the screen density each time the scroller asks for it.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    
    private Context context;
    
    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }
    
    /**
     * Numerator of the per-pixel time returned by calculateSpeedPerPixel; updateScrollSpeed sets
     * it to density × 0.8.
     */
    private float speedFactor = 0.04f;
    
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // LinearSmoothScroller needs a direction toward targetPosition, and
                // LinearLayoutManager's own computation supplies it from the current layout and
                // orientation.
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }
            
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Example: at density 3, speedFactor becomes 2.4, and 2.4 / 3 gives 0.8 ms per
                // pixel. Whenever both metrics report the same density, the result stays 0.8 on
                // any screen.
                updateScrollSpeed();
                return speedFactor / displayMetrics.density;
            }
            
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
    
    public void updateScrollSpeed() {
        speedFactor = context.getResources().getDisplayMetrics().density * 0.8f;
    }
    
}
