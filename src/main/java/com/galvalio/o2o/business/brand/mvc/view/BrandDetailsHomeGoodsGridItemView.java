/*
 * Holds one product cell of the merchant home goods grid: image, name, price and a flash-buy
 * Button. inflate builds it from brand_details_home_goods_grid_item_view, and onFinishInflate then
 * calls findViews to cache the four children. The getters expose those children so a caller can
 * bind product data and attach click handling. getView returns this to satisfy ViewProvider.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * 商户首页 商品gridItemview
 *
 */
public class BrandDetailsHomeGoodsGridItemView extends LinearLayout implements ViewProvider{

    /**
     * 商品图片
     */
    private GalvalioImageView image;
    /**
     * 商品价格
     */
    private TextView goodPriceView;
    /**
     * 商品名字
     */
    private TextView goodNameView;
    /**
     * 抢购按钮
     */
    private Button flashbuyButton;
    
    /**
     * 对外提供的构造方法
     * @param context
     */
    public BrandDetailsHomeGoodsGridItemView(Context context) {
        super(context);
    }

    /**
     * 对外提供的构造方法
     * @param context
     * @param attrs
     */
    public BrandDetailsHomeGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * 提供给外层inflate方法
     * @param context
     * @return
     */
    public static BrandDetailsHomeGoodsGridItemView inflate(Context context) {
        // The root of the layout must be this class for the cast to succeed. The child lookups
        // happen during inflation, so the returned object is ready for the getters.
        return (BrandDetailsHomeGoodsGridItemView) ViewInflater.inflate(context,R.layout.brand_details_home_goods_grid_item_view);
    }

    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookup has to wait until inflation has finished. Before this point the fields are
        // null.
        findViews();
    }
    
    /**
     * 初始化view
     */
    private void findViews() {
        image = (GalvalioImageView) findViewById(R.id.iv_image);
        goodNameView = (TextView) findViewById(R.id.tv_good_name);
        goodPriceView = (TextView) findViewById(R.id.tv_good_price);
        // The view under ib_flashbuy_button is cast to Button, so the layout must declare a Button
        // (or a subclass) there.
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
