/*
 * Shows one discounted goods entry with a picture, name, sale price and original price. inflate
 * builds it from plaza_discount_item_view and onFinishInflate resolves the four widgets. A caller
 * fills them through the getters, since this view sets no text or image itself.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class PlazaDiscountItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;

    public PlazaDiscountItemView(Context context) {
        super(context);
    }

    public PlazaDiscountItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaDiscountItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root to be this class, or ClassCastException is thrown.
     */
    public static PlazaDiscountItemView inflate(ViewGroup parent) {
        return (PlazaDiscountItemView) ViewInflater.inflate(parent, R.layout.plaza_discount_item_view);
    }

    /**
     * The lookups happen here because the children exist only once inflation finishes; before
     * that, every getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) findViewById(R.id.goodsPicture);
        name = (TextView) findViewById(R.id.goodsName);
        salePrice = (TextView) findViewById(R.id.goodsSalePrice);
        originalPrice = (TextView) findViewById(R.id.goodsOriginalPrice);
    }


    public GalvalioImageView getmGoodsPicture() {
        return picture;
    }

    public TextView getmGoodsName() {
        return name;
    }

    public TextView getmGoodsSalePrice() {
        return salePrice;
    }

    public TextView getmGoodsOriginalPrice() {
        return originalPrice;
    }

    /**
     * Returns itself for the ViewProvider consumer.
     */
    @Override
    public View getView() {
        return this;
    }
}
