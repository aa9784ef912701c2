/*
 * Renders a seat map on a View that can be zoomed and scrolled, and lets the user toggle seats by
 * tapping them. setConfiguation supplies the drawable for each seat type, the selected drawable
 * and an optional thumbnail view. setSeatList builds a lookup keyed by column and row and bitmasks
 * of which rows and columns are occupied, then resets the seat size to zero so the next onDraw
 * derives the minimum, maximum and selectable sizes from the measured view. Each draw translates
 * the canvas by mCanvasStartX/Y, draws every seat, copies them into an off-screen thumbnail bitmap
 * with a viewport frame, and then draws row and column labels pinned to the left and bottom edges.
 * One-finger input pans or taps through the gesture listener, and two-finger input goes to zoom,
 * which rescales around a fixed point and clamps the origin again with adjustViewPosition.
 */
package com.calvotor.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选座控件类
 */
public class SeatSelectView extends View {
    
    /**
     * Resolved once at construction; getDrawable loads every seat image from it.
     */
    private Resources mResources = getResources();
    
    /** 滑动手势检测类 */
    private GestureDetector mGestureDetector = new GestureDetector(new OnGestureListener());
    
    /**
     * Must be set through setConfiguation before the first draw that has rows and columns,
     * otherwise onDraw throws IllegalArgumentException.
     */
    private SeatSelectConfiguration mConfiguration = null;
    
    /** 选座事件监听 */
    private OnSeatSelectClickListener mOnSeatSelectClickListener = null;
    /** Zoom事件检测监听 */
    private OnSeatSelectZoomDetector mOnSeatSelectZoomDetector = null;
    /** Zoom是状态监听 */
    private OnSeatSelectZoomStateListener mOnSeatSelectZoomStateListener = null;
    
    /** 座位列表 */
    private ArrayList<SeatSelect> mSeatList = new ArrayList<SeatSelect>();
    /** 座位类型表 */
    private HashMap<String, SeatSelectConfiguration.SeatType> mSeatTypeMap =
        new HashMap<String, SeatSelectConfiguration.SeatType>();
    /** 座位类型图元映射表 */
    private HashMap<String, Drawable> mSeatDrawableMap = new HashMap<String, Drawable>();
    /** 座位坐标映射表 */
    private SparseArray<SeatSelect> mSeatPosition = new SparseArray<SeatSelect>();
    /** 座位选中图元 */
    private Drawable mSeatSelectedDrawable;
    /** 画文本的画笔 */
    private Paint mTextPaint = new Paint();
    /** 列数 */
    private int mSectionColumns = 0;
    /** 行数 */
    private int mSectionRows = 0;
    /** 判断列是否存在有效座位 */
    private long mSectionColumnExistIndex = 0;
    /** 判断行是否存在有效座位 */
    private long mSectionRowExistIndex = 0;
    /** 座位图的显示区域宽度高度 */
    private int mViewWidth = 0;
    /**
     * Both values come from onMeasure and feed the size derivation in onDraw, the clamping in
     * adjustViewPosition and the centre point used by setZoomMax and setZoomMin.
     */
    private int mViewHeight = 0;
    /** 座位图的大小 */
    private int mSeatSize = 0;
    /** 座位填充大小 */
    private int mSeatPadding = 0;
    /** 座位图的最小大小 */
    private int mSeatMinSize = 0;
    /** 座位图的最大大小 */
    private int mSeatMaxSize = 0;
    /** 座位可选中的大小值 */
    private int mEnableSelectedSeatSize = 0;
    /** 座位填充缩放比值 */
    private float mSeatPaddingScale = 0;
    /** 坐标提示文本缩放比值 */
    private float mTextSizeScale = 0;
    /** 将生成座位的屏幕返回类 */
    private Rect mSeatRect = new Rect();
    /** 将生成座位的文本框返回类 */
    private RectF mTextBackgroundRect = new RectF();
    /** 是否是列倒序，如1号为最后一列 */
    private boolean mIsDescOrder;
    
    /** Canvas的原点坐标 */
    private int mCanvasStartX = 0;
    /**
     * Translation applied to the canvas before seats are drawn, in view pixels; adjustViewPosition
     * keeps each value either centring the grid or between the negative scroll limit and 0.
     */
    private int mCanvasStartY = 0;
    
    /** 座位偏移值 */
    private int mSeatOffsetX = 0;
    /**
     * Vertical counterpart of mSeatOffsetX, added to each seat top in getSeatRect,
     * getRefreshSeatRect and the tap hit test.
     */
    private int mSeatOffsetY = 0;
    
    /** 坐标提示文本颜色 */
    private int mTextColor = 0;
    /**
     * Fill colour for the rounded strips behind the row and column labels, read from the
     * configuration during the first draw.
     */
    private int mTextBackgroundColor = 0;
    
    /** 是否单点 */
    private boolean mIsSinglePoint = true;
    /** 是否多点 */
    private boolean mIsMultiPoint = false;
    /** 是否多点抬起 */
    private boolean mIsMultiPoingUp = false;
    /** Zoom距离值 */
    private float mZoomDistance = -1;
    /** PointF类 */
    private PointF mCenterCoordinatePoint = new PointF();
    /** 缩略图控件 */
    private SeatSelectThumbView mThumbView = null;
    /** 缩略图的显示区域宽度高度 */
    private int mThumbViewWidth = 0;
    /**
     * Pixel size of the whole grid inside the thumbnail, including the label margin; the leftover
     * space of the thumbnail view is split evenly into the two centring offsets below.
     */
    private int mThumbViewHeight = 0;
    
    /**
     * Created in setConfiguation only when a thumbnail view is configured, and pointed at
     * mThumbViewBufferBitmap during the first draw; onDraw uses it whenever mThumbView is
     * non-null.
     */
    private Canvas mThumbViewCanvas = null;
    /**
     * ARGB buffer sized to the thumbnail view's measured size; it is erased with a CLEAR-mode
     * paint on each draw, handed to the thumbnail view, and recycled in onDetachedFromWindow.
     */
    private Bitmap mThumbViewBufferBitmap = null;
    
    /** 缩略图座位大小 */
    private int mThumbViewSeatSize = 0;
    /** 缩略图座位填充大小 */
    private int mThumbViewSeatPadding = 0;
    /** 缩略图X偏移值 */
    private int mThumbViewSeatOffsetX = 0;
    /** 缩略图中，座位图X,Y的对应位置偏移值 */
    private int mThumbViewSeatPosOffsetX = 0;
    /**
     * Centring offsets that map grid positions into the thumbnail; they are also added to the
     * viewport frame so it lines up with the thumbnail seats.
     */
    private int mThumbbViewSeatPosOffsetY = 0;
    /** 清除Canvas画笔 */
    private Paint mThumbViewPaint = null;
    /** 缩略图中，矩形图形画笔 */
    private Paint mThumbViewRectPaint = null;
    
    /** 缩略图的管理类 */
    private ThumbViewManager mThumbViewManager = null; 
    
    /** 刷新座位绘制边距 */
    private static final int DEFAULT_REFRESH_SEAT_PADDING = -5;
    /** 坐标提示文本背景底部显示边框大小和文本框大小比值 */
    private static final float TEXT_WIDTH_SCALE = 1.5f;
    /** 隐藏缩略图的延时时间、时长 */
    private static final long HIDE_THUMB_VIEW_DELAY_TIME = 1000;
    /**
     * Fade-out length in milliseconds, applied once the delay above has passed since the latest
     * hide request.
     */
    private static final long HIDE_THUMB_VIEW_DURATION = 300;
    /** 默认坐标提示文本背景圆角 */
    private static final float DEFAULT_ROUND_SIZE_SCALE = 0.2f;
    
    
    /**
     * Delegates with no attributes, so all constructors share the paint setup in the
     * three-argument form.
     */
    public SeatSelectView(Context context) {
        this(context, null);
    }
    
    public SeatSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Centre alignment makes each drawText x coordinate the middle of its label, which the row and
     * column label positions in onDraw rely on.
     */
    public SeatSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // Only caches the measured size; derived seat sizes are recomputed only when mSeatSize is
        // 0, so a size change alone does not rescale the map.
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    /**
     * Draws in three passes: seats and their thumbnail copies, then the thumbnail viewport frame,
     * then label strips and label text on top. All layout values are derived here the first time
     * mSeatSize is 0, so setSeatList and reattachment both force a full recompute.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setSeatList has produced at least one row and one column.
        if (0 == mSectionColumns || 0 == mSectionRows) {
            return;
        }

        if (0 == mSeatSize) {
            if (null == mConfiguration) {
                throw new IllegalArgumentException("The Configuration is null, "
                    + "need call the method of setConfiguation");
            }

            // 根据列数、行数以及控件宽度、高度，计算最小的座位图大小值，由于坐标文本框要占一部分位子，所以列数要加3。
            int columnSize = Math.round(mViewWidth / (mSectionColumns + TEXT_WIDTH_SCALE + 1.5f));
            int rowSize = Math.round(mViewHeight / (float) mSectionRows);
            // Example: a view 1080 wide with 20 columns gives 1080 / 23, rounded to 47; a height
            // of 600 with 10 rows gives 60, so the starting and minimum seat size is 47 and the
            // whole grid fits.
            mSeatMinSize = Math.min(columnSize, rowSize);
            mSeatSize = mSeatMinSize;
            
            // 计算座位图的最大大小值，配置的最大值大于0则使用配置的数值，
            // 否则使用控件宽度的8等份的大小数值。
            int maxSize = mConfiguration.getSeatMaxSize();
            // Example: a 1080 px wide view with no configured maximum gets a maximum of 135.
            maxSize = (0 >= maxSize) ? (mViewWidth / 8) : maxSize;
            mSeatMaxSize = maxSize;
            
            // 计算缩放时座位可选中大小值
            final float scale = mConfiguration.getSeatScaleEnableSelected();
            // Taps select seats only once the size reaches this point between the minimum and
            // maximum; with min 47, max 135 and scale 0.5 it is 91, and below that a tap zooms
            // instead.
            mEnableSelectedSeatSize = Math.round((mSeatMaxSize - mSeatMinSize) * scale 
                + mSeatMinSize);
            
            // 根据坐标文本框大小，设置偏移X
            mSeatOffsetX = Math.round(mSeatSize * TEXT_WIDTH_SCALE);
            
            // 根据默认配置获取座位填充大小比值，如果配置的数值不大于0，则使用0缩放值。
            mSeatPaddingScale = mConfiguration.getSeatPaddingScale();
            // Padding is taken from every side of a seat cell; at size 47 and scale 0.1 it rounds
            // to 5.
            mSeatPaddingScale = (mSeatPaddingScale > 0) ? mSeatPaddingScale : 0;
            mSeatPadding = Math.round(mSeatSize * mSeatPaddingScale);
            
            // 根据默认配置获取坐标提示文本的缩放值，文本颜色
            mTextSizeScale = mConfiguration.getCoordinateTextSizeScale();
            mTextColor = mConfiguration.getCoordinateTextColor();
            mTextBackgroundColor = mConfiguration.getCoordinateTextBackgroundColor();
            // Text size follows seat size so labels grow with zoom; zoom() repeats this step.
            mTextPaint.setTextSize(mSeatSize * mTextSizeScale);

            // 调整座位图，使其能够显示在控件的正中y轴上
            adjustViewPosition();
            
            // The thumbnail uses the same column and row formula against its own measured size,
            // and it is fixed after this pass because zooming changes only the main-view values.
            if (null != mThumbView) {
                final int viewWidth = mThumbView.getMeasuredWidth();
                final int viewHeight = mThumbView.getMeasuredHeight();
                
                columnSize = Math.round(viewWidth / (mSectionColumns + TEXT_WIDTH_SCALE + 1.5f));
                rowSize = Math.round(viewHeight / (float) mSectionRows);
                mThumbViewSeatSize = Math.min(columnSize, rowSize);

                mThumbViewSeatPadding = Math.round(mThumbViewSeatSize * mSeatPaddingScale);
                // 根据ThumbView的宽高，列行数，计算Seat的大小，自动居中
                mThumbViewWidth = Math.round(mThumbViewSeatSize * (mSectionColumns 
                    + TEXT_WIDTH_SCALE + 1.5f));
                // The thumbnail height has no extra label row, unlike the grid height used in
                // adjustViewPosition.
                mThumbViewHeight = mThumbViewSeatSize * mSectionRows;
                
                mThumbViewSeatOffsetX = Math.round(mThumbViewSeatSize * TEXT_WIDTH_SCALE);
                mThumbViewSeatPosOffsetX = (viewWidth - mThumbViewWidth) / 2;
                mThumbbViewSeatPosOffsetY = (viewHeight - mThumbViewHeight) / 2;
                
                // Any Throwable from allocation or binding, including an out-of-memory error, is
                // caught so the seat map itself still draws.
                try {
                    mThumbViewBufferBitmap = Bitmap.createBitmap(viewWidth, viewHeight, 
                        Bitmap.Config.ARGB_8888);
                    mThumbViewCanvas.setBitmap(mThumbViewBufferBitmap);
                } catch (Throwable e) {
                }
            }
        }
        
        // 设置坐标原点
        canvas.translate(mCanvasStartX, mCanvasStartY);

        // 画座位
        final int size = mSeatList.size();
        // Erases the previous thumbnail frame before seats are redrawn into it; this save and the
        // later restore bracket the thumbnail pass.
        if (null != mThumbView) {
            mThumbViewCanvas.save();
            mThumbViewCanvas.drawPaint(mThumbViewPaint);
        }
        for (int i = 0; i < size; i++) {
            final SeatSelect seat = mSeatList.get(i);
            // Seats whose type has no drawable, whether an unknown type or a non-positive resource
            // id, are skipped entirely, even when selected.
            Drawable drawable = mSeatDrawableMap.get(seat.getType());
            
            if (null != drawable) {
                // 判断是否选中
                if (seat.isSeleced() && (null != mSeatSelectedDrawable)) {
                    // The selected image replaces the type image rather than being layered over
                    // it.
                    drawable = mSeatSelectedDrawable;
                }
                // 座位图
                drawable.setBounds(getSeatRect(seat.getColumnIndex(), seat.getRowIndex()));
                // The same Drawable instance is given new bounds for the thumbnail right after, so
                // the draw on the main canvas must come first.
                drawable.draw(canvas);
                
                // 缩略图
                if (null != mThumbView) {
                    drawable.setBounds(getThumbViewSeatRect(seat.getColumnIndex(), 
                        seat.getRowIndex()));
                    drawable.draw(mThumbViewCanvas);
                }
            }
        }

        if (null != mThumbView) {
            // The visible window in grid coordinates runs from -mCanvasStartX to -mCanvasStartX +
            // mViewWidth, and scaling by thumbnail seat size over current seat size maps it onto
            // the thumbnail. Example: thumbnail seat 10, seat 40, start -400 and view width 1080
            // give left 100 and right 370 before the centring offset.
            final float thumbScale = (float) mThumbViewSeatSize / (float) mSeatSize;
            final float l = (-mCanvasStartX) * thumbScale + mThumbViewSeatPosOffsetX;
            final float t = (-mCanvasStartY) * thumbScale + mThumbbViewSeatPosOffsetY;
            final float r = (-mCanvasStartX + mViewWidth) * thumbScale + mThumbViewSeatPosOffsetX;
            final float b = (-mCanvasStartY + mViewHeight) * thumbScale + mThumbbViewSeatPosOffsetY;
            mThumbViewCanvas.drawRect(l, t, r, b, mThumbViewRectPaint);
            
            mThumbViewCanvas.restore();
            // Pushed on every draw, so the thumbnail follows each pan and zoom.
            mThumbView.setThumbBitmap(mThumbViewBufferBitmap);
        }
        
        // 画座位行列号
        final int temp_height = mViewHeight - mSeatSize;
        float left = 0, right = 0, top = 0, bottom = 0;
        // 画左方坐标提示背景
        final int textViewX = mSeatSize / 2 - mCanvasStartX;
        // Label anchors in canvas coordinates; subtracting the origin cancels the translate, so
        // row labels stay half a seat from the view's left edge and column labels a quarter seat
        // above its bottom, wherever the map is scrolled.
        final int textViewY = mViewHeight - mCanvasStartY - mSeatSize / 4;

        // Raises the row label baseline from the cell bottom by the part of the cell not taken by
        // text; at size 40 and scale 0.5 the baseline sits 20 px into the row.
        final float textOffsetHeight = mSeatSize * (1f - mTextSizeScale);
        // The left strip is one seat wide and spans the full grid height, pinned horizontally to
        // the view's left edge.
        mTextBackgroundRect.set(-mCanvasStartX, 0, mSeatSize - mCanvasStartX, 
            mSeatSize * mSectionRows);
        mTextPaint.setColor(mTextBackgroundColor);
        float round = mSeatSize * DEFAULT_ROUND_SIZE_SCALE;
        canvas.drawRoundRect(mTextBackgroundRect, round, round, mTextPaint);
        {
            // 画下方列号提示背景，左边被左方背景遮挡时从左方背景右侧开始，且不画圆角
            left = mSeatOffsetX + mSeatPadding + mSeatSize;
            // Example: seat 40, offset 60, padding 4 and start -200 put left at 104, but the left
            // strip ends at 240, so left becomes 240.
            if (left < (mSeatSize - mCanvasStartX)) {
                left = mSeatSize - mCanvasStartX;
                round = 0;
            }
            // Top and bottom both subtract the origin, fixing the strip to the last seat-high band
            // of the view.
            top = temp_height - mCanvasStartY;
            right = mSeatOffsetX + mSeatSize * mSectionColumns;
            bottom = mSeatSize - mCanvasStartY + temp_height;
            mTextBackgroundRect.set(left, top, right, bottom);
            canvas.drawRoundRect(mTextBackgroundRect, round, round, mTextPaint);
        }
        // 画行列提示
        mTextPaint.setColor(mTextColor);
        // 当前显示的行号
        int curRowNumber = 0;
        // 画左方行提示文本
        for (int i = 0; i < mSectionRows; i++) {
            // 该行是否存在有效座位
            if (1 == ((mSectionRowExistIndex >> i) & 1)) {
                // The count advances only for rows whose bit is set, so empty rows get no label
                // and do not consume a number; bit i stands for row index i.
                canvas.drawText(String.valueOf(++curRowNumber), textViewX, i * mSeatSize 
                    + mSeatSize - textOffsetHeight, mTextPaint);
            }
        }
        
        // 画下方列提示文本
        int mCurColumnNumber = (mIsDescOrder ? mSectionColumns : 0);
        // Numbers run from 1 up to mSectionColumns, or from mSectionColumns - 1 down to 0 when
        // mIsDescOrder is set; unlike row numbering, they advance for every index, including empty
        // columns.
        for (int i = 0; i < mSectionColumns; i++) {
            mCurColumnNumber += (mIsDescOrder ? -1 : 1);
            // 该列是否存在有效座位
            if (1 == ((mSectionColumnExistIndex >> (i+1)) & 1)) {
                // Loop index i labels grid column i + 1, since both the occupancy bit and the x
                // centre use i + 1, so column index 0 never gets a label.
                final int mCanvasX = (i + 1) * mSeatSize + mSeatOffsetX + mSeatSize / 2;
                // 如果该列需要显示
                if (mCanvasX >= mSeatSize + textViewX) {
                    // Labels whose centre falls within 1.5 seats of the view's left edge are
                    // skipped, which keeps them clear of the left strip.
                    canvas.drawText(String.valueOf(mCurColumnNumber), mCanvasX, 
                        textViewY, mTextPaint);
                }
            }
        }
    }
    
    /**
     * Releases the thumbnail buffer when the view leaves its window; recycle runs only when the
     * buffer exists and has not already been recycled.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        if ((null != mThumbViewBufferBitmap) && !mThumbViewBufferBitmap.isRecycled()) {
            mThumbViewBufferBitmap.recycle();
            mThumbViewBufferBitmap = null;
            // 重新附加后的首次绘制时重新计算并创建缩略图缓冲
            mSeatSize = 0;
        }
    }

    /**
     * Always consumes the event so the view receives the whole gesture. A single pointer goes to
     * the gesture detector for panning and tapping and drives thumbnail visibility, while two or
     * more pointers go to pinch zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {        
        // 获取手指数量
        final int pointCount = event.getPointerCount();
        final int action = event.getAction();
        
        if (1 == pointCount) {
            // 单触处理
            mGestureDetector.onTouchEvent(event);
            
            if (MotionEvent.ACTION_UP == action) {
                if (null != mThumbViewManager) {
                    mThumbViewManager.hide();
                }
            }
            else if (MotionEvent.ACTION_DOWN == action) {
                if (null != mThumbViewManager) {
                    mThumbViewManager.show();
                }
            }
        }
        else {
            // 多触处理
            mIsMultiPoint = true;
            // mIsSinglePoint stays false until a pointer lifts, which blocks both panning and tap
            // selection during a pinch.
            mIsSinglePoint = false;

            zoom(event);
            switch (action) {
            // getAction is not masked, so these cases match only the first or the second pointer
            // lifting; the second value encodes pointer index 1.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_UP + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
                
                onTouchEventPointerUp(event);
                break;
                
            default:
                break;
            }
        }
        
        return true;
    }
    
    /**
     * 设置默认座位配置属性
     */
    public void setConfiguation(SeatSelectConfiguration configuration) {
        mConfiguration = configuration;
        
        // 设置座位类型映射表及座位类型图元映射表
        mSeatTypeMap = mConfiguration.getSeatType();
        // Builds the drawable for each seat type from the configuration; types with a non-positive
        // resource id map to null and are not drawn.
        for (Map.Entry<String, SeatSelectConfiguration.SeatType> entk : mSeatTypeMap.entrySet()) {
            mSeatDrawableMap.put(entk.getKey(), getDrawable(entk.getValue().mResId));
        }
        
        // 设置座位选中时的背景图元
        final int resId = mConfiguration.getSeatSelecedResId();
        if (0 == resId) {
            throw new IllegalArgumentException("SeatSelecedResId can not be 0 ! "
                    + "Please set correct SeatSelecedRes Id");
        }
        mSeatSelectedDrawable = getDrawable(resId);
        
        // Thumbnail support is decided here: its paints and canvas exist only when a thumbnail
        // view is configured, and ThumbViewManager hides that view at once.
        mThumbView = mConfiguration.getThumbView();
        if (null != mThumbView) {         
            mThumbViewManager = new ThumbViewManager();
            
            mThumbViewPaint = new Paint();
            mThumbViewPaint.setStyle(Paint.Style.FILL);
            // CLEAR mode makes drawPaint erase the whole buffer to transparent at the start of
            // each draw.
            mThumbViewPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            
            mThumbViewRectPaint = new Paint();
            mThumbViewRectPaint.setColor(mConfiguration.getThumbViewBorderColor());
            mThumbViewRectPaint.setStyle(Paint.Style.STROKE);
            mThumbViewRectPaint.setStrokeWidth(mConfiguration.getThumbViewBorderWidth());
            
            mThumbViewCanvas = new Canvas();
        }
    }
    
    /**
     * 设置座位列表
     * @param list 座位列表
     */
    public void setSeatList(ArrayList<SeatSelect> list) { 
        // 每个座位的大小和半径都根据控件的宽高以及列数、行数计算得到，所以清空为0
        mSeatSize = 0;
        // 将列、行存在的列表清空，根据座位列表重新设置
        mSectionColumnExistIndex = 0;
        mSectionRowExistIndex = 0;
      
        // 记录座位列表以及映射表        
        mSeatList = list;
        // Seats are keyed by getPos(column, row), so two seats in the same cell leave only the
        // later one in the lookup, while both stay in the drawing list.
        mSeatPosition.clear();
        
        // 计算出列、行数
        int maxColumn = 0;
        int maxRow = 0;
        for (SeatSelect s : mSeatList) {
            final int column = s.getColumnIndex();
            final int row = s.getRowIndex();
            
            maxColumn = Math.max(column, maxColumn);
            maxRow = Math.max(row, maxRow);
            
            // 将列、行数映射为整型值，建设映射表
            final int pos = getPos(column, row);
            mSeatPosition.put(pos, s);
            
            // 设置列、行可见性
            mSectionColumnExistIndex |= (long) 1 << column;
            // Each column and row index sets one bit; Java reduces long shift counts to 0–63, so
            // an index of 64 or more shares a bit with a lower one.
            mSectionRowExistIndex |= (long) 1 << row; 
        }
        
        // Counts are the highest index plus one, so leading empty indices still take grid space,
        // and an empty list still yields one column and one row.
        mSectionColumns = maxColumn + 1;
        mSectionRows = maxRow + 1;
        
        // 判断是否为降序
        mIsDescOrder = false;
        // Requires more than two seats and looks only at the first two: descending is set when
        // "second has the higher column index" and "first column name is numerically larger" are
        // both true or both false. A non-numeric name throws NumberFormatException, which is
        // printed and leaves the order ascending.
        if ((mSeatList != null) && !mSeatList.isEmpty() && (mSeatList.size() > 2)) {
            final SeatSelect ss1 = mSeatList.get(0);
            final SeatSelect ss2 = mSeatList.get(1);
            final boolean boo1 = (ss2.getColumnIndex() > ss1.getColumnIndex());
            try {
                final boolean boo2 = (Integer.valueOf(ss1.getColumnName()) 
                    > Integer.valueOf(ss2.getColumnName()));
                if (boo1 == boo2) {
                    mIsDescOrder = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Only schedules a redraw; the layout is recomputed in onDraw because mSeatSize is now 0.
        invalidate();
    }
    
    /**
     * 取消选中座位
     * @param seat_select 座位信息类
     */
    public void cancelSeat(SeatSelect seat_select) {
        if (null == seat_select) {
            throw new IllegalArgumentException();
        }
        
        // The argument supplies only coordinates: the seat stored for that cell is the one
        // deselected, and a cell with no seat is ignored without a redraw.
        int pos = getPos(seat_select.getColumnIndex(), seat_select.getRowIndex());
        if (pos >= 0) {
            SeatSelect seat = mSeatPosition.get(pos);
            if (null != seat) {
                seat.setSeleced(false);
            }
            else {
                return;
            }
            int[] array = getColumnAndRowFromPos(pos);
            // Redraws only that cell's area, grown by five pixels on each side.
            invalidate(getRefreshSeatRect(array[0], array[1]));
        }
    }
    
    /**
     * 设置当前选中座位的点击事件监听
     * @param onSeatSelectClickListener 选座事件监听
     */
    public void setOnSeatSelectClickListener(OnSeatSelectClickListener onSeatSelectClickListener) {
        mOnSeatSelectClickListener = onSeatSelectClickListener;
    }
    
    /**
     * 添加Zoom事件检测监听
     * @param onSeatSelectZoomDetector Zoom事件检测监听
     */
    public void setOnSeatSelectZoomDetector(OnSeatSelectZoomDetector onSeatSelectZoomDetector) {
        mOnSeatSelectZoomDetector = onSeatSelectZoomDetector;
    }
    
    /**
     * 设置Zoom是状态监听
     * @param onSeatSelectZoomStateListener Zoom是状态监听
     */
    public void setOnSeatSelectZoomStateListener(
        OnSeatSelectZoomStateListener onSeatSelectZoomStateListener) {
        mOnSeatSelectZoomStateListener = onSeatSelectZoomStateListener;
    }
    
    /**
     * 设置最大放大值
     */
    public void setZoomMax() {
        // Zooms around the view centre; before the first draw both limits are still 0, so zoom
        // returns without effect.
        zoom(mSeatMaxSize, new PointF((float) mViewWidth / 2f, (float) mViewHeight / 2f));
    }
    
    /**
     * 设置最小缩小值
     */
    public void setZoomMin() {
        // Uses the same centre anchoring as setZoomMax, clamped to the size at which the whole
        // grid fits the view.
        zoom(mSeatMinSize, new PointF((float) mViewWidth / 2f, (float) mViewHeight / 2f));
    }
    
    /**
     * 内部类：针对X,Y坐标的OnGestureListener，以及OnDoubleTapListener
     */
    private class OnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here does not stop later callbacks, because onTouchEvent feeds every
            // single-pointer event to the detector.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Panning applies only with one finger, and the first scroll after a pinch ends is
            // dropped through mIsMultiPoingUp so the remaining finger does not jump the map.
            if (mIsSinglePoint) {
                if (mIsMultiPoingUp) {
                    mIsMultiPoingUp = false;
                    return false;
                }
                // Subtracting the scroll distance moves the content with the finger;
                // adjustViewPosition then clamps the result.
                mCanvasStartX -= Math.round(distanceX);
                mCanvasStartY -= Math.round(distanceY);
                adjustViewPosition();
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
        
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Ignore
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            
            if (!mIsSinglePoint) {
                return false;
            }
            
            if (null == e) {
                return false;
            }
            
            final int action = e.getAction();
            if (MotionEvent.ACTION_UP != action) {
                return false;
            }
            
            // With no layout yet there is no seat size to hit-test against, so the tap is ignored.
            if (0 == mSeatSize) {
                return false;
            }
            
            final int pX = (int) e.getX();
            final int pY = (int) e.getY();
            
            if (mSeatSize < mEnableSelectedSeatSize) {
                // 如果还未放大到可以选中时，则单指点击当前控件时，直接放大到最大值
                zoom(mSeatMaxSize, new PointF(pX, pY));
            }
            else {
                // 查找被点击的座位对象，将其选中
                int column = (-mCanvasStartX - mSeatOffsetX + pX) / mSeatSize;
                // The hit test undoes the canvas translate and the label offset. Example: start
                // -100, offset 60, size 40 and tap x 300 give (100 - 60 + 300) / 40, which is
                // column 8.
                int row = (-mCanvasStartY - mSeatOffsetY + pY) / mSeatSize;
                int pos = -1;
                if ((column >= 0) && (row >= 0)) {
                    pos = getPos(column, row);
                }
                
                if (pos >= 0) {
                    SeatSelect seat = mSeatPosition.get(pos);
                    // Empty cells and unavailable seats leave everything unchanged.
                    if ((seat == null) || !seat.isAvailable()) {
                        return false;
                    }
                    
                    if (!seat.isSeleced()) {
                        // With a listener, every toggle needs its approval in either direction;
                        // without one, a tap toggles the seat freely.
                        if (null != mOnSeatSelectClickListener) {
                            if (mOnSeatSelectClickListener.isEnableSeatSelect(seat.getPos())) {
                                seat.setSeleced(true);
                            }
                        }
                        else {
                            seat.setSeleced(true);
                        }
                    }
                    else {
                        if (null != mOnSeatSelectClickListener) {
                            if (mOnSeatSelectClickListener.isEnableCancelSeat(seat.getPos())) {
                                seat.setSeleced(false);
                            }
                        }
                        else {
                            seat.setSeleced(false);
                        }
                    }
                    int[] array = getColumnAndRowFromPos(pos);
                    invalidate(getRefreshSeatRect(array[0], array[1]));
                }
            }
            return false;
        }
    }
    
    /**
     * 　内部类：缩略图的显示或者隐藏管理类
     */
    class ThumbViewManager implements Runnable {
        
        /**
         * Time of the latest hide request; each new hide restarts the countdown.
         */
        private long mStartTime;

        ThumbViewManager() {
            // The thumbnail starts fully transparent, with no animation.
            ViewPropertyAnimator.animate(mThumbView).setDuration(0);
            ViewPropertyAnimator.animate(mThumbView).alpha(0.0f);
        }
        
        public void show() {
            // Cancels any pending fade, so touching again keeps the thumbnail visible.
            removeCallbacks(this);
            
            ViewPropertyAnimator.animate(mThumbView).setDuration(0);
            ViewPropertyAnimator.animate(mThumbView).alpha(1.0f);
        }
        
        public void hide() {
            mStartTime = SystemClock.uptimeMillis();
            // Instead of a delayed post, run re-posts itself on each pass of the message queue
            // until the delay has elapsed, then fades.
            post(this);
        }
        
        @Override
        public void run() {
            if ((SystemClock.uptimeMillis() - mStartTime) > HIDE_THUMB_VIEW_DELAY_TIME) {
                ViewPropertyAnimator.animate(mThumbView).setDuration(HIDE_THUMB_VIEW_DURATION);
                ViewPropertyAnimator.animate(mThumbView).alpha(0.0f);
                
                removeCallbacks(this);
            }
            else {
                post(this);
            }
        }
    }
    
    /**
     * 调整画布原点的位置：座位图小于控件时居中显示，<br />
     * 否则将原点限制在可滚动的范围内
     */
    private void adjustViewPosition() {
        // Grid width includes three seat widths of label margin, and height one extra row for
        // column labels, matching onDraw. Example: a grid 1200 wide in a 1080 view allows
        // mCanvasStartX from -120 to 0; a grid narrower than the view is centred instead and
        // cannot scroll on that axis.
        final int curSeatViewWidth = Math.round(mSeatSize 
                * ( (float) mSectionColumns + TEXT_WIDTH_SCALE + 1.5f));
        final int curSeatViewHeight = mSeatSize * (mSectionRows + 1);
        final int curMinScrollX = 0;
        final int curMaxScrollX = -curSeatViewWidth + mViewWidth;
        final int curMinScrollY = 0;
        final int curMaxScrollY = -curSeatViewHeight + mViewHeight;
        // 判断是否需要调整x的坐标
        if (curSeatViewWidth < mViewWidth) {
            mCanvasStartX = (mViewWidth - curSeatViewWidth) / 2;
        }
        else if (mCanvasStartX > curMinScrollX) {
            mCanvasStartX = curMinScrollX;
        }
        else if (mCanvasStartX < curMaxScrollX) {
            mCanvasStartX = curMaxScrollX;
        }
        
        // 判断是否需要调整y的坐标
        if (curSeatViewHeight < mViewHeight) {
            mCanvasStartY = (mViewHeight - curSeatViewHeight) / 2;
        }
        else if (mCanvasStartY > curMinScrollY) {
            mCanvasStartY = curMinScrollY;
        }
        else if (mCanvasStartY < curMaxScrollY) {
            mCanvasStartY = curMaxScrollY;
        }        
    }
    
    /**
     * 根据列column、行index获取座位由Drawable绘制时的边界Rect类
     * @param column 列
     * @param row 行
     * @return 座位由Drawable绘制时的边界Rect类
     */
    private Rect getSeatRect(int column, int row) {
        // Returns the shared mSeatRect, which getRefreshSeatRect and getThumbViewSeatRect also
        // overwrite, so each result must be used before the next call; coordinates are in
        // translated canvas space.
        final int left = mSeatOffsetX + mSeatSize * column;
        final int top = mSeatOffsetY + mSeatSize * row;
        
        mSeatRect.left = left + mSeatPadding;
        mSeatRect.top = top + mSeatPadding;
        mSeatRect.right = left + mSeatSize - mSeatPadding;
        mSeatRect.bottom = top + mSeatSize - mSeatPadding;
        
        return mSeatRect;
    }
    
    /**
     * 根据列column、行index获取需要刷新座位的边界Rect类
     * @param column 列
     * @param row 行
     * @return 刷新座位的边界Rect类
     */
    private Rect getRefreshSeatRect(int column, int row) {
        // Unlike getSeatRect, this adds the canvas origin and so gives view coordinates for
        // invalidate(Rect); the negative padding grows the area by 5 px on every side.
        final int left = mCanvasStartX + mSeatOffsetX + mSeatSize * column;
        final int top = mCanvasStartY + mSeatOffsetY + mSeatSize * row;
        
        mSeatRect.left = left + DEFAULT_REFRESH_SEAT_PADDING;
        mSeatRect.top = top + DEFAULT_REFRESH_SEAT_PADDING;
        mSeatRect.right = left + mSeatSize - DEFAULT_REFRESH_SEAT_PADDING;
        mSeatRect.bottom = top + mSeatSize - DEFAULT_REFRESH_SEAT_PADDING;
        
        return mSeatRect;
    }
    
    /**
     * 根据列column、行index、ThumbView的大小以及缩放比例获取在ThumbView上显示的座位Rect
     * @param column 列
     * @param row 行
     * @return ThumbView中座位的Rect
     */
    private Rect getThumbViewSeatRect(int column, int row) {
        // Thumbnail seats use the fixed thumbnail size and centring offsets, never the current
        // zoom or scroll.
        final int left = mThumbViewSeatPosOffsetX + mThumbViewSeatOffsetX 
            + mThumbViewSeatSize * column;
        final int top = mThumbbViewSeatPosOffsetY + mThumbViewSeatSize * row;

        mSeatRect.left = left + mThumbViewSeatPadding;
        mSeatRect.top = top + mThumbViewSeatPadding;
        mSeatRect.right = left + mThumbViewSeatSize - mThumbViewSeatPadding;
        mSeatRect.bottom = top + mThumbViewSeatSize - mThumbViewSeatPadding;
        
        return mSeatRect;
    }
    
    /**
     * 根据Drawable的资源Id获取对应的Drawable类
     * @param resId 资源Id
     * @return resId>0返回对应的Drawable，否则返回null
     */
    private Drawable getDrawable(int resId) {
        return (resId > 0) ? (mResources.getDrawable(resId)) : null;
    }
    
    /**
     * 双指放大、缩小处理函数
     * @param event 
     */
    private void zoom(MotionEvent event) {
        // The first multi-touch event of a pinch only records the finger distance; later events
        // scale the seat size by the change in distance, so 200 to 220 turns size 40 into 44.
        // onTouchEventPointerUp resets the baseline to -1.
        final float dis = getZoomDistance(event);

        if (mZoomDistance < 0) {
            mZoomDistance = dis;
        } else {
            if ((dis == mZoomDistance) || !mIsMultiPoint) {
                return;
            }
            final float scale = dis / mZoomDistance;
            mZoomDistance = dis;
            final int newSize = Math.round(mSeatSize * scale);
            zoom(newSize, getZoomCenterCoordinate(event));
        }
    }
    
    private void zoom(int newSize, PointF p) {
        // Rejects non-positive sizes, which covers pinches made before the first draw, while
        // mSeatSize is still 0.
        if (newSize <= 0) {
            return;
        }
        boolean zoomInState = true;
        boolean zoomOutState = true;
        // Clamping to the maximum reports zoomOutState false, and clamping to the minimum reports
        // zoomInState false; both callbacks fire on every call, even when the size does not
        // change.
        if (newSize > mSeatMaxSize) {
            newSize = mSeatMaxSize;
            zoomOutState = false;
        } else if (newSize < mSeatMinSize) {
            newSize = mSeatMinSize;
            zoomInState = false;
        }
        //回调Zoom状态
        OnSeatSelectZoomStateListener.ZoomState zoomState;
        if (newSize >= mSeatMaxSize) {
            zoomState = OnSeatSelectZoomStateListener.ZoomState.MAX;
        } else if (newSize <= mSeatMinSize) {
            zoomState = OnSeatSelectZoomStateListener.ZoomState.MIN;
        } else {
            zoomState = OnSeatSelectZoomStateListener.ZoomState.ZOOMING;
        }
        if (null != mOnSeatSelectZoomDetector) {
            mOnSeatSelectZoomDetector.onZoomEnable(zoomInState, zoomOutState);
        }
        if (null != mOnSeatSelectZoomStateListener) {
            mOnSeatSelectZoomStateListener.onCurrentZoomState(zoomState);
        }
        if (mSeatSize != newSize) {
            // Keeps the content point under p fixed. Example: p.x 500, mCanvasStartX -100 and
            // scale 1.1 move the origin to 500 - 600 * 1.1 = -160.
            final float scale = (float) newSize / (float) mSeatSize;
            mSeatSize = newSize;
            // Offset, padding and text size are derived again from the new size, using the same
            // formulas as the first draw.
            mSeatOffsetX = Math.round(mSeatSize * TEXT_WIDTH_SCALE);
            mSeatPadding = Math.round(mSeatSize * mSeatPaddingScale);
            // 设置文本尺寸
            mTextPaint.setTextSize(mSeatSize * mTextSizeScale);
            // 重设X,Y原点使其以PointF为固定原点放大、缩小
            mCanvasStartX = Math.round(p.x - (p.x - mCanvasStartX) * scale);
            mCanvasStartY = Math.round(p.y - (p.y - mCanvasStartY) * scale);
            adjustViewPosition();
            invalidate();
        }
    }
    
    /**
     * MotionEvent.ACTION_POINTER_UP事件处理
     * @param event MotionEvent类
     */
    private void onTouchEventPointerUp(MotionEvent event) {
        // Ends the pinch: the next two-finger event records a fresh baseline distance, and
        // mIsMultiPoingUp makes the next single-finger scroll be ignored.
        mZoomDistance = -1;
        mIsMultiPoint = false;
        
        mIsSinglePoint = true;
        mIsMultiPoingUp = true;
        
        invalidate();
    }
    
    /**
     * 获取两个手指头之间的距离
     * @param event 手指MotionEvent类
     * @return Zoom两个手指触摸之间的距离
     */
    private float getZoomDistance(MotionEvent event) {
        // Reads pointer indices 0 and 1 only, so it is called only when at least two pointers are
        // down.
        return (float) Math.pow(
                Math.pow(event.getX(0) - event.getX(1), 2) 
                + Math.pow(event.getY(0) - event.getY(1), 2), 0.5);
    }
    
    /**
     * 获取Zoom中心坐标点
     * @param event 手指MotionEvent类
     * @return PointF类
     */
    private PointF getZoomCenterCoordinate(MotionEvent event) {
        if (null == mCenterCoordinatePoint) {
            mCenterCoordinatePoint = new PointF();
        }
        // Midpoint of the first two pointers, written into one reused PointF, so each result must
        // be used before the next call.
        mCenterCoordinatePoint.set(Math.abs(event.getX(0) + (event.getX(1) - event.getX(0)) / 2), 
                Math.abs(event.getY(0) + (event.getY(1) - event.getY(0)) / 2));
        return mCenterCoordinatePoint;
    }
    
    /**
     * 根据列、行将其转换为整型值
     * @param column 列
     * @param row 行
     * @return 整型值
     */
    private int getPos(int column, int row) {
        // Packs column into the high 16 bits and row into the low 16, so column 3 and row 5 give
        // 196613; rows must stay below 65536 for getColumnAndRowFromPos to recover them.
        return (column << 16) | row;
    }
    
    /**
     * 根据整型值反向获取列、行
     * @param pos 整型值
     * @return 列，行 数组对象
     */
    private int[] getColumnAndRowFromPos(int pos) {
        return new int[]{pos >> 16, pos & 0xffff};
    }
    
    /**
     * 选座事件监听
     */
    public static interface OnSeatSelectClickListener {
        
        /**
         * 根据座位pos判断是否可选中
         * @param pos 座位对应的pos位置
         * @return 如果座位可以选中则返回true，否则返回false
         */
        boolean isEnableSeatSelect(int pos);
        
        /**
         * 根据座位pos判断是否可取消选中
         * @param pos 座位对应的pos位置
         * @return 如果座位可以取消选中则返回true，否则返回false
         */
        boolean isEnableCancelSeat(int pos);
    }
    
    /**
     * Zoom事件检测监听
     */
    public static interface OnSeatSelectZoomDetector {
        /**
         * Called on every zoom step, with zoomOutState false when the request was clamped to the
         * maximum and zoomInState false when it was clamped to the minimum.
         */
        void onZoomEnable(boolean zoomInState, boolean zoomOutState);
    }
    
    /**
     * Zoom是状态监听
     */
    public static interface OnSeatSelectZoomStateListener {   
        
        /**
         * MAX and MIN are reported whenever the clamped size equals that limit, and ZOOMING
         * otherwise.
         */
        enum ZoomState {
            MAX,
            MIN,
            ZOOMING
        }
        
        void onCurrentZoomState(ZoomState state);
    }
    
}
