/*
 * Right-edge strip for StickNavLayout that hosts a caller-supplied layout and can widen that
 * content step by step, capped at the shared StickNavLayout.maxOffset.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class StickNavMoreView extends RelativeLayout {

    private int currentWidth;

    private Paint paint;

    private View contentView;

    public StickNavMoreView(Context context) {
        this(context, null);
    }

    public StickNavMoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickNavMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(0xffe8ebef);
    }

    public void setMoreView(@LayoutRes int viewId) {
        // Inflated with no parent, so the layout root's own layout_ attributes are dropped and
        // addView gives it default params; each call adds another child, and setRefresh sizes only
        // the newest.
        contentView = View.inflate(getContext(), viewId, null);
        addView(contentView);
    }

    /**
     * Adds distance to a running width clamped to 0..maxOffset, e.g. 300 + 100 with maxOffset 360
     * gives 360; does nothing before setMoreView.
     */
    public void setRefresh(int distance) {
        if (contentView != null) {
            //刷新宽度
            currentWidth += distance;
            if (currentWidth < 0) {
                currentWidth = 0;
            } else if (currentWidth > StickNavLayout.maxOffset){
                currentWidth = StickNavLayout.maxOffset;
            }
            contentView.getLayoutParams().width = currentWidth;
            contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();
        }
    }

    /**
     * Only zeroes the counter; the content keeps its current width until the next setRefresh.
     */
    public void reset() {
        currentWidth = 0;
    }
}
