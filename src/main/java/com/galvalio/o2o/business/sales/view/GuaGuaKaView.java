/*
 * Scratch-card view. A grey overlay bitmap covers the view, and the user's finger path is erased
 * from it to reveal what lies underneath. onMeasure builds the mask from the overlay resource
 * scaled to the view size. Touches extend a Path, and each onDraw erases the whole path from the
 * mask with DST_OUT before drawing the mask. On finger lift, a background thread counts fully
 * transparent mask pixels. Once their share exceeds scratchRatio, scratchDone is set, the listener
 * is told and a redraw is posted; after that the overlay is no longer drawn and touches are
 * ignored.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 刮刮卡面板 抽奖控件
 * 
 *
 */
@NBSInstrumented
public class GuaGuaKaView extends View {

    /**
     * 当前视图
     */
    private Canvas viewCanvas;

    /**
     * 画布Bitmap 用于记录绘制路径
     */
    private Bitmap maskBitmap;

    /**
     * 画布Bitmap 用于记录绘制路径
     */
    private Canvas maskCanvas;

    /**
     * 刮奖画笔
     */
    private Paint paint = new Paint();

    /**
     * 画笔路径
     */
    private Path path = new Path();

    /**
     * 图片占空间的宽高
     */
    private int viewWidth, viewHeight;

    /**
     * View自动被刮开的比率
     */
    private int scratchRatio = 50;

    /**
     * 停止滑动，图层是否全部清空
     */
    private boolean autoClear = true;

    /**
     * This flag is written by the checker thread and read by onDraw and onTouchEvent. It is never
     * reset, so a finished card stays revealed.
     */
    private boolean scratchDone;
    /**
     * 掩码图片
     */
    private int overlayResId = R.drawable.pay_success_bg_gray;

    private int lastX;
    private int lastY;
    /**
     * This ensures onScratchStart fires only on the first ACTION_DOWN for the life of the view,
     * not on each new stroke.
     */
    private boolean firstTouch = true;

    private ScratchListener touchListener;

    public GuaGuaKaView(Context context) {
        this(context, null);
    }

    public GuaGuaKaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaKaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize();
    }

    private void initialize() {
        this.path = new Path();
        this.initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewCanvas = canvas;
        // Because the full path is replayed onto the mask on every draw, a mask rebuilt by
        // onMeasure gets the whole trail erased again.
        if (!scratchDone) {
            /** 擦除 */
            eraseTrail();
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        // Each measure pass replaces the mask with a fresh copy of the overlay, sized to the
        // measured width and height.
        createMask(viewWidth, viewHeight);
    }

    private void createMask(int w, int h) {
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        paint.setStyle(Paint.Style.FILL);
        // The null source rectangle draws the whole overlay image, stretched to fill w by h.
        maskCanvas.drawBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(), overlayResId),
                null, new RectF(0, 0, w, h), null);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(this.getResources().getDimension(R.dimen.dp_15));
    }

    /**
     * 擦除轨迹
     */
    private void eraseTrail() {
        paint.setStyle(Paint.Style.STROKE);
        // DST_OUT clears mask pixels where the stroke lands. The stroke width is dp_15, and round
        // joins come from initPaint.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskCanvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scratchDone) {
            return false;
        }

        // This keeps a scrolling parent from taking the drag over while the user scratches.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        int mX = (int) event.getX();
        int mY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = mX;
                lastY = mY;
                path.moveTo(lastX, lastY);

                if (touchListener != null && firstTouch) {
                    touchListener.onScratchStart();
                    firstTouch = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // A move extends the path only when it changes x or y by more than 3 px. lastX and
                // lastY are updated either way, so each comparison is with the previous event, not
                // with the last point added.
                int dx = Math.abs(mX - lastX);
                int dy = Math.abs(mY - lastY);
                /**
                 * 减小采样压力 和 综合考虑 画笔大小的控制
                 */
                if (dx > 3 || dy > 3) {
                    path.lineTo(mX, mY);
                }
                lastX = mX;
                lastY = mY;
                break;
            case MotionEvent.ACTION_UP:
                if (autoClear) {
                    // The pixel count runs on a new thread for each lift, so onTouchEvent returns
                    // without scanning the bitmap.
                    new Thread(scratchChecker).start();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清除图层采样线程
     */
    private Runnable scratchChecker = new Runnable() {

        // 擦掉区域像素数组
        private int[] pixels;

        @Override
        public void run() {
            int w = GuaGuaKaView.this.getWidth();
            int h = GuaGuaKaView.this.getHeight();
            float wipeArea = 0;
            // For example, on a 200 by 100 view with 12,000 transparent pixels, 12000 * 100 /
            // 20000 gives 60. That is above the default 50, so the card is marked done.
            float totalArea = w * h;
            Bitmap bitmap = maskBitmap;
            pixels = new int[w * h];
            /**
             * 拿到所有的像素信息
             */
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);


            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    // The pixels are laid out row by row with stride w, matching the getPixels
                    // call, so column i of row j sits at i + j * w.
                    int index = i + j * w;
                    // An ARGB value of 0 is a fully transparent pixel, which is what DST_OUT
                    // leaves where the mask was scratched.
                    if (pixels[index] == 0) {
                        // 透明像素计数
                        wipeArea++;
                    }
                }
            }
            // 统计被擦除区域
            if (wipeArea > 0 && totalArea > 0) {
                int persent = (int) (wipeArea * 100 / totalArea);

                Log.e("TAG", "" + persent);

                // The comparison is strict, so exactly 50 percent with the default ratio does not
                // finish the card.
                if (persent > scratchRatio) {
                    scratchDone = true;
                    if (touchListener != null) {
                        touchListener.onScratchComplete();
                    }
                    // postInvalidate is used because this code runs off the UI thread.
                    postInvalidate();
                }
            }
        }
    };

    public void setAutoClear(boolean autoClear) {
        this.autoClear = autoClear;
    }

    public void setOverlayImageResId(int overlayImageId) {
        this.overlayResId = overlayImageId;
        this.invalidate();
    }

    public void setScrachRatio(int scratchRatio) {
        this.scratchRatio = scratchRatio;
    }

    public void setOnTouchCallBackListener(ScratchListener listener) {
        this.touchListener = listener;
    }

    public interface ScratchListener {

        public void onScratchStart();

        public void onScratchComplete();
    }

}
