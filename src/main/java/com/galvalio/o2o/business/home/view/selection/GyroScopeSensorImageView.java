/*
 * An image view that tells an optional listener each time its layout changes, after the base class
 * has done its own layout handling, so the owner can act on the laid-out image.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

public class GyroScopeSensorImageView extends GalvalioImageView {
    
    /**
     * Public and unset by default; while it is null, layout changes notify no one.
     */
    public DrawCallback listener;

    public GyroScopeSensorImageView(Context context) {
        super(context);
    }

    public GyroScopeSensorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GyroScopeSensorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayoutChanged(Boolean changed, int left, int top) {
        super.onLayoutChanged(changed, left, top);
        if (null != listener) {
            listener.onLayoutFinished();
        }
    }

    public interface DrawCallback {
        void onLayoutFinished();
    }
    
}
