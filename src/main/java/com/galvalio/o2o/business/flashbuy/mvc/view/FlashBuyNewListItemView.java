/*
 * A goods row for the flash-buy list. Once inflation finishes it looks up its picture, name, sale
 * and original price, buy button, remaining-count text and progress bar. It hands those widgets
 * out through getters so an adapter or binder can fill them, and it holds no data of its own.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 首页item(new)
 */
public class FlashBuyNewListItemView extends LinearLayout implements ViewProvider{

    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;
    private TextView buy;
    private TextView remain;
    private ProgressBar firstBar;

    public FlashBuyNewListItemView(Context context) {
        super(context);
    }

    public FlashBuyNewListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBuyNewListItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Inflation goes through the given parent; the cast requires flashbuy_listitem's root element
     * to be this class.
     */
    public static FlashBuyNewListItemView inflate(ViewGroup viewGroup) {
        return (FlashBuyNewListItemView) ViewInflater.inflateFromParent(viewGroup, R.layout.flashbuy_listitem);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Children are found only here, so every getter returns null on an instance built in code with
     * the plain constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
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

    public TextView getBuy() {
        return buy;
    }

    public TextView getRemain() {
        return remain;
    }

    public ProgressBar getFirstBar() {
        return firstBar;
    }

    /**
     * Each lookup is cast to its widget type, so an element with the same id but a different type
     * in the layout fails here with a ClassCastException.
     */
    private void initViews() {
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
        buy = (TextView) findViewById(R.id.action_buy);
        remain = (TextView) findViewById(R.id.goods_remain);
        firstBar = (ProgressBar) findViewById(R.id.firstBar);
    }

}
