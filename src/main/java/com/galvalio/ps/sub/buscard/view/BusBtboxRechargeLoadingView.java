/*
 * Loading view whose icon plays a frame animation while shown. showWithText starts the animation
 * only if the icon's drawable is an AnimationDrawable that is not already running. Both dismiss
 * and detaching stop it, so it does not keep running while hidden or off the window. The content
 * label is allowed to wrap across lines.
 */
package com.galvalio.ps.sub.buscard.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.ps.R;

public class BusBtboxRechargeLoadingView extends BaseLoadingView {

    public static final int layoutRes = R.layout.bus_btbox_recharge_loading;

    private TextView contentText;
    private ImageView iconView;

    /**
     * Frame animation taken from the icon during initContentViews.
     */
    private AnimationDrawable animation;

    public BusBtboxRechargeLoadingView(Context context) {
        super(context);
    }

    public BusBtboxRechargeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusBtboxRechargeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initContentViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        Drawable iconDrawable = iconView.getDrawable();
        if (iconDrawable instanceof AnimationDrawable) {
            // Stays null for other drawables, which turns the start and stop calls into no-ops.
            animation = (AnimationDrawable) iconDrawable;
        }

        contentText = (TextView) findViewById(R.id.tv_content);
        // Multi-line so that setLoadingTextMaxLines can take effect.
        contentText.setSingleLine(false);
    }

    @Override
    protected TextView getLoadingTextView() {
        return contentText;
    }

    @Override
    int getDefaultLoadingTextRes() {
        return R.string.bluetoothbox_recharging;
    }

    @Override
    public void showWithText(String text) {
        super.showWithText(text);
        startIconAnimation();
    }

    private void startIconAnimation() {
        if (animation != null && !animation.isRunning()) {
            animation.start();
        }
    }

    private void stopIconAnimation() {
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopIconAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopIconAnimation();
    }
}
