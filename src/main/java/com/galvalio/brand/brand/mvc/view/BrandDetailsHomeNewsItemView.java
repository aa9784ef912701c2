/*
 * Single news image row that is itself an image view rather than a layout with children, so it has
 * no lookups and no onFinishInflate. inflate(parent) loads brand_details_home_news_item_view and
 * casts its root.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandDetailsHomeNewsItemView extends GalvalioImageView implements ViewProvider {

    public BrandDetailsHomeNewsItemView(Context context) {
        super(context);
    }

    public BrandDetailsHomeNewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsHomeNewsItemView inflate(ViewGroup parent){
        return (BrandDetailsHomeNewsItemView) ViewInflater.inflate(parent, R.layout.brand_details_home_news_item_view);
    }

    /**
     * Returns this, typed as the subclass, so callers get the image API without a cast.
     */
    public BrandDetailsHomeNewsItemView getGalvalioImageView() {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
