/*
 * Shows a plaza detail screen: a pull-to-refresh header with summary, ad, flash-sale and hot-movie
 * sections sits above a pager holding a coupon tab and a goods tab. loadData resets its flags and
 * starts five independent requests. The summary and goods-list callbacks each set a loaded flag
 * and call onDataLoaded, which acts only once both flags are true; it then decides whether the
 * title bar and tab strip show, binds the summary sections, and rebuilds the tabs through
 * refreshTabs. Ad, flash-sale and hot-movie results are bound to the header as soon as each
 * arrives. cityId and plazaId come from PlazaManager when the fragment is built, and onNewIntent
 * replaces them before reloading.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.basecore.base.track.TrackModule;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.basecore.commonUI.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.basecore.commonUI.widget.TouchInterceptViewPager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.utils.MovieType;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.plaza.model.GoodsListAndCategoryData;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.utils.PlazaApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaDetailHeaderContainer;
import com.galvalio.o2o.business.plaza.view.PlazaTabView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutHelper;
import com.mirero.widget.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PlazaDetailFragment extends TabHostFragment {

    /**
     * Static, so it holds the name from whichever instance last read its arguments in onInflated;
     * the local of the same name in onNewIntent shadows it and leaves it unchanged.
     */
    public static String plazaName;

    private PullToRefreshDragFullViewLayout refreshLayout;
    private PlazaDetailHeaderContainer headerContainer;
    private RelativeLayout couponTitleLayout;
    private PagerSlidingTabStrip tabStrip;
    private TouchInterceptViewPager viewPager;

    private InitView initView;
    private View contentView;

    private PlazaDetailSummaryDataModel summaryData;

    /**
     * These three flags are derived from the summary and goods responses and decide which tabs
     * exist; loadData clears them at the start of every load.
     */
    private boolean hasGoods;
    private boolean hasGeneralCoupon;
    private boolean hasCoupons;

    /**
     * Field initializers run when the fragment is constructed, so these ids capture the plaza
     * selected in PlazaManager at that moment, while refreshTabs reads PlazaManager again for the
     * tab fragments.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    private String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
    private boolean fromMarket = false;

    /**
     * Together with goodsLoaded, gates onDataLoaded so the tab layout is built only after both the
     * summary and goods responses of the current load have arrived, in whichever order they come.
     */
    private boolean summaryLoaded = false;

    private boolean goodsLoaded = false;

    /**
     * A response counts as failed when the fragment is no longer added, the model is null, or
     * ResponseUtils does not accept its status; testing isAdded first keeps detached fragments
     * from touching views.
     */
    private boolean isErrorResponse(BaseErrorModel responseModel) {
        return !isAdded() || responseModel == null || !ResponseUtils.isSuccess(responseModel.getStatus());
    }

    /**
     * Adapts the untyped DataCallback to a typed ResultCallback: error models are reported through
     * noNeedDataDeal, and a failed request delivers null, so every ResultCallback must accept a
     * null model.
     */
    class ModelCallback<T extends BaseErrorModel> extends DataCallback {
        ResultCallback callback = null;

        public ModelCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean noNeedDataDeal(Object data) {
            // The cast is unchecked; after erasure it is only checked against the BaseErrorModel
            // bound.
            return isErrorModel((T)data);
        }

        public void deliverResult(T model) {
            if (null != callback) {
                callback.onResult(model);
            }
        }

        @Override
        public void onDataCallback(Object data) {
            deliverResult((T)data);
        }

        public boolean isErrorModel(T model) {
            return PlazaDetailFragment.this.isErrorResponse(model);
        }

        @Override
        public void onFailCallback(BaseErrorCode errorCode) {
            if (null != callback) {
                callback.onResult(null);
            }
        }
    }

    interface ResultCallback<T extends BaseErrorModel> {
        void onResult(T model);
    }

    /**
     * Requests banner allocation for the current city and plaza and hands the result, or null on
     * failure, to the header's ad section.
     */
    private void loadAd() {
        ModelCallback<AdCommercialResponseModel> callback = new ModelCallback<>(new ResultCallback<AdCommercialResponseModel>() {
            @Override
            public void onResult(AdCommercialResponseModel model) {
                headerContainer.bindAds(model);
            }
        });

        BannerAllocationRequest request = new BannerAllocationRequest();
        request.setResourceAlias("3713304769BC7FC39938F0BC115127A7")
               .setCityId(cityId)
               .setPlazaId(plazaId)
               .setCallback(callback);
        request.build().execute();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            fromMarket = args.getBoolean("from_market");
            plazaName = args.getString("plaza_name");
        }

        initViews();
        bindListeners();
        loadData();
    }

    private void initViews() {
        // mContentView is supplied by TabHostFragment; only pull-down is enabled, and the spinner
        // is stopped until a load finishes.
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshLayout.setStopRefresh();

        headerContainer = (PlazaDetailHeaderContainer) mContentView.findViewById(R.id.plaza_detail_header_container);
        headerContainer.setMarket(fromMarket);

        couponTitleLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_coupon_title);
        tabStrip = (PagerSlidingTabStrip) mContentView.findViewById(R.id.tabs);
        // The base class's pager is cast, so the layout must provide a TouchInterceptViewPager for
        // mViewPager.
        viewPager = (TouchInterceptViewPager) mViewPager;

        initView = (InitView) mContentView.findViewById(R.id.init_view);
        contentView = mContentView.findViewById(R.id.content_view);

        // initView switches refreshLayout between the loading and content states, and its retry
        // action simply reruns loadData.
        initView.setContentView(refreshLayout);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void bindListeners() {
        // Pull-up is left empty because the mode set in initViews allows only pull-down.
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
            }
        });
        // Tells the pager whether the current tab's list can still scroll; only the two list
        // fragment types are asked, so any other page, or no page, yields false.
        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.OnChildNeedPullDownOrUpListener() {
            @Override
            public boolean needPullDownOrUp() {
                boolean childScrollable = false;
                if (getCurrentFragment() != null) {
                    if (getCurrentFragment() instanceof GoShoppingGoodsListFragment) {
                        childScrollable = ((GoShoppingGoodsListFragment) getCurrentFragment()).isChildScrollable();
                    } else if (getCurrentFragment() instanceof PlazaCouponListFragment) {
                        childScrollable = ((PlazaCouponListFragment) getCurrentFragment()).isChildScrollable();
                    }
                }
                return childScrollable;
            }
        });
        DragLayoutHelper.attach(viewPager, viewPager);
    }

    private void loadData() {
        // Clearing every flag keeps a reload (pull, retry or new intent) from reusing results of
        // an earlier load; the title and tab strip stay hidden until onDataLoaded decides again.
        summaryLoaded = goodsLoaded = hasGoods = hasGeneralCoupon = hasCoupons = false;
        initView.showLoading();
        couponTitleLayout.setVisibility(View.GONE);
        tabStrip.setVisibility(View.GONE);
        // The summary, goods, ad, flash-sale and hot-movie requests are all started here, and
        // their callbacks may return in any order.
        PlazaApi.requestPlazaDetailSummary(cityId, plazaId, true, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                onSummaryLoaded((PlazaDetailSummaryDataModel) data);
            }
            public void onSummaryLoaded(PlazaDetailSummaryDataModel response) {
                if (!isAdded()) {
                    return;
                }
                summaryData = response;
                // Each flag is set only for a non-empty list; a null at any level of the response
                // leaves it false.
                if (summaryData != null && summaryData.getData() != null && summaryData.getData().getGeneralCoupon() != null && summaryData.getData().getGeneralCoupon().size() != 0) {
                    hasGeneralCoupon = true;
                }
                if (summaryData != null && summaryData.getData() != null && summaryData.getData().getCoupons() != null && summaryData.getData().getCoupons().size() != 0) {
                    hasCoupons = true;
                }
                // The flag is set even when the response is null, so a failed summary still lets
                // onDataLoaded run and the header binders receive null.
                summaryLoaded = true;
                onDataLoaded();
            }
        });

        //获取商品列表数据
        PlazaApi.requestGoodsList(0, 1, cityId, plazaId, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                onGoodsLoaded((GoodsListAndCategoryData) data);
            }

            public void onGoodsLoaded(GoodsListAndCategoryData result) {
                if (!isAdded()) {
                    return;
                }
                if (result == null || result.getData() == null || result.getData().getGoodsList() == null || result.getData().getGoodsList().getItems() == null || result.getData().getGoodsList().getItems().size() != 0) {
                    hasGoods = true;
                }
                goodsLoaded = true;

                onDataLoaded();
            }
        });
        loadAd();
        //闪购模块
        PlazaApi.requestFlashSaleDetail(cityId, plazaId, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                onFlashSaleLoaded((PlazaDetailFlashSaleDataModel) data);
            }
            public void onFlashSaleLoaded(PlazaDetailFlashSaleDataModel result) {
                if (!isAdded()) {
                    return;
                }
                // The flash-sale and hot-movie callbacks also call finishRefresh, so the content
                // can appear before the summary and goods have arrived.
                finishRefresh();
                headerContainer.bindFlashSale(result);
            }
        });
        //热映榜单
        PlazaApi.requestHotMovieDetail(plazaId, new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                onHotMovieLoaded((PlazaDetailHotMovieModel) data);
            }

            public void onHotMovieLoaded(PlazaDetailHotMovieModel result) {
                if (!isAdded()) {
                    return;
                }
                finishRefresh();
                headerContainer.bindHotMovie(result);
            }
        });
    }

    /**
     * Example: coupons but no goods shows the title and hides the strip; coupons and goods show
     * both; neither hides both.
     */
    private void onDataLoaded() {
        if (summaryLoaded && goodsLoaded) {
            //如果summaryData与goodsData都加载完成 刷新UI
            finishRefresh();
            if (hasCoupons || hasGeneralCoupon || hasGoods) {
                // Exactly one source of data means exactly one tab, so the strip is hidden and
                // only the title shows.
                if ((hasGoods && !hasGeneralCoupon && !hasCoupons) || ((hasGeneralCoupon || hasCoupons) && !hasGoods)) {
                    couponTitleLayout.setVisibility(View.VISIBLE);
                    tabStrip.setVisibility(View.GONE);
                } else {
                    couponTitleLayout.setVisibility(View.VISIBLE);
                    tabStrip.setVisibility(View.VISIBLE);
                }
            } else {
                couponTitleLayout.setVisibility(View.GONE);
                tabStrip.setVisibility(View.GONE);
            }
            // The header sections are bound even when summaryData is null after a failed request.
            headerContainer.bindSummary(summaryData);
            headerContainer.bindDelicacy(summaryData);
            headerContainer.bindCampaigns(summaryData);
            refreshTabs();
        }
    }

    /**
     * Shows the content and ends the pull spinner; several callbacks call it during one load, so
     * it runs more than once.
     */
    private void finishRefresh() {
        initView.showContent();
        refreshLayout.onRefreshComplete();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.plaza_detail_tab_fragment;
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        // No tabs are declared up front; refreshTabs supplies them through setFragments once the
        // data is known.
        return null;
    }

    /**
     * The coupon tab is added before the goods tab: with both, coupons sit at position 0 and goods
     * at 1; with only one, that tab is the sole page at 0. The isAdded check guards the getContext
     * calls.
     */
    private void refreshTabs() {
        if (hasCoupons || hasGeneralCoupon || hasGoods) {
            if (isAdded()) {
                contentView.setVisibility(View.VISIBLE);
                couponTitleLayout.setVisibility(View.VISIBLE);
                List<TabInfo> fragments = new ArrayList<>();
				if (hasGeneralCoupon || hasCoupons) {
                    PlazaTabView couponTab = PlazaTabView.inflate(getContext());
                    couponTab.getTextView().setText(ResourceUtils.getString(R.string.plaza_detail_coupon_tab_name));
                    // Tab tags are the string form of the MovieType.Hot and MovieType.Soon
                    // ordinals, which keeps the two tabs' keys distinct.
                    TabSpec tabSpec = new TabSpec(String.valueOf(MovieType.Hot.ordinal()), couponTab);
                    TabInfo couponTabInfo = new TabInfo(tabSpec, PlazaCouponListFragment.class,
                            PlazaCouponListFragment.newInstance(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(), fromMarket));
                    fragments.add(couponTabInfo);
                }

				if (hasGoods) {
					// 商铺折扣
                    PlazaTabView goodsTab = PlazaTabView.inflate(getContext());
                    goodsTab.getTextView().setText(ResourceUtils.getString(R.string.plaza_detail_goods_tab_name));
                    TabSpec tabSpec = new TabSpec(String.valueOf(MovieType.Soon.ordinal()), goodsTab);

                    TabInfo goodsTabInfo = new TabInfo(tabSpec, GoShoppingGoodsListFragment.class,
                            GoShoppingGoodsListFragment.createArguments(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId(), fromMarket));
                    fragments.add(goodsTabInfo);
                }

                setFragments(fragments);

                // Clamps the old pager position to the new last index. Example: the goods tab was
                // at 1, and a reload yields only one tab, so currentItem becomes 0 and that tab's
                // view is marked selected.
                int currentItem = mViewPager.getCurrentItem();
                if (fragments.size() - 1 < currentItem) {
                    currentItem = fragments.size() - 1;
                }
                if (currentItem >= 0) {
                    fragments.get(currentItem).getTab().getView().setSelected(true);
                }
            }
        } else {
            // With no coupons and no goods, the whole tab area and its title are hidden.
            contentView.setVisibility(View.GONE);
            couponTitleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        switch (position) {
            case 0:
                if (hasCoupons || hasGeneralCoupon) {
                    PlazaDetailTracker.trackTodaySaleCouponTab();
                } else if (hasGoods) {
                    PlazaDetailTracker.trackTodaySaleDiscountTab();
                }
                break;
            case 1:
                PlazaDetailTracker.trackTodaySaleDiscountTab();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cityId = intent.getStringExtra("city_id");
        plazaId = intent.getStringExtra("plaza_id");
        String plazaName = intent.getStringExtra("plaza_name");
        if(!TextUtils.isEmpty(plazaName)){
            this.setTitle(plazaName);
        }
        loadData();
    }

    @Override
    public TrackModule getTrackModule() {
        return super.getTrackModule().setModuleName("MALL_PLAZADETAIL_CATER");
    }
}
