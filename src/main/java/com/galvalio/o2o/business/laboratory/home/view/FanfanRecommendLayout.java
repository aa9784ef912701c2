/*
 * A horizontal swipe panel that moves the whole view by animating its translationX. Raw screen X
 * positions decide the direction: swiping right slides the panel out to the right, and swiping
 * left brings it back to zero. dispatchTouchEvent keeps every ancestor from intercepting.
 * onInterceptTouchEvent takes the gesture from the children once a drag passes the touch slop.
 * onTouchEvent then compares the release point with the down point and calls slide. canSlide is
 * toggled by the animator listener, so no new slide starts while one is running. The child views
 * are looked up in onFinishInflate after home_fanfan_recommend_layout is inflated.
 */
package com.galvalio.o2o.business.laboratory.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class FanfanRecommendLayout extends LinearLayout{

    /**
     * 手指落点
     */
    private float touchDownX;

    public RelativeLayout recommendLayout;
    public RelativeLayout contentLayout;
    public TextView descriptionText;
    public TextView typeText;
    public TextView distanceText;
    public ImageView recommendImage;
    /**
     * Return value of onInterceptTouchEvent. It is true only while the latest MOVE lies at least
     * the touch slop away from touchDownX.
     */
    private boolean intercepting;
    /**
     * Raw X of the last UP or CANCEL that onTouchEvent handled.
     */
    private float lastRawX = 0.0f;
    /**
     * Cleared when a slide animation starts and set again when it ends or is cancelled, so slide()
     * ignores swipes made during an animation.
     */
    private boolean canSlide = true;
    public FanfanRecommendLayout(Context context) {
        this(context, null);
        init(context);
    }

    public FanfanRecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public FanfanRecommendLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every event and climbs to the root, so no scrolling ancestor can take a
        // horizontal drag away from this panel.
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 从布局新建FanfanRecommendLayout
     * @param context
     * @return FanfanRecommendLayout
     */
    public static FanfanRecommendLayout inflate(Context context) {
        // The view that ViewInflater returns must be a FanfanRecommendLayout, otherwise this cast
        // throws ClassCastException.
        return (FanfanRecommendLayout) ViewInflater.inflate(context, R.layout.home_fanfan_recommend_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getMoveDistance reads contentLayout and descriptionText, so it needs these lookups to
        // have found their views.
        recommendLayout = (RelativeLayout) findViewById(R.id.recommend_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        descriptionText = (TextView) findViewById(R.id.description_txt);
        typeText = (TextView)findViewById(R.id.type_txt);
        distanceText = (TextView) findViewById(R.id.distance_txt);
        recommendImage = (ImageView) findViewById(R.id.recommend_imag);
        setFocusable(true);
        setClickable(true);
        setLongClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Recomputed for each event. Example with a slop of 24px: DOWN at 100, then a MOVE to 120
        // (20px) does not intercept, but a MOVE to 130 (30px) does. Once this returns true, the
        // children get CANCEL and the rest of the gesture goes straight to onTouchEvent. The
        // ViewGroup calls this for every DOWN, which is why touchDownX is recorded here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchDownX - event.getRawX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    intercepting = true;
                } else {
                    intercepting = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
            default:
                break;
        }
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN returns true so that the rest of the gesture is delivered here. CANCEL runs into
        // the UP branch, so a cancelled drag is still judged by where it stopped.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d("FanfanRecommendLayout","ACTION_CANCEL:touchDownX:" + touchDownX + "mX:" + event.getRawX()+ "touchDownX - mX"+(touchDownX - event.getRawX()));
            case MotionEvent.ACTION_UP:
                lastRawX = event.getRawX();
                Log.d("FanfanRecommendLayout","ACTION_UP:touchDownX:" + touchDownX + "mX:" + lastRawX+ "touchDownX - mX"+(touchDownX - lastRawX));
                // The threshold is 10dp in pixels. If dpToPx gives 30: down at 400 and up at 350
                // is 50px to the left, which calls slide(false). Up at 450 calls slide(true). Any
                // release within 30px of the start does nothing.
                if(touchDownX - lastRawX > ScreenUtils.dpToPx(getContext(), 10.0f)){
                    slide(false);
                }
                if(touchDownX - lastRawX < - ScreenUtils.dpToPx(getContext(), 10.0f)){
                    slide(true);
                }
                // falls through to the default handling
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * 滑动
     * @param show
     */
    private void slide(boolean show) {
        // show and hide each check translationX themselves, so repeating the same swipe does
        // nothing.
        if(!canSlide) return;
        if (show) show();
        else hide();
    }

    /**
     * 执行动画
     * @param startX
     * @param endX
     */
    private void animateTranslation(int startX, int endX) {
        // Drives setTranslationX on this view from startX to endX over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                new float[] {
                        startX,
                        endX
                });

        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                canSlide = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                canSlide = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canSlide = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    //move distance from fully displayed to completely hidden
    private int cachedMoveDistance = 0;
    /**
     * Distance is width minus the description's left edge minus the content margin. For example,
     * 1080 - 300 - 30 = 750px leaves the first 330px of the panel on screen. It is computed on
     * first use and then cached, but a result of 0 is recomputed on the next call.
     */
    private int getMoveDistance() {
        if (cachedMoveDistance == 0) {
            int margin = ((MarginLayoutParams)contentLayout.getLayoutParams()).leftMargin;
            cachedMoveDistance = getWidth() - descriptionText.getLeft() - margin;
        }
        return cachedMoveDistance;
    }

    private void hide() {
        // animate back only if currently slid out
        if (getTranslationX() > 0) {
            // Always starts from the full cached distance, so it jumps to that position if the
            // panel is only partly out.
            animateTranslation(getMoveDistance(), 0);
        }
    }

    private void show() {
        // slide out only if not moved yet
        if (getTranslationX() == 0) {
            // The exact comparison with 0 means a slide out only starts from the fully shown
            // position.
            animateTranslation(0, getMoveDistance());
        }
    }

}
