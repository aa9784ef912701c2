/*
 * One flash sale cell showing a picture, a name, a price value and unit, and an original price.
 * inflate builds it from its layout under a parent, onFinishInflate looks up the five parts, and
 * outside code fills them through the getters. It mirrors BrandCouponItemView without the big
 * brand tag.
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
 * flash sale item view
 *
 */
public class BrandFlashSaleItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView flashSalePic;
    private TextView flashSaleName;
    private TextView priceValue;
    private TextView priceUnit;
    private TextView originPriceValue;

    public BrandFlashSaleItemView(Context context, AttributeSet attrs,
                                  int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandFlashSaleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashSaleItemView(Context context) {
        super(context);
    }

    /**
     * The returned view is cast to this class, so the root of brand_flash_sale_item_view must be a
     * BrandFlashSaleItemView or ClassCastException is thrown.
     */
    public static BrandFlashSaleItemView inflate(ViewGroup parent) {
        return (BrandFlashSaleItemView) ViewInflater.inflate(parent, R.layout.brand_flash_sale_item_view);
    }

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
     * An id missing from the layout leaves that field null, and its getter then returns null.
     */
    private void initViews() {
        flashSalePic = (GalvalioImageView) findViewById(R.id.iv_flash_sale_pic);
        flashSaleName = (TextView) findViewById(R.id.tv_flash_sale_name);
        priceValue = (TextView) findViewById(R.id.tv_price_value);
        priceUnit = (TextView) findViewById(R.id.tv_price_unit);
        originPriceValue = (TextView) findViewById(R.id.tv_origin_price_value);
    }

    public TextView getFlashSaleName() {
        return flashSaleName;
    }

    public TextView getPriceValue() {
        return priceValue;
    }

    public TextView getPriceUnit() {
        return priceUnit;
    }

    public GalvalioImageView getFlashSalePic() {
        return flashSalePic;
    }

    /**
     * Kept apart from getPriceValue so the two prices can be set and styled separately.
     */
    public TextView getOriginPriceValue() {
        return originPriceValue;
    }
}
