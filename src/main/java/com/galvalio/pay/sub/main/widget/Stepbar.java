package com.galvalio.pay.sub.main.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.galvalio.pay.R;

/**
 * 进度条。
 */
@TargetApi(8)
public class Stepbar extends View {
    private int seekbarHeight; // 坐标条高度
    private int textMarkSize; // 文字大小
    private int textMarkColorNormal; // 文字正常颜色
    private int textMarkColorSelected; // 文字选中/已设定颜色
    private int seekbarColorNormal; // 坐标条正常颜色
    private int seekbarColorSelected; // 坐标条选中/已设定颜色
    private int spaceBetween; // 文字和坐标条之间的距离
    private boolean drawTextOnStepIcon; // Draw text on step icon
    private int stepTextColorNormal; // StepbarIcon's text label normal color
    private int stepTextColorSelected; // StepbarIcon's text label selected color
    private int stepAroundCircleRadius; // StepbarIcon's Circle Radius
    private int stepAroundCircleColor; // the color of stepbar icon's around circle
    private boolean drawOnlySelectedIcon; // if true, only the current step icon is drawn as selected
    /**
     * pendingStep is the step chosen by a tap on down, -1 when none; it is cleared with the two
     * down coordinates on up or cancel.
     */
    private int pendingStep = -1,
            downTouchX = -1,
            downTouchY = -1;

    /**
     * 进度条变化监听接口。
     */
    public static interface OnCursorChangeListener {
        /** 拖动停止时调用 */
        void onCursorSettled(int index, String textMark);

        /** 拖动中，非最终 */
        void onCursorMoved(int index, String textMark);
    }

    // 文字标识符（坐标刻度下面的文字）
    private CharSequence[] textMarks;

    // 仅仅是判定控件是否可编辑，在状态查看时，需要控制只可查看，不可编辑
    private boolean enabled = true;

    // 文字位置。默认false，在坐标条下面；
    // true时，在坐标条上面
    private boolean textOnTop = false;

    // 画笔
    private Paint paint;

    // Used to draw part segment when scroll to the middle
    private RectF progressRect;
    // 滚动条
    private RectF seekbarRect;
    // 客户端可能会给我们提供padding值，先从系统得到一个原始值；
    // setPadding()里也有对padding的处理
    private Rect padding;

    /**
     * State set given to cursorDrawable when a drag starts.
     */
    private int[] pressedStateArray = new int[] {
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
    };

    private boolean dragging; // 是否滑动中
    private int activePointerId = -1; // 拖动游标的手指ID
    private int maxX; // 游标右边可到达的最大x坐标

    /**
     * 当前游标位置，拖动时可为小数。
     * 初始值是1.0f
     */
    private float cursorPosition = 1.0f;

    /** 上次触摸的x坐标 */
    private int downX;
    /**
     * Jumps straight to the step with no animation or listener call; a running scroller keeps
     * rewriting cursorPosition in computeScroll until it finishes.
     */
    public void setCurrentStep(final int step){
        cursorPosition = step;
        currentStep = (int)cursorPosition;
        invalidate();
    }

    // 滚动条由左至右，每格长度
    private int stepWidth;

    // 使用scroller辅助滑动
    private Scroller scroller;
    // 滚动时间，默认100毫秒
    private int autoMoveDuration;

    // 当前选中index，目前仅在scroll时记录
    private int currentStep = 1;

    // 普通状态的操控点图标
    private Drawable cursorDrawable;
    /**
     * Optional; when null the normal icon is drawn for selected steps and it counts as width and
     * height 0 in the size comparisons.
     */
    private Drawable selectedIcon;
    // 操控点的区域
    private Rect iconBounds;

    // 每格文字宽度，按索引对应存储
    private float[] textWidths;
    // 每格文字范围
    private Rect[] stepBounds;

    // 监听进度器
    private OnCursorChangeListener cursorListener;

    /////////////////////////////////////////////
    public Stepbar(Context context) {
        this(context, null);
    }

    public Stepbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes runs first because the arrays below are sized from textMarks, and
     * measureTextMarks needs initPaint to have set the text size.
     */
    public Stepbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 1 读xml控制参数
        readAttributes(context, attrs);

        // 2 准备各resource相关对象
        // 系统给出padding值，先获得
        if (padding == null) {
            padding = new Rect();
        }
        padding.left = getPaddingLeft();
        padding.top = getPaddingTop();
        padding.right = getPaddingRight();
        padding.bottom = getPaddingBottom();

        iconBounds = new Rect();

        seekbarRect = new RectF();

        progressRect = new RectF();

        // Without XML attributes textMarks is null here, so both arrays stay null until
        // setTextMarks.
        if (textMarks != null) {
            textWidths = new float[textMarks.length];
            stepBounds = new Rect[textMarks.length];
        }

        // 3 一些准备工作。滑动支持，画笔及文字描述等
        scroller = new Scroller(context, new DecelerateInterpolator());
        initPaint();
        measureTextMarks();

        // 允许绘制，可获取焦点和点击
        setWillNotDraw(false);
        setFocusable(true);
        setClickable(true);
    }

    /**
     * @param enabled
     *          true，正常处理点击和滑动
     *          false，触摸事件直接交给父类处理
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The field also gates onTouchEvent, which hands events straight to View when false.
        this.enabled = enabled;
        super.setEnabled(enabled);
    }

    // 解析xml配置参数
    private void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs every styled field keeps its Java default (0, false or null) and
        // cursorPosition stays 1.0.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Stepbar);
            // 游标自动移动的时间
            autoMoveDuration = array.getInteger(R.styleable.Stepbar_stepbarAutoMoveDuration, 100);

            // StepbarIcon's Circle radius
            stepAroundCircleRadius = (int)array.getDimension(R.styleable.Stepbar_stepbarStepAroundCircleRadius, 0);
            // StepbarIcon's around circle color
            stepAroundCircleColor = array.getColor(R.styleable.Stepbar_stepbarStepAroundCircleColor, 0);
            // StepIcon只保留最后一个完成状态
            drawOnlySelectedIcon = array.getBoolean(R.styleable.Stepbar_stepbarDrawOnlySelectedIcon, false);
            // StepbarIcon's text label
            drawTextOnStepIcon = array.getBoolean(R.styleable.Stepbar_stepbarDrawTextOnStepIcon, false);
            // StepbarIcon's text label color
            stepTextColorNormal = array.getColor(R.styleable.Stepbar_stepbarStepTextColorNormal, 0xff000000);
            // StepbarIcon's text label selected color
            stepTextColorSelected = array.getColor(R.styleable.Stepbar_stepbarStepTextColorSelected, Color.rgb(242, 79, 115));
            // Stepbar's Icon normal
            cursorDrawable = array.getDrawable(R.styleable.Stepbar_stepbarStepNormalIcon);
            // Stepbar's Icon selected
            selectedIcon = array.getDrawable(R.styleable.Stepbar_stepbarStepSelectedIcon);

            // 坐标文字，未选中状态色，默认黑色
            textMarkColorNormal = array.getColor(R.styleable.Stepbar_stepbarTextColorNormal,
                    0xff000000);

            // 坐标文字，选中状态色，默认粉色
            textMarkColorSelected = array.getColor(R.styleable.Stepbar_stepbarTextColorSelected,
                    Color.rgb(242, 79, 115));

            seekbarColorNormal = array.getColor(R.styleable.Stepbar_stepbarColorNormal,
                    Color.rgb(218, 215, 215));

            seekbarColorSelected = array.getColor(R.styleable.Stepbar_stepbarColorSelected,
                    Color.rgb(242, 79, 115));

            // 坐标条高度
            seekbarHeight = (int)array.getDimension(R.styleable.Stepbar_stepbarHeight, 10.0f);

            // 坐标文字，大小
            textMarkSize = (int)array.getDimension(R.styleable.Stepbar_stepbarTextSize, 15.0f);

            // 坐标条和坐标文字间距
            spaceBetween = (int)array.getDimension(R.styleable.Stepbar_stepbarSpaceBetween, 15.0f);

            // 坐标文字数组。使用CharSequence,而不是String。
            textMarks = array.getTextArray(R.styleable.Stepbar_stepTextArray);
            if(null != textMarks && textMarks.length > 0){
                // 有坐标文字时，进度从第0格开始
                cursorPosition = 0.0f;
                currentStep = (int)cursorPosition;
            }

            array.recycle();
        }
    }

    // 准备标记文字所用的画笔
    private void initPaint() {
        // One Paint serves the track, fill, circles, numbers and labels, so each drawing step sets
        // its own color and text size first.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textMarkSize);
    }

    // 得到每个标记文字的宽度
    private void measureTextMarks() {
        if (textMarks != null && textMarks.length > 0) {
            int length = textMarks.length;
            for (int i = 0; i < length; i++) {
                // Widths are measured at the paint's current text size and cached per index for
                // label centering in onDraw.
                textWidths[i] = paint.measureText(textMarks[i].toString());
            }
        }
    }

    /**
     * 设置padding，并记录下来供测量和绘制使用。
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The copy matters because measuring and drawing read the padding field, not the View
        // getters.
        super.setPadding(left, top, right, bottom);
        if (padding == null) {
            padding = new Rect();
        }

        padding.left = left;
        padding.top = top;
        padding.right = right;
        padding.bottom = bottom;
    }

    /**
     * 测量控件大小，并计算坐标条的位置和每格长度。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Height needed = max(bar height, tallest icon) + spaceBetween + textMarkSize + vertical
        // padding; e.g. bar 10, icon 40, space 15, text 15, no padding gives 70, and the larger of
        // this and the spec size is forced EXACTLY.
        final int _maxHeight = Math.max(cursorDrawable.getIntrinsicHeight(),
                selectedIcon == null ? 0 : selectedIcon.getIntrinsicHeight());
        final int height = MeasureSpec.makeMeasureSpec(
                Math.max(heightSize, Math.max(seekbarHeight,_maxHeight) + spaceBetween
                        + textMarkSize + padding.top + padding.bottom),
                MeasureSpec.EXACTLY);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int maxHeightMeasureSpec = Math.max(cursorDrawable.getIntrinsicHeight(),
                selectedIcon == null ? 0 : selectedIcon.getIntrinsicHeight());
        // The bar is inset by half the widest icon on each side so the first and last icons fit
        // inside the view.
        seekbarRect.left = padding.left
                + Math.max(cursorDrawable.getIntrinsicWidth(),
                selectedIcon == null ? 0 : selectedIcon.getIntrinsicWidth()) / 2;
        seekbarRect.right = widthSize - padding.right
                - Math.max(cursorDrawable.getIntrinsicWidth(), selectedIcon == null ? 0 : selectedIcon
                .getIntrinsicWidth()) / 2;
        // With text below, the bar top sits half the larger of bar and icon height below the top
        // padding; a 40 px icon puts it at padding.top + 20.
        seekbarRect.top = padding.top
                + (textOnTop ? textMarkSize + spaceBetween : Math.max(seekbarHeight/2, maxHeightMeasureSpec / 2));
        seekbarRect.bottom = seekbarRect.top + seekbarHeight;

        progressRect.top = seekbarRect.top;
        progressRect.bottom = seekbarRect.bottom;

        try {
            // stepWidth = bar length / (marks - 1); width 400, icon 40, no padding gives a bar
            // from 20 to 380 and, with 4 marks, 360 / 3 = 120. With one mark the integer division
            // by zero is caught and stepWidth keeps its earlier value.
            stepWidth = (int)(seekbarRect.right - seekbarRect.left) / (textMarks.length - 1);
        } catch (ArithmeticException ae) {

        }
        // Rightmost x the icon's right edge may reach while dragging: bar end plus half the widest
        // icon.
        maxX = (int)(seekbarRect.right
                + Math.max(cursorDrawable.getIntrinsicWidth(), selectedIcon == null ? 0 : selectedIcon.getIntrinsicWidth()) / 2);
        super.onMeasure(widthMeasureSpec, height);
    }

    /** 画进度条。先画通常状态，后面顺序把选中状态画上 */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = textMarks.length;
        float _radius = seekbarHeight / 2.0f;
        // 画线
        paint.setColor(seekbarColorNormal);
        // The whole track is drawn in the normal color first; the selected fill is laid over it.
        canvas.drawRoundRect(seekbarRect,_radius, _radius,paint);

        for (int i = 0; i < length; i++) {
            // 如果已经滑动到结束位置，则画整条进度条；
            // 否则进度条从左边画到cursor位置
            progressRect.left = seekbarRect.left + stepWidth * 0;
            // Fill length follows the fractional position: cursorPosition 1.5 with stepWidth 120
            // fills to seekbarRect.left + 180.
            progressRect.right = seekbarRect.left + stepWidth * cursorPosition;

            // Once the truncated position reaches the last step the whole rounded track is painted
            // selected instead of a square-ended rectangle.
            if((int)cursorPosition == length -1){
                // 到达结束位置
                paint.setColor(seekbarColorSelected);
                canvas.drawRoundRect(seekbarRect, _radius, _radius, paint);
            }else {
                // 进度条有多长？有多长画什么
                paint.setColor(seekbarColorSelected);
                canvas.drawRect(progressRect, paint);
            }
        }

        for (int i = 0; i < length; i++) {
            progressRect.left = seekbarRect.left + stepWidth * 0;
            progressRect.right = seekbarRect.left + stepWidth * cursorPosition;

            // 初始值，默认画普通状态
            int cursorWidth = cursorDrawable.getIntrinsicWidth();
            int cursorHeight = cursorDrawable.getIntrinsicHeight();
            // Uses the truncated index, so at 1.5 step 1 takes the selected icon's size; the icon
            // and color tests below compare i with the float itself.
            if (selectedIcon != null && (!drawOnlySelectedIcon && i < (int)cursorPosition || i == (int)cursorPosition)) {
                cursorWidth = selectedIcon.getIntrinsicWidth();
                cursorHeight = selectedIcon.getIntrinsicHeight();
            }

            // Centers the icon horizontally on step i's x (seekbarRect.left + stepWidth * i) and
            // vertically on the bar.
            int cursorLeft = (int)(seekbarRect.left + stepWidth * i - cursorWidth / 2.0f);
            int cursorTop = (int)(progressRect.top + seekbarHeight/2 - cursorHeight/2);

            // Draw step around circle
            if (stepAroundCircleRadius > 0){
                // The circle's bounds are the icon's bounds shifted right and down by the radius,
                // and the circle is drawn with the icon's width as its radius.
                iconBounds.left = cursorLeft + stepAroundCircleRadius;
                iconBounds.top = cursorTop + stepAroundCircleRadius;
                iconBounds.right = cursorLeft + cursorWidth + stepAroundCircleRadius;
                iconBounds.bottom = cursorTop + cursorHeight + stepAroundCircleRadius;
                paint.setColor(stepAroundCircleColor);
                canvas.drawCircle(iconBounds.centerX(), iconBounds.centerY(), iconBounds.width(), paint);
            }

            // 画按钮
            iconBounds.left = cursorLeft;
            iconBounds.top = cursorTop;
            iconBounds.right = cursorLeft + cursorWidth;
            iconBounds.bottom = cursorTop + cursorHeight;

            if ((!drawOnlySelectedIcon && i < cursorPosition) || i == cursorPosition) {
                if(selectedIcon != null){
                    selectedIcon.setBounds(iconBounds);
                    selectedIcon.draw(canvas);
                }else{
                    cursorDrawable.setBounds(iconBounds);
                    cursorDrawable.draw(canvas);
                }
            } else {
                cursorDrawable.setBounds(iconBounds);
                cursorDrawable.draw(canvas);
            }

            // Draw step text on the icon
            if (drawTextOnStepIcon){
                if ((!drawOnlySelectedIcon && i < cursorPosition) || i == cursorPosition) {
                    paint.setColor(stepTextColorSelected);
                } else {
                    paint.setColor(stepTextColorNormal);
                }

                // Text size of the step number
                int numberSize = iconBounds.height() * 3 / 4;
                paint.setTextSize(numberSize);
                int numberLens = (int)paint.measureText(String.format("%d", i + 1));
                canvas.drawText(String.format("%d", i + 1),
                        iconBounds.centerX() - numberLens / 2,
                        iconBounds.centerY() - (numberSize - iconBounds.height()),
                        paint);
            }

            if ((!drawOnlySelectedIcon && i < cursorPosition) || i == cursorPosition) {
                paint.setColor(textMarkColorSelected);
            } else {
                paint.setColor(textMarkColorNormal);
            }

            paint.setTextSize(textMarkSize);
            // 画坐标文字
            String textMark = textMarks[i].toString();
            float textWidth = textWidths[i];
            // Each label is centered under its step, then clamped; with onMeasure's inset the left
            // limit works out to x = 0 and the right limit to the measured width.
            float textLeft = seekbarRect.left + stepWidth * i - textWidth / 2.0f;
            if (textLeft < seekbarRect.left - padding.left
                    - Math.max(cursorDrawable.getIntrinsicWidth(),
                    selectedIcon == null ? 0 : selectedIcon.getIntrinsicWidth()) / 2) {
                textLeft = seekbarRect.left - padding.left
                        - Math.max(cursorDrawable.getIntrinsicWidth(),
                        selectedIcon == null ? 0 : selectedIcon.getIntrinsicWidth()) / 2;
            }
            if (textLeft + textWidth > seekbarRect.right + padding.right
                    + Math.max(cursorDrawable.getIntrinsicWidth(),
                    selectedIcon == null ? 0 : selectedIcon.getIntrinsicWidth()) / 2) {
                textLeft = seekbarRect.right + padding.right
                        + Math.max(cursorDrawable.getIntrinsicWidth(),
                        selectedIcon == null ? 0 : selectedIcon.getIntrinsicWidth()) / 2 - textWidth;
            }
            int maxHeightMeasureSpec = Math.max(cursorDrawable.getIntrinsicHeight(),
                    selectedIcon == null ? 0 : selectedIcon.getIntrinsicHeight());

            int textTop = -1;
            if (textOnTop) {
                textTop = padding.top;
            } else {
                textTop = padding.top + Math.max(seekbarHeight, maxHeightMeasureSpec) + spaceBetween;
            }
            // drawText takes a baseline, so textMarkSize is added to reach the bottom of the text
            // row.
            canvas.drawText(textMark, textLeft, textTop + textMarkSize, paint);

            // 得到每个刻度点的点击范围
            Rect stepRect = stepBounds[i];
            if (stepRect == null) {
                stepRect = new Rect();
                stepBounds[i] = stepRect;
            }
            stepRect.top = padding.top;
            stepRect.bottom = stepRect.top + textMarkSize + spaceBetween + seekbarHeight;
            // 但是得整整齐齐，先保证开始和结束部分
            if (i == 0){
                stepRect.left = padding.left;
                // Each rectangle is as wide as the larger of the label width and half a step; the
                // first is anchored at the left padding, the last ends at seekbarRect.right minus
                // the right padding.
                stepRect.right = (int)(stepRect.left + Math.<Float>max(textWidth, stepWidth / 2));
            }else if (i == length - 1){
                stepRect.right = (int)(seekbarRect.right - padding.right);
                stepRect.left = (int)(stepRect.right - Math.<Float>max(textWidth, stepWidth / 2));
            }else{
                stepRect.left = (int)(padding.left + stepWidth * i - Math.<Float>max(textWidth, stepWidth / 2));
                stepRect.right = (int)(stepRect.left + Math.<Float>max(textWidth, stepWidth / 2));
            }
        }
    }

    // 方向索引键。判断向左移动还是向右移动
    private enum DIRECTION {LEFT, RIGHT}

    /**
     * 手指点击或移动
     * 点击：点击在游标上开始拖动，点击在刻度上则移动到该刻度
     * 移动：向左或向右拖动游标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling is skipped entirely when disabled, leaving only View's own behavior.
        if (!enabled){
            return super.onTouchEvent(event);
        }

        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the gesture while the cursor is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        switch (event.getActionMasked()) {
            // 手指点击屏幕。这里需要两种，1-点击在cursor；2-点击在刻度点上
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            // No break here: ACTION_UP falls through to the cancel handling so both release the
            // pointer and clear the tap state.
            case MotionEvent.ACTION_UP:
                // 手指在屏幕上松开
            case MotionEvent.ACTION_CANCEL:
                // 可能触控被剥夺，本次活动取消
                onPointerUp(event);
                pendingStep = -1;
                downTouchX = -1;
                downTouchY = -1;
                break;
            // 手指移动屏幕
            case MotionEvent.ACTION_MOVE:
                onPointerMove(event);
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    // down消息，分析点击位置(cursor还是刻度条)，决定后续活动
    private void onPointerDown(MotionEvent event) {
        // Extracts which pointer caused the down from the action bits, so secondary fingers use
        // their own coordinates.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int x = (int)event.getX(pointerIndex);
        final int y = (int)event.getY(pointerIndex);

        // 点击在cursor上
        if (iconBounds.contains(x, y)) {// 1 cursor
            if (!dragging) {// 首次接到down消息，进入cursor move状态
                // OK，默认pressed态，提示cursor可被操控
                downX = x;
                cursorDrawable.setState(pressedStateArray);
                activePointerId = event.getPointerId(pointerIndex);
                dragging = true;
                invalidate();

            }
        } else { // 2 刻度

            // The tap band spans stepBounds[0] from top to bottom, so onDraw must have run before
            // taps work.
            final int stepMaxY = stepBounds[0].top;
            final int stepMinY = stepBounds[0].bottom;
            downTouchX = x;
            downTouchY = y;
            if (y >= stepMaxY && y <= stepMinY) {
                // Rounds the tap to the nearer step: stepWidth 120 and x 250 px right of the bar
                // start give step 2, offset 10, so step 2; offset 70 gives step 3; an offset of
                // exactly 60 leaves pendingStep unchanged.
                int step = (int)((x - seekbarRect.left) / stepWidth);
                int offset = (int)((x - seekbarRect.left) % stepWidth);
                if (offset < stepWidth / 2) {
                    pendingStep = step;
                } else if (offset > stepWidth / 2) {
                    pendingStep = step + 1;
                }

                // Tapping the step already shown cancels the tap.
                if (pendingStep == (int)cursorPosition) {
                    pendingStep = -1;
                }

            } else {
                pendingStep = -1;
            }
        }
    }

    private void onPointerUp(MotionEvent event) {
        final int action = event.getAction();
        final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        // The active pointer ends a drag; any other pointer, including a plain tap where
        // activePointerId is -1, goes to the tap branch.
        if (pointerId == activePointerId) {
            if (dragging) {// 如果是移动之后抬起

                int round = (int)Math.floor(cursorPosition);
                int ceil = (int)Math.ceil(cursorPosition);
                float offset = cursorPosition - round;

                // Snaps to the nearer step: 2.3 settles on 2 and 2.7 on 3; at exactly 2.5
                // currentStep keeps its prior value.
                if (offset != 0.0f) { // 未停在刻度上，吸附到最近的刻度
                    if (offset > 0.5f) {
                        currentStep = ceil;
                    } else if (offset < 0.5f) {
                        currentStep = round;
                    }

                    //如果进度条已经完全停止
                    if(!scroller.computeScrollOffset()){
                        // The scroll runs in pixel space from position * stepWidth to currentStep
                        // * stepWidth; computeScroll turns the x back into a position.
                        int curX = (int)(cursorPosition * stepWidth);
                        scroller.startScroll(curX, 0,
                                currentStep * stepWidth - curX, 0, autoMoveDuration);

                        // 通知游标移动
                        notifyCursor(false, currentStep);
                    }

                }

                downX = 0;
                activePointerId = -1;
                dragging = false;

                invalidate();// 重绘选中状态

            }
        } else {// 点击刻度条上某一个刻度点
            final int x = (int)event.getX(event.findPointerIndex(pointerId));
            final int y = (int)event.getY(event.findPointerIndex(pointerId));

            // The bounds check keeps a rounded-up tap beyond the last step from being applied.
            if (pendingStep != -1 && pendingStep < stepBounds.length) {
                if(!scroller.computeScrollOffset()){
                    currentStep = pendingStep;
                    int curX = (int)(cursorPosition * stepWidth);
                    scroller.startScroll(curX, 0,
                            currentStep * stepWidth - curX, 0, autoMoveDuration);

                    // 通知游标移动
                    notifyCursor(false, currentStep);

                    invalidate();
                }
            }
        }
    }

    private void onPointerMove(MotionEvent event) {

        // 1.点击刻度点时的位置（未使用）
        if (pendingStep != -1) {
            final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

            int x = (int)event.getX(pointerIndex);
            int y = (int)event.getY(pointerIndex);
        }

        // 2.cursor移动
        if (dragging && activePointerId != -1) {
            // Each move adds the x change since the previous event as a fraction of a step: +60 px
            // with stepWidth 120 adds 0.5.
            int activeIndex = event.findPointerIndex(activePointerId);
            float newX = event.getX(activeIndex);

            float dx = newX - downX;
            downX = (int)newX;

            DIRECTION direction = dx < 0 ? DIRECTION.LEFT : DIRECTION.RIGHT;
            // if the cursor is at the last possible position and the finger is dragging further to
            // the right no need to apply dx.
            final int lastStep = textMarks.length - 1;

            // Rightward motion is ignored once the truncated position reaches the last step.
            if (direction == DIRECTION.RIGHT && ((int)cursorPosition) == lastStep) {
                return;
            } else {
                // adjust dx to keep the cursor from passing maxX
                if (iconBounds.right + dx > maxX) {
                    dx = maxX - iconBounds.right;
                }
                final int lastStep1 = textMarks.length - 1;
                if (direction == DIRECTION.RIGHT && ((int)cursorPosition) == lastStep1) {
                    return;
                }

                if (dx != 0.0f) {
                    cursorPosition += dx / stepWidth;
                    invalidate();
                }
            }
        }
    }

    /**
     * 滚动动画进行中时，根据scroller的位置更新游标并重绘。
     */
    @Override
    public void computeScroll() {
        // Called by the framework while drawing; scroller x 300 with stepWidth 120 becomes
        // position 2.5, and invalidate keeps frames coming until the scroll ends.
        if (scroller.computeScrollOffset()) {// 处理自己滚动，再通知系统绘制
            cursorPosition = (float)scroller.getCurrX() / stepWidth;
            invalidate();
        }
    }

    /**
     * 通知监听者游标变化。
     *
     * @param isSettled
     *            滑动动画是否停稳
     * @param index
     *            游标所在刻度
     */

    private void notifyCursor(boolean isSettled, int index) {
        // index must be a valid position in textMarks because its label is passed along with it.
        if(null != cursorListener){
            if (isSettled) {
                cursorListener.onCursorSettled(index, textMarks[index].toString());
            } else {
                cursorListener.onCursorMoved(index, textMarks[index].toString());
            }
        }
    }

    /**
     * 将游标以动画方式移动到指定刻度。
     *
     * @param index
     *            待选择索引，从1到文字数减1
     * @throws IllegalArgumentException
     *             索引超出范围
     */

    public void setRightSelection(int index) {

        // Accepts 1 to marks - 1; step 0 is rejected.
        if (index >= textMarks.length || index <= 0) {
            throw new IllegalArgumentException(
                    "Index should from 1 to size of text array minus 1!");
        } else {
            if (index != (int)cursorPosition) {
                // Stops a running animation so the new scroll starts from the current position.
                if(!scroller.isFinished()){
                    scroller.abortAnimation();
                }
                currentStep = index;
                int curX = (int)(cursorPosition * stepWidth);

                scroller.startScroll(curX,0,
                        currentStep * stepWidth - curX,
                        0,
                        autoMoveDuration);

                // 通知游标移动
                notifyCursor(false, currentStep);
                invalidate();
            }

        }
    }

    /**
     * 右游标（操控点）背景
     *
     * @param drawable
     * @throws IllegalArgumentException
     *             背景Drawable对象为null
     */

    public void setRightCursorBackground(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Do you want to make right cursor invisible?");
        } else {
            this.cursorDrawable = drawable;
            // Relayout is needed because icon size feeds the height and the bar inset in
            // onMeasure.
            requestLayout();
            invalidate();
        }
    }

    /**
     * 通过资源id设置右游标（操控点）背景
     */
    public void setRightCursorBackground(int rightCursorBgId) {
        // Only negative ids are rejected; any other id goes to the resource lookup.
        if (rightCursorBgId < 0) {
            throw new IllegalArgumentException(
                    "Do you want to make right cursor invisible?");
        } else {
            cursorDrawable = getResources().getDrawable(rightCursorBgId);
            requestLayout();
            invalidate();
        }
    }

    /**
     * 坐标文字（标识符）
     *
     * @param color
     * @throws IllegalArgumentException
     *             color值为0
     */

    public void setTextMarkColorNormal(int color) {
        // Color 0 is fully transparent ARGB, so it is rejected for this and the other color
        // setters.
        if (color == 0) {
            throw new IllegalArgumentException("Do you want to make text mark invisible?");
        } else {
            this.textMarkColorNormal = color;

            invalidate();
        }
    }

    public void setTextMarkColorSelected(int color) {
        if (color == 0) {
            throw new IllegalArgumentException("Do you want to make text mark invisible?");
        } else {
            this.textMarkColorSelected = color;

            invalidate();
        }
    }

    public void setSeekbarColorNormal(int color) {
        if (color == 0) {
            throw new IllegalArgumentException("Do you want to make stepbar invisible?");
        } else {
            this.seekbarColorNormal = color;

            invalidate();
        }
    }

    public void setSeekbarColorSelected(int color) {
        if (color != 0) {
            this.seekbarColorSelected = color;

            invalidate();
        } else {
            throw new IllegalArgumentException("Do you want to make stepbar invisible?");
        }
    }

    public void setSeekbarHeight(int height) {
        if (height > 0) {
            // Stored only; it applies at the next measure and draw.
            this.seekbarHeight = height;
        } else {
            throw new IllegalArgumentException("Height of stepbar can not less than 0!");
        }
    }

    public void setSpaceBetween(int space) {
        if (space >= 0) {
            this.spaceBetween = space;

            requestLayout();
            invalidate();
        } else {
            throw new IllegalArgumentException(
                    "Space between text mark and stepbar can not less than 0!");
        }
    }

    public void setTextMarks(CharSequence... values) {
        if (values != null && values.length > 0) {
            // Replacing the marks resets to step 0, reallocates the per-step arrays to the new
            // count and remeasures the widths before relayout.
            this.textMarks = values;

            // 进度从第0格开始
            cursorPosition = 0.0f;
            currentStep = (int)cursorPosition;

            textWidths = new float[this.textMarks.length];
            stepBounds = new Rect[textMarks.length];
            measureTextMarks();

            requestLayout();
            invalidate();
        } else {
            throw new IllegalArgumentException("Text array is null, how can i do...");
        }
    }

    public void setTextMarkSize(int size) {
        // Negative sizes are ignored without error; cached label widths keep their earlier
        // measurement.
        if (size >= 0) {
            this.textMarkSize = size;
            paint.setTextSize(size);
        }
    }

    public int getRightCursorIndex() {
        // Truncates the fractional position, so 2.7 during a drag reports 2.
        return (int)cursorPosition;
    }

    public String getCurrentTextMark() {
        return textMarks[(int)cursorPosition].toString();
    }

    public void setOnCursorChangeListener(OnCursorChangeListener onCursorChangeListener) {
        this.cursorListener = onCursorChangeListener;
    }
}
