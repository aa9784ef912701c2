package com.galvalio.o2o.business.smartlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 智慧生活导航的一个图标：图标、右上角角标和名称
 */
public class NavImageItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView imageView;
    private GalvalioImageView newImageView;
    private TextView title;

    public NavImageItemView(Context context) {
        super(context);
        initViews(context);
    }

    public NavImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtils.dpToPx(context, 8);
        setPadding(0, padding, 0, padding);

        FrameLayout iconFrame = new FrameLayout(context);
        int iconSize = ScreenUtils.dpToPx(context, 40);
        imageView = new GalvalioImageView(context);
        iconFrame.addView(imageView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        newImageView = new GalvalioImageView(context);
        newImageView.setVisibility(View.GONE);
        int badgeSize = ScreenUtils.dpToPx(context, 16);
        iconFrame.addView(newImageView, new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.RIGHT));
        int frameSize = ScreenUtils.dpToPx(context, 48);
        addView(iconFrame, new LayoutParams(frameSize, frameSize));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = ScreenUtils.dpToPx(context, 4);
        addView(title, titleParams);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public GalvalioImageView getNewImageView() {
        return newImageView;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public View getView() {
        return this;
    }
}
