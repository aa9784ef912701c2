/*
 * Inflatable wrapper that loads a change log image from a URL into its inner image view, using a
 * default drawable.
 */
package com.galvalio.o2o.ffcommon.upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * Wraps a GalvalioImageView. Build it with create so that onFinishInflate finds the image; the plain
 * constructors leave imgView null.
 */
public class UpgradeImgView extends RelativeLayout {
    private GalvalioImageView imgView;

    public UpgradeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeImgView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The id must exist in the inflated layout; otherwise imgView stays null and setImgUrl
        // fails.
        imgView = (GalvalioImageView) findViewById(R.id.upgrade_uiv_imageview);
    }

    public static UpgradeImgView create(Context context) {
        // The cast requires the root of upgrade_image_view to be an UpgradeImgView.
        return (UpgradeImgView) ViewInflater.inflate(context, R.layout.upgrade_image_view);
    }

    public void setImgUrl(String url) {
        // home_image_default is passed to loadImage as the default drawable.
        imgView.loadImage(url, R.drawable.home_image_default);
    }
}
