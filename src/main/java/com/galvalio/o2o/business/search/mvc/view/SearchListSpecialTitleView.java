/*
 * Shows a title with a row of small coupon icons beside it. setTitleAndCoupons sets the text and
 * rebuilds the icon row through createCouponIcon, one image per URL string. Each image is a square
 * sized in dp with a left gap, loaded from its URL or set to a placeholder when the URL is empty.
 * There is no inflate factory; the view sits inside another layout, for example the store row
 * finds it by id.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class SearchListSpecialTitleView extends LinearLayout implements ViewProvider {

    private TextView title;
    private LinearLayout couponLayout;

    public SearchListSpecialTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups need this view's layout children, so they fail if the view is created
        // outside that layout.
        this.title = (TextView)this.findViewById(R.id.title);
        this.couponLayout = (LinearLayout)this.findViewById(R.id.layout_coupon);
    }

    /**
     * Sets the title and rebuilds one coupon icon per entry. A null or empty list makes the coupon
     * row INVISIBLE, which keeps its space. A non-empty list makes the row VISIBLE.
     */
    public void setTitleAndCoupons(String title, List<String> couponIcons) {
        this.title.setText(title);

        if (!CollectionUtils.isEmpty(couponIcons)) {
            // Old icons are removed first, so a recycled row does not pile up icons from earlier
            // binds.
            couponLayout.removeAllViews();
            couponLayout.setVisibility(View.VISIBLE);
            for (String icon : couponIcons) {
                couponLayout.addView(createCouponIcon(icon));
            }
        } else {
            // The old icons are only hidden here, not removed; the next non-empty call clears
            // them.
            couponLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Public, so callers can build matching icons. The 16 dp size and 5 dp left margin are turned
     * into pixels for this context with Utils.dip2px.
     */
    public GalvalioImageView createCouponIcon(String url) {
        GalvalioImageView iv = new GalvalioImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 16), Utils.dip2px(getContext(), 16));
        params.setMargins(Utils.dip2px(getContext(), 5), 0, 0, 0);
        iv.setLayoutParams(params);
        // CENTER_CROP fills the square and crops images that are not square.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty URL gets the placeholder, so every entry yields exactly one icon.
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.displayImage(iv, url);
        } else {
            iv.setImageResource(R.drawable.default_photo_small);
        }

        return iv;
    }

    @Override
    public View getView() {
        return this;
    }
}
