/*
 * Implements a scratch card. An offscreen bitmap holds the scaled foreground image over the padded
 * content area, and finger strokes that onTouchEvent collects into a Path are drawn into that
 * bitmap with a DST_OUT paint, which erases it. The pixels where the text would sit, centred and
 * sized from the measured text bounds, are copied once into a colour snapshot, and each later draw
 * counts the pixels that differ from it. When the differing share reaches the threshold, the
 * callback fires once with the value given to setScratchedResult. onLayout creates the bitmap, so
 * layout must run before the first draw.
 */
package com.mirero.uicomp.widget.scratchview;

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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mirero.sdk.utils.BitmapUtils;
import com.mirero.uicomp.R;

/**
 * 刮刮卡控件
 */
public class ScratchView extends View {
    private Drawable mDrawableForeground; // 前景图

    private int mScLeft;// 内容区左边（左内边距）
    private int mScTop;// 内容区顶边（上内边距）
    private int mScHeight;// 内容区高
    private int mScWidth; // 内容区宽
    private String mScratchViewText;
    /**
     * Share of the text rectangle, from 0 to 1, that must differ from the snapshot before the card
     * counts as scratched; the default is 0.5.
     */
    private float mThreshold;
    private boolean mScratchedResult;

    private Paint mPaint;
    private Path mPath;
    private int mBrushWidth;
    private int mPaintColor;
    private int mTextPaintSize;
    /** 已刮开比率 */
    private float mRatio;

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Rect mTextRect;

    private int mOriginX;
    private int mOriginY;
    private int mTextWidth;
    private int mTextHeight;
    /**
     * Colours of the text rectangle read from mBitmap, indexed [x][y] relative to mOriginX and
     * mOriginY.
     */
    private int[][] mTextColor;
    private int mToggledCnt;
    /**
     * When true, the next draw re-measures the text rectangle and retakes the snapshot; new text
     * and a layout change set it again.
     */
    private boolean mIsFirst = true;
    /**
     * Stays true once the threshold is reached, so the callback fires only once until
     * resetScratchView clears it.
     */
    private boolean mIsFinish = false;
    private boolean mIsScratch = true;

    // 默认值
    private static final int DEFAULT_BRUSH_WIDTH = 20; // 画笔宽度
    private static final int DEFAULT_TEXT_PAINT_SIZE = 60; // 画笔字体大小
    private static final float DEFAULT_THRESHOLD = 0.5f;

    IScratchCallBack iScratchCallBack = null;

    public ScratchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView, defStyle, 0);

        // Attributes are read by position in the styleable array, so reordering
        // R.styleable.ScratchView changes which value lands in each field.
        mScratchViewText = a.getString(0);
        mDrawableForeground = a.getDrawable(1);
        mPaintColor = a.getColor(2, Color.BLACK);
        mBrushWidth = a.getInteger(3, DEFAULT_BRUSH_WIDTH);
        mTextPaintSize = a.getInteger(4, DEFAULT_TEXT_PAINT_SIZE);
        mThreshold = a.getFloat(5, DEFAULT_THRESHOLD);

        a.recycle();
        init();
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /*
         * 读取配置的属性值 CF_ScratchView: 
         * scratchText:在图片上显示的文字 
         * scratchDrawable:前景图，要刮开的图片
         * brushColor:画笔颜色 
         * brushWidth:画笔宽度 
         * textSize:文字大小 
         * threshold:百分比，当刮开部分占到整个图的百分比，执行回调
         */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView, 0, 0);

        mScratchViewText = a.getString(0);
        mDrawableForeground = a.getDrawable(1);
        mPaintColor = a.getColor(2, Color.BLACK);
        mBrushWidth = a.getInteger(3, DEFAULT_BRUSH_WIDTH);
        mTextPaintSize = a.getInteger(4, DEFAULT_TEXT_PAINT_SIZE);
        mThreshold = a.getFloat(5, DEFAULT_THRESHOLD);

        a.recycle();
        init();
    }

    /** 默认初始化 */
    private void init() {
        mPath = new Path();
        mPaint = new Paint();
        mTextRect = new Rect();
        setForegroundPaint();
    }

    /** 如果需要判断是否刮开，调用这个方法 需要封装到时实现 */
    public void setScratchClickListener(IScratchCallBack iBack) {
        this.iScratchCallBack = iBack;
    }

    /** 设置是否可以刮刮 */
    public void setIsScratch(boolean isScratched) {
        this.mIsScratch = isScratched;
    }

    /** 获取画笔宽度 */
    public int getBrushWidth() {
        return mBrushWidth;
    }

    /** 设置画笔宽度 */
    public void setBrushWidth(int brushWidth) {
        mBrushWidth = brushWidth;
    }

    /** 获取画笔颜色 */
    public int getPaintColor() {
        return mPaintColor;
    }

    /** 设置画笔颜色 */
    public void setPaintColor(int paintColor) {
        mPaintColor = paintColor;
    }

    /** 获取文字大小 */
    public int getTextPaintSize() {
        return mTextPaintSize;
    }

    /** 设置文字大小 */
    public void setTextPaintSize(int textPaintSize) {
        mTextPaintSize = textPaintSize;
    }

    /** 设置要刮开的文字 */
    public void setScratchViewText(String scratchViewText) {
        // Empty text and text equal to the current text are ignored; otherwise mIsFirst makes the
        // next draw retake the snapshot for the new text.
        if (!TextUtils.isEmpty(scratchViewText) && !scratchViewText.equals(mScratchViewText)) {
            mScratchViewText = scratchViewText;
            mIsFirst = true;
            postInvalidate();
        }
    }

    public void setScratchedResult(boolean scratchedResult) {
        mScratchedResult = scratchedResult;
    }

    /** 设置比率 0<ratio<1 */
    public void setRatio(float ratio) {
        // isScratchFinish overwrites this value on every check.
        this.mRatio = ratio;
    }

    public float getRatio() {
        return mRatio;
    }

    /** 重置刮刮卡 */
    public void resetScratchView() {
        // init supplies a fresh Path and Paint, which drops any pending stroke, and the new bitmap
        // repaints the whole foreground over earlier erasures.
        init();
        createForegroundBitmap();
        postInvalidate();
        mToggledCnt = 0;
        // Clearing this flag lets the completion check and the callback run again.
        mIsFinish = false;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth();
        int height = getHeight();

        // The bitmap and content area are rebuilt only when the bounds change; the content area is
        // the view size minus padding, so a width of 400 with 20 padding on each side gives 360.
        if (changed) {
            super.onLayout(changed, left, top, right, bottom);
            mScLeft = getPaddingLeft();
            mScTop = getPaddingTop();
            mScWidth = width - getPaddingLeft() - getPaddingRight();
            mScHeight = height - getPaddingTop() - getPaddingBottom();
            // 如果bitmap已在特定引用中，需要回收
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
                mBitmap = null;
            }
            // Bitmap.createBitmap rejects a width or height of zero or less, so the padding must
            // leave room for content.
            createForegroundBitmap();
            mIsFirst = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scratching off, the path is left unchanged, but the event is still consumed by the
        // return below.
        if (mIsScratch) {
            int action = event.getAction();
            // Subtracting the left and top padding lines the path up with mBitmap, whose origin is
            // the corner of the content area.
            float x = event.getX() - mScLeft;
            float y = event.getY() - mScTop;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Starting a new path loses no erasure, because earlier strokes were already
                    // drawn into mBitmap.
                    mPath.reset();
                    mPath.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mPath.lineTo(x, y);
                    mPath.reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mPath.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    mPath.lineTo(x, y);
                    mPath.reset();
                    break;
            }

            postInvalidate();
        }
        // Returning true keeps the gesture's move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 先设置好文字画笔
        setTextPaint();
        // The paint is set up for text first so that getTextBounds measures at mTextPaintSize;
        // with null text, mTextRect keeps its earlier bounds, which are empty after init.
        if (mScratchViewText != null) {
            mPaint.getTextBounds(mScratchViewText, 0, mScratchViewText.length(), mTextRect);
        }
        setForegroundPaint();
        // 绘制前景bitmap
        canvas.drawBitmap(mBitmap, mScLeft, mScTop, null);

        // 前景
        mCanvas.drawPath(mPath, mPaint);

        // The snapshot reads mBitmap after the current path has been drawn into it, so only
        // erasure made later counts as a difference.
        initColorValue();

        if (!mIsFinish) {
            mIsFinish = isScratchFinish();
            if (iScratchCallBack != null && mIsFinish) {
                iScratchCallBack.onScratchSeen(mScratchedResult);
            }
        }
    }

    /** 前景画笔参数 */
    private void setForegroundPaint() {
        mPaint.reset();
        mPaint.setColor(mPaintColor);
        mPaint.setStyle(Paint.Style.STROKE);// 空心
        mPaint.setStrokeJoin(Paint.Join.ROUND);// 空心样式
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBrushWidth);// 空心的宽
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);// 防止抖动
        // DST_OUT clears destination alpha wherever the stroke falls, which makes those pixels of
        // mBitmap transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)); // 对刮后的图片处理

    }

    /** 创建前景layer */
    private void createForegroundBitmap() {
        // ARGB_4444 keeps the alpha channel that DST_OUT clears.
        mBitmap = Bitmap.createBitmap(mScWidth, mScHeight, Bitmap.Config.ARGB_4444);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.TRANSPARENT);
        // The foreground must be a BitmapDrawable for this cast to work.
        Bitmap foreground = BitmapUtils.scaleBitmap(((BitmapDrawable) mDrawableForeground).getBitmap(), mScWidth, mScHeight);
        mCanvas.drawBitmap(foreground, 0, 0, null);
    }

    /** 文字画笔设置 */
    private void setTextPaint() {
        mPaint.reset();
        mPaint.setTextSize(mTextPaintSize);// 字体大小
        mPaint.setColor(Color.BLACK); // 字体颜色
    }

    /**
     * @return true为刮开 false为未刮开
     */
    private boolean isScratchFinish() {
        boolean flag = false;
        // Each pixel of the text rectangle is compared with its snapshot colour, and erased pixels
        // differ because their alpha changed.
        for (int i = 0; i < mTextWidth; i++) {
            for (int j = 0; j < mTextHeight; j++) {
                int x = i + mOriginX;
                int y = j + mOriginY;
                int color = mBitmap.getPixel(x, y);
                if (color != mTextColor[i][j]) {
                    mToggledCnt = mToggledCnt + 1;
                }
            }
        }
        // A 240 by 50 rectangle with 6000 differing pixels gives 0.5, which meets the default
        // threshold; an empty rectangle gives 0f/0f, which is NaN and never meets it.
        mRatio = (float) mToggledCnt / (float) (mTextWidth * mTextHeight);
        mToggledCnt = 0;
        if (mRatio >= mThreshold) {
            flag = true;
        }
        return flag;
    }

    /** 初始化颜色数据 根据所写文字和大小查询对应颜色，刮开后就会和这个不同 */
    private void initColorValue() {
        if (mIsFirst) {
            int width = mScWidth;
            int height = mScHeight;
            mTextWidth = mTextRect.width();// 所写文字宽度
            mTextHeight = mTextRect.height();// 高度
            // The rectangle is centred in the content area: a 400 by 200 area with 240 by 50 text
            // bounds gives an origin of (80, 75).
            mOriginX = (width - mTextWidth) / 2;
            mOriginY = (height - mTextHeight) / 2;
            // Text larger than the content area is clamped to the full span from zero, which keeps
            // getPixel inside the bitmap.
            if (mOriginX < 0) {
                mTextWidth = mScWidth;
                mOriginX = 0;
            }
            if (mOriginY < 0) {
                mTextHeight = mScHeight;
                mOriginY = 0;
            }

            // 创建颜色数据
            mTextColor = new int[mTextWidth][mTextHeight];
            for (int i = 0; i < mTextWidth; i++) {
                for (int j = 0; j < mTextHeight; j++) {
                    mTextColor[i][j] = mBitmap.getPixel(mOriginX + i, mOriginY + j);
                }
            }
            mIsFirst = false;
        }
    }

    /** 外部刮刮卡元素方法 */
    public interface IScratchCallBack {
        /** 是否刮开 */
        public void onScratchSeen(boolean flag);
    }
}
