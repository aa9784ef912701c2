/*
 * Grid cell for a product in the brand details goods grid. After inflation it looks up its image,
 * name, price and buy button once and exposes them through getters for whatever code binds the
 * data. inflate(parent) loads brand_details_goods_grid_item_view and casts its root to this class.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌详情中全部商品Grid种的每一个条目
 */
public class BrandDetailsGoodsGridItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView goodNameView;
    private TextView goodPriceView;
    private Button flashbuyButton;
    
    /**
     * A cell built with this code constructor is never inflated, so onFinishInflate never runs and
     * every getter returns null.
     */
    public BrandDetailsGoodsGridItemView(Context context) {
        super(context);
    }

    public BrandDetailsGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsGoodsGridItemView inflate(ViewGroup parent) {
        return (BrandDetailsGoodsGridItemView) ViewInflater.inflate(parent, R.layout.brand_details_goods_grid_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    /**
     * Called only from onFinishInflate. The button lookup is cast to Button, so the view under
     * that id must be a Button or a subclass of it.
     */
    private void findViews() {
        image = (GalvalioImageView) findViewById(R.id.iv_image);
        goodNameView = (TextView) findViewById(R.id.tv_good_name);
        goodPriceView = (TextView) findViewById(R.id.tv_good_price);
        flashbuyButton = (Button) findViewById(R.id.ib_flashbuy_button);
    }
    
    public GalvalioImageView getImage() {
        return image;
    }
    
    public TextView getGoodPriceView() {
        return goodPriceView;
    }
    
    public TextView getGoodNameView() {
        return goodNameView;
    }
    
    public Button getFlashbuyButton() {
        return flashbuyButton;
    }
    
    @Override
    public View getView() {
        return this;
    }

}
