/*
 * The header of the brand home page as one inflated layout, holding two advertise lists, a view
 * pager, the function modules, a flash-buy goods list, a hot topic list and the hots strip. The
 * static inflate builds it, onFinishInflate finds each part by id, and the caller fills each part
 * through its getter. None of the code here loads data into the parts.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.view.BrandFlashBuyRecommendGoodsContainer;
import com.galvalio.o2o.business.brand.view.BrandHotTopicContainer;
import com.mirero.base.utils.ViewInflater;

/**
 * 品牌首页的HeadView容器
 */
public class BrandHomeHeadViewContainer extends LinearLayout {

    /**
     * The top and middle advertise lists share a type and differ only in the id they are found
     * under: advertise_container and middle_advertise_container.
     */
    private AdvertiseListContainer advertiseContainer;
    private AdvertiseListContainer middleAdvertiseContainer;
    private BrandViewPagerContainer viewPagerContainer;
    private BrandHomeFunctionModulesContainer functionModulesContainer;
    private BrandFlashBuyRecommendGoodsContainer flashBuyContainer;
    private BrandHotTopicContainer hotTopicContainer;
    private BrandHomeHotsContainer hotsContainer;

    public BrandHomeHeadViewContainer(Context context) {
        super(context);
    }

    public BrandHomeHeadViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHeadViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static BrandHomeHeadViewContainer inflate(Context context){
        // Inflation here takes only a Context, with no parent ViewGroup. The cast assumes the
        // layout root is this class.
        return (BrandHomeHeadViewContainer) ViewInflater.inflate(context, R.layout.brand_home_head_view_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each lookup is cast to a concrete type, so the layout must give these ids to views of those
     * types; an absent id leaves that field and its getter null.
     */
    private void initViews(){

        advertiseContainer = (AdvertiseListContainer) findViewById(R.id.advertise_container);

        viewPagerContainer = (BrandViewPagerContainer)findViewById(R.id.viewpager_container);

        functionModulesContainer = (BrandHomeFunctionModulesContainer) findViewById(R.id.function_modules_container);

        middleAdvertiseContainer = (AdvertiseListContainer) findViewById(R.id.middle_advertise_container);

        flashBuyContainer = (BrandFlashBuyRecommendGoodsContainer) findViewById(R.id.brand_flashbuy_container_layout);

        hotTopicContainer = (BrandHotTopicContainer) findViewById(R.id.brand_hot_topic_container_layout);

        hotsContainer = (BrandHomeHotsContainer) findViewById(R.id.brand_hots_container_layout);
    }

    public AdvertiseListContainer getAdvertiseListContainer(){
        return advertiseContainer;
    }

    public BrandViewPagerContainer getViewPagerContainer(){
        return viewPagerContainer;
    }

    public BrandHomeFunctionModulesContainer getFunctionModulesContainer(){
        return functionModulesContainer;
    }
    public BrandFlashBuyRecommendGoodsContainer getBrandFlashBuyContainer(){
        return flashBuyContainer;
    }

    public AdvertiseListContainer getMiddleAdvertiseListContainer(){
        return middleAdvertiseContainer;
    }

    public BrandHotTopicContainer getBrandHotTopicContainer(){
        return hotTopicContainer;
    }

    /**
     * The hots container is filled by calling its setAlbums.
     */
    public BrandHomeHotsContainer getHotsContainer(){
        return hotsContainer;
    }
}
