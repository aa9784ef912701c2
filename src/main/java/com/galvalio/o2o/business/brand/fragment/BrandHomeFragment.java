/*
 * Builds the brand home screen: a list fragment whose header stacks a top ad carousel, an image
 * carousel, function shortcuts, flash-buy goods, a middle ad carousel, a hot-topic block and a hot
 * album, all filled from several API calls. onInflated finds the title bar views, themes them,
 * attaches the header to the pull-to-refresh list, wires click listeners and then starts loadData.
 * loadData runs the API calls one after another on a new thread and collects the responses into
 * one BrandHomeResultModel. It hands that model back on the UI thread, where bindResult shows or
 * hides each header section depending on whether its data is present. A Handler message clears the
 * tip overlay and ends the refresh animation; the store rows below the header come from the base
 * class's DataLoader, which here returns the storeList field.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.activity.BrandBigBrandActivity;
import com.galvalio.o2o.business.brand.activity.BrandCouponActivity;
import com.galvalio.o2o.business.brand.activity.BrandHomeActivity;
import com.galvalio.o2o.business.brand.adapter.BrandStoreAdapter;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.galvalio.o2o.business.brand.model.BrandHomeBaseInfoResultModel;
import com.galvalio.o2o.business.brand.model.BrandHomeResultModel;
import com.galvalio.o2o.business.brand.model.BrandStoresListResultModel;
import com.galvalio.o2o.business.brand.mvc.controller.BrandFunctionModulesBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandViewPagerBinder;
import com.galvalio.o2o.business.brand.mvc.view.BrandHomeFunctionModulesContainer;
import com.galvalio.o2o.business.brand.mvc.view.BrandHomeHeadViewContainer;
import com.galvalio.o2o.business.brand.mvc.view.BrandHomeHotsContainer;
import com.galvalio.o2o.business.brand.mvc.view.BrandViewPagerContainer;
import com.galvalio.o2o.business.brand.view.BrandFlashBuyRecommendGoodsContainer;
import com.galvalio.o2o.business.brand.view.BrandHotTopicContainer;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.trade.activity.FlashPayListActivity;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.thememanager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌商家主页面
 */
public class BrandHomeFragment extends AsyncLoadListFragment<BrandStoresListResultModel.BrandStoresListItemModel> {

    private RelativeLayout titleBar;                                                   // 标题栏
    private ImageButton backButton;                                                    // 标题栏返回按钮
    private ImageButton searchButton;                                                  // 标题栏搜索按钮
    private TextView titleText;                                                        // 标题栏标题
    private AdvertiseListContainer advertiseLargeContainer;                            // 顶部大广告（顶部滚动图）
    private BrandViewPagerContainer viewPagerContainer;                                // 头部轮播图
    private BrandHomeFunctionModulesContainer functionModulesContainer;                // 功能模块
    private BrandFlashBuyRecommendGoodsContainer flashBuyContainer;                    // 限时购模块
    private AdvertiseListContainer advertiseMiddleContainer;                           // 中间加载广告（中间滚动图）
    private BrandHotTopicContainer hotTopicContainer;                                  // 热门专题模块
    private BrandHomeHotsContainer hotsContainer;                                      // 热门模块
    /**
     * Returned as-is by the DataLoader in createDataLoader, so the list rows reflect whatever this
     * list holds when a load runs.
     */
    private List<BrandStoresListResultModel.BrandStoresListItemModel> storeList = new ArrayList<BrandStoresListResultModel.BrandStoresListItemModel>();  //店铺列表

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_brand_home;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Order matters: initViews assigns the header containers that setListeners attaches
        // listeners to, and both run before loadData binds results into those containers.
        initViews();
        setListeners();
        // true puts the full-screen loading tip up first; pull-to-refresh passes false instead.
        loadData(true);
    }

    private void initViews() {
        titleBar = (RelativeLayout) mContentView.findViewById(R.id.title_bar);
        backButton = (ImageButton) mContentView.findViewById(R.id.title_bar_left_btn);
        searchButton = (ImageButton) mContentView.findViewById(R.id.title_bar_right_btn);
        titleText = (TextView) mContentView.findViewById(R.id.title_bar_title);
        titleText.setText(ResourceUtils.getString(R.string.brand_home_title));
        initTitleBar();
        // The head view is built once and added as a ListView header, so it scrolls with the store
        // rows; createHeadView also keeps its child containers in fields used by setListeners and
        // the bind methods.
        BrandHomeHeadViewContainer brandHomeHeadViewContainer = createHeadView(mContentView);
        ((ListView) refreshableListView.getRefreshableView()).addHeaderView(brandHomeHeadViewContainer);
    }

    private void initTitleBar() {
        // Colors and icons come from ThemeManager rather than the layout, so the title bar follows
        // the active theme.
        titleBar.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.brand_home_title));
        backButton.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.brand_home_back));
        searchButton.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.brand_home_search));
        searchButton.setVisibility(View.VISIBLE);
        titleText.setTextColor(ThemeManager.getInstance().getColor(R.color.brand_home_title_text));
        // The host's own title bar is made fully transparent (alpha 0) only when the host is
        // BrandHomeActivity; other hosts are left unchanged.
        if (getActivity() instanceof BrandHomeActivity) {
           ((BrandHomeActivity) getActivity()).setTitleBarAlpha(0);
        }
    }

    private BrandHomeHeadViewContainer createHeadView(View contentView) {
        BrandHomeHeadViewContainer brandHomeHeadViewContainer = BrandHomeHeadViewContainer.newInstance(contentView.getContext());
        this.advertiseLargeContainer = brandHomeHeadViewContainer.getAdvertiseListContainer();
        this.advertiseLargeContainer.getViewPager().setBackgroundResource(R.drawable.brand_default_img_black_16_9);  //比例16/9
        this.advertiseMiddleContainer = brandHomeHeadViewContainer.getMiddleAdvertiseListContainer();
        this.advertiseMiddleContainer.getViewPager().setBackgroundResource(R.drawable.brand_default_img_black_16_7); //比例16/7
        this.viewPagerContainer = brandHomeHeadViewContainer.getViewPagerContainer();
        this.functionModulesContainer = brandHomeHeadViewContainer.getFunctionModulesContainer();
        this.flashBuyContainer = brandHomeHeadViewContainer.getBrandFlashBuyContainer();
        this.hotTopicContainer = brandHomeHeadViewContainer.getBrandHotTopicContainer();
        this.hotsContainer = brandHomeHeadViewContainer.getHotsContainer();
        return brandHomeHeadViewContainer;
    }

    private void setListeners() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLauncher.start(v.getContext(), SearchArea.CITY, SourceType.CITY_BRAND); // 跳转到搜索页
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        this.advertiseLargeContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() { //顶部大广告点击
            @Override
            public void onImageClick(AdvertisePlanModel advertisePlanModel) {
                // A null plan is ignored; otherwise the plan's position is reported as a string so
                // the statistic identifies which slide was tapped.
                if (advertisePlanModel != null)
                    BrandDetailsStatistics.onTopAdvertiseClick("", String.valueOf(advertisePlanModel.getPosition()));
            }
        });

        this.advertiseMiddleContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() { //中间广告点击
            @Override
            public void onImageClick(AdvertisePlanModel advertisePlanModel) {
                // Same pattern as the top ad, but reported through the middle-ad statistic.
                if(advertisePlanModel!= null)
                    BrandDetailsStatistics.onMiddleAdvertiseClick("", String.valueOf(advertisePlanModel.getPosition()));
            }
        });

        this.functionModulesContainer.getFlBigBrand().setOnClickListener(new View.OnClickListener() {   // 大牌
            @Override
            public void onClick(View view) {
                // Each shortcut records its click statistic before starting its target screen.
                BrandDetailsStatistics.onBigBrandClick();
                BrandBigBrandActivity.start(view.getContext());
            }
        });
        this.functionModulesContainer.getFlPay().setOnClickListener(new View.OnClickListener() {        // 闪付
            @Override
            public void onClick(View view) {
                BrandDetailsStatistics.onFlashPayClick();
                // Flash pay is opened with the city search area and a title string taken from
                // resources.
                FlashPayListActivity.start(view.getContext(), SearchArea.CITY, ResourceUtils.getString(R.string.frash_pay_title));
            }
        });
        this.functionModulesContainer.getFlCoupon().setOnClickListener(new View.OnClickListener() {   // 品牌优惠
            @Override
            public void onClick(View view) {
                BrandDetailsStatistics.onCouponClick();
                BrandCouponActivity.start(view.getContext());
            }
        });

    }

    @Override
    protected void onRefresh() {
        // false skips the full-screen loading tip during a pull-to-refresh; the header data is
        // reloaded on its own thread, independently of whatever super.onRefresh does for the list.
        loadData(false);
        super.onRefresh();
    }

    // <editor-fold desc = "加载数据">
    private void loadData(boolean isNeedLoading) {
        // Only the initial load and retries show the loading tip; it is cleared later by
        // bindResult or by the handler message.
        if (isNeedLoading)TipsHelper.setTips(mContentView, TipsType.LOADING);
        // The API calls block, so they run on a plain new thread; each call of loadData starts a
        // fresh thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every response field starts unset and is filled one request at a time; a request
                // that yields null leaves its section hidden when bound.
                final BrandHomeResultModel brandHomeResultModel = new BrandHomeResultModel();
                // Three separate getAdvertise requests fill the large ad, middle ad and hot topic
                // fields.
                brandHomeResultModel.mAdvertiseLarge = ApiClient.getAdvertise("");
                brandHomeResultModel.mBaseInfoResultModel = ApiClient.getBrandHomeBaseInfo();
                brandHomeResultModel.mFlashBuyResponseModel = ApiClient.getFlashBuyRecommendGoods();

                brandHomeResultModel.mMiddleAdvertise = ApiClient.getAdvertise("");
                brandHomeResultModel.mBrandHotTopic = ApiClient.getAdvertise("");
                // Views may only be touched on the UI thread, so both the finishing message and
                // the binding are posted there.
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Message 1 makes the handler clear all tips and call onRefreshComplete,
                        // stopping the pull-to-refresh animation whether or not binding succeeds.
                        handler.sendEmptyMessage(1);
                        bindResult(brandHomeResultModel);
                    }
                });
            }
        }).start();
    }
    // </editor-fold>

    // <editor-fold desc = "绑定数据">
    private void bindResult(BrandHomeResultModel brandHomeResultModel) {
        // The result arrives asynchronously, so the fragment may no longer be attached; in that
        // case, or with no result, an empty view with a retry button replaces the content.
        if (brandHomeResultModel == null || !isAdded()) {
            showEmptyView();
            return;
        }
        // Each bind method decides its own section's visibility, so a failed request hides only
        // that section.
        bindLargeAdvertise(brandHomeResultModel.mAdvertiseLarge);
        bindBaseInfo(brandHomeResultModel.mBaseInfoResultModel);
        bindFlashBuy(brandHomeResultModel.mFlashBuyResponseModel);
        bindMiddleAdvertise(brandHomeResultModel.mMiddleAdvertise);
        bindHotTopic(brandHomeResultModel.mBrandHotTopic);
        TipsHelper.setTips(mContentView);  //清除最外层的提示
    }

    protected void showEmptyView(){
        // Retry restarts the full load with the loading tip, the same as the first load.
        EmptyTipsHelper.showEmptyWithRetry(getListView(), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData(true);
            }
        });
    }

    /**
     * 绑定 顶部大广告
     */
    private void bindLargeAdvertise(AdvertiseV1ResponseModel model) {
        // Hidden both when the response is null and when it has no plans; for example zero plans
        // gives GONE, while one or more plans gives VISIBLE and sets them as the carousel data.
        if (model != null) {
            List<AdvertisePlanModel> models = model.getPlans();
            if (!CollectionUtils.isEmpty(models)) {
                advertiseLargeContainer.setVisibility(View.VISIBLE);
                advertiseLargeContainer.setData(models);          //设置 数据
            } else {
                advertiseLargeContainer.setVisibility(View.GONE);
            }
        } else {
            advertiseLargeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定 头部轮播图、功能模块、热门图集
     */
    private void bindBaseInfo(BrandHomeBaseInfoResultModel model) {
        // Requires both the response and its data; otherwise the carousel and hot album are
        // hidden, while the function modules container keeps whatever visibility it had.
        if (model != null && model.getData() != null) {
            BrandHomeBaseInfoResultModel.BaseInfoDataResultModel baseInfoDataResultModel = model.getData();
            //轮播图数据
            if (CollectionUtils.isEmpty(baseInfoDataResultModel.getFunctionBallList())) {
                viewPagerContainer.setVisibility(View.GONE);
            } else {
                viewPagerContainer.setVisibility(View.VISIBLE);
                // Binders are created lazily on the first successful bind and reused on later
                // refreshes.
                if (viewPagerBinder == null) {
                    viewPagerBinder = new BrandViewPagerBinder();
                }
                viewPagerBinder.bind(viewPagerContainer, baseInfoDataResultModel);
            }
            //功能模块数据
            if (functionModulesBinder == null) {
                functionModulesBinder = new BrandFunctionModulesBinder();
            }
            // Unlike the carousel binder, this one receives the whole response model rather than
            // the inner data, and runs whenever data is present, with no emptiness check.
            functionModulesBinder.bind(functionModulesContainer, model);
            // 热门图集
            if (!CollectionUtils.isEmpty(baseInfoDataResultModel.getAlbumUrls())) {
                hotsContainer.setVisibility(View.VISIBLE);
                hotsContainer.bindData(baseInfoDataResultModel.getAlbumUrls());
            }else {
                hotsContainer.setVisibility(View.GONE);
            }

        } else {
            viewPagerContainer.setVisibility(View.GONE);
            hotsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定 限时购的
     */
    private void bindFlashBuy(BrandFlashBuyRecommendGoodsResponseModel model) {
        // Shown only when the response, its data and a non-empty goods list all exist; the whole
        // response is then passed to bindData.
        if (model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getList())) {
            flashBuyContainer.setVisibility(View.VISIBLE);
            flashBuyContainer.bindData(model);
        } else {
            flashBuyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 中间滚动图（广告容器）
     */
    private void bindMiddleAdvertise(AdvertiseV1ResponseModel model) {
        // Same rules as the top ad: a null response or empty plans hide the carousel.
        if (model != null) {
            List<AdvertisePlanModel> models = model.getPlans();
            if (!CollectionUtils.isEmpty(models)) {
                advertiseMiddleContainer.setVisibility(View.VISIBLE);
                advertiseMiddleContainer.setData(models);
            } else {
                advertiseMiddleContainer.setVisibility(View.GONE);
            }
        } else {
            advertiseMiddleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 模块名称 品牌热点
     */
    private void bindHotTopic(AdvertiseV1ResponseModel model) {
        // The guard covers both a null response and null or empty plans before the block is shown.
        if (model == null || CollectionUtils.isEmpty(model.getPlans())) {
            hotTopicContainer.setVisibility(View.GONE);
            return;
        }
        List<AdvertisePlanModel> models = model.getPlans();
        hotTopicContainer.setVisibility(View.VISIBLE);
        hotTopicContainer.bindData(models);
    }
    // </editor-fold>

    // <editor-fold desc = "列表相关方法的重写">
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
    }

    /**
     * Footer hooks are overridden with empty bodies, so the base class's footer show, hide and
     * init calls have no effect on this screen.
     */
    @Override
    protected void showFooterView() {
    }

    @Override
    protected void hideFooterView() {
    }

    @Override
    protected void initFooterView(View footerView) {
    }

    @Override
    protected DataLoader<BrandStoresListResultModel.BrandStoresListItemModel> createDataLoader() {
        // offset and limit are ignored; each load returns the same list.
        return new DataLoader<BrandStoresListResultModel.BrandStoresListItemModel>() {
            @Override
            protected List<BrandStoresListResultModel.BrandStoresListItemModel> load(int offset, int limit) {
                // Returns null when the fragment is detached, so nothing is loaded into a fragment
                // that is off screen; otherwise the storeList field itself is returned.
                return !isAdded() ? null : storeList;
            }
        };
    }

    @Override
    protected void onLoadingComplete() {
        // After the base class finishes loading, the inherited footerView is removed from the
        // list.
        super.onLoadingComplete();
        getListView().removeFooterView(footerView);
    }

    @Override
    protected void onDataLoaded(int offset, int limit, List<BrandStoresListResultModel.BrandStoresListItemModel> itemModels) {
        super.onDataLoaded(offset, limit, itemModels);
    }

    @Override
    protected BaseListAdapter<BrandStoresListResultModel.BrandStoresListItemModel> createAdapter() {
        // Rows for the store list are rendered by BrandStoreAdapter.
        return new BrandStoreAdapter();
    }
    // </editor-fold>

    private BrandViewPagerBinder viewPagerBinder;
    /**
     * Both binders stay null until bindBaseInfo first needs them.
     */
    private BrandFunctionModulesBinder functionModulesBinder;

    /**
     * Built as a field, so it is tied to the looper of the thread that creates the fragment;
     * loadData sends message 1 to it from the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An empty tip-type array clears every tip on the content view, including a
                    // leftover loading tip.
                    TipsHelper.setTips(mContentView, new TipsType[]{});
                    refreshableListView.onRefreshComplete();
                    break;
            }
        }
    };
}
