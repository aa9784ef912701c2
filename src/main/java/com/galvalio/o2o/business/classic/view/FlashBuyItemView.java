/*
 * Flash-sale item tile. Its picture, title and two price views come from the XML that inflates
 * this view, and a click opens detailUrl through FlashBuyItemViewClickListener.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

/**
 * 抢购模块
 */
public class FlashBuyItemView extends LinearLayout {
    private TextView titleView, salePrice, originalPrice;
    private GalvalioImageView picture;
    /**
     * Package-private so the click listener can read it; null until setDetailUrl is called.
     */
    String detailUrl;

    /**
     * One listener per view, holding this view as its owner.
     */
    private OnClickListener clickListener = new FlashBuyItemViewClickListener(this);

    public FlashBuyItemView(Context context) {
        super(context);
    }

    public FlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Unlike the coupon tile, the constructors inflate nothing, so these lookups rely on
        // children declared in the enclosing XML.
        picture = (GalvalioImageView) findViewById(R.id.fiv_image);
        titleView = (TextView) findViewById(R.id.tv_title);
        salePrice = (TextView) findViewById(R.id.tv_sale_price);
        originalPrice = (TextView) findViewById(R.id.tv_origin_price);

        setOnClickListener(clickListener);
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

}
