package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * Title bar of a note's detail page: back button, author avatar, title and a "more" button. Its
 * background (0 to 255), title and icons (0 to 1) fade separately while the page scrolls.
 */
public class TitleView extends LinearLayout {

    private final ColorDrawable background = new ColorDrawable(Color.WHITE);
    private ImageView backButton;
    private GalvalioImageView avatarView;
    private TextView titleText;
    private ImageView moreButton;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        int avatarSize = Math.round(28 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackground(background);

        backButton = new ImageView(getContext());
        backButton.setOnClickListener(new TitleView$1(this));
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        avatarView = new GalvalioImageView(getContext());
        avatarView.setVisibility(GONE);
        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        avatarParams.leftMargin = padding;
        addView(avatarView, avatarParams);

        titleText = new TextView(getContext());
        titleText.setTextSize(16);
        titleText.setTextColor(Color.BLACK);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = padding;
        addView(titleText, titleParams);

        moreButton = new ImageView(getContext());
        addView(moreButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setBackIcon(int resId) {
        backButton.setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * Shows the author's avatar; null hides it.
     */
    public void setTitleAvatar(String avatarUrl) {
        if (avatarUrl == null) {
            avatarView.setVisibility(GONE);
        } else {
            avatarView.setVisibility(VISIBLE);
            avatarView.loadImage(avatarUrl);
        }
    }

    /**
     * Background opacity, 0 (transparent) to 255.
     */
    public void setTitleBarAlpha(int alpha) {
        background.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    public void setTitleAlpha(float alpha) {
        titleText.setAlpha(clamp(alpha));
        avatarView.setAlpha(clamp(alpha));
    }

    public void setIconAlpha(float alpha) {
        backButton.setAlpha(clamp(alpha));
        moreButton.setAlpha(clamp(alpha));
    }

    public ImageView getMoreButton() {
        return moreButton;
    }

    private static float clamp(float alpha) {
        return Math.max(0f, Math.min(1f, alpha));
    }
}
