/*
 * An image view that is itself one banner page. inflate casts the layout's root to this class, so
 * that root must be an AdBannerItemView, and getView returns the view itself.
 */
package com.galvalio.o2o.business.adwidget.adbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class AdBannerItemView extends GalvalioImageView implements ViewProvider {
    public AdBannerItemView(Context context) {
        super(context);
    }

    public AdBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static AdBannerItemView inflate(ViewGroup parent) {
        return (AdBannerItemView) ViewInflater.inflate(parent, R.layout.ad_banner_item_view);
    }

    @Override
    public View getView() {
        return this;
    }
}
