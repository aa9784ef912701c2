/*
 * One coupon cell showing a picture, name, price value and unit, original price and a big brand
 * tag, all looked up once after inflation. The static inflate builds a cell under a given parent.
 * Outside code fills each part through the getters, since the class itself sets no content.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/***
 * coupon item view
 *
 */
public class BrandCouponItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView couponPic;
    private TextView couponName;
    private TextView priceValue;
    private TextView priceUnit;
    private TextView originPriceValue;
    private TextView bigBrandTag;

    public BrandCouponItemView(Context context, AttributeSet attrs,
                               int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCouponItemView(Context context) {
        super(context);
    }

    /**
     * The cast requires the root of brand_coupon_item_view to be this class; otherwise
     * ClassCastException is thrown.
     */
    public static BrandCouponItemView inflate(ViewGroup parent) {
        return (BrandCouponItemView) ViewInflater.inflate(parent, R.layout.brand_coupon_item_view);
    }

    /**
     * Returns this cell itself as the ViewProvider's view.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs once per inflation. A cell created with new skips it, and every getter then returns
     * null.
     */
    private void initViews() {
        couponPic = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        couponName = (TextView) findViewById(R.id.tv_coupon_name);
        priceValue = (TextView) findViewById(R.id.tv_price_value);
        priceUnit = (TextView) findViewById(R.id.tv_price_unit);
        originPriceValue = (TextView) findViewById(R.id.tv_origin_price_value);
        bigBrandTag = (TextView) findViewById(R.id.big_brand_tag);
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getPriceValue() {
        return priceValue;
    }

    public TextView getPriceUnit() {
        return priceUnit;
    }

    public GalvalioImageView getCouponPic() {
        return couponPic;
    }

    public TextView getOriginPriceValue() {
        return originPriceValue;
    }

    /**
     * Returned as a TextView like the price fields, so its text and visibility are left to
     * callers.
     */
    public TextView getBigBrandTag() {
        return bigBrandTag;
    }
}
