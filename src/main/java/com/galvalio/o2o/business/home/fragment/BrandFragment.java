/*
 * Builds the shopping brand home tab: a header with an ad carousel, pay-card entries, coupons,
 * flash sales and hot topics, above a paged store list driven by the base list fragment. The ad
 * area is sized and its impression and click reporting wired once the view is inflated.
 * requestData starts four independent async loads, and each callback goes to an update method that
 * bails out if the fragment is detached, then shows or hides its header section and binds data
 * through a binder created on first use. Store pages are fetched with the find parameters set in
 * initParams, and processModel runs the base mappers off the main thread before building the
 * filter tabs on it.
 */
package com.galvalio.o2o.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.home.commonenter.BrandCommonEnterBinder;
import com.galvalio.brand.home.commonenter.BrandHotTopicController;
import com.galvalio.brand.home.commonenter.CouponBinder;
import com.galvalio.brand.home.commonenter.FlashSaleBinder;
import com.galvalio.brand.home.model.BrandCouponResultModel;
import com.galvalio.brand.home.model.BrandFlashSaleResultModel;
import com.galvalio.brand.home.model.BrandHotTopicResultModel;
import com.galvalio.brand.home.modelview.BrandCommonEnterContainer;
import com.galvalio.brand.home.modelview.BrandCouponContainer;
import com.galvalio.brand.home.modelview.BrandFlashSaleContainer;
import com.galvalio.brand.home.modelview.BrandHeaderContainer;
import com.galvalio.brand.home.modelview.BrandHotTopicContainer;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.adapter.StoreShoppingAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreShoppingModel;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Brand home list fragment; the header views all come from headerLayout cast to
 * BrandHeaderContainer, so the header layout returned by getHeaderLayoutRes must inflate to that
 * type.
 */
public class BrandFragment extends BaseHomeListFragment {

    /**
     * Host context saved in onAttach.
     */
    private Context hostContext;

    /**
     * Ad carousel wrapper inside the header; its height is set once in setupAdvertiseLayout.
     */
    private RelativeLayout advertiseLayout;


    /**
     * Each binder below is created on the first response that reaches its bind call and reused for
     * later responses.
     */
    private CouponBinder couponBinder;

    private FlashSaleBinder flashSaleBinder;

    private BrandHotTopicController hotTopicBinder;

    private BrandCommonEnterBinder commonEnterBinder;

    private final String logTag = getClass().getSimpleName();

    // 保存已经曝光过的图片
    private Set<Integer> impressionShownSet = new HashSet<>();


    /**
     * Keeps the attaching context before the base class runs its own attach handling.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    /**
     * The header exists only after the base inflation, so the ad layout is set up after
     * super.onInflated.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        setupAdvertiseLayout();
    }

    /**
     * 设置广告图区域大小，高度为屏幕宽度的 0.3125 倍
     */
    private void setupAdvertiseLayout(){
        // Looks the view up inside the header rather than the whole content view, because the ad
        // area belongs to the header layout.
        advertiseLayout = (RelativeLayout) headerLayout.findViewById(R.id.advertise_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) advertiseLayout.getLayoutParams();

        // Height is a fixed ratio of screen width, e.g. a 1080 px wide screen gives 1080 × 0.3125
        // = 337.5, truncated to 337 px.
        params.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.3125);

        advertiseLayout.setLayoutParams(params);

        AdCommercialListContainer adCommercialListContainer = ((BrandHeaderContainer) headerLayout)
                .getAdCommercialListContainer();
        // Reports an ad impression at most once per carousel position for the life of this
        // fragment, because shown positions are kept in impressionShownSet and the set is never
        // cleared here.
        adCommercialListContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
            @Override
            public void onImageShow(int position, AdCommercialImpressionModel impressionModel) {
                // Repeated shows of the same position, such as when the carousel loops back, add
                // nothing and report nothing.
                if (!impressionShownSet.contains(position)) {
                    impressionShownSet.add(position);

                    //轮播图的上报
                    AdTrackingManager.trackImpressions(impressionModel);
                }
            }
        });
        // The brand banner stats run only for a non-null model, while the click report to
        // AdTrackingManager is made for every click, whatever the model.
        adCommercialListContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
            @Override
            public void onImageClick(AdCommercialImpressionModel model) {
                if(model != null){
                    BrandStatHelper.trackHomeBanner("", String.valueOf(model.getPosition()));
                    HomeTrackUtils.trackBrandHomeBannerExposure("", model.getImpressionId(), model.getFrameIndex());
                }

                //轮播图的点击上报
                AdTrackingManager.trackClicks(model);
            }
        });
    }

    /**
     * Sets the store list query to the shopping store type and store tab with no category, so
     * every page fetched in loadModel uses these values.
     */
    @Override
    protected void initParams(FindParamsModel findParams) {

        findParams.storeType = StoreType.SHOPPING;
        findParams.tabType = TabType.STORE;

        findParams.icon = HomeImageViewType.SHOPPING.getValue();
        findParams.mType = FindType.STORE.getValue();
        findParams.mCategoryId = "";
    }

    /**
     * Store list paging starts at page 1.
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Runs for each page request; it calls removeLocationListener, which registers
     * locationListener with the location manager, then fetches the store page using findParams and
     * the given page size and page.
     */
    @Override
    protected AbstractHomeListModel loadModel(int page, int pageSize, Map map) {
        removeLocationListener();
        return HomeDataApi.fetchStoreList(findParams, pageSize, page);
    }

    private void removeLocationListener() {
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation location) {

        }
    };

    /**
     * Chains the distance, category, sort and filter mappers on the model; the mappers run on an
     * IO thread and the tabs are built on the main thread.
     */
    @Override
    protected void processModel(AbstractHomeListModel model) {

        rx.Observable.just(model).map(distanceMapper)
                .map(categoryMapper)
                .map(sortMapper)
                .map(filterMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.functions.Action1<StoreShoppingModel>() {
                    @Override
                    public void call(StoreShoppingModel model) {
                        // Tabs are built only when the base class reports filter data, so a page
                        // without it leaves the existing tabs as they are.
                        if (hasFilterData()) {
                            setupDistanceTab();
                            setupCategoryTab();
                            setupSortTab();
                            setupFilterTab();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure in any mapper ends up here and is only logged by its message,
                        // so the list stays as it was and no error is shown.
                        try {
                            if (throwable != null && throwable.getMessage() != null)
                                Log.e(logTag, throwable.getMessage());
                        } catch (Throwable t) {
                            // ignored
                        }
                    }
                });
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new StoreShoppingAdapter(3);
    }

    @Override
    protected void onTabSelected(int index) {

    }

    @Override
    protected void trackEvent(String tracKType, String trackValue) {
        if("".equals(tracKType)){
            HomeTrackUtils.trackBrandLocationSelect(trackValue);
        }else if("".equals(tracKType)){
            HomeTrackUtils.trackBrandOrderSelect(trackValue);
        }else if("".equals(tracKType)){
            HomeTrackUtils.trackBrandOtherSelect(trackValue);
        }else if("".equals(tracKType)){
            HomeTrackUtils.trackBrandCategorySelect(trackValue);
        }
    }

    @Override
    protected String getTabName() {
        return "buy";
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.brand_header_container;
    }

    @Override
    protected void bindHeaderItem(View view, BaseModel dataModel) {

    }

    /**
     * Fires the four header requests together; their responses can arrive in any order, and each
     * touches only its own header section, so no callback depends on another.
     */
    @Override
    protected void requestData() {
        BrandApi.loadAdCommercial("", new DataCallback<AdCommercialResponseModel>() {
            @Override
            public void onDataCallback(AdCommercialResponseModel model) {
                onAdCommercialData(model);
            }

            public void onAdCommercialData(AdCommercialResponseModel model) {
                updateAdvertise(model);
            }
        });

        BrandApi.loadHomeBannerConfig(new DataCallback<BrandCouponResultModel>() {
            @Override
            public void onDataCallback(BrandCouponResultModel model) {
                onBrandCouponData(model);
            }

            public void onBrandCouponData(BrandCouponResultModel model) {
                updateCoupon(model);
            }
        });

        BrandApi.loadHomeSectionConfig(new DataCallback<BrandFlashSaleResultModel>() {
            @Override
            public void onDataCallback(BrandFlashSaleResultModel model) {
                onBrandFlashSaleData(model);
            }

            public void onBrandFlashSaleData(BrandFlashSaleResultModel model) {
                updateFlashSale(model);
            }
        });

        BrandApi.loadHomeFooterConfig(new DataCallback<BrandHotTopicResultModel>() {
            @Override
            public void onDataCallback(BrandHotTopicResultModel model) {
                onBrandHotTopicData(model);
            }

            public void onBrandHotTopicData(BrandHotTopicResultModel model) {
                updateHotTopic(model);
            }
        });

    }

    /**
     * Late responses after the fragment is detached are dropped, so the header views are not
     * touched; the divider and the carousel are shown or hidden together.
     */
    private void updateAdvertise(AdCommercialResponseModel model) {
        if(isAdded()==false) {
            return;
        }
        AdCommercialListContainer adCommercialListContainer = ((BrandHeaderContainer) headerLayout)
                .getAdCommercialListContainer();
        View splitLine = ((BrandHeaderContainer) headerLayout).getBannerDivider();
        // A null model, null data or an empty impression list all hide the carousel, so a failed
        // request and an empty one look the same.
        if(model == null || model.getData() == null || CollectionUtils.isEmpty(model.getData().getImpressionList())){
            splitLine.setVisibility(View.GONE);
            adCommercialListContainer.setVisibility(View.GONE);
        }else{
            List<AdCommercialImpressionModel> adCommercialList = model.getData().getImpressionList();
            adCommercialListContainer.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
            adCommercialListContainer.setData(adCommercialList);
        }

    }

    /**
     * The pay-card entry and the coupon section each show or hide on their own list, e.g. cards
     * present and coupons empty shows only the entry section.
     */
    private void updateCoupon(BrandCouponResultModel model) {
        if(isAdded()==false) {
            return;
        }
        BrandCommonEnterContainer brandCommonEnterContainer = ((BrandHeaderContainer) headerLayout)
                .getBrandCommonEnterContainer();
        BrandCouponContainer brandCouponContainer = ((BrandHeaderContainer) headerLayout)
                .getBrandCouponContainer();

        // A null model or null data hides both sections and skips binding.
        if(model != null && model.getData() != null){

            if(CollectionUtils.isEmpty(model.getData().getPayCardsList())) {
                brandCommonEnterContainer.setVisibility(View.GONE);
            }else {
                brandCommonEnterContainer.setVisibility(View.VISIBLE);
            }

            if(CollectionUtils.isEmpty(model.getData().getCoupon())) {
                brandCouponContainer.setVisibility(View.GONE);
            }else {
                brandCouponContainer.setVisibility(View.VISIBLE);
            }

            // Both binders still receive the data even when their section was just hidden, because
            // binding does not depend on the list checks above.
            if(commonEnterBinder == null){
                commonEnterBinder = new BrandCommonEnterBinder();
            }
            commonEnterBinder.bind(brandCommonEnterContainer, model.getData());

            if(couponBinder == null){
                couponBinder = new CouponBinder();
            }
            couponBinder.bindView(brandCouponContainer, model.getData());
        }else{
            brandCouponContainer.setVisibility(View.GONE);
            brandCommonEnterContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows and binds the flash sale section only when its list has items; otherwise the section
     * is hidden and not bound.
     */
    private void updateFlashSale(BrandFlashSaleResultModel model) {
        if(isAdded()==false) {
            return;
        }
        BrandFlashSaleContainer brandFlashSaleContainer = ((BrandHeaderContainer) headerLayout)
                .getBrandFlashSaleContainer();
        if(model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getList())){
            brandFlashSaleContainer.setVisibility(View.VISIBLE);
            if(flashSaleBinder == null){
                flashSaleBinder = new FlashSaleBinder();
            }
            flashSaleBinder.bindView(brandFlashSaleContainer, model.getData());
        }else{
            brandFlashSaleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows and binds the hot topic section only when there are special topics; otherwise it is
     * hidden.
     */
    private void updateHotTopic(BrandHotTopicResultModel model) {
        if(isAdded()==false) {
            return;
        }
        BrandHotTopicContainer brandHotTopicContainer = ((BrandHeaderContainer) headerLayout)
                .getBrandHotTopicContainer();
        if(model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getSpecialTopics())){
            brandHotTopicContainer.setVisibility(View.VISIBLE);
            if(hotTopicBinder == null){
                hotTopicBinder = new BrandHotTopicController();
            }
            hotTopicBinder.bind(brandHotTopicContainer, model.getData());
        }else{
            brandHotTopicContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the base tracking module with this page's name set on it.
     */
    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().setPageName("SHOPPING_BRAND_HOME_STORE");
    }
}
