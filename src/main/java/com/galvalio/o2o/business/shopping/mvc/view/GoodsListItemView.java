/*
 * A card that shows one goods entry in a list: once its XML layout is inflated, onFinishInflate
 * looks up the product image, the sale badge image and the name, price, old price and discount
 * texts by id and keeps them in fields. Callers fill the card through the getters, and getView
 * hands the card itself to code that works with ViewProvider.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class GoodsListItemView extends CardView implements ViewProvider {
    /**
     * Every view field stays null until onFinishInflate runs; a card built with new and no layout
     * gets no children, so its getters then return null.
     */
    private GalvalioImageView goodsImage;
    private GalvalioImageView saleImage;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView goodsOldPrice;
    private TextView goodsDiscount;

    public GoodsListItemView(Context context) {
        super(context);
    }

    public GoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each cast assumes the layout gives that id the matching widget type; any other type
        // throws ClassCastException here.
        this.goodsImage = (GalvalioImageView) findViewById(R.id.goods_list_item_image);
        this.saleImage = (GalvalioImageView) findViewById(R.id.goods_list_item_sale);
        this.goodsName = (TextView) findViewById(R.id.goods_list_item_name);
        this.goodsPrice = (TextView) findViewById(R.id.goods_list_item_price);
        this.goodsOldPrice = (TextView) findViewById(R.id.goods_list_item_old_price);
        this.goodsDiscount = (TextView) findViewById(R.id.goods_list_item_discount);
    }

    public GalvalioImageView getGoodsImageView() {
        return goodsImage;
    }

    public GalvalioImageView getSaleImageView() {
        return saleImage;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getGoodsOldPrice() {
        return goodsOldPrice;
    }

    public TextView getGoodsDistount() {
        return goodsDiscount;
    }

    @Override
    public View getView() {
        return this;
    }
}
