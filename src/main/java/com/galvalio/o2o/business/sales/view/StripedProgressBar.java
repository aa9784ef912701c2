/*
 * Horizontal progress bar that paints a track, a diagonally striped fill sized by progress/max,
 * and optional rounded ends. onDraw composes each frame offscreen. It fills the cached bitmap with
 * the track, draws the striped fill from createStripedBitmap, masks the corners through
 * roundBitmap, then copies the result to the screen canvas.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;

public class StripedProgressBar extends View {

    // progress color, default blue
    private int progressColor;

    // progress empty color, default gray
    private int trackColor;

    // stripe color, default red
    private int stripeColor;

    // stripe width dimension, default 48
    private float stripeWidth;

    // gap dimension between two stripe block, default 48
    private float stripeGap;

    // progress corner radius, default 6
    private float cornerRadius;

    // round two end of progress, default false
    private boolean rounded;

    // current progress, default 0
    private int progress;

    // progress max value, default 100
    private int max;

    /**
     * Offscreen frame, allocated at the first non-empty size onDraw sees and reused on later
     * draws.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;

    /**
     * Stripe tile made once, with the height and stripe colour in effect at the first fill.
     */
    private Bitmap stripeBitmap;
    private Canvas stripeCanvas;
    private Paint paint;

    public StripedProgressBar(Context context) {
        this(context, null);
    }

    public StripedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            //render through a hardware layer
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        //init styled attrs
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StripedProgressBar);
        progressColor = array.getColor(2, 0xFF0000FF);
        trackColor = array.getColor(0, 0xFF888888);
        stripeColor = array.getColor(1, 0xFFFF0000);
        stripeWidth = array.getDimension(4, 48);
        stripeGap = array.getDimension(5, 48);
        cornerRadius = array.getDimension(3, 6);
        rounded = array.getBoolean(6, false);
        progress = array.getInteger(7, 0);
        max = array.getInteger(8, 100);
        array.recycle();

        //init paint
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width = getWidth();
        final float height = getHeight();

        // Before layout the size is zero, and a zero-size bitmap cannot be created, so nothing is
        // drawn.
        if (width <= 0 || height <= 0) {
            return;
        }

        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        }

        if (cacheCanvas == null) {
            cacheCanvas = new Canvas(cacheBitmap);
        }

        //clear cache bitmap and canvas
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        //draw the progress empty bar
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        cacheCanvas.drawRect(0, 0, width, height, paint);

        //draw the progress bar
        float progressWidth = (float) progress / (float) max * width;
        // For example progress 30 of max 100 on a 300-pixel bar gives a 90-pixel fill; widths of
        // one pixel or less are skipped, since the int cast could reach 0.
        if (progressWidth > 1) {
            Bitmap stripedBitmap = createStripedBitmap(progressWidth, height);
            cacheCanvas.drawBitmap(stripedBitmap, 0, 0, paint);
            stripedBitmap.recycle();
        }

        //do draw
        if (rounded || cornerRadius != 0) {
            // Rounded ends use half the height, e.g. 10 for a 20-pixel bar, which turns the bar
            // into a pill; otherwise cornerRadius applies.
            final float radius = rounded ? height / 2 : cornerRadius;
            Bitmap roundedBitmap = roundBitmap(cacheBitmap, radius, true, true);
            canvas.drawBitmap(roundedBitmap, 0, 0, paint);
            roundedBitmap.recycle();
        } else {
            canvas.drawBitmap(cacheBitmap, 0, 0, paint);
        }

        canvas.save();
        canvas.clipRect(0, 0, width, height);
        canvas.restore();
    }

    private Bitmap createStripedBitmap(float width, float height) {
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);

        if (stripeCanvas == null) {
            stripeCanvas = new Canvas(bitmap);
        }

        // Retargets the shared canvas on every call, so it always draws into this call's bitmap.
        stripeCanvas.setBitmap(bitmap);
        paint.setColor(progressColor);
        stripeCanvas.drawRect(0, 0, width, height, paint);

        if (stripeBitmap == null) {
            paint.setColor(stripeColor);
            stripeBitmap = createStripeTile(stripeWidth, height, paint);
        }

        // Tiles start every stripeWidth + stripeGap pixels: with 48 and 48, a 200-pixel fill gets
        // tiles at 0, 96 and 192, the last one cut off by the bitmap edge.
        for(float offset = 0; offset < width; offset += (stripeWidth + stripeGap)) {
            stripeCanvas.drawBitmap(stripeBitmap, offset, 0, paint);
        }

        return roundBitmap(bitmap, rounded ? height / 2 : 0, true, true);
    }

    /**
     * Builds a tile twice the stripe width wide holding one parallelogram, whose top edge spans
     * width to 2*width and whose bottom edge spans 0 to width, so the band slants up to the right.
     */
    private static Bitmap createStripeTile(float width, float height, Paint paint) {
        Bitmap stripe = Bitmap.createBitmap((int) width * 2, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stripe);
        Path path = new Path();
        path.moveTo(width, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(2 * width, 0);
        canvas.drawPath(path, paint);
        return stripe;
    }

    /**
     * Returns a new bitmap of the input's size: a white rounded-rectangle mask is drawn, then the
     * input is drawn with SRC_IN, which keeps its pixels only inside the mask; a false side flag
     * squares that half.
     */
    private static Bitmap roundBitmap(Bitmap input, float radius, boolean rightSide, boolean leftSide) {
        Bitmap clipedBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipedBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        Rect rectLeft = new Rect(0, 0, input.getWidth() / 2, input.getHeight());
        Rect rectRight = new Rect(input.getWidth() / 2, 0, input.getWidth(), input.getHeight());

        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);

        //draw
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        if (!leftSide) {
            canvas.drawRect(rectLeft, paint);
        }
        if (!rightSide) {
            canvas.drawRect(rectRight, paint);
        }

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, rect, rect, paint);

        return clipedBitmap;
    }

    /*define external interface*/

    public void setProgress(int progress) {
        // Negative values throw; values above max are clamped, e.g. 15 with max 10 stores 10, and
        // every accepted value triggers a redraw.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            this.progress = max;
        } else if (progress <= max) {
            this.progress = progress;
        }
        invalidate();
    }

    /**
     * Zero or negative max throws; the new max neither redraws nor re-clamps the stored progress,
     * so call setProgress afterwards.
     */
    public void setMax(int max) {
        if (max <= 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.max = max;
    }
}
