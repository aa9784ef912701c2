/*
 * A RelativeLayout built from XML that, once its children are inflated, caches an image child and
 * a tip text child, and returns itself through ViewProvider so the MVC layer can use it directly
 * as a view.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SearchEngineListItemCouponDetailView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView imageView;
    private TextView tipView;

    public SearchEngineListItemCouponDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.image);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public View getView() {
        return this;
    }
}
