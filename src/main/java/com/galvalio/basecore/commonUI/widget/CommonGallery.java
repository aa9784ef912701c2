package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mirero.sliding.view.SlidingGallery;

/**
 * The app's gallery: inside a swipe-back page it lets the page take a rightward swipe only when
 * the gallery allows it (see SlidingGallery).
 */
public class CommonGallery extends SlidingGallery {

    public CommonGallery(Context context) {
        super(context);
    }

    public CommonGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
