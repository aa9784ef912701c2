/*
 * Relative layout, inflated from a layout resource, that holds the floating image; both floating
 * views use it as window content and set its bitmap and size.
 */
package com.galvalio.o2o.ffcommon.view.floatingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 悬浮的子View
 *
 */
public class FloatingChildView extends RelativeLayout implements ViewProvider {
    private ImageView imageView;

    public FloatingChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The setters need the image child that onFinishInflate looks up, so instances should come
     * from this inflation.
     */
    public static FloatingChildView inflate(Context context) {
        return (FloatingChildView) ViewInflater.inflate(context, R.layout.common_floating_child_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.image);
    }

    public void setImageSize(int w, int h) {
        // Replaces the image's layout params with a fixed w by h size, so any layout rules from
        // the XML are dropped.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(w, h);
        imageView.setLayoutParams(layoutParams);
    }

    public void setBitmap(int resId) {
        imageView.setImageResource(resId);
    }

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public View getView() {
        return this;
    }
}
