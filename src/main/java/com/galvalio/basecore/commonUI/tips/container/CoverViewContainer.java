package com.galvalio.basecore.commonUI.tips.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that takes a content view's place so tips (loading, empty, ...) can be stacked over the
 * content; see TipsHolder.
 */
public class CoverViewContainer extends FrameLayout {

    public CoverViewContainer(Context context) {
        super(context);
    }

    public CoverViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
