/*
 * Draws a dashed vertical line in colour c4 down the horizontal centre of the view, over its full
 * height. It keeps no state; the size comes only from layout.
 */
package com.galvalio.o2o.business.queue.mvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

/**
 * 纵向虚线
 */
public class VerticalDotLineView extends View {

    public VerticalDotLineView(Context context) {
        super(context);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalDotLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);  
        // A new Paint and Path are made on each draw; stroke width stays at Paint's default of 0,
        // which draws a hairline.
        Paint paint = new Paint();  
        paint.setStyle(Paint.Style.STROKE);  
        paint.setColor(getResources().getColor(R.color.c4));  
        Path path = new Path();  
        // Integer division: a width of 7 puts the line at x=3.
        path.moveTo(getWidth() / 2,0);  
        path.lineTo(getWidth() / 2,getHeight());  
        // Dashes of 5 on and 5 off, repeated; a phase of 5 starts the pattern at its first gap.
        PathEffect effects = new DashPathEffect(new float[]{5,5,5,5},5);  
        paint.setPathEffect(effects); 
        canvas.drawPath(path, paint);  
    }
    
}
