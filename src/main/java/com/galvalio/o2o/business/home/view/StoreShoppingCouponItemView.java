/*
 * Coupon tile showing one image and one tip line; its two children are bound once the layout is
 * inflated, then filled from an image URL or a drawable resource.
 */
package com.galvalio.o2o.business.home.view;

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

/**
 * 首页-逛街-推荐-附近优惠劵
 */
public class StoreShoppingCouponItemView extends RelativeLayout
        implements ViewProvider {
    private GalvalioImageView image;
    private TextView tipText;

    public StoreShoppingCouponItemView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StoreShoppingCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreShoppingCouponItemView(Context context) {
        super(context);
    }

    /**
     * Builds the tile from store_shopping_coupon_item_view; unlike the other item views here it
     * needs only a Context, not a parent.
     */
    public static StoreShoppingCouponItemView inflate(Context context) {
        return (StoreShoppingCouponItemView) ViewInflater.inflate(context,
                R.layout.store_shopping_coupon_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.image);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    /**
     * An empty URL or tip leaves the previous image or text in place, which matters when a tile is
     * reused for another coupon.
     */
    public void setContent(String imageUrl, String tip) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.displayImage(image, imageUrl);
        }

        if (!TextUtils.isEmpty(tip)) {
            tipText.setText(tip);
        }
    }
    
    /**
     * The image is always replaced from the resource; only the tip keeps its old value when the
     * new one is empty.
     */
    public void setIconAndTip(int res, String tip)
    {
        image.setImageResource(res);
        if (!TextUtils.isEmpty(tip)) {
            tipText.setText(tip);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
