/*
 * A TextView that draws a four-sided border in borderColor behind its text. The border is drawn on
 * every onDraw call before the normal text drawing.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BorderTextView extends AppCompatTextView {
    /**
     * Inset in pixels for the right and bottom lines, keeping them one pixel inside the view's
     * width and height.
     */
    private int borderWidth = 1;
    /**
     * Must hold a colour string that Color.parseColor accepts, such as "#FF0000", before the first
     * draw. parseColor throws for unknown colour strings.
     */
    public String borderColor;
    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // A new Paint is made on every draw. The 5 px stroke is centred on each line, so part of
        // the top and left lines falls outside the view and is clipped.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(borderColor));//边框颜色
        paint.setStrokeWidth(5);//边框粗细

        canvas.drawLine(0, 0, getWidth() - borderWidth, 0, paint);//top line

        canvas.drawLine(0, 0, 0, getHeight() - borderWidth, paint);//left line

        //right line
        canvas.drawLine(getWidth() - borderWidth,
                0, getWidth() - borderWidth,
                getHeight() - borderWidth, paint);

        //bottom line
        canvas.drawLine(0,
                getHeight() - borderWidth,
                getWidth() - borderWidth,
                getHeight() - borderWidth, paint);


        // Calling super last draws the text on top of the border lines.
        super.onDraw(canvas);
    }
}
