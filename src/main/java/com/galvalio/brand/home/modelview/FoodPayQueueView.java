/*
 * Exposes a row's title, subtitle, logo and trailing icon views to whatever binds data to it. The
 * four children are looked up once the layout has been inflated. The row returns itself as the
 * view for the ViewProvider contract.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class FoodPayQueueView extends RelativeLayout implements ViewProvider {

    private TextView titleView;
    private TextView subTitleView;
    private GalvalioImageView logoView;
    private ImageView ivMore;

    public FoodPayQueueView(Context context) {
        super(context);
    }

    public FoodPayQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodPayQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each lookup happens here, so every getter returns null until inflation finishes. Each id
     * must exist in the inflated layout with the cast type, or the cast throws.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);
        subTitleView = (TextView) findViewById(R.id.sub_title);
        logoView = (GalvalioImageView) findViewById(R.id.logo);
        ivMore = (ImageView) findViewById(R.id.iv_more);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public GalvalioImageView getLogoView() {
        return logoView;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    public ImageView getIvMore() {
        return ivMore;
    }

    @Override
    public View getView() {
        return this;
    }
}
