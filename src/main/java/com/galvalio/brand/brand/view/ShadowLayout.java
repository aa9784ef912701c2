package com.galvalio.brand.brand.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a soft drop shadow under its content. The shadow fills the padding
 * area, so callers size the shadow by setting the padding of this layout.
 */
public class ShadowLayout extends FrameLayout {

    private static final int SHADOW_COLOR = Color.parseColor("#33000000");

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        cornerRadius = dp(6);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setStyle(Paint.Style.FILL);
        // Shadow layers are only drawn on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (right > left && bottom > top) {
            // The blur may spread at most as far as the smallest padding.
            float blur = Math.min(Math.min(getPaddingLeft(), getPaddingRight()), getPaddingTop());
            if (blur > 0) {
                shadowPaint.setShadowLayer(blur, 0, blur / 4, SHADOW_COLOR);
                shadowPaint.setColor(Color.WHITE);
                shadowRect.set(left, top, right, bottom);
                canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
