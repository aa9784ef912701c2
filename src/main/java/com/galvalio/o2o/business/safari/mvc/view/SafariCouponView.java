/*
 * Holds the image, title, price and summary children of an inflated coupon card. onFinishInflate
 * binds them by id once, and callers fill them through the getters, while getView returns this
 * layout as the ViewProvider content.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SafariCouponView extends LinearLayout implements ViewProvider {

    /**
     * Set only in bindViews. A field is null until inflation completes, or if the layout lacks its
     * id, since findViewById then returns null.
     */
    private GalvalioImageView imageView;
    private TextView title;
    private TextView price;
    private TextView summary;

    public SafariCouponView(Context context) {
        super(context);
    }

    public SafariCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafariCouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews() {
        // Each cast throws ClassCastException if the layout puts a different view type under that
        // id.
        imageView = (GalvalioImageView) this.findViewById(R.id.feature_coupon_img);
        title = (TextView) this.findViewById(R.id.feature_coupon_title);
        price = (TextView) this.findViewById(R.id.feature_coupon_price);
        summary = (TextView) this.findViewById(R.id.feature_coupon_summary);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getPrammary() {
        return summary;
    }


}
