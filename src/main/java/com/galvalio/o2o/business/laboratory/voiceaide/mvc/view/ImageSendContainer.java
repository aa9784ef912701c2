package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Row of a photo the user sent, shown on the right.
 */
public class ImageSendContainer extends RelativeLayout {

    private ImageView imgSend;

    public ImageSendContainer(Context context) {
        this(context, null);
    }

    public ImageSendContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSendContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        imgSend = new ImageView(context);
        imgSend.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams((int) (148 * density), (int) (194 * density));
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(imgSend, params);
    }

    public static ImageSendContainer inflate(Context context) {
        return new ImageSendContainer(context);
    }

    public ImageView getImgSend() {
        return imgSend;
    }
}
