/*
 * Wraps one goods cell shown inside a home shopping item. inflate(context) builds it from
 * home_new_shopping_content_goods_item, and onFinishInflate caches the image and three text views.
 * Callers fill the name, original price and discount price through the getters. The views are only
 * available after inflation; a container created with new leaves every field null.
 */
package com.galvalio.o2o.business.home.view.shopping;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页购物进入后的商品的容器类
 */
public class NewShoppingGoodsItemContainer extends LinearLayout {
    private TextView goodsName; // 商品名称
    private TextView originPrice; // 商品原价
    private TextView discountPrice; // 商品折扣价
    private GalvalioImageView shoppingGoodsIm; // 商品的图片

    public NewShoppingGoodsItemContainer(Context context) {
        super(context);
    }

    public NewShoppingGoodsItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewShoppingGoodsItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static NewShoppingGoodsItemContainer inflate(Context context) {
        // The cast requires the layout's root element to be this class, or it throws
        // ClassCastException.
        return (NewShoppingGoodsItemContainer) ViewInflater.inflate(context, R.layout.home_new_shopping_content_goods_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup searches only this container's subtree. A missing id yields null, which the
        // cast passes through, so the failure shows up later at the caller.
        shoppingGoodsIm = (GalvalioImageView) findViewById(R.id.fiv_new_shopping_goods);
        goodsName = (TextView) findViewById(R.id.new_shopping_goods_name);
        originPrice = (TextView) findViewById(R.id.new_shopping_goods_origin_price);
        discountPrice = (TextView) findViewById(R.id.new_shopping_goods_discount_price);
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    /**
     * The original and discount prices are separate views, so the caller decides the text and
     * styling of each; nothing here formats values.
     */
    public TextView getOriginPrice() {
        return originPrice;
    }

    public TextView getDiscountPrice() {
        return discountPrice;
    }

    public GalvalioImageView getShoppingGoodsIm() {
        return shoppingGoodsIm;
    }
}
