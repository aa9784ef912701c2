/*
 * Root view of the brand home page header area. The static inflate builds it from
 * brand_home_head_view_layout, and onFinishInflate then finds the three advertising lists and the
 * eight module containers so that the page code can fill each section through the getters. Every
 * lookup casts to a fixed type, so the layout must put a view of that type under each id or
 * inflation throws ClassCastException. A missing id leaves the matching getter returning null.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.mirero.base.utils.ViewInflater;

public class BrandHomeHeadViewContainer extends LinearLayout {

    /**
     * The three advertising containers share one type and are told apart only by their ids; their
     * getters append ListContainer to the field names.
     */
    private AdCommercialListContainer topAdvertiseList;

    private AdCommercialListContainer campaignAdvertiseList;

    private AdCommercialListContainer middleAdvertiseList;

    private BrandHomeFlashSaleContainer flashSaleContainer;

    private BrandHomeCouponContainer couponContainer;

    private BrandHomePayContainer payContainer;

    private BrandHomeHotRecommendContainer hotRecommendContainer;

    private BrandHomeMemberCardContainer memberCardContainer;

    private BrandHomeBigBrandContainer bigBrandContainer;

    private BrandHomeStoreContainer storeContainer;

    private BrandHomeHotTopicContainer hotTopicContainer;

    public BrandHomeHeadViewContainer(Context context) {
        super(context);
    }

    public BrandHomeHeadViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHeadViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a Context is passed, so there is no parent to attach to. The cast requires the layout's
     * root element to be this class.
     */
    public static BrandHomeHeadViewContainer inflate(Context context) {
        return (BrandHomeHeadViewContainer) ViewInflater.inflate(context, R.layout.brand_home_head_view_layout);
    }

    /**
     * The children exist only once this callback has run, so on an instance built in code the
     * getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each lookup only reads the finished layout and stores one field, so the order of these lines
     * does not matter.
     */
    private void initViews() {
        this.topAdvertiseList = (AdCommercialListContainer) findViewById(R.id.top_advertise_list_container);
        this.campaignAdvertiseList = (AdCommercialListContainer) findViewById(R.id.campaign_advertise_list_container);
        // This id lacks the list part its two neighbours carry, and the layout must use it exactly
        // as written.
        this.middleAdvertiseList = (AdCommercialListContainer) findViewById(R.id.middle_advertise_container);
        this.flashSaleContainer = (BrandHomeFlashSaleContainer) findViewById(R.id.flash_sale_container);
        this.couponContainer = (BrandHomeCouponContainer) findViewById(R.id.coupon_container);
        this.payContainer = (BrandHomePayContainer) findViewById(R.id.pay_container);
        this.hotRecommendContainer = (BrandHomeHotRecommendContainer) findViewById(R.id.hot_recommend_container);
        this.memberCardContainer = (BrandHomeMemberCardContainer) findViewById(R.id.member_card_container);
        this.bigBrandContainer = (BrandHomeBigBrandContainer) findViewById(R.id.big_brand_container);
        this.storeContainer = (BrandHomeStoreContainer) findViewById(R.id.store_container);
        this.hotTopicContainer = (BrandHomeHotTopicContainer) findViewById(R.id.hot_topic_container);
    }

    public AdCommercialListContainer getTopAdvertiseListContainer() {
        return topAdvertiseList;
    }

    public AdCommercialListContainer getCampaignAdvertiseListContainer() {
        return campaignAdvertiseList;
    }

    public BrandHomeFlashSaleContainer getFlashSaleContainer() {
        return flashSaleContainer;
    }

    public AdCommercialListContainer getMiddleAdvertiseListContainer() {
        return middleAdvertiseList;
    }

    public BrandHomeBigBrandContainer getBigBrandContainer() {
        return bigBrandContainer;
    }

    public BrandHomeCouponContainer getCouponContainer() {
        return couponContainer;
    }

    public BrandHomeMemberCardContainer getMemberCardContainer() {
        return memberCardContainer;
    }

    public BrandHomePayContainer getPayContainer() {
        return payContainer;
    }

    public BrandHomeStoreContainer getStoreContainer() {
        return storeContainer;
    }

    /**
     * The getter name adds a Brand prefix the field lacks; it returns the hot recommend container.
     */
    public BrandHomeHotRecommendContainer getBrandHotRecommendContainer() {
        return hotRecommendContainer;
    }

    public BrandHomeHotTopicContainer getHotTopicContainer() {
        return hotTopicContainer;
    }
}
