/*
 * Image view subclass that is created from a dedicated banner layout and returns itself as its
 * ViewProvider view.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class HomeBannerView extends GalvalioImageView implements ViewProvider {
        public HomeBannerView(Context context) {
            super(context);
        }

        public HomeBannerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public static HomeBannerView inflate(ViewGroup parent) {
            // The cast requires the root element of home_banner_view to be a HomeBannerView,
            // otherwise a ClassCastException is thrown.
            return (HomeBannerView) ViewUtils.newInstance(parent, R.layout.home_banner_view);
        }

        @Override
        public View getView() {
            return this;
        }

}
