/*
 * Shows or hides a bottom tip strip in one of four states, either at once or with slide-up and
 * slide-down animations. setTipsStatus records a changed state and posts updateView to the UI
 * thread. updateView first makes the view visible and clears any animation, then applies the
 * current state. An animating flag keeps a second expand animation from starting while one is
 * running.
 */
package com.galvalio.o2o.business.safari.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ToastUtils2;

/**
 * 底部提示view
 *
 */

public class BottomTipsView extends RelativeLayout {

    public enum TipsStatus {
        GONE,//不显示
        SHOW,//显示
        EXPAND_UP,//向上弹出
        EXPAND_DOWN//向下隐藏
    }
    /**
     * Starts at GONE; setTipsStatus compares against it, so setting the same status again does
     * nothing.
     */
    private TipsStatus tipsStatus = TipsStatus.GONE;
    /**
     * Set when an expand animation starts and cleared in its end callback; while it is true,
     * further expand requests skip the animation, although resetView still runs first.
     */
    private boolean animating = false;
    private Animation animation;
    public BottomTipsView(Context context) {
        super(context);
    }

    public BottomTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies GONE directly after inflation, so the view starts hidden whatever visibility the
        // layout declared.
        tipsStatus = TipsStatus.GONE;
        updateView();
    }

    /**
     * synchronized guards the compare-and-set of the status across threads, and the view work is
     * posted to the UI thread because view calls must run there. The runnable reads the field when
     * it runs, so two quick calls can both end up applying the later status.
     */
    public synchronized void setTipsStatus(final TipsStatus tipsStatus){
        if(this.tipsStatus!=tipsStatus) {
            this.tipsStatus = tipsStatus;
            ToastUtils2.runOnUiThread(new Runnable() {
                public void run() {
                    updateView();
                }
            });
        }
    }

    public TipsStatus getTipsStatus(){
        return tipsStatus;
    }

    private void updateView(){
        resetView();
        switch (tipsStatus){
            case GONE:
                setVisibility(GONE);
                break;
            case SHOW:
                setVisibility(VISIBLE);
                break;
            case EXPAND_UP:
                showExpandUpAnimation();
                break;
            case EXPAND_DOWN:
                showExpandDownAnimation();
                break;
            default:
                break;
        }
    }

    private void resetView(){
        // Every state is applied from a visible view with no animation running, so EXPAND_DOWN
        // always animates out from a shown state.
        setVisibility(VISIBLE);
        clearAnimation();
    }

    /**
     * 向上弹出提示的动画
     */
    private void showExpandUpAnimation(){
        if(!animating) {
            animating = true;
            // A new animation is loaded from resources for each expand, and the listener is
            // attached before it starts so the start and end callbacks fire.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.tips_toast_up);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing the flag here lets the next expand request run; the view stays
                    // visible afterwards, which matches the SHOW state.
                    animating = false;
                    clearAnimation();
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(animation);
        }
    }

    /**
     * 向下隐藏提示的动画
     */
    private void showExpandDownAnimation(){
        if(!animating) {
            animating = true;
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.tips_toast_down);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    clearAnimation();
                    // Ends hidden, so once the slide-down finishes the view looks the same as in
                    // the GONE state.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(animation);
        }
    }

}
