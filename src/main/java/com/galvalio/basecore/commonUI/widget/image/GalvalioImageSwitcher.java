package com.galvalio.basecore.commonUI.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageSwitcher;

/**
 * ImageSwitcher that can switch to an image from the network: the next view (made by the
 * factory) loads the url and is shown with the in and out animations.
 */
public class GalvalioImageSwitcher extends ImageSwitcher {

    public GalvalioImageSwitcher(Context context) {
        super(context);
    }

    public GalvalioImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The factory's views must be GalvalioImageViews; any other view is shown without loading.
     */
    public void setRemoteImageSource(String url) {
        View next = getNextView();
        if (next instanceof GalvalioImageView) {
            ((GalvalioImageView) next).loadImage(url);
        }
        showNext();
    }
}
