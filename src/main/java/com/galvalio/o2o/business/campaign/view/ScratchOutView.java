package com.galvalio.o2o.business.campaign.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

/**
 * 刮刮卡: a gray layer the user scratches away with a finger. Once more than half of it is gone
 * the card counts as scratched out; with auto scratch-out on, the rest of the layer is then
 * cleared and the scratch ends.
 */
public class ScratchOutView extends View {

    /**
     * Told when the first stroke starts, when the card is scratched out and when the layer is
     * fully cleared. All calls come on the UI thread.
     */
    public interface TouchCallBack {
        void onScratchStart(ScratchOutView view);

        void onScratchOut(ScratchOutView view);

        void onScratchEnd(ScratchOutView view);
    }

    /** Share of the layer, in percent, that must be cleared to count as scratched out. */
    private static final int SCRATCH_OUT_RATIO = 50;

    private final Paint paint = new Paint();
    private Path path = new Path();

    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    private int lastX;
    private int lastY;

    private boolean autoScratchOut;
    private boolean started;
    private volatile boolean scratchedOut;
    /** Set once the whole layer is gone; nothing is drawn and touches are ignored. */
    private boolean cleared;

    private TouchCallBack touchCallBack;

    public ScratchOutView(Context context) {
        this(context, null);
    }

    public ScratchOutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.dp_15));
        // DST_OUT clears the mask pixels under the stroke.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    /** When on, a scratched-out card clears the rest of its layer by itself. */
    public void setAutoScratchOut(boolean autoScratchOut) {
        this.autoScratchOut = autoScratchOut;
    }

    /** Shows or hides the card. */
    public void setShow(boolean show) {
        setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isScratchedOut() {
        return scratchedOut;
    }

    /** Puts the full layer back and shows the card, ready for a new scratch. */
    public void reset() {
        path = new Path();
        started = false;
        scratchedOut = false;
        cleared = false;
        createMask(getWidth(), getHeight());
        setVisibility(View.VISIBLE);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createMask(w, h);
    }

    private void createMask(int w, int h) {
        if (w <= 0 || h <= 0) {
            maskBitmap = null;
            maskCanvas = null;
            return;
        }
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.pay_success_bg_gray),
                null, new RectF(0, 0, w, h), null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cleared || maskBitmap == null) {
            return;
        }
        maskCanvas.drawPath(path, paint);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cleared || maskBitmap == null) {
            return false;
        }
        // Keeps scrolling parents from taking the gesture mid-scratch.
        getParent().requestDisallowInterceptTouchEvent(true);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(x, y);
                if (!started) {
                    started = true;
                    if (touchCallBack != null) {
                        touchCallBack.onScratchStart(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - lastX) > 3 || Math.abs(y - lastY) > 3) {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!scratchedOut) {
                    new Thread(new ScratchChecker(maskBitmap)).start();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Runs on the UI thread once the checker found the card scratched out. */
    private void onScratchedOut() {
        if (touchCallBack != null) {
            touchCallBack.onScratchOut(this);
        }
        if (autoScratchOut) {
            cleared = true;
            invalidate();
            if (touchCallBack != null) {
                touchCallBack.onScratchEnd(this);
            }
        }
    }

    /**
     * Counts the cleared pixels of the layer off the UI thread.
     */
    private class ScratchChecker implements Runnable {

        private final Bitmap bitmap;

        ScratchChecker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            long wiped = 0;
            for (int pixel : pixels) {
                if (pixel == 0) {
                    wiped++;
                }
            }
            int percent = (int) (wiped * 100 / pixels.length);
            if (percent > SCRATCH_OUT_RATIO && !scratchedOut && bitmap == maskBitmap) {
                scratchedOut = true;
                post(new ScratchedOutNotifier());
            }
        }
    }

    private class ScratchedOutNotifier implements Runnable {
        @Override
        public void run() {
            onScratchedOut();
        }
    }
}
