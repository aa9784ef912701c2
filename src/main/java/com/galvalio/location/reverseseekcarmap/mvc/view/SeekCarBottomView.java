/*
 * Floating bottom panel of the seek and park maps, showing one of four states: 0 hidden, 1 parking
 * button, 2 seek layout, 3 end-seek button. setState animates each change. Leaving a visible state
 * plays the out animation, whose end listener switches the visible controls to whatever state is
 * current at that moment and slides the panel back in unless that state is 0. The click-listener
 * setters use buttons found in onFinishInflate, so they must be called after inflation.
 */
package com.galvalio.location.reverseseekcarmap.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.location.R;
import com.mirero.mvc.ViewProvider;

/**
 * Description: 寻车、停车地图底部悬浮视图
 * <p>
 */
public class SeekCarBottomView extends RelativeLayout implements ViewProvider {

    private Button parkingButton;
    private Button endSeekButton;
    private Button seekButton;
    private Button restopButton;
    private LinearLayout seekLayout;
    private Animation inAnimation;
    private Animation outAnimation;


    // 0 隐藏，1 停车按钮，2 寻车布局，3 结束寻车按钮
    private int currentState = 0;


    public SeekCarBottomView(Context context) {
        super(context);
    }

    public SeekCarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        parkingButton = (Button) findViewById(R.id.btn_parking);
        endSeekButton = (Button) findViewById(R.id.btn_end_seek_car);
        seekLayout = (LinearLayout) findViewById(R.id.layout_seek);
        restopButton = (Button) findViewById(R.id.btn_restop);
        seekButton = (Button) findViewById(R.id.btn_seek_car);
        // Starts GONE to match the initial currentState of 0.
        setVisibility(View.GONE);
        initAnimations();
    }

    private void initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in_from_bottom);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out_to_bottom);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads currentState at the end of the animation, not the state requested when it
                // started. If setState is called several times during one out animation, only the
                // last state is shown. Example: going 1 to 3 plays out, then shows only the
                // end-seek button and plays in.
                updateButtonVisibility(currentState);
                if (currentState != 0) {
                    startAnimation(inAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setState(int state) {
        if (currentState != state) {
            // Example 0 to 2: no out animation, so the seek layout is made visible at once and
            // slides in. 2 to 0: out animation, and its end hides everything without sliding back
            // in. Setting the same state again does nothing.
            if (currentState != 0) {
                startAnimation(outAnimation);
            }
            else if (state != 0) {
                updateButtonVisibility(state);
                startAnimation(inAnimation);
            }
        }
        // Stored even when no animation starts, so a pending out-animation end listener applies
        // the latest state.
        currentState = state;
    }

    private void updateButtonVisibility(int state) {
        // A value outside 0 to 3 keeps the panel visible but hides all three controls. The seek
        // and re-stop buttons are never toggled here on their own.
        setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        parkingButton.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        endSeekButton.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        seekLayout.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    public void setBtnParkingOnClickListener(View.OnClickListener onClickListener) {
        parkingButton.setOnClickListener(onClickListener);
    }

    public void setBtnRestopOnClickListener(View.OnClickListener onClickListener) {
        restopButton.setOnClickListener(onClickListener);
    }

    public void setBtnSeekOnClickListener(View.OnClickListener onClickListener) {
        seekButton.setOnClickListener(onClickListener);
    }

    public void setBtnEndSeekOnClickListener(View.OnClickListener onClickListener) {
        endSeekButton.setOnClickListener(onClickListener);
    }

}
