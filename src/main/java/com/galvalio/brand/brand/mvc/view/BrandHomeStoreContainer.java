/*
 * A store-section container built the same way as the pay container: once inflated, it finds its
 * ViewFlipper and module icon, and loads a fixed image into the icon. The flipper is exposed for a
 * caller to fill, and it stays null before onFinishInflate.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.mirero.mvc.ViewProvider;

public class BrandHomeStoreContainer extends RelativeLayout implements ViewProvider {


    private ViewFlipper viewFlipper;

    public BrandHomeStoreContainer(Context context) {
        super(context);
    }

    public BrandHomeStoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeStoreContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        ImageView moduleIcon = (ImageView) findViewById(R.id.moudle_icon);
        // This key differs from the pay section's, while the view ids are the same, so the two
        // sections share a layout shape but show different icons.
        String iconMd5 = "T1aSETBjhT1RCvBVdK";
        BrandColorUtils.loadBackground(getContext(), ImageUtils.convertImageMD5ToUrl(iconMd5, ImageUtils.ImageSize.ORIG), moduleIcon);
    }

    public ViewFlipper getViewFlipper() {
        return viewFlipper;
    }

    @Override
    public View getView() {
        return this;
    }
}
