/*
 * Animates a heart that fills with moving water. The heart, seventeen wave frames and a white
 * heart outline are decoded once in the constructors. Each onDraw composes a new bitmap the size
 * of the white heart: the heart base, the current wave frame clipped to it and shifted down by
 * waveOffsetY, then the white heart on top. It draws that bitmap, moves on to the next wave frame
 * and schedules the next draw. setProgress turns a fill fraction into the vertical wave offset.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HeartMaskView extends View {

    private Bitmap heartBitmap;
    private Bitmap[] waveBitmaps;
    private Bitmap heartWhiteBitmap;

    private int[] waveResIds = {R.drawable.wave1, R.drawable.wave2, R.drawable.wave3,
            R.drawable.wave4, R.drawable.wave5, R.drawable.wave6, R.drawable.wave7, R.drawable.wave8,
            R.drawable.wave9, R.drawable.wave10, R.drawable.wave11, R.drawable.wave12,
            R.drawable.wave13, R.drawable.wave14, R.drawable.wave15, R.drawable.wave16,
            R.drawable.wave17};
    private int waveOffsetY = 0;
    private int waveIndex = 0;

    public HeartMaskView(Context context) {
        super(context);
        loadBitmaps();
    }

    public HeartMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    private void loadBitmaps() {
        heartBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.heart);
        waveBitmaps = new Bitmap[waveResIds.length];
        for (int i = 0; i < waveResIds.length; i++) {
            waveBitmaps[i] = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), waveResIds[i]);
        }
        heartWhiteBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.heart_white);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap bitmap =
                Bitmap.createBitmap(heartWhiteBitmap.getWidth(), heartWhiteBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        c.drawBitmap(heartBitmap, 0, 0, null);
        // SRC_ATOP keeps only the wave pixels that land on opaque heart pixels, so the water never
        // shows outside the heart shape.
        c.drawBitmap(waveBitmaps[waveIndex], 0, waveOffsetY, paint);
        waveIndex++;
        if (waveIndex >= waveResIds.length) {
            waveIndex = 0;
        }
        c.drawBitmap(heartWhiteBitmap, 0, 0, null);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // Redrawing every 83 ms gives roughly 12 frames a second. With 17 frames, a full wave
        // cycle takes about 1.4 s, and it continues while the view is drawn.
        postInvalidateDelayed(83);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        // An exact spec is used as given. AT_MOST and UNSPECIFIED both take the white heart's
        // natural size, and drawing is never scaled.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = heartWhiteBitmap.getWidth();
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = heartWhiteBitmap.getHeight();
        }

        setMeasuredDimension(width, height);
    }

    public void setProgress(double percentage) {
        if (percentage <= 1) {
            // With 1.0 the wave sits at offset 0, fully filled, and lower fractions push it
            // further down. For example, with a heart 225 px tall, 0.6 gives 0.4 * 200 = 80.
            // Values above 1 leave the offset unchanged.
            waveOffsetY = (int) ((1 - percentage) * (heartWhiteBitmap.getHeight() - 25));
        }
    }

}
