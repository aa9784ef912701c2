/*
 * Wraps a single cover image in a frame layout. inflate builds it from its layout, and
 * onFinishInflate then looks up the image. getVideoCoverImg exposes the image so callers can load
 * a picture into it. getView returns the layout itself.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class VideoCover extends FrameLayout implements ViewProvider {

    private GalvalioImageView coverImage;

    public VideoCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoCover(Context context) {
        super(context);
    }

    public static VideoCover inflate(Context context) {
        return (VideoCover) ViewUtils.newInstance(context, R.layout.videocover);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        coverImage = (GalvalioImageView) findViewById(R.id.video_cover_img);
    }

    /**
     * Returns null until inflation finishes, and stays null for an instance built with a
     * constructor in code.
     */
    public GalvalioImageView getVideoCoverImg() {
        return coverImage;
    }


    @Override
    public View getView() {
        return this;
    }
}
