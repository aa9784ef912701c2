/*
 * Shows the current location text with a refresh control and a circle that spins while a refresh
 * is in progress. After inflation it looks up the text, refresh and circle views, then attaches a
 * click handler to the refresh view. Callers set the text with showLocation and wrap their refresh
 * work between startRefreshAnimation and stopRefreshAnimation. The refresh listener lives in a
 * package-visible field, and the click handler is built with this view.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;

/**
 * 地理位置信息
 * 
 */
public class LocationInfoView extends RelativeLayout {

    private TextView locationView;
    private View refreshView;
    private ImageView circleView;

    private RotateAnimation rotateAnimation;

    /**
     * This is null until setOnRefreshLocationListener is called.
     */
    OnRefreshLocationListener refreshListener;

    public void setOnRefreshLocationListener(OnRefreshLocationListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public LocationInfoView(Context context) {
        super(context);
    }

    public LocationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LocationInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * findViews must run before setListeners, because setListeners dereferences refreshView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        setListeners();
    }

    private void findViews() {
        locationView = (TextView) findViewById(R.id.location);
        refreshView = findViewById(R.id.refresh);
        circleView = (ImageView) findViewById(R.id.circle);
    }

    private void setListeners() {
        refreshView.setOnClickListener(new LocationInfoView$1(this));
    }

    private void setLocation(String location) {
        locationView.setText(location);
    }

    public void showLocation(String location) {
        setLocation(location);

    }
    
    /**
     * 开始转动
     */
    public void startRefreshAnimation() {
        // The animation is created on the first start and reused afterwards. It turns 0 to 360
        // degrees around the view's own centre (0.5f, 0.5f relative to self).
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            // With a linear interpolator and an infinite RESTART repeat, one turn every 250 ms
            // gives a steady spin of four turns per second.
            rotateAnimation.setDuration(250);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }
        circleView.startAnimation(rotateAnimation);
    }

    /**
     * 结束转动
     */
    public void stopRefreshAnimation() {
        // If start was never called there is nothing to clear. Otherwise the spin stops, and the
        // cached animation is kept for the next start.
        if (rotateAnimation != null) {
            circleView.clearAnimation();
        }
    }

    public interface OnRefreshLocationListener {
        public void onRefresh(View v);
    }

}
