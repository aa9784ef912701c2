/*
 * Text view that replaces a solid-color background with a circle of that color carrying a soft
 * grey shadow. On attach it enlarges its fixed layout size and padding by a 4 dp margin to make
 * room for the shadow, and drops the background. onDraw then paints the shadowed circle under the
 * text.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 带模糊效果
 */
public class BlurShadowTextView extends TextView {

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    private int shadowRadius;

    public BlurShadowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A software layer is used so the shadow layer set on shadowPaint is drawn with the
        // circle.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);

        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            shadowPaint.setColor(((ColorDrawable) background).getColor());
        }
    }

    private void applyShadow() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Runs once, because shadowRadius stays nonzero afterwards. It needs an exact positive
        // width and height; wrap or match sizes leave the view unchanged. Example at 2x density:
        // the radius is 8 px, and a 40x40 view becomes 56x56 with 8 px of extra padding per side.
        if (shadowRadius == 0 && layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            shadowRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            layoutParams.width += (shadowRadius * 2);
            layoutParams.height += (shadowRadius * 2);

            setPadding(getPaddingLeft() + shadowRadius, getPaddingTop() + shadowRadius,
                    getPaddingRight() + shadowRadius, getPaddingBottom() + shadowRadius);

            shadowPaint.setShadowLayer(shadowRadius, 0, 0, 0x80B2B2B2);

            setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyShadow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadowRadius > 0) {
            // The radius is half the width minus the margin, which gives the original size: 56/2 -
            // 8 = 20 in the example above.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth()/ 2 - shadowRadius, shadowPaint);
        }
        super.onDraw(canvas);
    }
}
