package com.galvalio.o2o.business.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按下时变灰的图片入口（首页反馈入口）
 */
public class CustomGrayView extends ImageView {

    private static final int PRESSED_GRAY = Color.argb(0x66, 0x80, 0x80, 0x80);

    public CustomGrayView(Context context) {
        super(context);
    }

    public CustomGrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(PRESSED_GRAY, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
