/*
 * Draws a looping vertical reel of symbol pictures that spins up and brakes onto a chosen symbol.
 * setResources, or onSizeChanged once the view has a size, builds one cell per symbol and stacks
 * the cells into a strip totalLength pixels long. onDraw shows the part of that strip starting at
 * scrollOffset, wrapping past its end. startSpin sets spinning and starts a redraw loop in which
 * each frame calls updateScroll: constant acceleration for spinDuration, then cruise, then, after
 * stopAt, constant deceleration that ends with the target centred and one onStop call.
 */
package com.galvalio.o2o.business.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class SlotView extends View {
    public enum Direction {
        UP, DOWN
    }

    /**
     * Lets the owner supply pictures in place of loadBitmap; createBitmap passes it the drawable
     * id and the picture size inside a cell.
     */
    public interface BitmapCreator {
        /**
         * @param res
         *            the symbol resource pic id
         * @param w
         *            the target width
         * @param h
         *            the target height
         * @return the bitmap loaded from the res id.
         */
        Bitmap create(int res, int w, int h);
    }

    /**
     * Called from updateScroll, inside onDraw, each time braking ends.
     */
    public interface StopListener {
        void onStop();
    }

    /**
     * One cell: a scaled picture with margins around it; its total height and width, truncated to
     * int, set the strip layout.
     */
    private class SlotItem {
        private Bitmap bitmap;
        private double topMargin;
        private double bottomMargin;
        private double leftMargin;
        private double rightMargin;

        public int getTotalHeight() {
            return (int) (bitmap.getHeight() + topMargin + bottomMargin);
        }

        public int getTotalWidth() {
            return (int) (bitmap.getWidth() + leftMargin + rightMargin);
        }
    }

    /**
     * Keyed by symbol index and sized in kilobytes; an evicted cell is rebuilt by create on the
     * next get.
     */
    private LruCache<Integer, SlotItem> bitmapCache;
    private int[] symbolResources;
    /**
     * Cumulative start y of each cell: seven 200 px cells give 0, 200, …, 1200 and a totalLength
     * of 1400.
     */
    private int[] symbolOffsets;
    /**
     * Strip y shown at the top of the view, kept non-negative by the wrap loops.
     */
    private int scrollOffset = 0;
    private int totalLength = 0;
    private long spinStartTime = 0;
    /**
     * A nonzero value, the uptime of the accepted stopAt, means updateScroll is braking.
     */
    private long stopRequestTime = 0;
    /**
     * Pixels to travel from stopBaseOffset while braking; -1 when idle.
     */
    private int stopDistance = -1;
    private int targetIndex = 0;
    private boolean spinning = false;
    /**
     * Cruise speed in px/ms. updateScroll and stopAt set it to the cruise value, and the stop ramp
     * divides by it.
     */
    private int speed = 50;
    /**
     * +1 for UP and -1 for DOWN; it multiplies every displacement in updateScroll and stopAt.
     */
    private int directionSign = 1;
    private int itemSizeDp = 2000;
    /**
     * Acceleration time in ms. With a = 2·basePixels/spinDuration², the strip covers basePixels in
     * this time and reaches 2·basePixels/spinDuration px/ms.
     */
    private int spinDuration = 2000;
    private int basePixels;
    private int startOffset = 0;
    private StopListener stopListener;
    private BitmapCreator bitmapCreator;
    private double edgeRatio = 0.25;
    private double widthScale = 1.00;
    /**
     * Replaced in setupCache by width/height, so a cell is as tall as the view is wide. A 200×600
     * view gives 200×200 cells holding 150×150 pictures with 25 px margins at edgeRatio 0.25.
     */
    private double aspectRatio = 0.5;
    private int stopBaseOffset = 0;

    public SlotView(Context context) {
        super(context);
    }

    public SlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStopListener(StopListener listener) {
        stopListener = listener;
    }

    public boolean isSpinning() {
        return spinning;
    }

    /**
     * Ignored while spinning or for null, so a spin never changes direction midway.
     */
    public void setDirect(Direction direction) {
        if (!isSpinning() && direction != null) {
            switch (direction) {
            case DOWN:
                directionSign = -1;
                break;
            case UP:
                directionSign = 1;
                break;
            }
        }
    }

    /**
     * Returns DOWN only when the direction sign is negative, UP otherwise.
     * 
     * @return the direction
     */
    public Direction getDirection() {
        return (directionSign == -1) ? Direction.DOWN : (directionSign == 1) ? Direction.UP : Direction.UP;
    }

    /**
     * Null or fewer than three ids are ignored. Before layout, with zero width or height, setupCache
     * builds no cells; onSizeChanged builds them once the view has a size.
     */
    public void setResources(int[] res) {
        if (res != null && res.length >= 3) {
            this.symbolResources = res;
            reset();
            setupCache();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Builds only when no strip exists yet; later size changes keep the old cells.
        if (totalLength == 0) {
            setupCache();
        }
    }

    /**
     * While width, height or resources are missing this only sets basePixels and aspectRatio; when
     * the build succeeds, the reel rests at half the view height.
     */
    private void setupCache() {
        basePixels = (int) (getResources().getDisplayMetrics().density * itemSizeDp);
        aspectRatio = (float) getMeasuredWidth() / getMeasuredHeight();
        int w = (int) (getMeasuredHeight() * aspectRatio);
        int h = (int) (getMeasuredWidth() * widthScale);
        if (w != 0 && h != 0 && symbolResources != null) {
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            bitmapCache = new LruCache<Integer, SlotItem>(cacheSize) {
                @Override
                protected SlotItem create(Integer key) {
                    return createItem(key);
                }

                @Override
                protected int sizeOf(Integer key, SlotItem value) {
                    return itemSize(key, value);
                }

                protected int itemSize(Integer key, SlotItem item) {
                    // The cache size will be measured in kilobytes rather than
                    // number of items.
                    return item.bitmap.getRowBytes() * item.bitmap.getHeight() / 1024;
                }

                protected SlotItem createItem(Integer key) {
                    return buildSlotItem(key);
                }
            };
            symbolOffsets = new int[symbolResources.length];
            int m = 0;
            for (int i = 0; i < symbolResources.length; i++) {
                SlotItem item = buildSlotItem(i);
                bitmapCache.put(i, buildSlotItem(i));
                int height = item.getTotalHeight();
                symbolOffsets[i] = m;
                m += height;
            }
            totalLength = m;
            scrollOffset = getMeasuredHeight() / 2;
            startOffset = 0;
            postInvalidate();
        }
    }

    private SlotItem buildSlotItem(int i) {
        SlotItem item = new SlotItem();
        int h = (int) (getMeasuredHeight() * aspectRatio);
        int w = (int) (getMeasuredWidth() * widthScale);
        item.bottomMargin = h * edgeRatio / 2.0;
        item.topMargin = h * edgeRatio / 2.0;
        item.rightMargin = w * edgeRatio / 2.0;
        item.leftMargin = w * edgeRatio / 2.0;
        item.bitmap = createBitmap(symbolResources[i], (int) (w * (1.0 - edgeRatio)), (int) (h * (1.0 - edgeRatio)));
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (symbolResources != null) {
            scrollOffset %= totalLength;

            for (int i = 0; i < symbolResources.length; i++) {
                drawSymbol(canvas, i);
            }
            // Each frame advances the position and schedules the next frame in 10 ms, so the loop
            // stops once spinning turns false.
            if (spinning) {
                updateScroll();
                postInvalidateDelayed(10);
            }
        }
    }

    private void drawSymbol(Canvas canvas, int index) {
        SlotItem item = bitmapCache.get(index);
        if (item != null) {
            int startY = symbolOffsets[index];
            int endY = startY + item.getTotalHeight();
            int rangeStartY = scrollOffset;
            int rangeEndY = scrollOffset + getHeight();
            // If the copy of this cell one strip length later overlaps the window, that copy is
            // drawn, so cells past the strip's end wrap around. With totalLength 1400,
            // scrollOffset 1300 and height 600, cell 0 moves to 1400–1600 and is drawn at y
            // 1400−1300+25 = 125.
            if (isInRange(rangeStartY, rangeEndY, startY + totalLength, endY + totalLength)) {
                startY += totalLength;
                endY += totalLength;
            }
            if (isInRange(rangeStartY, rangeEndY, startY, endY)) {
                startY = startY - scrollOffset + (int) item.topMargin;
                Bitmap bitmap = item.bitmap;
                // Centres the cell horizontally; adding rightMargin gives the same result as
                // leftMargin because the two margins are equal.
                int x = getWidth() / 2 - (item.getTotalWidth()) / 2;
                canvas.drawBitmap(bitmap, x + (int) item.rightMargin, startY, null);
            }
        }
    }

    // true if start2 or end2 lies strictly between start1 and end1
    private boolean isInRange(int start1, int end1, int start2, int end2) {
        return (start1 < start2 && start2 < end1) || (start1 < end2 && end2 < end1);
    }

    protected Bitmap createBitmap(int res, int w, int h) {
        if (bitmapCreator != null) {
            return bitmapCreator.create(res, w, h);
        } else {
            return loadBitmap(res, w, h);
        }
    }

    // decodes a resource picture and scales it to the given size
    public Bitmap loadBitmap(int res, int w, int h) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeResource(getResources(), res, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, w, h);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The decoded picture is stretched to exactly w×h, whatever its proportions.
        return scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), res, options), w, h);
    }

    private Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        Bitmap bmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return bmp;
    }

    /**
     * Returns the largest power of two that keeps both halves above the request. A raw 800×800
     * picture for 150×150 tries 1, 2, then 4 (400/4 = 100 fails), so it returns 4 and a 200×200
     * picture is decoded.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private void updateScroll() {
        if (spinStartTime > 0 && stopRequestTime == 0) {
            long t = SystemClock.uptimeMillis() - spinStartTime;
            // Cruise: basePixels plus constant speed over the time past spinDuration. Density 2
            // gives basePixels 4000 and speed 4 px/ms, so at t = 2500 the offset is 4000 + 500·4 =
            // 6000 before direction and startOffset are applied.
            if (t > spinDuration) { // constant velocity
                double acc = 2.0 * (basePixels / ((spinDuration + 0.0) * spinDuration));
                scrollOffset = basePixels + (int) ((t - spinDuration) * (acc * spinDuration));
                scrollOffset *= directionSign;
                scrollOffset += startOffset;
                while (scrollOffset < 0) {
                    scrollOffset += totalLength;
                }
                speed = 2 * basePixels / spinDuration;
            } else {// accelerating velocity
                // Accelerating: the offset is a·t²/2, so with basePixels 4000, t = 1000 gives 1000
                // px.
                scrollOffset = (directionSign * (int) (1.0 * t * (2.0 * (1.0 * basePixels / ((spinDuration + 0.0) * spinDuration)) * t) / 2.0));
                while (scrollOffset < 0) {
                    scrollOffset += totalLength;
                }
                scrollOffset += startOffset;
            }
        } else if (stopRequestTime > 0) {
            long t = SystemClock.uptimeMillis() - stopRequestTime;
            // Linear braking from speed down to 0 covers stopDistance in 2·stopDistance/speed ms,
            // and duration holds the deceleration speed/stopDuration. Speed 4 and 3000 px give
            // 1500 ms; the curve equals stopBaseOffset at t = 0 and ends at stopBaseOffset plus
            // dir·stopDistance.
            long stopDuration = (2 * stopDistance) / speed;
            long tt = stopDuration - t;
            double duration = 1.0 * speed / stopDuration;
            if (t > stopDuration) {
                // Snaps to the target cell centred, which matches the braking end point modulo
                // totalLength.
                scrollOffset = symbolOffsets[targetIndex] + totalLength - getMiddle();
                clearSpinState();
                if (stopListener != null) {
                    stopListener.onStop();
                }
            } else {
                // decelerate:stopBaseOffset+dir*(stopDistance-0.5*duration*tt^2)
                scrollOffset = stopBaseOffset
                        + (directionSign * (int) (stopDistance - 0.5 * (duration * tt) * tt));
                while (scrollOffset < 0) {
                    scrollOffset += totalLength;
                }
            }
        } else {
            clearSpinState();
        }
    }

    private void clearSpinState() {
        spinStartTime = 0;
        stopDistance = -1;
        spinning = false;
        targetIndex = 0;
        stopRequestTime = 0;
        // The rest position becomes the next spin's start.
        startOffset = scrollOffset;
    }

    /**
     * A 600 px view with 200 px cells gives 300 − 100 = 200; the result is 0 when there is no cell
     * 0.
     */
    private int getMiddle() {
        return (bitmapCache.get(0) != null) ? getMeasuredHeight() / 2 - bitmapCache.get(0).getTotalHeight() / 2 : 0;
    }

    public void reset() {
        clearSpinState();
        scrollOffset = 0;
    }

    public void stopAt(int index) {
        stopAt(index, 2);
    }

    /**
     * Ignored unless the reel is spinning, the index is valid and cycle is positive. The distance
     * is cycle strip lengths plus the gap that brings the target to the middle. With totalLength
     * 1400, cycle 2, target offset 600, middle 200, scrollOffset 900 and dir +1, that is 2800 +
     * 400 − 900 = 2300, ending at 3200, which is 400 modulo 1400.
     */
    public void stopAt(int index, int cycle) {
        if (spinning && index >= 0 && index < symbolResources.length && cycle > 0) {
            targetIndex = index;
            // Braking always starts from cruise speed, even if the reel is still accelerating.
            speed = 2 * basePixels / spinDuration;
            scrollOffset %= totalLength;
            while (scrollOffset < 0) {
                scrollOffset += totalLength;
            }
            stopDistance = totalLength * cycle + directionSign * (symbolOffsets[index] - getMiddle()) - directionSign
                    * scrollOffset;
            stopBaseOffset = scrollOffset;
            stopRequestTime = SystemClock.uptimeMillis();
        }
    }

    public void setBitmapCreator(BitmapCreator creator) {
        bitmapCreator = creator;
    }

    /**
     * Ignored while already spinning or before setResources; invalidate starts the onDraw loop.
     */
    public void startSpin() {
        if (!spinning && symbolResources != null) {
            spinStartTime = SystemClock.uptimeMillis();
            spinning = true;
            startOffset = scrollOffset;
            invalidate();
        }
    }
}
