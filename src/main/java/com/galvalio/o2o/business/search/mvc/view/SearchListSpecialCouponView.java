/*
 * Coupon tile that shows an image with a tip text. After inflation it keeps both views, and
 * bindCoupon fills them: the image is loaded from the URL when one is given, otherwise a default
 * placeholder is shown, and the sale text is set when present.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchListSpecialCouponView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView tip;

    public SearchListSpecialCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built from a Context rather than a parent ViewGroup.
     */
    public static SearchListSpecialCouponView inflate(Context parent) {
        return ViewInflater.inflate(parent, R.layout.search_list_special_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.image = (GalvalioImageView)this.findViewById(R.id.image);
        this.tip = (TextView)this.findViewById(R.id.tv_tip);
    }

    public void bindCoupon(String imageUrl, String sale) {
        // A null URL counts as empty in TextUtils.isEmpty, so it also gets the placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.displayImage(image, imageUrl);
        } else {
            // The placeholder is set explicitly, so a reused tile does not keep the previous
            // coupon's image.
            image.setImageResource(R.drawable.default_photo_small);
        }

        // An empty or null sale leaves whatever text the tip already has.
        if (!TextUtils.isEmpty(sale)) {
            tip.setText(sale);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
