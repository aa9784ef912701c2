/*
 * Holder view for a brand entry with one picture. After inflation it finds the shared brand header
 * view and the image once, and exposes them through getters for a binder to fill.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.BigBrandItemView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BigBrandItemBrand1PicsView extends LinearLayout implements ViewProvider {

    private GalvalioImageView imageView;//商品的图片
    private BigBrandItemView commonItemView;


    public BigBrandItemBrand1PicsView(Context context) {
        super(context);
    }


    public BigBrandItemBrand1PicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BigBrandItemBrand1PicsView inflate(ViewGroup parent) {
        return (BigBrandItemBrand1PicsView) ViewInflater.inflate(parent, R.layout.view_big_brand_item_1pic);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The lookups must wait until inflation finishes; if the view is built through a constructor
     * without inflating the layout, both getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        initViews();
    }

    private void initViews() {
        commonItemView = (BigBrandItemView) findViewById(R.id.commonItemView);
        imageView = (GalvalioImageView) findViewById(R.id.image);
    }

    public BigBrandItemView getCommonItemView() {
        return commonItemView;
    }

    public GalvalioImageView getGalvalioImageView() {
        return imageView;
    }


}
