/*
 * Home-page shake overlay with a close image, a floating image and a hand image, all looked up
 * after inflation. Each image gets its own listener class, and all three call
 * finishListener.onFinish when tapped, so a tap on any of them reaches the same callback. getView
 * returns the overlay itself for ViewProvider callers.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 首页摇一摇浮层
 */
public class ShakeFloatingView extends RelativeLayout implements ViewProvider {

    /** 关闭 */
    private ImageView offImage;

    /** 手的图片 */
    private ImageView handImage;

    /** 浮层图片 */
    private ImageView floatingImage;

    /** 点击后的回调 */
    public FinishListener finishListener;

    /**
     * Only one listener is kept; a later call replaces it, and null makes taps do nothing.
     */
    public void setOnFinishListener(FinishListener finishListener){
        this.finishListener = finishListener;
    }

    public interface FinishListener{
        void onFinish();
    }

    public ShakeFloatingView(Context context) {
        this(context, null);
    }

    public ShakeFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeFloatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        offImage = (ImageView) findViewById(R.id.iv_shake_off);
        floatingImage = (ImageView) findViewById(R.id.iv_shake_floating);
        handImage = (ImageView) findViewById(R.id.iv_shake_hand);
        // The three ids must exist in the inflated layout; if any lookup returns null,
        // setOnClickListener on it throws.
        offImage.setOnClickListener(new ShakeFloatingView$1(this));
        floatingImage.setOnClickListener(new ShakeFloatingView$2(this));
        handImage.setOnClickListener(new ShakeFloatingView$3(this));
    }

    public ImageView getOffView() {
        return offImage;
    }

    @Override
    public View getView() {
        return this;
    }
}
