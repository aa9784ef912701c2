/*
 * Circular progress ring with a dot marking the current position. The ring leaves a gap defined by
 * two inset distances. onMeasure derives the ring radius from half the measured width, then turns
 * the end inset into the start angle and the start inset into the gap angle. onDraw draws the full
 * track, the progress arc and the dot from animatedValue. setProgress runs a decelerating
 * ValueAnimator from the old progress to the new one, redrawing and notifying the listener on
 * every frame. setMax must be called with a nonzero value before progress is set, because the arc
 * and dot are both scaled by max.
 */
package com.galvalio.o2o.business.sales.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galvalio.o2o.R;

/**
 * 圆环 进度控件
 * 
 *
 */
public class PointRoundWithCircleProgressBar extends View {

    /**
     * 进度设置
     */
    private int max;
    private int progress;
    /**
     * This is the current animated position between the previous and target progress. It drives
     * drawing, while progress holds the last target.
     */
    private float animatedValue;
    
    
    /**
     * 背景圆环颜色
     */
    private int trackColor;
    
    /**
     * 进度条颜色
     */
    private int progressColor;


    /*
     * 进度点颜色
     */
    private int pointColor;
    
    /**
     * 进度点半径
     */
    private float pointRadius = 8f;
    
    /**
     * 起始点相对于点之间的最小距离
     */
    private float startInset;
    
    /**
     * 最终点相对于点之间的最小距离
     */
    private float endInset;

    /**
     * 描边宽度
     */
    private float strokeWidth;

    private Paint paint;

    /**
     * 背景圆环半径
     */
    private float trackRadius;

    /**
     * 空隙角度
     */
    private float gapAngle;

    /**
     * 控件宽度的一半
     */
    private int outerRadius;
    /**
     * 起始位置角度设置
     */
    private float startAngle;

    private ProgressListener progressListener;
    
      public interface ProgressListener {
        void onProgressChanged(int pregress);
    }

    public PointRoundWithCircleProgressBar(Context context) {
        this(context, null);
    }

    public PointRoundWithCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointRoundWithCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PointRoundWithCircleProgressBar);
        trackColor = t.getColor(0, Color.BLUE);
        progressColor = t.getColor(1, Color.GRAY);
        pointColor = t.getColor(2, Color.BLUE);
        // Attributes are read by position: 0 to 2 are the track, progress and dot colors, 3 the
        // dot radius, 4 and 5 the start and end insets, and 6 the stroke width.
        pointRadius = t.getDimension(3, 8f);
        startInset = t.getDimension(4, 0);
        endInset = t.getDimension(5, 0);
        
        strokeWidth = t.getDimension(6, 2f);
        t.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 周长显示圆弧一般为2 * Math.PI,扣除部分按比例折算

        outerRadius = getMeasuredWidth() / 2;
        
        // Subtracting the stroke width and dot radius from half the width keeps the dot, which is
        // centred on the track, inside the view bounds.
        trackRadius = outerRadius - strokeWidth - pointRadius;
        
        if(endInset> trackRadius){
            // An end inset larger than the radius gives a negative start angle, so the arc begins
            // above the 3 o'clock position instead of below it.
            startAngle=-angleFromDistance(endInset);  
        }else{
            startAngle = angleFromDistance(endInset);
        }
        
        // For example, with trackRadius 100 and startInset 50, angleFromDistance gives asin(0.5),
        // which is a 30° gap.
        gapAngle = angleFromDistance(startInset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        // 底环
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);
        
        float left = outerRadius - trackRadius;
        float top =outerRadius - trackRadius;
        float right = outerRadius + trackRadius;
        float bottom = outerRadius + trackRadius;
        RectF oval = new RectF(left, top, right, bottom);

        // 背景圆环顺时针画，扫过角度为360减去空隙角度和起始角度
        float sweepAngle = 360 - (gapAngle + startAngle);
        // Android arcs start at 3 o'clock and run clockwise. For example, a start of 30° and a gap
        // of 30° draw from 30° through a 300° sweep.
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        // 进度环
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        // For example, with max 100 and animatedValue 25, the progress arc covers a quarter of the
        // 300° track, which is 75°.
        float sweepAngleProgress = animatedValue * sweepAngle / max;
        canvas.drawArc(oval, startAngle, sweepAngleProgress, false, paint);
        if (max != 0) {
            
            // The dot angle uses the same proportion as the progress arc, plus the start angle.
            // Positive y points down on a canvas, so the sine moves the dot clockwise in step with
            // drawArc.
            double angle = Math.toRadians(sweepAngle)* animatedValue/max +Math.toRadians(startAngle);
            float pointX = (float) Math.cos(angle) * trackRadius + oval.centerX();
            float pointY = oval.centerY() + (float) Math.sin(angle) * trackRadius;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pointColor);
            canvas.drawCircle(pointX, pointY, pointRadius, paint);
            
            oval = new RectF(0,0,outerRadius*2,outerRadius*2);
        }
        canvas.clipRect(oval);
        canvas.restore();
    }

    private void animateProgress(int targetProgress) {
        
        /**
         * 进度移动
         * progress ∈[0,max]
         */
        int diff = (targetProgress - progress) * 100; // 缩放控制
        // The duration grows with the step: a rise of 3 gives 1000 + 300 = 1300 ms, and a rise of
        // 10 or more is capped at 2000 ms.
        int time = Math.min(2000, 1000 + diff);
        // A step of zero or a decrease leaves time at 1000 or less, which is replaced by the
        // longest duration of 2000 ms.
        time = time <= 1000 ? 2000 : time;
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(progress, targetProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (float) animation.getAnimatedValue();
                // The listener, when set, is called on every frame.
                if (progressListener != null) {
                    progressListener.onProgressChanged(((Float) animatedValue).intValue());
                }
                invalidate();
                
            }

            
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(time);
        // 延迟500ms开始
        animator.setStartDelay(500);
        animator.start();
    }
    

    /**
     * 距离换算角度
     * @param distance
     * @return
     */
    private float angleFromDistance(float distance) {
        // Both a zero distance and a distance equal to the radius give 0°. Other distances give
        // asin(|r − d| / r), and distances beyond 2r make asin return NaN.
        if(distance ==0 || distance ==trackRadius){
            return 0;
        }
        return (float) Math.toDegrees(Math.asin(
                Math.abs(trackRadius- distance) / trackRadius));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public synchronized void setProgress(int pregress) {
        if (pregress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // The stored progress is set to max before animating, so the animation runs from max to
        // max.
        if (pregress >max) {
            this.progress = max;
            animateProgress(this.progress);
            return;
        }
        if (pregress <=max) {
            // The animation starts before progress is updated, so it runs from the previous value
            // to the new one.
            animateProgress(pregress);
            this.progress = pregress;
        }
    }

    public void setOnProgressListener(ProgressListener listener) {
        progressListener = listener;
    }
}
