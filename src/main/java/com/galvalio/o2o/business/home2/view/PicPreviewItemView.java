/*
 * Picture preview row whose image view is stretched to the screen width with wrap-content height.
 * The static inflate helper builds it from photo_preview_item, and onFinishInflate resizes the
 * image as soon as the children exist.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 图片预览条目
 */

public class PicPreviewItemView extends RelativeLayout implements ViewProvider {

    private ImageView imageView;

    public PicPreviewItemView(Context context) {
        super(context);
    }

    public PicPreviewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PicPreviewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PicPreviewItemView inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class; otherwise it throws
        // ClassCastException.
        return (PicPreviewItemView) ViewInflater.inflate(parent, R.layout.photo_preview_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adjustImageSize();
    }

    private void adjustImageSize() {
        imageView = (ImageView) findViewById(R.id.image);

        // Uses the screen width rather than the parent's width, so the image spans the display
        // even inside a padded parent.
        int imageWidth = ScreenUtils.getScreenWidth(getContext());

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxWidth(imageWidth);
        // Caps the height at five times the width, so a 1080 px wide screen allows at most 5400
        // px. ImageView max sizes only take effect when the view adjusts its bounds.
        imageView.setMaxHeight(imageWidth * 5);
    }

    /**
     * Returns null before inflation, since the field is assigned in adjustImageSize.
     */
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public View getView() {
        return this;
    }
}
