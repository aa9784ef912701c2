/*
 * Draws a dashed stroke along a path that starts as a horizontal line from the origin across the
 * screen width. The paint, path and dash effect are built once in the constructor; setDirection
 * and setColor change them, and onDraw strokes the path as it stands.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.ps.R;
import com.mirero.base.utils.ScreenUtils;

public class DottedLineView extends View {
    private Paint paint;
    private Path path;

    public DottedLineView(Context context) {
        this(context, null);
    }

    private PathEffect pathEffect;

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.life_payment_color5));

        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(ScreenUtils.getScreenWidth(getContext()), 0);

        // Dashes are 8 px drawn and 4 px skipped, starting 1 px into the pattern.
        pathEffect = new DashPathEffect(new float[]{8, 4}, 1);
        paint.setPathEffect(pathEffect);
    }

    public void setDirection(int direction) {
        if(direction == 0) {
            path.moveTo(0, 0);
            path.lineTo(ScreenUtils.getScreenWidth(getContext()), 0);

        } else if(1 == direction){
            path.moveTo(0, 0);
            path.lineTo(0, 800);
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
