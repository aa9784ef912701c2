package com.galvalio.o2o.business.laboratory.starface.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to a circle; with bounds shown, a ring is drawn around it (the selected item).
 */
public class RoundImageView extends ImageView {

    private final Paint boundsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private boolean showBounds;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boundsPaint.setStyle(Paint.Style.STROKE);
        boundsPaint.setColor(Color.WHITE);
        boundsPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setShowBounds(boolean showBounds) {
        if (this.showBounds != showBounds) {
            this.showBounds = showBounds;
            invalidate();
        }
    }

    public boolean isShowBounds() {
        return showBounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (showBounds) {
            float half = boundsPaint.getStrokeWidth() / 2f;
            rect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
            canvas.drawOval(rect, boundsPaint);
        }
    }
}
