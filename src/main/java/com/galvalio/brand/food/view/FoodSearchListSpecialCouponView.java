/*
 * Shows a special coupon as an image with a tip line. inflate and create build the view from its
 * layout, and onFinishInflate caches the image and tip views. bind, or its alias setCoupon, then
 * fills those views and falls back to a placeholder drawable when no image URL is given.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 特色券
 */
public class FoodSearchListSpecialCouponView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView tipView;

    public FoodSearchListSpecialCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The cast requires the root of food_search_list_special_coupon_view to be this class.
     */
    public static FoodSearchListSpecialCouponView inflate(Context context) {
        return (FoodSearchListSpecialCouponView) ViewInflater.inflate(context,
                R.layout.food_search_list_special_coupon_view);
    }

    public static FoodSearchListSpecialCouponView create(Context context) {
        return inflate(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.image = (GalvalioImageView) this.findViewById(R.id.image);
        this.tipView = (TextView) this.findViewById(R.id.tv_tip);
    }

    /**
     * Call only after inflation, because image and tipView are set only in onFinishInflate.
     */
    public void bind(String imageUrl, String tip) {
        //绑定图片
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.displayImage(image, imageUrl);
        } else {
            // A null or empty URL shows the local default_photo_small placeholder instead of
            // loading anything.
            image.setImageResource(R.drawable.default_photo_small);
        }
        //绑定文字
        if (!TextUtils.isEmpty(tip)) {
            this.tipView.setText(tip);
        }
    }

    public void setCoupon(String imageUrl, String tip) {
        bind(imageUrl, tip);
    }

    @Override
    public View getView() {
        return this;
    }
}
