/*
 * Shows an image as a draggable floating window over an activity and, on release, animates it to
 * the left or right edge. The constructor builds the window params and child view, registering
 * itself as the child's touch listener and DragImageView$1 as its click listener; show sizes,
 * positions and adds the window, and hide removes it. The state field is shared between onTouch
 * and the animator callbacks, so a new touch can cancel a return in progress.
 */
package com.galvalio.o2o.ffcommon.view.floatingview;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ScreenUtils;

import java.lang.reflect.Field;

/**
 * 可拖拽的悬浮View
 */
@NBSInstrumented
public class DragImageView implements View.OnTouchListener {

    private Bitmap bitmap = null;
    private int bitmapWidth;
    private int bitmapHeight;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;

    private float initFractionX;
    private float initFractionY;
    /**
     * A value above zero overrides the fraction-based start position in prepareLayout; zero or
     * less means the fraction is used.
     */
    private int fixedX = 0;
    private int fixedY = 0;

    private boolean attached;
    /**
     * Id of the pointer that began the current gesture; -1 means no gesture has begun, and MOVE,
     * UP and CANCEL are then ignored.
     */
    private int pointerId = -1;
    /**
     * True once the current gesture has moved past touch slop; onTouch returns it, so a drag
     * consumes the events and suppresses the click.
     */
    private boolean moved;
    private float downRawX;
    private float downRawY;
    private FloatingChildView childView;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    DragClickListener clickListener;
    private DraggerViewModel state;

    private ValueAnimator animator;

    enum DraggerViewModel {
        IDLE,
        MOVING,
        BACK
    }

    public interface DragClickListener {
        void onClick(View view);
    }

    public DragImageView(Context context) {
        this.context = context;
        // getFraction with base 1 yields the plain fraction, so a 90% resource gives 0.9, later
        // multiplied by the screen size.
        initFractionX = this.context.getResources().getFraction(R.fraction.floating_view_init_x, 1, 1);
        initFractionY = this.context.getResources().getFraction(R.fraction.floating_view_init_y, 1, 1);
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.screenWidth = Utils.getScreenWidth(this.context);
        this.screenHeight = Utils.getScreenHeight(this.context);
        this.statusBarHeight = Utils.getStatusBarHeight(this.context);

        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, PixelFormat.TRANSLUCENT);
        layoutParams.flags = 196616;
        layoutParams.windowAnimations = R.style.Animation_FloatingView;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        childView = FloatingChildView.inflate(this.context);
        childView.setOnClickListener(new DragImageView$1(this));
        childView.setOnTouchListener(this);
        state = DraggerViewModel.IDLE;
    }

    /**
     * Set the image resource to be displayed
     */
    public DragImageView setImageResource(int resId) {
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resId);
        return this;
    }

    public DragImageView setIconResource(int resId) {
        return setImageResource(resId);
    }

    /**
     * Must run before the view is added, since it sets the window size, position and token.
     */
    private void prepareLayout() {
        if (childView == null) {
            throw new IllegalStateException("SetContentView was not called with a view to display");
        }

        // Without a usable bitmap nothing is sized or positioned, and show still goes on to add
        // the view with the params it has.
        if (bitmap == null || bitmap.isRecycled()) {
            return ;
        }
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        if (fixedX > 0) {
            layoutParams.x = fixedX;
        } else {
            // Centers the image on the fractional point: with a fraction of 0.9, a 1080-pixel
            // screen and a 120-pixel bitmap, x is 972 - 60 = 912.
            layoutParams.x =  (int) (initFractionX * screenWidth - bitmapWidth / 2f);
        }

        if (fixedY > 0) {
            layoutParams.y = fixedY;
        } else {
            layoutParams.y = (int) (initFractionY * (screenHeight - statusBarHeight) - bitmapHeight / 2f);
        }


       if (bitmapWidth > 0 && bitmapHeight > 0) {
            layoutParams.width = bitmapWidth;
            layoutParams.height = bitmapHeight;
        }

        try {
            // Reads the activity's window token by reflection for the application-type window; the
            // two exceptions caught here are only printed, leaving the token unset.
            Field mToken = Activity.class.getDeclaredField("mToken");
            if (mToken != null) {
                mToken.setAccessible(true);
                IBinder iBinder = (IBinder) mToken.get(context);
                layoutParams.token = iBinder;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        childView.setBitmap(bitmap);
        childView.setImageSize(bitmapWidth, bitmapHeight);
    }

    /**
     * The view is added at most once while attached; if addView throws, attached stays false, so a
     * later call can try again.
     */
    public void show() {
        prepareLayout();
        if (windowManager != null && layoutParams != null && !attached) {
            try {
                windowManager.addView(childView, layoutParams);
                attached = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float rawX = event.getRawX();
        float rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerId(0);
                moved = false;
                downRawX = rawX;
                downRawY = rawY;
                // Returning false leaves this DOWN to the view's own handling; cancelling fires
                // onAnimationCancel, which resets state to IDLE.
                if (state == DraggerViewModel.BACK && animator != null) { // 正在归位取消动画
                    animator.cancel();
                    return false;
                } else {
                    state = DraggerViewModel.IDLE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerId == -1) {
                    return false;
                }
                int index = event.findPointerIndex(pointerId);
                if (index == -1) {
                    return false;
                }
                int changedX = (int) (rawX - downRawX);
                int changedY = (int) (rawY - downRawY);
                // Below touch slop on both axes the move is not applied; before any drag this
                // returns false, so a tap still reaches the click listener.
                if (Math.abs(changedX) < ViewConfiguration.get(context).getScaledTouchSlop()
                        && Math.abs(changedY) < ViewConfiguration.get(context).getScaledTouchSlop()) {
                    return moved;
                }
                // Deltas are incremental: from downRawX 100 to rawX 130 the window moves 30 pixels
                // and the anchor becomes 130, so the next MOVE measures from there.
                layoutParams.x += changedX;
                layoutParams.y += changedY;
                windowManager.updateViewLayout(childView, layoutParams);
                downRawX = rawX;
                downRawY = rawY;
                state = DraggerViewModel.MOVING;
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pointerId == -1) {
                    return false;
                }
                if (event.findPointerIndex(pointerId) == -1) {
                    return false;
                }

                // 归位动画
                PointF start = new PointF(layoutParams.x, layoutParams.y);
                // The target y is the current y, raised to at least 53 dp from the top; x is
                // chosen below.
                PointF end = new PointF(0, layoutParams.y >= ScreenUtils.dip2px(context, 53f) ? layoutParams.y : ScreenUtils.dip2px(context, 53f));

                Point mScreenSize = new Point();
                windowManager.getDefaultDisplay().getSize(mScreenSize);
                // The side is chosen by comparing x with half the free width: on a 1080-pixel
                // display with a 120-pixel view the threshold is 480, so x 500 ends at 960.
                if (layoutParams.x < (mScreenSize.x - childView.getMeasuredWidth()) / 2) {
                    end.set(0, end.y);
                } else {
                    end.set(mScreenSize.x - childView.getMeasuredWidth(), end.y);
                }
                // Over 200 ms the evaluator interpolates between the two points, and each update
                // writes them into layoutParams and relayouts the window.
                animator = ValueAnimator.ofObject(new PointFEvaluator(), start, end);
                animator.setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        PointF pointF = (PointF) animation.getAnimatedValue();
                        layoutParams.x = (int) (pointF.x);
                        layoutParams.y = (int) (pointF.y);
                        windowManager.updateViewLayout(childView, layoutParams);
                    }
                });
                animator.start();

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        state = DraggerViewModel.IDLE;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        state = DraggerViewModel.IDLE;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });
                state = DraggerViewModel.BACK;
                break;
        }
        // True only after a drag, which consumes the event, so the child view performs no click
        // for this gesture.
        return moved;
    }

    /**
     * Linear interpolation of PointF values: at fraction 0.5 from (500, 300) to (960, 300) it
     * returns (730, 300).
     */
    class PointFEvaluator implements TypeEvaluator {


        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            PointF start = (PointF) startValue;
            PointF end = (PointF) endValue;
            float x = start.x + fraction * (end.x - start.x);
            float y = start.y + fraction * (end.y - start.y);
            return new PointF(x, y);
        }
    }


    public DragImageView setClickListener(DragClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * Cancels any return animation first so its updates stop relayouting a removed view; attached
     * is cleared only if removal succeeds.
     */
    public void hide() {
        if (windowManager != null && attached) {
            if (animator != null) {
                animator.cancel();
            }
            try {
                windowManager.removeView(childView);
                attached = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
