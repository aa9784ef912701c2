/*
 * Draws a row of badge bitmaps for a film format code. setFilmDimen stores the code and requests a
 * redraw, and onDraw maps the code to an ordered list of indexes into the shared bitmap list from
 * CinemaGlobal. drawBitMap places each bitmap at a running x cursor, centred vertically, and
 * advances the cursor. onDraw resets the cursor so each pass starts at the left edge.
 */
package com.calvotor.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirero.app.wanhui.R;
import com.calvotor.app.model.CinemaGlobal;

import java.util.ArrayList;

public class DimenSetView extends View{
    private Paint mPaint  = new Paint();
    private float mWordWidth = 0;
    private float mViewHeight = 0;

    private float mWordSpacing = 0;

    /**
     * Indexes up to 4 are read, so codes 6 and 7 need at least five bitmaps in the shared list.
     */
    private ArrayList<Bitmap> mList = new ArrayList<Bitmap>();
    private int mDimenType = -1;

    public DimenSetView(Context context) {
        this(context, null);
    }

    public DimenSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textSize = (int) context.getResources().getDimension(R.dimen.h5);
        // The cast to int truncates the spacing to whole pixels before it is stored as a float.
        mWordSpacing = (int) context.getResources().getDimension(R.dimen.cinema_dimen_set_view_text_spacing);
        mPaint.setTextSize(textSize);
        mPaint.setColor(getResources().getColor(
                R.color.cinema_color5));
        // Both constructors run this setup, so the badge list, spacing and paint are ready for drawing.
        mList = CinemaGlobal.getInst().getBitmapList();
    }

    public void setFilmDimen(int dimenType) {
        mDimenType = dimenType;
        mWordWidth = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewHeight = getHeight();

        // Each dimension type is drawn as a row of badge bitmaps, left to right
        switch (mDimenType) {
            case 0:
                drawBitMap(0, canvas);
                break;
            case 1:
                drawBitMap(1, canvas);
                break;
            case 4:
                drawBitMap(1, canvas);
                drawBitMap(0, canvas);
                break;

            case 5:
                drawBitMap(3, canvas);
                drawBitMap(0, canvas);
                break;

            case 6:
                drawBitMap(4, canvas);
                drawBitMap(1, canvas);
                break;

            case 7:
                drawBitMap(4, canvas);
                drawBitMap(1, canvas);
                drawBitMap(0, canvas);
                break;
            case 8:
                drawBitMap(3, canvas);
                drawBitMap(1, canvas);
                break;

            case 9:
                drawBitMap(3, canvas);
                drawBitMap(1, canvas);
                drawBitMap(0, canvas);
                break;
            // Unlisted codes, including 2, 3 and the initial -1, draw nothing.
            default:
                break;
        }
        // Without this reset, the next onDraw would start where this pass ended and push the
        // badges off to the right.
        mWordWidth = 0;
    }

    private void drawBitMap(int bitMapPosition, Canvas canvas) {
        // Spacing goes only between bitmaps. With widths 40 and 30 and spacing 6, the first bitmap
        // is drawn at x 0 and the second at 46, leaving the cursor at 76.
        if (mWordWidth != 0) {
            mWordWidth = mWordWidth + mWordSpacing;
        }
        canvas.drawBitmap(mList.get(bitMapPosition), mWordWidth,
                (mViewHeight - mList.get(bitMapPosition).getHeight()) / 2, mPaint);
        mWordWidth = mWordWidth + mList.get(bitMapPosition).getWidth();
    }
}
