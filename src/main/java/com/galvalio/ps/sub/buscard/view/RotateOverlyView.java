/*
 * An ImageView that spins its image in place. Each draw rotates the canvas about the view's
 * centre, advances the angle by 30 degrees and schedules another draw 100 ms later, so twelve
 * frames make one turn.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateOverlyView extends ImageView {
    private float rotationAngle = 0;

    public RotateOverlyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(this.rotationAngle, this.getWidth() / 2F, this.getHeight() / 2F);
        super.onDraw(canvas);
        rotationAngle = (rotationAngle + 30) % 360;
        postInvalidateDelayed(100);
    }
}
