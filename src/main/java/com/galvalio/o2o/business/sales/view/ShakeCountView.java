/*
 * Shake area view holding a shake model and an image element. setShakeElement loads an image from
 * a URL, falls back to the bundled shake_hand_ic drawable when the URL is empty, or shows a given
 * Bitmap. The image view is found in onFinishInflate, so these calls need an inflated layout with
 * shake_element.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.model.ShakePointModel;
import com.mirero.mvc.ViewProvider;

public class ShakeCountView extends RelativeLayout implements ViewProvider {

    private ShakePointModel shakePoint;
    private GalvalioImageView shakeElement;

    public ShakeCountView(Context context) {
        super(context);
    }

    public ShakeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        shakeElement = (GalvalioImageView) findViewById(R.id.shake_element);
    }

    public void setShakePoint(ShakePointModel shakePoint) {
        // Null is ignored, and the previously set model is kept.
        if (shakePoint == null) {
            return;
        }
        this.shakePoint = shakePoint;
    }

    public void setShakeElement(String url) {
        // Both null and empty strings fall through to the bundled drawable.
        if (!TextUtils.isEmpty(url)) {
            shakeElement.loadImage(url, 0);
        } else {
            shakeElement.setImageDrawable(getResources().getDrawable(
                    R.drawable.shake_hand_ic));
        }
    }

    public void setShakeElement(Bitmap bitmap) {
        // A null bitmap leaves the current image as it is.
        if(bitmap == null) {
            return;
        }
        shakeElement.setImageBitmap(bitmap);
    }
}
