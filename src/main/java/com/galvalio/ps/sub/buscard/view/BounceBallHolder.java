/*
 * Frame that draws a field of small static dots and one clickable ball placed on a random free
 * spot away from registered occupied views. On the first pre-draw after attach, when its size is
 * known, it posts restartAnimation, which places the dots, clears the children and spawns a ball.
 * Each ball is an oval ImageView drawn over a shadow copy that grows and is then recycled. A click
 * fades and shrinks the ball, recycles it and spawns a new one, and obtainBallView reuses pooled
 * ImageViews with their drawable and layout params.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class BounceBallHolder extends FrameLayout implements View.OnClickListener, ViewTreeObserver.OnPreDrawListener {

    static final int[] ballColors = new int[]{
            0xFFFFEA00
    };

    ArrayList<View> occupiedViews = new ArrayList<>();
    /**
     * Pool filled by recycleView and drained by obtainBallView.
     */
    ArrayList<ImageView> recycledViews = new ArrayList();

    Random random = new Random();
    /**
     * Fixed set of 25 dots, positioned by initBalls and drawn in onDraw as filled circles.
     */
    Ball[] balls = new Ball[25];

    /**
     * Pixels per dp truncated to an int, for example 2 on a 2.0 display and 1 on a 1.5 display.
     */
    int density;

    Paint paint;

    public BounceBallHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this enables it so drawBalls runs.
        setWillNotDraw(false);
        density = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(0xFFFFE636);
    }

    private void initBalls() {
        for (int i = 0; i < balls.length; i++) {
            Ball ball = new Ball();
            int[] position = findFreePosition(ball.size);
            ball.x = position[0];
            ball.y = position[1];
            balls[i] = ball;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBalls(canvas);
    }

    private void drawBalls(Canvas canvas) {
        canvas.save();
        Ball[] allBalls = balls;
        for (Ball b : allBalls) {
            if (b != null) {
                // Ball x and y are the top-left corner, so the center is offset by the radius.
                canvas.drawCircle(b.x + b.radius, b.y + b.radius, b.radius, paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void addOccupiedView(View v) {
        occupiedViews.add(v);
    }

    int getSize() {
        // Random pixel size of 60 dp plus 0 to 119 px; at density 3 this gives 180 to 299 px.
        return this.random.nextInt(120) + (this.density * 60);
    }

    int randomX(int size) {
        // Keeps the square inside the width. nextInt requires a positive bound, so the holder must
        // be wider than size.
        int border = getWidth() - size;
        return this.random.nextInt(border);
    }

    int randomY(int size) {
        int border = getHeight() - size;
        return this.random.nextInt(border);
    }

    int adjustForMargin(int point, int width) {
        // The margin is 10 dp. Example at density 2 and width 500: the margin is 20, so x 5
        // becomes 25 and x 490 becomes 470, while values in between are unchanged.
        int margin = this.density * 10;
        if (point < margin) {
            point += margin;
        } else if (point > width - margin) {
            point -= margin;
        }
        return point;
    }

    int[] findFreePosition(int size) {
        // Retries random positions until the square clears every occupied view; with none
        // registered, the first draw is used.
        while (true) {
            int x = randomX(size);
            int y = randomY(size);
            x = adjustForMargin(x, getWidth());
            y = adjustForMargin(y, getHeight());
            Rect rect = new Rect(x, y, x + size, y + size);
            boolean isAvailable = true;

            Iterator it = this.occupiedViews.iterator();
            while (it.hasNext()) {
                View v = (View) it.next();
                if (rect.intersects(v.getLeft(), v.getTop(), v.getRight(), v.getBottom())) {
                    isAvailable = false;
                    break;
                }
            }
            if (isAvailable) {
                return new int[]{x, y};
            }
        }
    }

    int getBallColor() {
        // With a single entry in ballColors the index is always 0.
        int ballColor = this.random.nextInt(ballColors.length);
        return ballColors[ballColor];
    }

    ImageView obtainBallView(int ballColor, int size, int[] position, int alpha) {
        ImageView v;
        GradientDrawable shape;
        LayoutParams lp;
        if (this.recycledViews.isEmpty()) {
            v = new ImageView(getContext());
            shape = new GradientDrawable();
            // Oval shape; the margins set below place the ball at the found position.
            shape.setShape(1);
            lp = new LayoutParams(size, size);
            lp.gravity = 8388659;
        } else {
            // Reused views keep their drawable and params, which are reset below.
            v = this.recycledViews.remove(0);
            shape = (GradientDrawable) v.getBackground();
            lp = (LayoutParams) v.getLayoutParams();
        }
        shape.setAlpha(alpha);
        shape.setColor(ballColor);
        lp.width = size;
        lp.height = size;
        lp.leftMargin = position[0];
        lp.topMargin = position[1];
        v.setBackground(shape);
        v.setLayoutParams(lp);
        return v;
    }

    void spawnBall() {
        int ballColor = getBallColor();
        int size = getSize();
        int[] position = findFreePosition(size);
        // The ball is added at full alpha after its shadow copy, so it lies on top and alone
        // receives clicks.
        ImageView newBall = obtainBallView(ballColor, size, position, 255);
        newBall.setOnClickListener(this);
        // The shadow copy, at alpha 198 of 255, pops and is then recycled.
        ImageView ballShadow = obtainBallView(-10496, size, position, 198);
        popAnimate(ballShadow);
        addView(ballShadow);
        addView(newBall);
    }

    void popAnimate(final View v) {
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
        // Grows to 1.5 times its size over 350 ms before recycling.
        scale.setDuration(350);
        scale.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                BounceBallHolder.this.recycleView(v);
            }
        });
        v.startAnimation(scale);
    }

    private void recycleView(final View v) {
        // Removal and pooling are posted rather than done inside the animation-end callback.
        post(new Runnable() {
            public void run() {
                BounceBallHolder.this.removeViewInLayout(v);
                BounceBallHolder.this.recycledViews.add((ImageView) v);
            }
        });
    }

    void fadeOut(final View v) {
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        AnimationSet anim = new AnimationSet(true);
        anim.setDuration(350);
        anim.addAnimation(fade);
        anim.addAnimation(scale);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                BounceBallHolder.this.recycleView(v);
            }
        });
        // Clearing the listener stops a second click on a ball that is already leaving.
        v.setOnClickListener(null);
        v.startAnimation(anim);
    }

    @Override
    public void onClick(View v) {
        fadeOut(v);
        spawnBall();
    }

    /**
     * The click body as BounceBallClosure runs it.
     */
    static final void handleClick(BounceBallHolder holder, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Same fade-and-respawn as onClick, with the holder passed in explicitly.
        holder.fadeOut(v);
        holder.spawnBall();
    }

    /**
     * Must run after layout, since initBalls and spawnBall use getWidth and getHeight.
     */
    private void restartAnimation() {
        initBalls();
        removeAllViewsInLayout();
        spawnBall();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach; onPreDraw removes it after one call.
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        post(new Runnable() {
            @Override
            public void run() {
                restartAnimation();
            }
        });
        getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current frame draw.
        return true;
    }

    /**
     * 球
     */
    private class Ball {
        int size;
        int radius;
        int x, y;

        public Ball() {
            // Dot size of 1 to 5 dp.
            size = (random.nextInt(5) + 1) * density;
            radius = size / 2;
        }
    }
}
