/*
 * Shows a department-store detail screen built from a pull-to-refresh list fed by a
 * MultiTypeAdapter, an ad banner header, a scroll-to-top button and a draggable celebration
 * entrance. loadData starts the detail request and the banner request side by side. The detail
 * request reports a cached result and a network result to one handler. Only a successful network
 * result starts the flash-buy and recommended-goods requests, whose handlers rebuild rows from
 * whatever the adapter holds at that moment. City and plaza ids come from the fragment arguments,
 * falling back to PlazaManager. The handlers use views assigned in onViewCreated.
 */
package com.galvalio.o2o.business.baihuo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.baihuo.adapter.MultiTypeAdapter;
import com.galvalio.o2o.business.appliance.fragment.base.BaseFragment;
import com.galvalio.o2o.business.baihuo.helper.BaihuoItemBuilder;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.baihuo.model.GoodsItemModel;
import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;
import com.galvalio.o2o.business.baihuo.request.BaihuoDetailRequest;
import com.galvalio.o2o.business.baihuo.request.FlashBuyListRequest;
import com.galvalio.o2o.business.baihuo.request.PlazaActivityRequest;
import com.galvalio.o2o.business.baihuo.view.InitView;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * 百货详情页面
 */
public class BaihuoDetailFragment extends BaseFragment {
    private RefreshableListView listView;
    private MultiTypeAdapter adapter;
    private InitView initView;
    /**
     * 活动入口
     */
    private DragImageView celebrateEntrance;
    /**
     * 广告大图
     */
    private AdCommercialListContainer adContainer;
    private ImageButton fabButton;

    /**
     * True when the fragment is not attached, the response is null or its status is not a success.
     * ResponseHandler reports this verdict through noNeedDataDeal.
     */
    private boolean isInvalidResponse(BaseErrorModel response) {
        return !isAdded() || response == null || !ResponseUtils.isSuccess(response.getStatus());
    }

    /**
     * 获取广告大图数据
     */
    private void loadAdCommercial() {
        // A valid response reaches showAdCommercial through onResult. A failure reaches it as
        // null, which hides the banner.
        ResponseHandler<AdCommercialResponseModel> responseHandler = new ResponseHandler<>(
                new ResultCallback<AdCommercialResponseModel>() {
                    @Override
                    public void onResult(AdCommercialResponseModel response) {
                        showAdCommercial(response);
                    }
                });
        BannerAllocationRequest bannerRequest = new BannerAllocationRequest();
        // The same fixed alias is sent with each banner click statistic in showAdCommercial, so
        // the two strings must change together.
        bannerRequest.setResourceAlias("987A98327F19793A9006419D7BE8F865").setPlazaId(getPlazaId())
                .setCallback(responseHandler);
        bannerRequest.build().start();
    }

    /**
     * 显示广告大图
     */
    private void showAdCommercial(AdCommercialResponseModel response) {
        // A null response also covers the failure path, where ResponseHandler.onFailCallback
        // passes null.
        if (response == null || response.getData() == null) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        if (CollectionUtils.isEmpty(response.getData().getImpressionList())) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            // Clears the negative top padding set in onViewCreated, so the banner is drawn at its
            // full height once there is data.
            adContainer.setPadding(0, 0, 0, 0);

            final List<AdCommercialImpressionModel> mCommercialList = response.getData().getImpressionList();

            adContainer.setData(mCommercialList);
            // Each tapped image is reported twice: to the store statistics with its impression id
            // and frame index, and to the ad click tracker.
            adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                @Override
                public void onImageClick(AdCommercialImpressionModel newModel) {
                    DepartmentStoreStats.trackDetailBanner("987A98327F19793A9006419D7BE8F865",
                            newModel.getImpressionId(), newModel.getFrameIndex());

                    AdTrackingManager.trackClicks(newModel);
                }
            });
            // The position argument is not used; only the impression model is tracked.
            adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                @Override
                public void onImageShow(int position, AdCommercialImpressionModel newModel) {
                    AdTrackingManager.trackImpressions(newModel);
                }
            });
        }
    }


    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // The two requests run independently. Neither waits for the other, and each handler
        // updates only its own views.
        loadBaihuoDetail();
        loadAdCommercial();
    }

    /**
     * Being static, the value is shared across instances and outlives the fragment. It is written
     * only in onCreate and only when arguments exist, so a fragment without arguments leaves the
     * previous title in place.
     */
    public static String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("extra_title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_baihuo_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        listView = (RefreshableListView) view.findViewById(R.id.list);

        // With zero divider height and a transparent selector, spacing and press feedback are left
        // to the row views.
        listView.getRefreshableView().setDividerHeight(0);
        listView.getRefreshableView().setSelector(android.R.color.transparent);

        adContainer = AdCommercialListContainer.inflateFromContext(view.getContext(), R.layout.advertise_commercial_list_container);
        adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);    // 默认背景16:9

        RelativeLayout advertiseLayout = (RelativeLayout) adContainer.findViewById(R.id.advertise_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)advertiseLayout.getLayoutParams();
        // The height is a fixed fraction of the screen width. For a 1080-pixel-wide screen, 1080 ×
        // 0.365625 = 394.875, which the int cast truncates to 394.
        layoutParams.height =  (int)( ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.365625);
        advertiseLayout.setLayoutParams(layoutParams);

        // A top padding of minus that height shifts the hidden banner up by its own height.
        // showAdCommercial resets it to zero when impressions arrive.
        adContainer.setPadding(0, -layoutParams.height, 0, 0);
        adContainer.setVisibility(View.GONE);

        listView.getRefreshableView().addHeaderView(adContainer);

        adapter = new MultiTypeAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // Pull-to-refresh reloads only the detail list; the banner is requested only from
        // loadData.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadBaihuoDetail();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The button appears once the first visible position is past 0, meaning the
                // topmost list entry has scrolled fully out of view.
                boolean visible = firstVisibleItem > 0;
                updateFabVisibility(visible);
            }
        });
        initView = (InitView) view.findViewById(R.id.init_view);
        initView.setContentView(listView);
        // The retry action is named by a string, so it must keep matching the loadBaihuoDetail
        // method name.
        initView.setClickHandler(this, "loadBaihuoDetail");

        initCelebrateEntrance();

        // 滚动到第一个item
        fabButton = (ImageButton) view.findViewById(R.id.plaza_list_fab);
        // The listener calls back into scrollToTop on this fragment.
        fabButton.setOnClickListener(new BaihuoDetailFragment$8(this));
    }


    /**
     * Visibility is changed only when it differs from what isShown reports, so the frequent scroll
     * callbacks do not reset it each time. isShown also checks ancestors, so a hidden parent makes
     * the button count as not shown.
     */
    private void updateFabVisibility(boolean visible) {
        if (fabButton != null) {
            if (visible && !fabButton.isShown()) {
                fabButton.setVisibility(View.VISIBLE);
            } else if (!visible && fabButton.isShown()) {
                fabButton.setVisibility(View.GONE);
            }
        }
    }

    protected void scrollToTop() {
        ViewUtils.scrollToTop(listView.getRefreshableView());
    }


    /**
     * 初始化活动入口
     */
    private void initCelebrateEntrance() {
        // A fresh entrance is created each time the view is created; onDestroy hides the one last
        // assigned here.
        celebrateEntrance = new DragImageView(getActivity());
        // The argument does not affect the result; both branches of getCelebrationType read the
        // same stored entrance type.
        int celebrationType = getCelebrationType(true);
        boolean isLogin = AppPrefs.isLogin();
        if (isLogin && celebrationType == EntranceType.CELEBRATION.getType()) { // 登录且入口类型为庆典时显示活动入口
            celebrateEntrance.setIconResource(R.drawable.icon_celebrate_entrance);
            celebrateEntrance.setClickListener(new BaihuoDetailFragment$9(this));
            celebrateEntrance.show();
        } else {
            celebrateEntrance.hide();
        }
    }

    /**
     * 加载百货详情
     */
    private void loadBaihuoDetail() {
        // The loading state is shown on every call, including pull-to-refresh and retry from the
        // init view.
        initView.showLoading();

        final BaihuoDetailRequest detailRequest = new BaihuoDetailRequest();
        // City and plaza ids resolve from the arguments or from PlazaManager; the other two values
        // are fixed strings sent with every request.
        detailRequest.setCityId(getCityId())
                .setPlazaId(getPlazaId())
                .setOrderSupportBtns("201612")
                .setGoodsListNumber("5");

        // Both callbacks feed handleDetailResponse, the cache callback with fromCache=true and the
        // network callback with false, so their arrival order decides what is shown first.
        detailRequest.withCacheCallback(new DataCallback<BaihuoDetailResponseModel>() {
            @Override
            public void onDataCallback(BaihuoDetailResponseModel baihuoDetailResponseModel) {
                handleResponse(baihuoDetailResponseModel);
            }

            public void handleResponse(BaihuoDetailResponseModel response) {
                handleDetailResponse(response, true);
            }
        }).withDataCallback(new DataCallback<BaihuoDetailResponseModel>() {
            @Override
            public void onDataCallback(BaihuoDetailResponseModel baihuoDetailResponseModel) {
                handleResponse(baihuoDetailResponseModel);
            }


            public void handleResponse(BaihuoDetailResponseModel response) {
                handleDetailResponse(response, false);
            }
        });
        detailRequest.build().start();
    }

    /**
     * 处理百货数据
     */
    private void handleDetailResponse(BaihuoDetailResponseModel response, boolean fromCache) {
        // A null activity means the fragment is detached, and every view update below is then
        // skipped.
        if (getActivity() != null) {
            // Ends the refresh spinner for cached and network results alike, including failed
            // ones.
            listView.onRefreshComplete();
            // Cached data's status is not checked. It fills the list only while the adapter is
            // still empty, so it does not replace rows already set by a network result. A null
            // cached response leaves the loading state in place.
            if (fromCache) {
                if (response != null) {
                    initView.showContent();
                    List<BaihuoItem> baihuoItems = BaihuoItemBuilder.buildBaihuoItems(response.getData());
                    if (CollectionUtils.isEmpty(adapter.getItems())) { //如果当前没有显示最新数据，就显示上次缓存数据
                        adapter.setItems(baihuoItems);
                    }
                }
            } else {
                // A failed or null network result shows the empty state even if cached rows are
                // already in the adapter. A success replaces all rows and then starts the two
                // follow-up requests.
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    initView.showContent();

                    List<BaihuoItem> baihuoItems = BaihuoItemBuilder.buildBaihuoItems(response.getData());
                    adapter.setItems(baihuoItems);
                    //刷新闪购
                    loadFlashBuyList();
                    //加载推荐商品
                    loadGoodsItems();
                } else {
                    initView.showEmpty();
                }
            }
        }
    }

    /**
     * 加载推荐商品
     */
    private void loadGoodsItems() {
        // Requests 4 recommended items for the same resolved city and plaza.
        PlazaActivityRequest activityRequest = new PlazaActivityRequest();
        activityRequest.setCityId(getCityId())
                .setPlazaId(getPlazaId())
                .setSize(4)
                .withDataCallback(new DataCallback<GoodsItemModel>() {
                    @Override
                    public void onDataCallback(GoodsItemModel goodsItemModel) {
                        handleResponse(goodsItemModel);
                    }

                    public void handleResponse(GoodsItemModel response) {
                        handleGoodsItems(response);
                    }
                });
        activityRequest.build().start();
    }

    /**
     * 处理返回数据
     */
    private void handleGoodsItems(GoodsItemModel response) {
        // Rows are rebuilt from the adapter's current items, so the result depends on whether the
        // flash-buy response has already been applied.
        if (getActivity() != null && isAdded() && response != null && ResponseUtils.isSuccess(response.getStatus())) {
            List<BaihuoItem> baihuoItems = BaihuoItemBuilder.appendGoods(adapter.getItems(), response.getData());
            adapter.setItems(baihuoItems);
        }
    }

    /**
     * 加载闪购
     */
    private void loadFlashBuyList() {
        FlashBuyListRequest flashBuyListRequest = new FlashBuyListRequest();
        flashBuyListRequest.setCityId(getCityId()).setPlazaId(getPlazaId()).setPageSizeNewUser(5)
                .withDataCallback(new DataCallback<FlashBuyListResponseModel>() {
                    @Override
                    public void onDataCallback(FlashBuyListResponseModel flashBuyListResponseModel) {
                        handleResponse(flashBuyListResponseModel);
                    }

                    public void handleResponse(FlashBuyListResponseModel response) {
                        handleFlashBuyList(response);
                    }
                });
        flashBuyListRequest.build().start();
    }

    /**
     * 处理返回数据
     */
    private void handleFlashBuyList(FlashBuyListResponseModel response) {
        // Two builder steps run in sequence: new-user goods first, then flash goods applied to
        // that result. The second step also gets the plaza and city ids, and the adapter receives
        // the combined list in one setItems call.
        if (getActivity() != null && response != null && ResponseUtils.isSuccess(response.getStatus())) {
            List<BaihuoItem> baihuoItems = BaihuoItemBuilder.appendNewUser(adapter.getItems(), response.getNewUserGoods());
            baihuoItems = BaihuoItemBuilder.appendFlashGoods(baihuoItems, response.getFlashGoods(), getPlazaId(), getCityId());

            adapter.setItems(baihuoItems);
        }
    }

    /**
     * 获取cityID
     */
    private String getCityId() {
        // The argument value wins. A missing bundle, a missing key or an empty string falls back
        // to PlazaManager, so cityId "" in the arguments yields the current city id.
        Bundle bundle = getArguments();
        String cityId = null;
        if (bundle != null) {
            cityId = bundle.getString("cityId");
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = PlazaManager.getInstance().getCurrentCityId();
        }

        return cityId;
    }

    /**
     * 获取plazaId
     */
    private String getPlazaId() {
        // Same rule as getCityId: a missing or empty plazaId argument falls back to PlazaManager's
        // current plaza.
        Bundle ex = getArguments();
        String plazaId = null;
        if (ex != null) {
            plazaId = ex.getString("plazaId");
        }
        if (TextUtils.isEmpty(plazaId)) {
            plazaId = PlazaManager.getInstance().getCurrentPlazaId();
        }
        return plazaId;
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onViewCreated ever created the
        // entrance.
        if (celebrateEntrance != null) {
            celebrateEntrance.hide();
        }
        super.onDestroy();
    }

    /**
     * 获取活动入口类型，两个分支读取的是同一个值
     */
    private static int getCelebrationType(boolean isBuyGood) {

        if (isBuyGood) {
            return AppPrefs.getEntranceType();
        }
        return AppPrefs.getEntranceType();
    }


    /**
     * Receives the response on success, or null after a request failure.
     */
    interface ResultCallback<T extends BaseErrorModel> {
        void onResult(T response);
    }

    /**
     * Adapts DataCallback to ResultCallback. Data goes to onResult, invalid responses are flagged
     * through noNeedDataDeal, and a failure becomes onResult(null). As an inner class, it checks
     * the fragment's attachment through isInvalidResponse.
     */
    class ResponseHandler<T extends BaseErrorModel> extends DataCallback<T> {
        /**
         * May be null; both delivery paths, dispatch and onFailCallback, check it before calling.
         */
        ResultCallback callback = null;

        public ResponseHandler(ResultCallback callback) {
            this.callback = callback;
        }

        public void dispatch(T response) {
            if (callback != null) {
                callback.onResult(response);
            }
        }

        public boolean isInvalid(T response) {
            return isInvalidResponse(response);
        }

        @Override
        public boolean noNeedDataDeal(T response) {
            return isInvalid(response);
        }

        @Override
        public void onDataCallback(T response) {
            dispatch(response);
        }

        @Override
        public void onFailCallback(BaseErrorCode errorInfo) {
            if (callback != null ) {
                callback.onResult(null);
            }
        }
    }
}
