/*
 * Extends the shared image view with one flag, needAnim, which starts true and can be switched
 * through setNeedAnim; the three constructors only forward to the parent.
 */
package com.galvalio.o2o.ffcommon.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * 支持动画的图片View
 */
public class GalvalioAnimImageView extends GalvalioImageView {

    private boolean needAnim = true;

    public GalvalioAnimImageView(Context context) {
        super(context);
    }

    public GalvalioAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalvalioAnimImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNeedAnim(boolean needAnim) {
        this.needAnim = needAnim;
    }
}
