/*
 * Draws a grid of seat drawables from a list of MovieOptionConfig items, lets the user pan it with
 * one finger, pinch-zoom it with two and tap a seat to toggle its selection, and can copy the grid
 * onto a thumbnail view. setConfiguation must run before the first draw, because onDraw throws
 * without a configuration; it supplies one drawable per style key, the selected drawable, an
 * optional scroll parent and an optional thumbnail. setSeatList builds a position index and row
 * and column bit masks, then zeroes seatSize so the next onDraw recomputes every size. Drawing,
 * hit-testing and zooming all share one mapping from grid cell to pixel, made of seatSize,
 * gridLeft, gridTop, offsetX and offsetY. Every zoom goes through zoomTo, which clamps the size,
 * keeps the pinch point still and notifies listeners.
 */
package com.galvalio.movie.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.calvotor.app.widget.SeatSelectThumbView;
import com.galvalio.movie.model.MovieOptionConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each onDraw pass allocates a Path and a Paint, plus a PointF when auto zoom fires; the
 * annotation silences the lint check for those allocations.
 */
@SuppressLint("DrawAllocation")
public class SeatSelectView extends View {

    /**
     * Called from tap handling before a seat's selected flag changes; a false return leaves the
     * seat as it was.
     */
    public interface OnSeatSelectClickListener {
        boolean onSeatSelect(int seatCode);

        boolean onSeatDeselect(int seatCode);
    }

    /**
     * zoomTo calls this for every positive size. The first flag is false only when the requested
     * size was below minSeatSize, and the second is false only when it was above maxSeatSize.
     */
    public interface OnSeatSelectZoomDetector {
        void onZoom(boolean maxlevel, boolean minlevel);
    }

    public interface OnSeatSelectZoomStateListener {

        /**
         * zoomTo derives this from the clamped size: at or above the maximum gives MAX, at or
         * below the minimum gives MIN, and anything between gives ZOOMING.
         */
        enum ZoomState {
            MAX,
            MIN,
            ZOOMING
        }

        void onZoomStateChanged(ZoomState newState);
    }

    private Resources resources = getResources();

    private int rowCount; // 座位阵最大的行数
    private int columnCount; // 座位阵最大的列数
    /**
     * Bit i is set when some seat has row index i; row numbering reads it so that empty rows get
     * no label.
     */
    private long rowMask; // 行数掩码，每一位代表一行
    private long columnMask; // 列数掩码，每一位代表一列

    private int viewWidth;
    private int viewHeight;
    /**
     * Zero means the sizes are stale; setSeatList sets it to zero, and onDraw then recomputes this
     * and every size derived from it.
     */
    private int seatSize; // 座位大小
    private int seatPadding; // 座位填充内边距
    private int minSeatSize; // 刚好一屏时座位大小
    private int maxSeatSize; // 最大放大座位大小
    /**
     * onDraw and taps on small seats animate the seat size up to this many pixels.
     */
    private int zoomTargetSize = 80; // 自动放大至zoomTargetSize
    private float seatPaddingRatio;
    private float labelTextRatio;
    private float numberTextRatio;

    private Rect seatRect = new Rect(); // 座位矩形区域
    /**
     * Offsets are the canvas translation in pixels. clampOffset keeps them at or below zero when
     * the grid is larger than the view, and centres the grid when it is smaller.
     */
    private int offsetX; // 画布偏移X
    private int offsetY; // 画布偏移Y
    /**
     * Kept at 1.5 cells, which leaves a margin for the row-number strip; the grid's full width is
     * columnCount + 3 cells.
     */
    private int gridLeft; // 座位阵起始位置，即最左侧列座位的左边缘
    /**
     * Only ever assigned zero in this class, so row 0 starts at the canvas top.
     */
    private int gridTop; // 座位阵顶端位置，即最上排座位的上边缘

    private Paint labelPaint;
    private Paint numberPaint;


    private Paint dividerPaint;
    private Path path;

    // 座位列表
    private ArrayList<MovieOptionConfig> seatList;
    // 座位选择风格
    private Map<String, SeatConfiguration.SeatStyle> seatStyles;
    // 座位选择当前座位的drawable
    private Map<String, Drawable> seatDrawables;
    private SeatConfiguration seatConfiguration;
    // 座位索引（键由列和行组成）
    private SparseArray<MovieOptionConfig> seatsByKey;

    // label背景
    private RectF highlightRect;
    private int labelColor;
    private int numberColor;
    private int seatTextSize = 18;
    private int seatColumnWidth = 30;
    private int highlightColor;

    private Drawable selectedDrawable;

    // 记录双指抬起时间，防止缩放后误选座
    private long lastMultiTouchTime;

    private boolean columnsReversed; // 列是否需要倒叙排列
    private boolean touchEnabled = true; // 是否允许触发手势

    private boolean multiTouch = false; // 是否有双指触摸事件，实现缩放操作
    /**
     * Set by endPinch so that the first scroll after a pinch is dropped; its delta would cover the
     * whole pinch movement.
     */
    private boolean skipNextScroll = false; // 是否跳过下一次滑动事件，避免缩放后的跳变
    /**
     * Negative means no baseline distance has been recorded for the current pinch.
     */
    private float lastPinchDistance = -1f; // 上一次双指缩放的双指距离
    private PointF pinchMidpoint = new PointF(); // 上一次双指缩放的中点
    private GestureDetector gestureDetector;

    // 缩放检测
    private OnSeatSelectZoomDetector zoomDetector;
    private OnSeatSelectZoomStateListener zoomStateListener;
    // 座位选择点击事件回调接口
    private OnSeatSelectClickListener clickListener;
    // 是否开启自动放大
    private boolean autoZoomEnabled = true;

    private TextView hall;

    /**
     * While a single finger is down, this parent is asked not to intercept touches, so a drag pans
     * the grid instead of scrolling the page.
     */
    private ScrollView scrollParent; // 如果本View在ScrollView中，需要滚动父View

    private SeatSelectThumbView thumbView;
    private int thumbContentWidth;
    /**
     * Thumbnail geometry follows the same formulas as the main grid, applied to the thumbnail's
     * measured size; it is computed in onDraw's sizing block.
     */
    private int thumbContentHeight;

    private Canvas thumbCanvas;
    private Bitmap thumbBitmap;
    private int thumbSeatSize;
    private int thumbSeatPadding;
    private int thumbGridLeft;
    private int thumbOffsetX;
    private int thumbOffsetY;

    private Paint thumbClearPaint;
    private Paint thumbViewportPaint;
    /**
     * Created only when the configuration provides a thumbnail view, so every use of it checks for
     * null.
     */
    private ThumbFadeRunner thumbFader;

    private ValueAnimator zoomAnimator;
    private PathEffect dividerEffect;

    public SeatSelectView(Context context) {
        this(context, null);
    }

    public SeatSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These pixel sizes, from dimension resources, set the text size and width of the
        // row-number strip.
        this.seatTextSize = resources.getDimensionPixelSize(R.dimen.seat_column_text_size);
        this.seatColumnWidth = resources.getDimensionPixelSize(R.dimen.film_cinema_seat_column_width);
        this.seatConfiguration = null;
        this.clickListener = null;
        this.zoomDetector = null;
        this.zoomStateListener = null;

        // 初始化成员变量
        seatList = new ArrayList<>();
        seatStyles = new HashMap<>();
        seatDrawables = new HashMap<>();
        seatsByKey = new SparseArray<>();

        // 初始化label画笔
        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);

        // 初始化number画笔
        numberPaint = new TextPaint();
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setAntiAlias(true);

        // 初始化分隔线画笔
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(getResources().getColor(R.color.film_seat_divider));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(5);
        // The dashes are 10 pixels on and 10 off, with a phase of 1.
        dividerEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        dividerPaint.setPathEffect(dividerEffect);

        // 手势监听
        gestureDetector = new GestureDetector(new SeatGestureListener());
        columnCount = 0;
        rowCount = 0;
        columnMask = 0;
        rowMask = 0;
        viewWidth = 0;
        viewHeight = 0;
        seatSize = 0;
        seatPadding = 0;
        minSeatSize = 0;
        maxSeatSize = 0;
        zoomTargetSize = 80;
        seatPaddingRatio = 0f;
        labelTextRatio = 0f;
        numberTextRatio = 0f;
        seatRect = new Rect();
        highlightRect = new RectF();
        offsetX = 0;
        offsetY = 0;
        gridLeft = 0;
        gridTop = 0;
        labelColor = 0;
        highlightColor = 0;
        touchEnabled = true;
        multiTouch = false;
        skipNextScroll = false;
        lastPinchDistance = -1f;
        pinchMidpoint = new PointF();
        scrollParent = null;
        thumbView = null;
        thumbContentWidth = 0;
        thumbContentHeight = 0;
        thumbCanvas = null;
        thumbBitmap = null;
        thumbSeatSize = 0;
        thumbSeatPadding = 0;
        thumbGridLeft = 0;
        thumbOffsetX = 0;
        thumbOffsetY = 0;
        thumbClearPaint = null;
        thumbViewportPaint = null;
        thumbFader = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onDraw uses the cached measured size for sizing, clamping and placing the row numbers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The counts are zero only before setSeatList first runs; with an empty list they are 1.
        if (columnCount == 0 || rowCount == 0) {
            return;
        }

        // The sizing block runs on the first draw after each setSeatList. Example: a 1080x800 view
        // with 20 columns and 10 rows gives min(round(1080/23) = 47, round(800/10) = 80) = 47
        // pixels, so the whole grid fits on one screen.
        if (seatSize == 0) {
            if (seatConfiguration == null) {
                throw new IllegalArgumentException("The Configuration is null, need call the method of setConfiguation");
            }
            // 屏上显示列数暂定为columnCount
            minSeatSize = Math.min(Math.round(viewWidth / (columnCount + 3f)), Math.round(viewHeight / (float) rowCount));
            seatSize = minSeatSize;

            int thumbSize = seatConfiguration.getThumbSize();
            // A positive getThumbSize() is the largest zoomed seat size; otherwise the limit is
            // one eighth of the view width, so 135 for a 1080-pixel view.
            maxSeatSize = thumbSize > 0 ? thumbSize : viewWidth / 8;
            seatConfiguration.getRatio();
            gridLeft = Math.round(seatSize * 1.5f);

            float paddingRatio = seatConfiguration.getPaddingRatio();
            seatPaddingRatio = paddingRatio > 0 ? paddingRatio : 0;
            // The padding scales with the seat, so a ratio of 0.1 at 47 pixels gives round(4.7) =
            // 5 pixels on each side.
            seatPadding = Math.round(seatSize * seatPaddingRatio);

            // Text ratios and colours come from the configuration getters as they stand; the
            // ratios are multiplied by seatSize here and again in zoomTo.
            labelTextRatio = seatConfiguration.getOverlayAlpha();
            labelColor = seatConfiguration.getOverlayColor();
            highlightColor = seatConfiguration.getOverlayShadowColor();
            numberColor = seatConfiguration.getSelectedColor();
            numberTextRatio = seatConfiguration.getEdgeRatio();
            labelPaint.setTextSize(seatSize * labelTextRatio);
            numberPaint.setTextSize(seatSize * numberTextRatio);
            numberPaint.setColor(numberColor);

            // This clamps the offsets against the new seat size before anything is drawn.
            clampOffset();

            if (thumbView != null) {
                int width = thumbView.getMeasuredWidth();
                int height = thumbView.getMeasuredHeight();
                thumbSeatSize = Math.min(Math.round(width / (columnCount + 3f)), Math.round(height / (float) rowCount));
                thumbSeatPadding = Math.round(thumbSeatSize * seatPaddingRatio);
                thumbContentWidth = Math.round(thumbSeatSize * (columnCount + 3f));
                thumbContentHeight = thumbSeatSize * rowCount;
                thumbGridLeft = Math.round(thumbSeatSize * 1.5f);
                // The thumbnail grid is centred horizontally and vertically inside the thumbnail
                // view.
                thumbOffsetX = (width - thumbContentWidth) / 2;
                // 缩略图上下居中
                thumbOffsetY = (height - thumbContentHeight) / 2;
                // A new bitmap is created on each sizing pass, and any failure is swallowed.
                try {
                    thumbBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    thumbCanvas.setBitmap(thumbBitmap);
                } catch (Throwable ignored) {
                }
            }

        }


        // 平移画布
        canvas.translate(offsetX, offsetY);

        // After the translate above, seats are drawn in grid coordinates and the translation moves
        // them on screen.
        int count = seatList.size();

        // 清除缩略图Bitmap
        if (thumbView != null) {
            // Filling with the CLEAR paint wipes the previous frame; this save pairs with the
            // restore after the viewport rectangle.
            thumbCanvas.save();
            thumbCanvas.drawPaint(thumbClearPaint);
        }

        numberPaint.getFontMetricsInt();

        for (int i = 0; i < count; i++) {
            MovieOptionConfig config = seatList.get(i);
            Drawable drawable = seatDrawables.get(config.getLabel());
            if (drawable == null)
                continue;
            // Drawables are looked up by the seat's label, and seats whose label has no drawable
            // are skipped. isVisible() works as the selected flag and switches the drawable to
            // selectedDrawable.
            Drawable d = config.isVisible() && selectedDrawable != null ? selectedDrawable : drawable;

            // 绘制实际座位
            d.setBounds(getSeatRect(config.getTotal(), config.getLimit()));
            d.draw(canvas);
            // 绘制缩略图座位
            if (thumbView != null) {
                // One drawable instance serves both canvases, so its bounds must be reset right
                // before each draw.
                d.setBounds(getThumbSeatRect(config.getTotal(), config.getLimit()));
                d.draw(thumbCanvas);
            }
        }

        // 绘制当前选座可视区域至缩略图
        if (thumbView != null) {
            // ratio converts main-view pixels to thumbnail pixels. For example, a 10-pixel thumb
            // seat against a 50-pixel seat gives 0.2, so offsetY = -500 puts the viewport top at
            // thumbOffsetY + 100. The vertical edges are clamped to the thumbnail; the right edge
            // adds twice thumbOffsetX.
            float ratio = thumbSeatSize / (float) seatSize;
            float tTop = thumbOffsetY + ratio * (-offsetY);
            float tBottom = tTop + ratio * viewHeight;
            tTop = tTop > 0 ? tTop : 0;
            tBottom = tBottom < thumbView.getMeasuredHeight() ? tBottom : thumbView.getMeasuredHeight();
            float tLeft = ratio * (-offsetX);
            float tRight = tLeft + ratio * viewWidth + thumbOffsetX * 2;
            thumbCanvas.drawRect(tLeft, tTop, tRight, tBottom, thumbViewportPaint);
            thumbCanvas.restore();

            thumbView.setThumbBitmap(thumbBitmap);
        }

        labelPaint.getTextSize();

        // The settings below style the row-number strip; the paint's colour is changed again
        // before the numbers are drawn.
        labelPaint.setTextSize(seatTextSize);
        labelPaint.setColor(Color.RED);

        int bottom = viewHeight - seatSize;
        // Subtracting offsetX cancels the canvas translation, so the row numbers stay at a fixed
        // screen x while the grid scrolls sideways.
        int x = seatColumnWidth / 2 - offsetX;
        int y = viewHeight - offsetY - seatSize / 4;
        float rowY = (seatSize - seatTextSize) / 2 + 4;
        float ttY = gridTop + seatPadding + seatSize;
        float ttWidth = seatColumnWidth - offsetX;
        // A rounded strip runs behind the row numbers from the left screen edge; it starts one
        // cell plus padding below the grid top and ends at the bottom of the last row.
        highlightRect.set(-offsetX, ttY, ttWidth, (rowCount * (float) seatSize));
        labelPaint.setColor(highlightColor);

        float bevalRadius = seatSize * 0.2f;
        canvas.drawRoundRect(highlightRect, bevalRadius, bevalRadius, labelPaint);

        Path path = new Path();
        // The dashed divider is placed by integer arithmetic. Example: seatSize 47, gridLeft 71
        // and 20 columns give 71 + 21 * 47 / 2 = 71 + 493 = 564.
        float dividerX = gridLeft + ((columnCount + 1) * seatSize / 2);
        path.moveTo(dividerX, gridTop + seatPadding + seatSize);
        path.lineTo(dividerX, rowCount * (float) seatSize);
        canvas.drawPath(path, dividerPaint);

        final Paint paint = new Paint();
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The hall TextView is measured without limits and laid out at its natural size, then its
        // drawing cache is drawn centred on the divider at -offsetY so it stays at the top of the
        // screen. It must be set with setHall before the first draw.
        hall.measure(widthSpec, heightSpec);
        hall.layout(0, 0, hall.getMeasuredWidth(), hall.getMeasuredHeight());
        canvas.drawBitmap(hall.getDrawingCache(), dividerX - (hall.getMeasuredWidth() / 2), -offsetY, paint);

        int columnTextX = gridLeft + (seatSize * columnCount);
        int rowNumberY = bottom + (seatSize - offsetY);
        int columnTextY = rowNumberY - seatColumnWidth;
        columnTextY = rowNumberY - (seatColumnWidth - seatTextSize) / 2;

        labelPaint.setColor(labelColor);

        // 绘制行号
        for (int i = 0, j = 0; i < rowCount; i++) {
            // j counts only rows that are present in rowMask, so the labels stay consecutive: rows
            // 0, 1 and 3 get the labels 1, 2 and 3. Each label's baseline is the row's bottom
            // minus rowY.
            if ((rowMask >> i & 1) == 1) {
                j++;
                String sources = String.valueOf(j);
                canvas.drawText(sources, x, seatSize * (i + 1) - rowY, labelPaint);
            }
        }

        if (columnsReversed) {
            int columns = columnCount;
        }

        // 计算放大比例
        if (autoZoomEnabled) {
            // animateZoomIn clears autoZoomEnabled, so this runs at most once per view; it zooms
            // toward a point just right of the centre when seats start smaller than
            // zoomTargetSize.
            if (seatSize < zoomTargetSize) {
                PointF mid = new PointF(viewWidth / 2.0f + seatSize / 2.0f + 12.0f, viewHeight / 2.0f);
                animateZoomIn(mid);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The thumbnail bitmap is recycled on detach; the next sizing pass creates a new one.
        if (thumbBitmap != null) {
            if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
                thumbBitmap.recycle();
                thumbBitmap = null;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction() is compared unmasked; for single-pointer events it holds the plain action. A
        // single finger re-enables taps and scrolls.
        int fingerNum = ev.getPointerCount();
        int action = ev.getAction();
        if (fingerNum == 1) {
            touchEnabled = true;
            if (action == MotionEvent.ACTION_UP) {
                if (scrollParent != null) {
                    scrollParent.requestDisallowInterceptTouchEvent(false);
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                if (scrollParent != null) {
                    scrollParent.requestDisallowInterceptTouchEvent(true);
                }
            }

            gestureDetector.onTouchEvent(ev);

            // 单指手势才显示缩略图
            if (action == MotionEvent.ACTION_UP) {
                // The thumbnail appears at once on touch down, and a one-second fade is scheduled
                // on touch up.
                if (thumbFader != null) {
                    thumbFader.startThumbFade();
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                if (thumbFader != null) {
                    thumbFader.showThumb();
                }
            }
        } else {
            // 多指手势进行缩放
            multiTouch = true;
            // Two or more fingers disable tap and scroll handling and feed every event to
            // handlePinch. When pointer 0 or 1 lifts, the time is recorded and the pinch ends.
            touchEnabled = false;

            handlePinch(ev);

            switch (action) {
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_UP + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT):
                    lastMultiTouchTime = System.currentTimeMillis();
                    endPinch(ev);
                    break;
            }
        }
        // Every event is consumed, so touches never pass through this view.
        return true;
    }

    /**
     * 设置座位选择风格，正常和选择态等
     */
    public void setConfiguation(SeatConfiguration configuation) {
        // onDraw throws until this has run. Each style key gets the drawable of its index, the
        // selected drawable is required, and the thumbnail paints, fader and canvas are created
        // only when a thumbnail view is provided.
        this.seatConfiguration = configuation;
        this.seatStyles = configuation.getOptions();

        for (Map.Entry<String, SeatConfiguration.SeatStyle> entry : seatStyles.entrySet()) {
            // loadDrawable returns null for a non-positive index, so seats with such a style are
            // skipped in onDraw.
            seatDrawables.put(entry.getKey(), loadDrawable(entry.getValue().index));
        }

        int selected = seatConfiguration.getSelectedIndex();
        if (selected != 0) {
            this.selectedDrawable = loadDrawable(selected);
        } else {
            throw new IllegalArgumentException(
                    "SeatSelecedResId can not be 0 ! Please set correct SeatSelecedRes Id");
        }

        this.scrollParent = configuation.getScrollView();

        thumbView = configuation.getThumbView();
        if (thumbView != null) {
            thumbFader = new ThumbFadeRunner();
            thumbClearPaint = new Paint();
            thumbClearPaint.setStyle(Paint.Style.FILL);
            thumbClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            thumbViewportPaint = new Paint();
            thumbViewportPaint.setColor(configuation.getHighlightColor());
            thumbViewportPaint.setStyle(Paint.Style.STROKE);
            // The viewport rectangle's stroke width is taken from getMaxCount() as it stands.
            thumbViewportPaint.setStrokeWidth(configuation.getMaxCount());
            thumbCanvas = new Canvas();
        }
    }


    /**
     * getTotal() is used as the column index and getLimit() as the row index. Seats at columns 0
     * to 9 and rows 0 to 4 give 10 columns and 5 rows. If two seats share a position, the later
     * one wins in the index, but both are drawn.
     */
    public void setSeatList(ArrayList<MovieOptionConfig> seatList) {
        // 重置座位大小，强制重新计算
        seatSize = 0;
        // 重置掩码
        columnMask = 0;
        rowMask = 0;

        this.seatList = seatList;
        // 清空座位索引
        seatsByKey.clear();
        int tempMaxColumn = 0;
        int tempMaxRow = 0;

        //遍历座位数组，生成位置掩码
        for (MovieOptionConfig config : this.seatList) {
            int total = config.getTotal();
            int limit = config.getLimit();

            // 计算最大列数和最大行数
            tempMaxColumn = Math.max(total, tempMaxColumn);
            tempMaxRow = Math.max(limit, tempMaxRow);

            // Each seat is stored under its packed key, so taps map screen cells back to the seat
            // object.
            int key = seatKey(total, limit);
            this.seatsByKey.put(key, config);

            // 0x0001左移column位，计算columnMask
            columnMask |= 1l << total;
            // 0x0001左移row位，计算rowMask
            rowMask |= 1l << limit;
        }
        columnCount = tempMaxColumn + 1;
        rowCount = tempMaxRow + 1;
        columnsReversed = false;


        // Column direction is judged from the first two seats and only when there are more than
        // two. Example: columns 3 then 4 with details "5" then "4" gives true == true, so the
        // columns count as reversed. A detail that does not parse leaves the flag false.
        if (this.seatList != null && !this.seatList.isEmpty() && this.seatList.size() > 2) {
            MovieOptionConfig firstSeat = this.seatList.get(0);
            MovieOptionConfig nextSeat = this.seatList.get(1);
            int detail1 = 0;
            int detail2 = 0;
            boolean RowColumnAdjust = false;
            boolean columnOrder = false;
            try {
                RowColumnAdjust = (nextSeat.getTotal() > firstSeat.getTotal());
                detail1 = Integer.valueOf(firstSeat.getDetail());
                detail2 = Integer.valueOf(nextSeat.getDetail());
                columnOrder = (detail1 > detail2);
                // 列索引顺序与座位编号顺序相反则为true，相同则为false
                columnsReversed = (RowColumnAdjust == columnOrder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The redraw triggers the sizing pass, because seatSize was zeroed above.
        invalidate();
    }

    /**
     * 取消选座
     */
    public void deselectSeat(MovieOptionConfig config) {
        // The seat is found by position, and the flag is cleared on the stored object rather than
        // on the argument. Only that cell's screen area, grown by 5 pixels, is redrawn.
        if (config == null)
            throw new IllegalArgumentException();
        int key = seatKey(config.getTotal(), config.getLimit());

        if (key >= 0) {
            MovieOptionConfig targetConfig = seatsByKey.get(key);
            if (targetConfig != null) {
                targetConfig.setVisible(false);
                int[] forDrawSeat = seatKeyToCoords(key);
                // column row
                invalidate(getSeatHitRect(forDrawSeat[0], forDrawSeat[1]));
            }
        }
    }

    /**
     * 设置OnSeatSelectClickListener实现事件回调，返回true则继续执行，返回false则不执行
     */
    public void setOnSeatSelectClickListener(OnSeatSelectClickListener listener) {
        // A null listener makes taps toggle the selection with no veto.
        this.clickListener = listener;
    }

    public void setOnSeatSelectZoomDetector(OnSeatSelectZoomDetector zoomDetector) {
        this.zoomDetector = zoomDetector;
    }

    public void setOnSeatSelectZoomStateListener(OnSeatSelectZoomStateListener listener) {
        this.zoomStateListener = listener;
    }

    /**
     * 重置缩放级别至最小
     */
    public void resetZoom() {
        // This zooms to the one-screen size around the view centre, with the same listener calls
        // as a pinch.
        zoomTo(minSeatSize, new PointF(viewWidth / 2f, viewHeight / 2f));
    }

    /**
     * 将画布偏移限制在座位阵范围内，座位阵小于屏幕时居中
     */
    private void clampOffset() {
        // The content spans columnCount + 3 cells across and rowCount + 1 cells down. Example:
        // content 1200 wide in a 1080 view bounds offsetX to [-120, 0]; content 900 wide is
        // centred with offsetX 90.
        int width = Math.round(seatSize * (columnCount + 3f));
        int height = seatSize * (rowCount + 1);
        int minX = -width + viewWidth;
        int minY = -height + viewHeight;
        if (width < viewWidth) {
            // 小于屏幕居中
            offsetX = (viewWidth - width) / 2;
        } else {
            offsetX = offsetX > 0 ? 0 : offsetX < minX ? minX : offsetX;
        }
        if (height < viewHeight) {
            offsetY = (viewHeight - height) / 2;
        } else {
            offsetY = offsetY > 0 ? 0 : offsetY < minY ? minY : offsetY;
        }
    }

    /**
     * 生成指定列行号的座位区域
     *
     * @param column 列
     * @param row    行
     * @return 座位区域
     */
    private Rect getSeatRect(int column, int row) {
        // The rectangle is in grid coordinates, before translation. It reuses the shared seatRect,
        // so each result must be used before the next rect call.
        int left = gridLeft + seatSize * column;
        int top = gridTop + seatSize * row;
        seatRect.left = left + seatPadding;
        seatRect.top = top + seatPadding;
        seatRect.right = left + seatSize - seatPadding;
        seatRect.bottom = top + seatSize - seatPadding;
        return seatRect;
    }

    /**
     * This one is in screen coordinates, grown by 5 pixels on each side; it only gives partial
     * invalidate areas.
     */
    private Rect getSeatHitRect(int column, int row) {
        int left = offsetX + gridLeft + seatSize * column;
        int top = offsetY + gridTop + seatSize * row;
        seatRect.left = left - 5;
        seatRect.top = top - 5;
        seatRect.right = left + seatSize + 5;
        seatRect.bottom = top + seatSize + 5;
        return seatRect;
    }

    /**
     * Thumbnail rects use the thumbnail offsets and have no gridTop term.
     */
    private Rect getThumbSeatRect(int column, int row) {
        int left = thumbOffsetX + thumbGridLeft + thumbSeatSize * column;
        int top = thumbOffsetY + thumbSeatSize * row;
        seatRect.left = left + thumbSeatPadding;
        seatRect.top = top + thumbSeatPadding;
        seatRect.right = left + thumbSeatSize - thumbSeatPadding;
        seatRect.bottom = top + thumbSeatSize - thumbSeatPadding;
        return seatRect;
    }

    private Drawable loadDrawable(int resId) {
        return resId > 0 ? resources.getDrawable(resId) : null;
    }

    private void handlePinch(MotionEvent ev) {
        // The first multi-finger event only records the baseline. After that, each change in
        // distance scales seatSize by the ratio to the previous event, so 50 pixels with a
        // distance going from 200 to 220 becomes 55.
        float distance = pinchDistance(ev);
        // 首次记录双指距离
        if (lastPinchDistance < 0) {
            lastPinchDistance = distance;
            return;
        }

        // 双指距离相同直接返回
        if (distance == lastPinchDistance || !multiTouch) {
            return;
        }

        // 缩放比例
        float ratio = distance / lastPinchDistance;
        lastPinchDistance = distance;
        // Rounding can bring small ratios back to the same size; zoomTo then changes nothing,
        // while the baseline still moves on.
        zoomTo(Math.round(ratio * seatSize), pinchMidpoint(ev));
    }

    /**
     * 更新座位画布放大倍数
     *
     * @param radius   newRadius
     * @param midpoint midpoint
     */
    private void zoomTo(int radius, PointF midpoint) {
        // Non-positive sizes are ignored. Listeners hear about every clamped size, even one that
        // leaves seatSize unchanged. The new offset keeps the grid point under the midpoint still:
        // a midpoint of 500, offsetX -100 and 50 to 60 pixels give 500 - 600 * 1.2 = -220, and 12
        // cells times 60 minus 220 is 500 again.
        boolean bZoom = true;
        boolean max = false;
        if (radius > 0) {
            if (radius > maxSeatSize) {
                radius = maxSeatSize;
            } else if (radius < minSeatSize) {
                radius = minSeatSize;
                bZoom = false;
                max = true;
            } else {
                max = true;
            }
            OnSeatSelectZoomStateListener.ZoomState state;
            if (radius >= maxSeatSize) {
                state = OnSeatSelectZoomStateListener.ZoomState.MAX;
            } else if (radius <= minSeatSize) {
                state = OnSeatSelectZoomStateListener.ZoomState.MIN;
            } else {
                state = OnSeatSelectZoomStateListener.ZoomState.ZOOMING;
            }
            if (zoomDetector != null) {
                zoomDetector.onZoom(bZoom, max);
            }
            if (zoomStateListener != null) {
                zoomStateListener.onZoomStateChanged(state);
            }
            if (seatSize != radius) {
                float matrix = radius / (float) seatSize;
                seatSize = radius;
                gridLeft = Math.round(seatSize * 1.5f);
                seatPadding = Math.round(seatSize * seatPaddingRatio);
                labelPaint.setTextSize(seatSize * labelTextRatio);
                numberPaint.setTextSize(seatSize * numberTextRatio);
                offsetX = Math.round(midpoint.x - ((midpoint.x - offsetX) * matrix));
                offsetY = Math.round(midpoint.y - ((midpoint.y - offsetY) * matrix));
                // 更新offset
                clampOffset();
                this.invalidate();
            }
        }
    }

    /**
     * 缩放结束
     */
    private void endPinch(MotionEvent ev) {
        // touchEnabled stays false until the next single-finger event, and the redraw shows the
        // final zoom.
        lastPinchDistance = -1;
        multiTouch = false;
        touchEnabled = false;
        skipNextScroll = true;
        this.invalidate();
    }

    /**
     * 计算两点间的距离
     *
     * @param event MotionEvent
     * @return pinch distance
     */
    private float pinchDistance(MotionEvent event) {
        // This is the Euclidean distance between pointers 0 and 1 only.
        return (float) Math.pow(
                Math.pow(event.getX(0) - event.getX(1), 2) + Math.pow(event.getY(0) - event.getY(1), 2),
                0.5);
    }

    /**
     * 计算两点间的中点，存储于 pinchMidpoint
     *
     * @param event MotionEvent
     * @return pinch midpoint
     */
    private PointF pinchMidpoint(MotionEvent event) {
        // The result is the shared pinchMidpoint, which the next call overwrites.
        if (pinchMidpoint == null) {
            pinchMidpoint = new PointF();
        }
        pinchMidpoint.set(
                Math.abs(event.getX(0) + (event.getX(1) - event.getX(0)) / 2),
                Math.abs(event.getY(0) + (event.getY(1) - event.getY(0)) / 2)
        );
        return pinchMidpoint;
    }

    /**
     * 将col和row转为SparseArray Key（高16位为column，低16位为row）
     *
     * @param column 列
     * @param row    行
     * @return seat key
     */
    private int seatKey(int column, int row) {
        // Example: column 3 and row 5 give 196608 | 5 = 196613. A row must fit in 16 bits, or it
        // spills into the column bits.
        return column << 16 | row;
    }

    /**
     * 将SparseArray Key转为col和row（SparseArray Key的高16位为col，低16位为row）
     *
     * @param seatKey seat key
     * @return [col, row]
     */
    private int[] seatKeyToCoords(int seatKey) {
        // 高16位为col，低16位为row
        int column = seatKey >> 16;
        // The shift and mask undo seatKey for non-negative keys.
        int row = seatKey & 0xFFFF;
        return new int[]{column, row};
    }

    /**
     * 以指定中点缩放至新的座位大小
     *
     * @param newSize 新的座位大小
     * @param x       中点x
     * @param y       中点y
     */
    private void zoomAtPoint(int newSize, float x, float y) {
        // This delegates to zoomTo around the given point; the animation calls it on every frame.
        float columnX = gridLeft + (columnCount + 1) * seatSize / 2;
        zoomTo(newSize, new PointF(x, y));
    }

    /**
     * Clearing autoZoomEnabled stops onDraw from starting another animation. The integer seat size
     * moves from its current value to zoomTargetSize over 500 ms, zooming around a fixed point
     * each frame. Both callers start it only when seats are smaller than the target.
     */
    private synchronized void animateZoomIn(final PointF target) {
        autoZoomEnabled = false;
        zoomAnimator = ValueAnimator.ofObject(new IntEvaluator(), seatSize, zoomTargetSize);
        zoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                zoomAtPoint(value, target.x, target.y);
            }
        });
        zoomAnimator.setDuration(500);
        zoomAnimator.start();

    }

    private class SeatGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous position minus the current one, so
            // subtracting them moves the content with the finger. At minimum zoom the parent may
            // intercept again, so a drag there can scroll the page.
            if (touchEnabled) {
                // 不处理第一次监听到的Scroll事件
                if (skipNextScroll) {
                    skipNextScroll = false;
                    return false;
                }

                // 更新offset
                offsetX -= Math.round(distanceX);
                offsetY -= Math.round(distanceY);
                clampOffset();
                if (scrollParent != null && seatSize <= minSeatSize) {
                    scrollParent.requestDisallowInterceptTouchEvent(false);
                    if (thumbFader != null) {
                        thumbFader.startThumbFade();
                    }
                }
            }
            // Scroll events are consumed and trigger a redraw even while touch is disabled.
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps are ignored before sizing, within 100 ms of a pinch ending, and while touch is
            // disabled.
            if (seatSize == 0
                    || System.currentTimeMillis() - lastMultiTouchTime < 100
                    || !touchEnabled
                    || e == null) {
                return false;
            }

            int clickX = (int) e.getX();
            int clickY = (int) e.getY();

            // 将clickX与clickY换算为col和row约束，判断clickSeat
            int col = (-offsetX - gridLeft + clickX) / seatSize;
            // Screen to cell: offsetX -100, gridLeft 75, a click x of 300 and seat 50 give (100 -
            // 75 + 300) / 50 = 6.
            int row = (-offsetY - gridTop + clickY) / seatSize;

            // Negative coordinates give key -1, which is not in the index, so no seat is found.
            int key = (col >= 0 && row >= 0) ? seatKey(col, row) : -1;
            MovieOptionConfig seat = seatsByKey.get(key);

            boolean zooming = false;
            // 判断当前选择点是否为座位，若是则放大；否则执行选座判定
            if (seatSize < 65 && seat != null) {
                // A tap on a seat smaller than 65 pixels zooms toward the tap and does not toggle
                // the seat.
                PointF mid = new PointF(clickX, clickY);
                animateZoomIn(mid);
                zooming = true;
            }
            if (!zooming) {
                // Disabled seats are ignored. A listener may veto either change, and only the
                // tapped cell is redrawn.
                if (key < 0) {
                    return false;
                }
                MovieOptionConfig config = seatsByKey.get(key);
                if (config == null || !config.isEnabled()) {
                    return false;
                }
                if (!config.isVisible()) {
                    if (clickListener != null) {
                        if (clickListener.onSeatSelect(config.getCode())) {
                            config.setVisible(true);
                        }
                    } else {
                        config.setVisible(true);
                    }
                } else {
                    if (clickListener != null) {
                        if (clickListener.onSeatDeselect(config.getCode())) {
                            config.setVisible(false);
                        }
                    } else {
                        config.setVisible(false);
                    }
                }
                int[] seatCoord = seatKeyToCoords(key);
                invalidate(getSeatHitRect(seatCoord[0], seatCoord[1]));
            }
            // The result is always false, whether or not a seat was toggled.
            return false;
        }

    }

    /**
     * Shows and hides the thumbnail by alpha with ViewPropertyAnimator; the constructor hides it
     * at once.
     */
    class ThumbFadeRunner implements Runnable {

        private long startTime;

        ThumbFadeRunner() {
            com.nineoldandroids.view.ViewPropertyAnimator.animate((View) thumbView).setDuration((long) 0);
            com.nineoldandroids.view.ViewPropertyAnimator.animate((View) thumbView).alpha((float) 0);
        }

        public void showThumb() {
            // The pending fade is cancelled and the thumbnail is shown at once, but only after
            // sizing has run.
            if (seatSize > 0) { // 座位已经初始化
                SeatSelectView.this.removeCallbacks(this);
                com.nineoldandroids.view.ViewPropertyAnimator.animate((View) thumbView).setDuration((long) 0);
                com.nineoldandroids.view.ViewPropertyAnimator.animate((View) thumbView).alpha((float) 1);
            }
        }

        public void startThumbFade() {
            if (seatSize > 0) {
                // The start is recorded and the runner is posted; run re-posts itself until more
                // than a second has passed.
                startTime = SystemClock.uptimeMillis();
                SeatSelectView.this.post(this);
            }
        }

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // After the delay it fades out over 300 ms, and removeCallbacks drops any queued
            // copies left by repeated startThumbFade calls.
            if (now - startTime > DateUtils.SECOND_IN_MILLIS) {
                com.nineoldandroids.view.ViewPropertyAnimator.animate((View) thumbView).setDuration((long) 300);
                com.nineoldandroids.view.ViewPropertyAnimator.animate((View) thumbView).alpha((float) 0);
                SeatSelectView.this.removeCallbacks(this);
            } else {
                SeatSelectView.this.post(this);
            }
        }
    }

    public TextView getHall() {
        return hall;
    }

    public void setHall(TextView hall) {
        this.hall = hall;
    }


    public void selectSeats(List<MovieOptionConfig> selectList, boolean isVisible) {
        // Zoom is reset first, then every seat is cleared. Each listed seat that matches a stored
        // position gets isVisible; list entries with no match are skipped.
        resetZoom();
        for (MovieOptionConfig config : seatList) {
            config.setVisible(false);
        }
        if (selectList != null && !selectList.isEmpty()) {
            for (MovieOptionConfig seat : selectList) {
                if (seat != null) {
                    int code = seatKey(seat.getTotal(), seat.getLimit());
                    MovieOptionConfig c = seatsByKey.get(code);
                    if (c != null) {
                        c.setVisible(isVisible);
                    }
                }
            }
        }
        invalidate();
    }

}
