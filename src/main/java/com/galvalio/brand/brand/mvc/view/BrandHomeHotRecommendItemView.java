/*
 * One hot-recommend goods tile. The static inflate builds it from
 * brand_home_hot_recommend_item_view, onFinishInflate caches its single GalvalioImageView, and
 * callers load the picture through getHotRecommendImage. getView hands the tile itself to
 * ViewProvider users.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌首页热销推荐模块商品信息
 */
public class BrandHomeHotRecommendItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView hotRecommendImage;
    
    public BrandHomeHotRecommendItemView(Context context) {
        super(context);
    }

    public BrandHomeHotRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHotRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * No parent is passed, so the caller must add the tile to a layout. The cast requires the
     * layout's root element to be this class.
     */
    public static BrandHomeHotRecommendItemView inflate(Context context) {
        return (BrandHomeHotRecommendItemView) ViewInflater.inflate(context, R.layout.brand_home_hot_recommend_item_view);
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
     * The cast requires brand_hot_recommend_image to be a GalvalioImageView in the layout.
     */
    private void initViews() {
        hotRecommendImage = (GalvalioImageView) findViewById(R.id.brand_hot_recommend_image);
    }

    public GalvalioImageView getHotRecommendImage() {
        return hotRecommendImage;
    }
}
