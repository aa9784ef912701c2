/*
 * Builds the brand home screen as one list header made of ad, flash-sale, pay, coupon,
 * hot-recommend, member-card, big-brand, store and topic sections, and fills it from seven
 * asynchronous requests. loadData starts every request at once with a fresh BrandHomeResultModel
 * that all of its callbacks share; each callback stores its response, flags that part as loaded
 * and calls renderResult. renderResult then draws the sections in a fixed order, so a response
 * that arrives early waits until every earlier section has been drawn. A section's binder is
 * created the first time that section has data to show and is reused on later refreshes. Each of
 * the three ad containers reports an impression for a given position at most once.
 */
package com.galvalio.brand.brand.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandStoreListAdapter;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel;
import com.galvalio.brand.brand.model.BrandHomePayCouponResultModel;
import com.galvalio.brand.brand.model.BrandHomeResultModel;
import com.galvalio.brand.brand.model.BrandStoresListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandHomeBigBrandController;
import com.galvalio.brand.brand.mvc.controller.BrandHomeCouponController;
import com.galvalio.brand.brand.mvc.controller.BrandHomeFlashSaleController;
import com.galvalio.brand.brand.mvc.controller.BrandHomeHotRecommendController;
import com.galvalio.brand.brand.mvc.controller.BrandHomeHotTopicController;
import com.galvalio.brand.brand.mvc.controller.MemberCardBinder;
import com.galvalio.brand.brand.mvc.controller.PayBinder;
import com.galvalio.brand.brand.mvc.controller.StoreBinder;
import com.galvalio.brand.brand.mvc.view.BrandHomeBigBrandContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeFlashSaleContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeHeadViewContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotRecommendContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeHotTopicContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeMemberCardContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomePayContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeStoreContainer;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @title 品牌主页
 */
public class BrandHomeFragment extends AsyncLoadListFragment<BrandStoresListItemModel> {
    private List<BrandStoresListItemModel> items = new ArrayList<BrandStoresListItemModel>();
    private BrandStoreListAdapter brandAdapter;
    /**
     * Section views taken from the inflated header in bindHeadContainer; setupListeners and every
     * render method use them, so they stay null until setupHeader has run.
     */
    private AdCommercialListContainer topAdvertiseContainer;
    private AdCommercialListContainer campaignAdvertiseContainer;
    private BrandHomeFlashSaleContainer flashSaleContainer;
    private AdCommercialListContainer middleAdvertiseContainer;
    private BrandHomeHotTopicContainer hotTopicContainer;
    private BrandHomeCouponContainer couponContainer;
    private BrandHomePayContainer payContainer;
    private BrandHomeHotRecommendContainer brandHotRecommendContainer;
    private BrandHomeMemberCardContainer memberCardContainer;
    private BrandHomeBigBrandContainer bigBrandContainer;
    private BrandHomeStoreContainer storeContainer;

    /**
     * Section binders, each created on the first render that has non-empty data for its section
     * and kept for later refreshes.
     */
    private BrandHomeFlashSaleController flashSaleBinder;
    private PayBinder payBinder;
    private BrandHomeCouponController couponBinder;
    private BrandHomeHotRecommendController hotRecommendBinder;
    private MemberCardBinder memberCardBinder;
    private BrandHomeBigBrandController bigBrandBinder;
    private StoreBinder storeBinder;
    private BrandHomeHotTopicController hotTopicBinder;

    /**
     * Ad positions already reported as impressions, one set per ad container. A position is
     * reported only the first time its image shows, and nothing in this class clears these sets,
     * so a refresh does not report the same positions again.
     */
    private Set<Integer> topAdvertiseShownIds = new HashSet<Integer>();
    private Set<Integer> campaignAdvertiseShownIds = new HashSet<Integer>();
    private Set<Integer> middleAdvertiseShownIds = new HashSet<Integer>();
    
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_brand_home;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // setupHeader must run before setupListeners because the listeners are attached to ad
        // containers that bindHeadContainer assigns. The initial load passes true so the loading
        // tip covers the screen until the first section is drawn.
        setupHeader();
        setupListeners();
        loadData(true);
    }

    /**
     * Reloads every section without the full-screen loading tip, as the pull-down listener does.
     */
    public void refresh() {
        loadData(false);
    }

    @Override
    protected void showLoadMoreTips(View view) {
        // 不显示加载更多
    }

    /**
     * With this false, hasMoreData also false and showLoadMoreTips empty, this list is not paged;
     * its content comes from the header sections that loadData builds.
     */
    @Override
    protected boolean needToLoadData() {
        return false;
    }

    @Override
    protected boolean hasMoreData() {
        return false;
    }

    @Override
    protected DataSource<BrandStoresListItemModel> createDataSource() {
        return new DataSource<BrandStoresListItemModel>() {

            @Override
            protected List<BrandStoresListItemModel> fetchPage(int start, int count) {
                if (!isAdded()) {
                    return null;
                }
                return null;
            }
        };
    }

    @Override
    protected BaseListAdapter2<BrandStoresListItemModel> createAdapter() {
        brandAdapter = new BrandStoreListAdapter();
        return brandAdapter;
    }

    private void setupHeader() {
        // The whole home content lives in one header view added to the ListView inside the
        // pull-to-refresh view, so it scrolls with the list and takes part in pull-down refresh.
        BrandHomeHeadViewContainer headViewContainer = bindHeadContainer(mContentView);
        ListView listView = (ListView) mRefreshView.getRefreshableView();
        listView.addHeaderView(headViewContainer);
    }


    /**
     * Inflates the header with the context of the given view, which is used for nothing else, and
     * caches its sub-containers in fields for the listeners and render methods.
     */
    private BrandHomeHeadViewContainer bindHeadContainer(View headView) { 
        BrandHomeHeadViewContainer headViewContainer = BrandHomeHeadViewContainer.inflate(headView.getContext());
        topAdvertiseContainer = headViewContainer.getTopAdvertiseListContainer();
        campaignAdvertiseContainer = headViewContainer.getCampaignAdvertiseListContainer();
        middleAdvertiseContainer = headViewContainer.getMiddleAdvertiseListContainer();

        flashSaleContainer = headViewContainer.getFlashSaleContainer();
        couponContainer = headViewContainer.getCouponContainer();
        payContainer = headViewContainer.getPayContainer();
        memberCardContainer = headViewContainer.getMemberCardContainer();
        bigBrandContainer = headViewContainer.getBigBrandContainer();
        storeContainer = headViewContainer.getStoreContainer();

        brandHotRecommendContainer = headViewContainer.getBrandHotRecommendContainer();

        hotTopicContainer = headViewContainer.getHotTopicContainer();
        return headViewContainer;
    }

    private void setupListeners() {
        ((AbsListView)mRefreshView.getRefreshableView()).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        
        // Only pull-down triggers a reload; pull-up does nothing.
        mRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });

        // Impressions are deduplicated by position within this container. For example, images
        // showing at positions 0, 1 and then 0 again report two impressions, one each for
        // positions 0 and 1.
        topAdvertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {

            @Override
            public void onImageShow(int position, AdCommercialImpressionModel impressionModel) {
                if (!topAdvertiseShownIds.contains(position)) {
                    topAdvertiseShownIds.add(position);
                    AdTrackingManager.trackImpressions(impressionModel);
                }
            }

        });

        // The stat event is sent only for a non-null model, but the click is passed to
        // AdTrackingManager in every case.
        topAdvertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {

            @Override
            public void onImageClick(AdCommercialImpressionModel impressionModel) {
                if(impressionModel!=null){
                    BrandStatHelper.trackHomeBanner("", String.valueOf(impressionModel.getPosition()));
                }
                    
                AdTrackingManager.trackClicks(impressionModel);
            }

        });

        campaignAdvertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {

            @Override
            public void onImageShow(int position, AdCommercialImpressionModel impressionModel) {
                if (!campaignAdvertiseShownIds.contains(position)) {
                    campaignAdvertiseShownIds.add(position);
                    AdTrackingManager.trackImpressions(impressionModel);
                }
            }

        });

        // Campaign ad clicks use the activity-banner stat event, while top and middle ad clicks
        // both use the home-banner event.
        campaignAdvertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {

            @Override
            public void onImageClick(AdCommercialImpressionModel impressionModel) {
                if(impressionModel!=null)
                    BrandStatHelper.trackHomeActivityBanner("", String.valueOf(impressionModel.getPosition()));
                AdTrackingManager.trackClicks(impressionModel);
            }

        });

        middleAdvertiseContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {

            @Override
            public void onImageShow(int position, AdCommercialImpressionModel impressionModel) {
                if (!middleAdvertiseShownIds.contains(position)) {
                    middleAdvertiseShownIds.add(position);
                    AdTrackingManager.trackImpressions(impressionModel);
                }
            }

        });

        middleAdvertiseContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {

            @Override
            public void onImageClick(AdCommercialImpressionModel impressionModel) {
                if(impressionModel!=null)
                    BrandStatHelper.trackHomeBanner("", String.valueOf(impressionModel.getPosition()));
                AdTrackingManager.trackClicks(impressionModel);
            }

        });
    }

    /**
     * Each call uses a new result model, so all loaded and shown flags start false and a refresh
     * redraws every section in order. Callbacks from an earlier call keep writing to their own
     * older model.
     */
    private void loadData(boolean isInit) {
        if (isInit) {
            TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        }
        // Shared by all seven callbacks below; it holds each response together with its loaded and
        // shown flags.
        final BrandHomeResultModel result = new BrandHomeResultModel();
        //顶部广告
        BrandApi.loadAdCommercial("", new DataCallback<AdCommercialResponseModel>() {

            @Override
            public void onDataCallback(AdCommercialResponseModel data) {
                onTopAdvertiseLoaded(data);
            }
            
            public void onTopAdvertiseLoaded(AdCommercialResponseModel data) {
                result.mTopAdvertise = data;
                result.setLoadTopAdvertiseComplete(true);
                renderResult(result);
            }
        });
        //活动广告
        BrandApi.loadAdCommercial("", new DataCallback<AdCommercialResponseModel>() {

            @Override
            public void onDataCallback(AdCommercialResponseModel data) {
                onCampaignAdvertiseLoaded(data);
            }
            
            public void onCampaignAdvertiseLoaded(AdCommercialResponseModel data) {
                result.mCampaignAdvertise = data;
                result.setLoadCampaignAdvertiseComplete(true);
                renderResult(result);
            }
        });
        //限时抢购
        BrandApi.loadDefaultConfig(new DataCallback<BrandFlashBuyRecommendGoodsResponseModel>() {

            @Override
            public void onDataCallback(BrandFlashBuyRecommendGoodsResponseModel data) {
                onFlashBuyLoaded(data);
            }
            
            public void onFlashBuyLoaded(BrandFlashBuyRecommendGoodsResponseModel data) {
                result.mFlashBuyResponseModel = data;
                result.setLoadFlashBuyComplete(true);
                renderResult(result);
            }
        });
        //支付优惠券
        BrandApi.loadTertiaryConfig(new DataCallback<BrandHomePayCouponResultModel>() {

            @Override
            public void onDataCallback(BrandHomePayCouponResultModel data) {
                onPayCouponLoaded(data);
            }

            public void onPayCouponLoaded(BrandHomePayCouponResultModel data) {
                result.mPayCouponResultModel = data;
                result.setLoadPayCouponComplete(true);
                renderResult(result);
            }
        });
        //品牌热推
        BrandApi.loadAdCommercial("", new DataCallback<AdCommercialResponseModel>() {

            @Override
            public void onDataCallback(AdCommercialResponseModel data) {
                onBrandHotRecommendLoaded(data);
            }

            public void onBrandHotRecommendLoaded(AdCommercialResponseModel data) {
                result.mBrandHotRecommend = data;
                result.setLoadBrandHotRecommendComplete(true);
                renderResult(result);
            }
        });
        //中部广告图
        BrandApi.loadAdCommercial("", new DataCallback<AdCommercialResponseModel>() {

            @Override
            public void onDataCallback(AdCommercialResponseModel data) {
                onMiddleAdvertiseLoaded(data);
            }

            public void onMiddleAdvertiseLoaded(AdCommercialResponseModel data) {
                result.mMiddleAdvertise = data;
                result.setLoadMiddleAdvertiseComplete(true);
                renderResult(result);
            }
        });
        //其他信息
        BrandApi.loadSecondaryConfig(new DataCallback<BrandHomeBaseInfoResultModel>() {

            @Override
            public void onDataCallback(BrandHomeBaseInfoResultModel data) {
                onBaseInfoLoaded(data);
            }

            public void onBaseInfoLoaded(BrandHomeBaseInfoResultModel data) {
                result.mBaseInfoResultModel = data;
                result.setLoadBaseInfoComplete(true);
                renderResult(result);
            }
        });
    }

    // 各模块按顺序依次展示，前一个模块展示后才展示下一个
    private void renderResult(BrandHomeResultModel result) {
        // A detached fragment, or a null result, gets the empty view with a retry action instead
        // of any section.
        if (result == null || !isAdded()) {
            showEmptyView();
            return;
        }
        // 顶部广告
        if (result.isLoadTopAdvertiseComplete() && !result.isShowTopAdvertiseComplete()) {
            // The loading tip and the refresh spinner end when the first section, the top ad, is
            // drawn, not when the last response arrives.
            TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
            mRefreshView.onRefreshComplete();
            // The shown flag is set before rendering, so later calls with the same model skip this
            // section.
            result.setShowTopAdvertiseComplete(true);
            renderTopAdvertise(result.mTopAdvertise);
        }

        // 活动广告
        if (result.isLoadCampaignAdvertiseComplete() && !result.isShowCampaignAdvertiseComplete() && result.isShowTopAdvertiseComplete()) {
            result.setShowCampaignAdvertiseComplete(true);
            renderCampaignAdvertise(result.mCampaignAdvertise);
        }

        // 限时抢购
        if (result.isLoadFlashBuyComplete() && !result.isShowFlashBuyComplete() && result.isShowCampaignAdvertiseComplete()) {
            result.setShowFlashBuyComplete(true);
            renderFlashBuy(result.mFlashBuyResponseModel);
        }

        // 支付优惠券
        if (result.isLoadPayCouponComplete() && !result.isShowPayCouponComplete() && result.isShowFlashBuyComplete()) {
            result.setShowPayCouponComplete(true);
            renderPayCoupon(result.mPayCouponResultModel);
        }

        // 品牌热推
        if (result.isLoadBrandHotRecommendComplete() && !result.isShowBrandHotRecommendComplete() && result.isShowPayCouponComplete()) {
            result.setShowBrandHotRecommendComplete(true);
            renderBrandHotRecommend(result.mBrandHotRecommend);
        }

        // 中部大图
        if (result.isLoadMiddleAdvertiseComplete() && !result.isShowMiddleAdvertiseComplete() && result.isShowBrandHotRecommendComplete()) {
            result.setShowMiddleAdvertiseComplete(true);
            renderMiddleAdvertise(result.mMiddleAdvertise);
        }

        // 其他信息
        if (result.isLoadBaseInfoComplete() && !result.isShowBaseInfoComplete() && result.isShowMiddleAdvertiseComplete()) {
            result.setShowBaseInfoComplete(true);
            renderBaseInfo(result.mBaseInfoResultModel);
        }
    }

    protected void showEmptyView() {
        // Retry reloads with the loading tip, as the first load does.
        EmptyTipsHelper.showHomeEmpty(getListView(), new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                loadData(true);
            }
        });
    }

    private void renderTopAdvertise(AdCommercialResponseModel data) {
        // Hides the container when the response, its data or its impression list is null or empty;
        // otherwise shows it with the impressions.
        if (null == data || null == data.getData() || CollectionUtils.isEmpty(data.getData().getImpressionList())) {
            topAdvertiseContainer.setVisibility(View.GONE);
        } else {
            List<AdCommercialImpressionModel> impressionList = data.getData().getImpressionList();
            topAdvertiseContainer.setVisibility(View.VISIBLE);
            topAdvertiseContainer.setData(impressionList);
        }
    }

    private void renderCampaignAdvertise(AdCommercialResponseModel data) {
        if (null == data || null == data.getData() || CollectionUtils.isEmpty(data.getData().getImpressionList())) {
            campaignAdvertiseContainer.setVisibility(View.GONE);
        } else {
            List<AdCommercialImpressionModel> impressionList = data.getData().getImpressionList();
            campaignAdvertiseContainer.setVisibility(View.VISIBLE);
            campaignAdvertiseContainer.setData(impressionList);
        }
    }

    private void renderFlashBuy(BrandFlashBuyRecommendGoodsResponseModel data) {
        // Hidden when the response or its data is missing or its goods list is empty; the
        // controller is created only once there is something to show.
        if (null == data || null == data.getData() || CollectionUtils.isEmpty(data.getData().getList())) {
            flashSaleContainer.setVisibility(View.GONE);
            return;
        }
        if (flashSaleBinder == null) {
            flashSaleBinder = new BrandHomeFlashSaleController();
        }
        flashSaleContainer.setVisibility(View.VISIBLE);
        flashSaleBinder.showFlashSale(flashSaleContainer, data.getData());
    }

    private void renderPayCoupon(BrandHomePayCouponResultModel data) {
        // One response feeds two containers. A missing response hides both; otherwise the pay
        // container follows the flash-pay list and the coupon container follows the coupon list,
        // each on its own.
        if (null == data || null == data.getData()) {
            payContainer.setVisibility(View.GONE);
            couponContainer.setVisibility(View.GONE);
            return;
        }
        BrandHomePayCouponResultModel.PayCouponResultModel payCoupon = data.getData();
        if (!CollectionUtils.isEmpty(payCoupon.getFlashPay())) {
            if (null == payBinder) {
                payBinder = new PayBinder();
            }
            payContainer.setVisibility(View.VISIBLE);
            payBinder.bindPayCoupons(payContainer, payCoupon);
        } else {
            payContainer.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(payCoupon.getCoupon())) {
            if (null == couponBinder) {
                couponBinder = new BrandHomeCouponController();
            }
            couponBinder.bindCoupons(couponContainer, payCoupon);
            couponContainer.setVisibility(View.VISIBLE);
        } else {
            couponContainer.setVisibility(View.GONE);
        }
    }

    private void renderBaseInfo(BrandHomeBaseInfoResultModel baseInfoResultModel) {
        // A missing response hides all four base-info containers. Otherwise each container is
        // shown only when its own list is non-empty; for example, member cards with no nearby
        // stores show the member-card container and hide the store one.
        if (null == baseInfoResultModel || null == baseInfoResultModel.getData()) {
            memberCardContainer.setVisibility(View.GONE);
            bigBrandContainer.setVisibility(View.GONE);
            storeContainer.setVisibility(View.GONE);
            hotTopicContainer.setVisibility(View.GONE);
            return;
        }
        BrandHomeBaseInfoResultModel.BaseInfoDataResultModel data = baseInfoResultModel.getData();
        if (!CollectionUtils.isEmpty(data.getRegCards())) {
            if (memberCardBinder == null) {
                memberCardBinder = new MemberCardBinder();
            }
            memberCardContainer.setVisibility(View.VISIBLE);
            memberCardBinder.bindMemberCard(memberCardContainer, data);
        } else {
            memberCardContainer.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(data.getBigBrand())) {
            if (bigBrandBinder == null) {
                bigBrandBinder = new BrandHomeBigBrandController();
            }
            bigBrandContainer.setVisibility(View.VISIBLE);
            bigBrandBinder.showBigBrand(bigBrandContainer, data);
        } else {
            bigBrandContainer.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(data.getNearByStore())) {
            if (storeBinder == null) {
                storeBinder = new StoreBinder();
            }
            storeContainer.setVisibility(View.VISIBLE);
            storeBinder.bindNearbyStores(storeContainer, data);
        } else {
            storeContainer.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(data.getSpecialTopics())) {
            if (hotTopicBinder == null) {
                hotTopicBinder = new BrandHomeHotTopicController();
            }
            hotTopicContainer.setVisibility(View.VISIBLE);
            hotTopicBinder.renderHotTopics(hotTopicContainer, data);
        } else {
            hotTopicContainer.setVisibility(View.GONE);
        }
    }

    private void renderMiddleAdvertise(AdCommercialResponseModel data) {
        if (null == data || null == data.getData() || CollectionUtils.isEmpty(data.getData().getImpressionList())) {
            middleAdvertiseContainer.setVisibility(View.GONE);
            return;
        }
        List<AdCommercialImpressionModel> impressionList = data.getData().getImpressionList();
        if (!CollectionUtils.isEmpty(impressionList)) {
            middleAdvertiseContainer.setVisibility(View.VISIBLE);
            middleAdvertiseContainer.setData(impressionList);
        } else {
            middleAdvertiseContainer.setVisibility(View.GONE);
        }
    }

    private void renderBrandHotRecommend(AdCommercialResponseModel data) {
        // Shown only when the response, its data and its impression list are all present and the
        // list is non-empty.
        if(null != data && null != data.getData()&&!CollectionUtils.isEmpty(data.getData().getImpressionList())){
            brandHotRecommendContainer.setVisibility(View.VISIBLE);
            if (null == hotRecommendBinder) {
                hotRecommendBinder = new BrandHomeHotRecommendController();
            }
            hotRecommendBinder.renderHotRecommendList(brandHotRecommendContainer, data);
        }else{
            brandHotRecommendContainer.setVisibility(View.GONE);
        }
    }
}
