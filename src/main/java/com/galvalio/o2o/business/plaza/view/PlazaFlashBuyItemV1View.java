/*
 * Holds the picture, name, sale price and original price views of a flash buy list item. It finds
 * them by id once inflation finishes and hands them out through getters so callers can fill them.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 老版本的限时抢购列表显示
 *
 */
public class PlazaFlashBuyItemV1View extends LinearLayout implements ViewProvider{
    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;

    public PlazaFlashBuyItemV1View(Context context) {
        super(context);
    }

    public PlazaFlashBuyItemV1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyItemV1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
     * Getters return null until onFinishInflate has run, and null for any id missing from the
     * inflated layout.
     */
    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Each id must name a view of the cast type in the layout, or the cast fails.
     */
    private void initViews() {
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
    }
}
