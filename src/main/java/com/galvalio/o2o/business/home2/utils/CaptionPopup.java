/*
 * Shows a short line of text just above an anchor view in a popup that takes no input, slides the
 * text upward while fading it out, and dismisses itself when the animation ends. The window is as
 * tall as the text plus a band of dropOffset pixels above it, the room the text moves through.
 * Sizing is recomputed only at construction and in setText, so text and style must be set before
 * showAt.
 */
package com.galvalio.o2o.business.home2.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 在锚点视图上方显示、向上浮起并淡出的文字弹窗
 */
public class CaptionPopup extends PopupWindow {

    /**
     * dropOffset sets both the slide distance (maxOffset) and the extra window height
     * (bottomMargin), so the text ends its upward move at the top edge of the window.
     */
    int dropOffset = 60;
    int zeroOffset = 0;
    int maxOffset = dropOffset;
    float alphaStartDefault = 1f;
    float alphaEndDefault = 0f;
    /**
     * Animation length in milliseconds.
     */
    int defaultDuration = 800;
    String defaultText = "";
    /**
     * Text size is applied in dip units, not pixels.
     */
    int defaultTextSize = 16;
    int defaultTextColor = 0xFF000000;

    private String text = defaultText;
    private int textColor = defaultTextColor;
    private int textSize = defaultTextSize;
    private int slideStartY = zeroOffset;
    private int slideEndY = maxOffset;
    private float alphaStart = alphaStartDefault;
    private float alphaEnd = alphaEndDefault;
    private int animDuration = defaultDuration;
    private int bottomMargin = dropOffset;

    /**
     * When true, the next showAt rebuilds the animation set and clears the flag.
     */
    private boolean animationPending = false;

    private Context context = null;
    private TextView textView = null;
    private AnimationSet animationSet;

    /**
     * context must be stored before setupViews, which builds every view from it.
     */
    public CaptionPopup(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Text sits at the bottom centre, so the extra bottomMargin height lies above it.
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView = new TextView(context);
        // 去掉字体自带的上下留白
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setLayoutParams(tvParams);
        layout.addView(textView);

        setContentView(layout);

        // UNSPECIFIED specs let the TextView report its natural size for the initial default text.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        setWidth(textView.getMeasuredWidth());
        // With a 21 px tall text, for example, height becomes 60 + 21 = 81 px.
        setHeight(bottomMargin + textView.getMeasuredHeight());

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup takes neither focus nor touch events, and its background is transparent.
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        animationSet = createAnimation();
    }

    /**
     * 设置文字，并按文字尺寸调整弹窗大小
     * @param text
     */
    public void setText(String text) {
        // Null or "" throws IllegalArgumentException before any field changes.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("text cannot be null.");
        }
        this.text = text;
        textView.setText(text);
        textView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is the single-line paint width, truncated to int.
        int pw = (int) textView.getPaint().measureText(text);
        setWidth(pw);
        // Height is measured with that width as an AT_MOST limit, plus the same bottomMargin band.
        int ph = bottomMargin + measureTextHeight(textView, pw);
        setHeight(ph);
    }

    /**
     * UNSPECIFIED height lets the view report the full height of the text laid out within pw.
     */
    private static int measureTextHeight(TextView textView, int pw) {
        int widthSpecMode = MeasureSpec.AT_MOST;
        int widthSpecSize = pw;
        int heightSpecMode = MeasureSpec.UNSPECIFIED;
        int heightSpecSize = 0;
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);
        textView.measure(widthSpec, heightSpec);
        return textView.getMeasuredHeight();
    }

    private void applyTextColor(int color) {
        this.textColor = color;
        textView.setTextColor(color);
    }

    private void applyTextSize(int size) {
        this.textSize = size;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
    /**
     * Colour and size are applied before setText so that the resize measures the new size.
     */
    public void setStyledText(String text, int color, int size){
        applyTextColor(color);
        applyTextSize(size);
        setText(text);
    }
    public void showAt(View anchor) {
        if (!isShowing()) {
            int xoff = 0;
            // showAsDropDown places the popup below the anchor; subtracting both heights lifts it
            // so its bottom meets the anchor's top. E.g. anchor 100 px and popup 81 px give yoff =
            // -181.
            int yoff = -anchor.getHeight() - getHeight();
            // Centres horizontally: anchor 200 px and popup 80 px give xoff = 100 - 40 = 60.
            int offW = anchor.getWidth() / 2 - getWidth() / 2;
            xoff = offW;
            showAsDropDown(anchor, xoff, yoff);
            // The existing set is reused on later shows unless none exists or animationPending
            // asks for a rebuild.
            if (animationSet == null || animationPending) {
                animationSet = createAnimation();
                animationPending = false;
            }
            textView.startAnimation(animationSet);
        }
    }

    private AnimationSet createAnimation() {
        // The set shares its interpolator, and the set's duration applies to both child
        // animations.
        animationSet = new AnimationSet(true);
        // Moves from slideStartY to -slideEndY pixels, i.e. 0 to -60 by default, which is upward.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, slideStartY, -slideEndY);
        AlphaAnimation aAnim = new AlphaAnimation(alphaStart, alphaEnd);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(aAnim);
        animationSet.setDuration(animDuration);
        animationSet.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // The isShowing check skips dismissal when the window is already gone; posting
                // runs dismiss after this callback returns rather than inside it.
                if (CaptionPopup.this.isShowing()) {
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        public void run() {
                            dismiss();
                        }
                    });
                }

            }
        });
        return animationSet;
    }
}
