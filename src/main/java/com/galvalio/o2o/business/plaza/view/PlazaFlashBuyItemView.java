/*
 * Holds the picture, name, sale price and original price views of a flash buy list item and hands
 * them out through getters so callers can fill them. inflate builds it from
 * plaza_flash_buy_list_item under the given parent, and onFinishInflate looks the child views up
 * by id.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class PlazaFlashBuyItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;

    public PlazaFlashBuyItemView(Context context) {
        super(context);
    }

    public PlazaFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaFlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaFlashBuyItemView inflate(ViewGroup parent) {
        // The cast needs the layout's root view to be this class.
        return (PlazaFlashBuyItemView) ViewInflater.inflate(parent, R.layout.plaza_flash_buy_list_item);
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
     * Getters return null until onFinishInflate has run.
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
     * Each id must resolve to a view of the cast type, or the cast fails; a missing id leaves its
     * field null.
     */
    private void initViews() {
        picture = (GalvalioImageView) findViewById(R.id.goods_picture);
        name = (TextView) findViewById(R.id.goods_name);
        salePrice = (TextView) findViewById(R.id.goods_sale_price);
        originalPrice = (TextView) findViewById(R.id.goods_original_price);
    }
}
