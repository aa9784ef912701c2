/*
 * Wraps one product cell of a brand-details grid (image, name, price and a flash-buy Button),
 * looked up once after XML inflation. Callers fill the views through the getters; nothing here
 * sets text or images. The getters return null when the view is built with a constructor in code,
 * since onFinishInflate runs only after inflation.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌商品详情列表 item view
 */
public class BrandDetailsGoodsGridItemView extends LinearLayout implements ViewProvider {

    /** 商品图片 */
    private GalvalioImageView image;

    /** 商品名称 */
    private TextView goodName;

    /** 商品价格 */
    private TextView goodPrice;

    /** 抢购 */
    private Button flashbuyButton;

    public BrandDetailsGoodsGridItemView(Context context) {
        super(context);
    }

    public BrandDetailsGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BrandDetailsGoodsGridItemView inflate(ViewGroup parent) {
        // The cast needs the layout root to be this class.
        BrandDetailsGoodsGridItemView view = (BrandDetailsGoodsGridItemView) ViewInflater.inflate(parent,
                R.layout.brand_details_goods_grid_item_view);
        return view;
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

    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.iv_image);
        goodName = (TextView) findViewById(R.id.tv_good_name);
        goodPrice = (TextView) findViewById(R.id.tv_good_price);
        // Unlike the other children, this one is cast to Button, so the view under
        // ib_flashbuy_button must be a Button or a subclass, or the cast throws.
        flashbuyButton = (Button) findViewById(R.id.ib_flashbuy_button);
    }

    /**
     * 获取商品图片
     */
    public GalvalioImageView getImage() {
        return image;
    }

    /**
     * 获取商品价格视图(需要显示时)
     */
    public TextView getGoodPriceView() {
        return goodPrice;
    }

    /**
     * 获取商品名称视图
     */
    public TextView getGoodNameView() {
        return goodName;
    }

    /**
     * 获取抢购按钮
     */
    public Button getFlashbuyButton() {
        return flashbuyButton;
    }

}
