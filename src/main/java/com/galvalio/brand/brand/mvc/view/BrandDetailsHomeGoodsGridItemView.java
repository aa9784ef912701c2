/*
 * Grid cell for featured products on the brand home tab. It has the same four children and lookup
 * ids as the goods-grid cell, but it loads from brand_details_home_goods_grid_item_view and is
 * inflated from a Context instead of a parent. findViews stores the image, name, price and buy
 * button after inflation, and the getters hand them to the binder.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌详情 - tab - 首页 - 视图 - 精选商品 - grid每个item的视图
 */
public class BrandDetailsHomeGoodsGridItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView goodNameView;
    private TextView goodPriceView;
    private Button flashbuyButton;
    
    /**
     * This constructor does no inflation, so onFinishInflate is skipped and the four fields stay
     * null.
     */
    public BrandDetailsHomeGoodsGridItemView(Context context) {
        super(context);
    }

    public BrandDetailsHomeGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsHomeGoodsGridItemView inflate(Context context) {
        return (BrandDetailsHomeGoodsGridItemView) ViewInflater.inflate(context, R.layout.brand_details_home_goods_grid_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    /**
     * Lookups search only this view's own subtree, so the same ids used in other inflated layouts
     * do not clash.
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
