/*
 * A full-screen loading overlay with an optional message and an animated image. attachTo inflates
 * it and adds it to a decor view, and onFinishInflate binds its children and installs its
 * listeners. show, showWithText and hide then switch visibility, the shown flag and the frame
 * animation together. While it is on screen it consumes every touch, and the back key is either
 * swallowed or closes the overlay, depending on cancelable.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 加载窗口控件
 */
public class ARSMLoadingView extends FrameLayout {
    private boolean cancelable = true;
    private boolean shown = false;
    private String loadingMessage;
    private LinearLayout loadingLayout;
    private TextView loadingText;
    private ImageView loadingImage;

    public ARSMLoadingView(Context context) {
        super(context);
    }

    public ARSMLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ARSMLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ARSMLoadingView attachTo(ViewGroup parent) {
        // Only a decor view is accepted; any other parent throws before anything is inflated.
        if (!ViewInflater.isDecorView(parent)) {
            throw new IllegalArgumentException("need a decorView for parent");
        }

        ARSMLoadingView loadingView = null;
        // Inflation failures are printed and turned into a null return, so callers must check the
        // result.
        try {
            loadingView = (ARSMLoadingView) ViewInflater.inflate(parent, R.layout.arsm_layout_arsm_loading_view);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (loadingView != null) {
            parent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return loadingView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setListeners();
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        loadingImage = (ImageView) findViewById(R.id.img_loading);
    }

    /**
     * 控件添加事件监听器
     */
    private void setListeners() {

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When the overlay may not be cancelled, back is consumed. Otherwise a visible
                // overlay is hidden and the key consumed, while a hidden overlay lets the key pass
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!cancelable) {
                        return true; // consume
                    }
                    if (ARSMLoadingView.this.getVisibility() == View.VISIBLE) {
                        hide();
                        return true; // consume
                    }
                }
                return false;
            }
        });

        // Both touch listeners return true, which keeps taps from reaching whatever lies under the
        // overlay.
        loadingLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // consume
            }
        });

        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setCancelable(boolean value) {
        cancelable = value;
    }

    public void setLoadingText(String text) {
        loadingMessage = text;
        loadingText.setText(text);
    }

    public void showWithText(String text) {
        setLoadingText(text);

        // Null and empty text both hide the message line.
        if (TextUtils.isEmpty(loadingMessage)) {
            loadingText.setVisibility(GONE);
        } else {
            loadingText.setVisibility(VISIBLE);
        }

        // Only the first call after hiding makes the overlay visible and starts the animation;
        // later calls only update the text.
        if (!shown) {
            shown = true;
            setVisibility(View.VISIBLE);
            startAnimation();
        }
    }

    public void show() {
        // Unlike showWithText, this restarts the animation on every call and leaves the message as
        // it was.
        shown = true;
        setVisibility(View.VISIBLE);
        startAnimation();

    }

    public void hide() {
        shown = false;
        setVisibility(View.GONE);
        stopAnimation();
    }

    @Override
    public boolean isShown() {
        // Returns the shown flag instead of the framework's visibility check, so it follows only
        // show, showWithText and hide.
        return shown;
    }

    /**
     * 开启加载动画
     */
    public void startAnimation() {

        // The image's drawable must be an AnimationDrawable or null, because any other drawable
        // type fails this cast.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();

        if (drawable != null) {
            drawable.start();
        }
    }

    /**
     * 停止加载动画
     */
    public void stopAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();

        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
