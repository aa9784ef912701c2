/*
 * Builds the brand detail home page from five independent requests: base info, overview, coupons,
 * member card and flash buy. loadAllData, run on first load and on pull-down refresh, shows a
 * loading tip and fires all five at once. Each callback stops if the fragment is no longer added,
 * clears the loading tip and renders only a successful, non-null payload into its own container.
 * The base info response then triggers reloadBaseInfo, which draws the member entry whose
 * listeners call back into applyMemberCard and getAccountListener. onResume rechecks flags set by
 * those listeners and by the coupon and member card models to reload only the parts that changed.
 */
package com.galvalio.brand.brand.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.activity.BrandDetailsBranchActivity;
import com.galvalio.brand.brand.model.BrandCouponsStockModel;
import com.galvalio.brand.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.brand.brand.model.BrandDetailsBaseInfoModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeDataModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeFlashBuyModel;
import com.galvalio.brand.brand.model.BrandDetailsHomeModel;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.model.BrandStoresListItemModel;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeCouponsController;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeFlashBuyController;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeGoodsController;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeIntroController;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsHomeNewsController;
import com.galvalio.brand.brand.mvc.controller.BrandDetailsMemberCardController;
import com.galvalio.brand.brand.mvc.controller.BrandStoresListBinder;
import com.galvalio.brand.brand.mvc.controller.BrandTopBinder;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeFlashBuyView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeIntroView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsListItemView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMemberCardContainer;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMoreAndMoreView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsTopView;
import com.galvalio.brand.brand.mvc.view.BrandStoresListItemView;
import com.galvalio.brand.brand.request.BaseInfoRequest;
import com.galvalio.brand.brand.request.BrandDetailsHomeCouponsRequest;
import com.galvalio.brand.brand.request.BrandDetailsHomeFlashBuyRequest;
import com.galvalio.brand.brand.request.BrandDetailsHomeOverviewRequest;
import com.galvalio.brand.brand.request.CouponsStockRequest;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.statistics.SharedPrefUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableScrollView;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情首页
 */
public class BrandDetailsHomeFragment extends AsyncLoadFragment {

    /**
     * Bound by the base info callback; renderMemberEntry later changes its member entry and
     * background image layout.
     */
    private BrandDetailsTopView topView;

    /**
     * Each container is emptied by its render method before new views are added, so re-rendering
     * replaces the section instead of appending to it.
     */
    private LinearLayout introViewContainer;
    private LinearLayout couponsViewContainer;
    private BrandDetailsMemberCardContainer memberCardContainer;
    private LinearLayout flashBuyViewContainer;
    private LinearLayout brandNewsViewContainer;
    private LinearLayout brandGoodsViewContainer;
    private LinearLayout brandStoresViewContainer;

    /**
     * Package-private so the listener classes can read it; set from the arguments in onInflated
     * and sent with every request, and it stays null when there are no arguments.
     */
    String brandId;
    /**
     * Copied into every coupon item by renderCoupons.
     */
    private String brandTitle;
    private String memberCardId;
    /**
     * Stay 0.0 when no cached location exists; sent only with the overview request.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;

    /**
     * Last member card data from a successful response; onResume checks its refresh flag.
     */
    private BrandDetailsMemberCardResultModel.MemberCardResultDataModel memberCardData;
    private RefreshableScrollView refreshableScrollView;
    private AccountChangeListener accountListener;

    /**
     * Kept after a successful coupons load so refreshCouponStock can patch stock in place and
     * onResume can inspect per-item refresh flags; a failed load keeps the previous value.
     */
    private BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel couponsData;

    /**
     * Raised by the non-member entry listener before the apply page opens.
     */
    boolean needRefreshOnResume = false; //是否需要在onResume的时候刷新会员入口

    /**
     * Created on the first unlocked member card response and reused afterwards, so the bind
     * callback is registered and the switch event is tracked only once per fragment.
     */
    private BrandDetailsMemberCardController memberCardAdapter;

    @Override
    protected void onStartLoading() {
        // The same full load that pull-down refresh triggers.
        loadAllData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_home_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

        // Views are looked up in mContentView, the base class's content view, not the contentView
        // parameter.
        topView = (BrandDetailsTopView) mContentView.findViewById(R.id.top_view);

        introViewContainer = (LinearLayout) mContentView.findViewById(R.id.intro_view_container);
        couponsViewContainer = (LinearLayout) mContentView.findViewById(R.id.coupons_view_container);
        memberCardContainer = (BrandDetailsMemberCardContainer) mContentView.findViewById(R.id.member_card_container);
        flashBuyViewContainer = (LinearLayout) mContentView.findViewById(R.id.flash_buy_view_container);
        brandNewsViewContainer = (LinearLayout) mContentView.findViewById(R.id.brand_news_view_container);
        brandGoodsViewContainer = (LinearLayout) mContentView.findViewById(R.id.brand_goods_view_container);
        brandStoresViewContainer = (LinearLayout) mContentView.findViewById(R.id.brand_stores_view_container);

        Bundle arguments = getArguments();

        // Without arguments brandId and brandTitle stay null, coordinates stay 0.0 and no refresh
        // listener is installed, leaving refreshableScrollView null; handleHomeData checks for
        // that.
        if (arguments != null) {
            brandId = arguments.getString("intent_extra_brand_id", null);
            brandTitle = arguments.getString("intent_extra_title", null);

            // Only the last cached location is read; no new location is requested here.
            GalvalioLocation cache = LocationManager2.getInstance().readCachedLocation();
            if (null != cache) {
                longitude = cache.getLongitude();
                latitude = cache.getLatitude();
            }

            refreshableScrollView = (RefreshableScrollView) mContentView.findViewById(R.id.refreshable_vertical_scroll_view);
            // Only pull-down is enabled, which is why onPullUpToRefresh can stay empty.
            refreshableScrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            setupRefreshListener();
        }
    }

    /**
     * 下拉刷新
     */
    private void setupRefreshListener() {

        refreshableScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Refresh reruns all five requests; only the overview callback ends the refresh
                // animation.
                loadAllData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    /**
     * 首页入口
     */
    private void loadAllData() {

        // Shown once per load; the first of the five callbacks to arrive while the fragment is
        // added removes it, whether or not its response succeeded.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);

        // The requests run concurrently with no ordering, so the sections appear in whatever order
        // responses arrive and one failing section does not block the others.
        loadBaseInfo();
        loadHomeData();
        loadCoupons();
        loadMemberCard();
        loadFlashBuy();
    }

    /**
     * 加载会员卡
     */
    private void loadMemberCard() {
        DataCallback<BrandDetailsMemberCardResultModel> loadCallback = new DataCallback<BrandDetailsMemberCardResultModel>() {
            @Override
            public void onDataCallback(BrandDetailsMemberCardResultModel result) {
                handleMemberCard(result);
            }

            public void handleMemberCard(BrandDetailsMemberCardResultModel resultModel) {
                // Responses arriving after the fragment is detached are dropped, so no views are
                // touched.
                if (!isAdded()) {
                    return;
                }

                // Cleared before the status check, so a failed response still removes the spinner.
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);

                if (null == resultModel || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                    return;
                }

                // Assigned before the null check, so a successful response with no data sets
                // memberCardData to null and turns off the onResume member card check.
                memberCardData = resultModel.getData();

                if (null == memberCardData) {
                    return;
                }
                // Only an unlock value of 1 shows the card; any other value hides the container.
                if (memberCardData.getUnlock() == 1) {
                    if (memberCardAdapter == null) {
                        memberCardAdapter = new BrandDetailsMemberCardController();
                        //回调时重新加载会员卡
                        memberCardAdapter.setBindCallback(new BrandDetailsMemberCardController.BindCallback() {
                            @Override
                            public void onBindSuccess() {
                                // Each successful bind requests the member card again, which calls
                                // populate with the new data.
                                loadMemberCard();
                            }
                        });

                        //品牌详情首页会员卡切换事件上报
                        BrandStatHelper.trackBrandDetailMemberCardSwitch(brandId);
                    }
                    //加载上次本地折叠状态
                    boolean isFold = SharedPrefUtils.getBoolean3(getContext(), "isFold", false);//默认展开
                    // Stored on the data before populate so the controller starts in the saved
                    // fold state.
                    memberCardData.setCardFold(isFold);

                    memberCardContainer.setVisibility(View.VISIBLE);
                    // The container is made visible before populate; the same controller
                    // repopulates it on every reload.
                    memberCardAdapter.populate(memberCardContainer, memberCardData);
                } else {
                    memberCardContainer.setVisibility(View.GONE);
                }
            }
        };

        // memberCardId is sent alongside brandId; the response arrives in handleMemberCard.
        BrandApi.loadBrandMemberCardDetails(brandId, memberCardId, loadCallback);
    }

    /**
     * 加载限时抢购
     */
    private void loadFlashBuy() {
        BrandDetailsHomeFlashBuyRequest request = new BrandDetailsHomeFlashBuyRequest();
        request.setBrandId(brandId);
        request.setResponseCallback(new DataCallback<BrandDetailsHomeFlashBuyModel>() {

            @Override
            public void onDataCallback(BrandDetailsHomeFlashBuyModel result) {
                handleFlashBuy(result);
            }

            private void handleFlashBuy(BrandDetailsHomeFlashBuyModel model) {
                if (!isAdded()) {
                    return;
                }
                // Removed before the status check, as in the other callbacks.
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);

                // 展示数据
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {

                    BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel data = model.getData();
                    if (data != null) {
                        // Reached only for a successful response with data, so renderFlashBuy
                        // never receives null from here.
                        renderFlashBuy(data);
                    }
                }
            }
        });
        request.build().execute();
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        BrandDetailsHomeCouponsRequest request = new BrandDetailsHomeCouponsRequest();
        request.setBrandId(brandId);
        request.setResponseCallback(new DataCallback<BrandDetailsHomeCouponsModel>() {

            @Override
            public void onDataCallback(final BrandDetailsHomeCouponsModel result) {
                handleCoupons(result);
            }

            private void handleCoupons(final BrandDetailsHomeCouponsModel model) {
                // Late responses after detach are ignored.
                if (!isAdded()) {
                    return;
                }
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);

                // 展示数据
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel data = model.getData();

                    if (data != null) {
                        // Saved before rendering so refreshCouponStock and onResume work on the
                        // same object that was drawn.
                        couponsData = data;
                        renderCoupons(data);
                    }
                }
            }
        });
        request.build().execute();
    }

    private void refreshCouponStock() {

        // Nothing to refresh when no coupons were loaded or the list is empty; no request is sent.
        if (couponsData == null || CollectionUtils.isEmpty(couponsData.getList())) {
            return;
        }

        // The same list object held by couponsData when the request is built; the callback walks
        // it by index.
        final List<BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel> list = couponsData.getList();
        List<String> couponIds = new ArrayList<String>();
        for(BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel m : list) {
            // Null items are skipped, so couponIds can be shorter than the list, but the match
            // below is done by id, not by position.
            if (m != null) {
                couponIds.add(m.getCouponId());
            }
        }

        CouponsStockRequest request = new CouponsStockRequest();
        request.setCouponIds(couponIds);
        request.setResponseCallback(new DataCallback<BrandCouponsStockModel>() {
            @Override
            public void onDataCallback(BrandCouponsStockModel result) {
                handleStock(result);
            }

            private void handleStock(BrandCouponsStockModel result) {

                // A null result or a detached fragment ends the callback silently; no status check
                // is made here.
                if (!isAdded() || result == null) {
                    return;
                }

                if (result.getData() == null) {
                    return;
                }

                List<BrandCouponsStockModel.StockDataModel.ListItemModel> resultList = result.getData().getList();

                // Each local coupon is compared with every stock entry by id. Example: local ids
                // A, B, C and a response holding only B with stock 5 set index 1 to 5 and leave A
                // and C unchanged; if B appeared twice, the later entry's stock would remain.
                for(int i = 0; i < list.size(); i++) {
                    if (list.get(i) ==null) {
                        continue;
                    }

                    for(BrandCouponsStockModel.StockDataModel.ListItemModel m: resultList) {
                        if (m == null || m.getCouponId() ==null) {
                            continue;
                        }

                        if (m.getCouponId().equals(list.get(i).getCouponId()) ) {
                            couponsData.getList().get(i).setStock(m.getStock());
                        }
                    }

                }

                // The whole coupon block is rebuilt from the patched data rather than updating
                // single views.
                renderCoupons(couponsData);
            }
        });
        request.build().execute();

    }
    /**
     * 加载数据
     */
    private void loadHomeData() {
        BrandDetailsHomeOverviewRequest overviewRequest = new BrandDetailsHomeOverviewRequest();

        // The setters chain, each returning the request.
        overviewRequest.setBrandId(brandId)
                .setLatitude(latitude)
                .setLongitude(longitude);

        overviewRequest.setResponseCallback(new DataCallback<BrandDetailsHomeModel>() {
            @Override
            public void onDataCallback(final BrandDetailsHomeModel result) {
                handleHomeData(result);
            }

            public void handleHomeData(final BrandDetailsHomeModel model) {
                // Called before the isAdded check and whatever the outcome, so the pull-down
                // indicator always stops once the overview answers; the other four callbacks never
                // stop it.
                if (refreshableScrollView != null) {
                    refreshableScrollView.onRefreshComplete();
                }
                if (!isAdded()) {
                    return;
                }
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
                // 展示数据
                if (null == model || !ResponseUtils.isSuccess(model.getStatus())) {
                    // Only the overview response drives the empty view, with retry; other failed
                    // sections just stay blank.
                    showEmptyView();
                } else {

                    BrandDetailsHomeDataModel data = model.getData();

                    if (data == null) {
                        showEmptyView();
                    } else {
                        // Removes an empty view left by an earlier failed load before drawing the
                        // new data.
                        EmptyTipsHelper.removeEmpty(mContentView);
                        renderHomeData(data);
                    }
                }
            }
        });
        overviewRequest.build().execute();
    }

    /**
     * 加载品牌基础信息
     */
    private void loadBaseInfo() {
        BaseInfoRequest baseInfoRequest = new BaseInfoRequest();
        baseInfoRequest.setBrandId(brandId);
        baseInfoRequest.setResponseCallback(new DataCallback<BrandDetailsBaseInfoModel>() {
            @Override
            public void onDataCallback(final BrandDetailsBaseInfoModel baseInfo) {
                handleBaseInfo(baseInfo);
            }

            public void handleBaseInfo(BrandDetailsBaseInfoModel baseInfo) {
                if (!isAdded()) {
                    return;
                }
                TipsViewHelper.removeTips(mContentView, TipsType.LOADING);

                // 展示数据
                if (null != baseInfo && ResponseUtils.isSuccess(baseInfo.getStatus())) {
                    BrandDetailsBaseInfoDataModel dataModel = baseInfo.getData();
                    if (null != dataModel) {
                        // A fresh binder is used for each response.
                        new BrandTopBinder().bindView(topView, dataModel);
                        // Starts a second base info request whose callback draws the member entry,
                        // so every full load fetches base info twice.
                        reloadBaseInfo();
                    }
                }
            }
        });
        baseInfoRequest.build().execute();
    }

    /**
     * Intro, goods and news are drawn only when their data is non-empty; stores are always passed
     * on, and renderStores decides for itself.
     */
    private void renderHomeData(BrandDetailsHomeDataModel data){

        //品牌介绍
        if (!TextUtils.isEmpty(data.getIntro())) {
            renderIntro(data);
        }

        //商品
        if (!CollectionUtils.isEmpty(data.getGoods())) {
            renderGoods(data);
        }

        //品牌快讯
        if (!CollectionUtils.isEmpty(data.getNews())) {
            renderNews(data);
        }

        //门店
        renderStores(data);


    }

    private void renderCoupons(BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel data) {
        couponsViewContainer.removeAllViews();
        // Every item gets the current brand id and title before binding. Null items in the list
        // are skipped.
        for (BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel item : data.getList()) {
            if (item == null) {
                continue;
            }
            item.setBrandId(brandId);
            item.setBrandName(brandTitle);
        }
        // A new view and controller are created on every render, including each stock refresh.
        BrandDetailsHomeCouponsView couponsView = BrandDetailsHomeCouponsView.inflate(getContext());
        BrandDetailsHomeCouponsController couponsController = new BrandDetailsHomeCouponsController();
        couponsController.bindCoupons(couponsView, data);
        couponsViewContainer.addView(couponsView);
    }

    private void renderFlashBuy(final BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel data) {
        flashBuyViewContainer.removeAllViews();
        // Brand id is attached only when data exists, yet the view is still inflated and bound for
        // null data.
        if (data != null) {
            data.setBrandId(brandId);
        }
        BrandDetailsHomeFlashBuyView flashBuyView = BrandDetailsHomeFlashBuyView.inflate(getContext());
        BrandDetailsHomeFlashBuyController flashBuyController = new BrandDetailsHomeFlashBuyController();
        flashBuyController.bindFlashBuy(flashBuyView, data);
        flashBuyViewContainer.addView(flashBuyView);

        // A divider follows the flash buy block only when it has both header info and at least one
        // item.
        if (data != null && data.getInfo() != null && data.getList() != null && !CollectionUtils.isEmpty(data.getList())) {
            flashBuyViewContainer.addView(BrandColorUtils.createDividerView(getContext()));
        }
    }

    private void renderIntro(final BrandDetailsHomeDataModel data) {
        introViewContainer.removeAllViews();
        BrandDetailsHomeIntroView introView = BrandDetailsHomeIntroView.inflate(getActivity());
        BrandDetailsHomeIntroController introController = new BrandDetailsHomeIntroController();
        introController.bindIntro(introView, data);
        // Forces full width and wrap-content height on the inflated intro view before it is added.
        introView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        introViewContainer.addView(introView);
    }

    private void renderGoods(final BrandDetailsHomeDataModel data) {
        brandGoodsViewContainer.removeAllViews();
        BrandDetailsListItemView brandGoodsItemView = BrandDetailsListItemView.inflate(getActivity());
        // Tapping the goods block logs the event and opens the branch page in its goods mode with
        // the goods list title.
        brandGoodsItemView.setOnClickListener(new BrandDetailsListItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                BrandStatHelper.trackBrandDetailProductMore(brandId);
                BrandDetailsBranchActivity.launch(getContext(), brandId, "brand_details_goods_fragment", ResourceUtils.getString(R.string.brand_details_goods_list_title));
            }
        });

        BrandDetailsHomeGoodsController goodsAdapter = new BrandDetailsHomeGoodsController();
        goodsAdapter.bindContent(brandGoodsItemView, data);
        brandGoodsViewContainer.addView(brandGoodsItemView);
    }

    private void renderStores(final BrandDetailsHomeDataModel data){
        brandStoresViewContainer.removeAllViews();
        List<BrandStoresListItemModel> storeList = data.getStoreList();
        // An empty or null store list leaves the section empty, since the container was already
        // cleared.
        if(!CollectionUtils.isEmpty(storeList)){
            BrandDetailsMoreAndMoreView moreView = BrandDetailsMoreAndMoreView.inflate(brandStoresViewContainer);
            brandStoresViewContainer.addView(moreView);
            // The "more" header opens the full stores list through the listener class, which reads
            // brandId at click time.
            moreView.setOnClickListener(new BrandDetailsHomeFragment$16(this));
            View view = new View(getContext());
            // One dp high, full width, indented 15dp on the left, converted to pixels for the
            // current screen.
            LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getContext(), 1));
            LayoutParams.setMargins(Utils.dip2px(getContext(), 15), 0, 0, 0);
            view.setLayoutParams(LayoutParams);
            view.setBackgroundColor(Color.parseColor("#dfdfdf"));
            brandStoresViewContainer.addView(view);
            // Looked up while the container holds only the header and the divider, so it cannot
            // match a title inside a store row.
            TextView store_title_tv = (TextView) brandStoresViewContainer.findViewById(R.id.tv_title);
            if(store_title_tv != null){
                store_title_tv.setText(getContext().getResources().getString(R.string.brand_details_stores));
            }
            // One inflated row and one fresh binder per store, added in list order.
            for(BrandStoresListItemModel storesListItemModel : storeList){
                BrandStoresListItemView itemView = BrandStoresListItemView.inflate(getContext());
                BrandStoresListBinder brandStoresListBinder  = new BrandStoresListBinder();
                brandStoresListBinder.bindItem(itemView, storesListItemModel);
                brandStoresViewContainer.addView(itemView);
            }

        }
    }

    private void renderNews(final BrandDetailsHomeDataModel data) {

        brandNewsViewContainer.removeAllViews();

        BrandDetailsListItemView brandNewsItemView = BrandDetailsListItemView.inflate(getActivity());
        // Tapping the news block logs the event and opens the branch page in its news mode.
        brandNewsItemView.setOnClickListener(new BrandDetailsListItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                BrandStatHelper.trackBrandDetailBrandInfoMore(brandId);
                BrandDetailsBranchActivity.launch(getContext(), brandId, "brand_details_news_fragment", ResourceUtils.getString(R.string.brand_details_news));
            }
        });
        BrandDetailsHomeNewsController controller = new BrandDetailsHomeNewsController();
        controller.bindContent(brandNewsItemView, data);//绑定数据展示
        brandNewsViewContainer.addView(brandNewsItemView);
    }

    /**
     * Picks one of four states from base info: no member entry, logged-in member, logged-in
     * non-member, or logged out, each with its own title and click listener.
     */
    private void renderMemberEntry(BrandDetailsBaseInfoDataModel data) {

        // Built from the response's brand id rather than the fragment's brandId field, and passed
        // into the entry listeners.
        String brandIdStr = String.valueOf(data.getBrandId());
        final boolean isCop = data.getIsCop(); //关联会员展示入口
        final boolean isMember = data.getIsMember(); //是否会员
        final String bizId = data.getBizId();
        final String cardType = data.getCardType();

        topView.getMemberEntry().setVisibility(isCop ? View.VISIBLE : View.GONE);
        //不展示会员入口时，背景图改为贴顶显示
        if (!isCop) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getBgImage().getLayoutParams();
            // RelativeLayout.LayoutParams.removeRule exists only from API 17; on older releases
            // the BELOW anchor is cleared by setting it to 0.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.BELOW);
            } else {
                layoutParams.addRule(RelativeLayout.BELOW, 0);
            }
            // With the entry gone, the background image is pinned to the top of the header.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            topView.getBgImage().setLayoutParams(layoutParams);

        } else {

            // Login state is read at render time; after a login the account listener reloads base
            // info so this runs again.
            if (WandaAccountManager.getInstance().isLogin()) {
                if (isMember) {
                    topView.getMemberEntryTitle().setText(R.string.brand_member_my_rights);
                    topView.getMemberEntry().setOnClickListener(new BrandDetailsHomeFragment$3(this, brandIdStr, bizId, cardType, isMember));
                } else {
                    topView.getMemberEntryTitle().setText(R.string.brand_member_open_discount);
                    // This listener also raises needRefreshOnResume so the entry is redrawn after
                    // the apply page closes.
                    topView.getMemberEntry().setOnClickListener(new BrandDetailsHomeFragment$4(this, brandIdStr, bizId, cardType, isMember));
                }
            } else {
                topView.getMemberEntryTitle().setText(R.string.brand_member_need_login);
                topView.getMemberEntry().setOnClickListener(new BrandDetailsHomeFragment$5(this));
            }
        }
    }

    /**
     * Lazily created once and then reused, so every login tap registers the same listener
     * instance.
     */
    final AccountChangeListener getAccountListener() {
        if (accountListener == null) {
            accountListener = new AccountChangeListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(WandaAccountModel wandaAccountModel) {
                    // A successful login redraws the member entry for the new account state.
                    reloadBaseInfo();
                }

                @Override
                public void onFailure(String s) {
                    ToastUtils2.show(R.string.login_failed);
                }
            };
        }
        return accountListener;
    }

    /**
     * Returns early when bizId or cardType is empty. Parsing can throw NumberFormatException,
     * which is caught and printed, and then no page opens; for example bizId "123" and cardType
     * "2" parse to 123 and 2.
     */
    final void applyMemberCard(String brandIdStr, String bizId, String cardType, boolean isMember) {
        try {
            if (org.apache.commons.lang3.StringUtils.isEmpty(bizId) || org.apache.commons.lang3.StringUtils.isEmpty(cardType)) {
                return;
            }

            // Tracked only after the empty checks pass, before parsing, so a tap with unparseable
            // ids is still counted.
            BrandStatHelper.trackMemberEntrance(brandIdStr, isMember);
            H5Service h5Service = H5Service.getH5Service();
            String bridgeUrl = buildMemberCardApplyUrl(Long.parseLong(bizId), Integer.parseInt(cardType), isMember);
            h5Service.with(getContext()).setFlag(true).setUrl(bridgeUrl).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Account id, login token and phone are read from the account manager at call time; isMember
     * becomes isRegistered 1 or 0, so bizId 123, cardType 2 and a member give
     * bizId=123&cardType=2&isRegistered=1.
     */
    private String buildMemberCardApplyUrl(long bizId, int cardType, boolean isMember) {


        String puid = WandaAccountManager.getInstance().getPlatformUserId();
        String token = WandaAccountManager.getInstance().getPlatformLoginToken();
        String mobile = WandaAccountManager.getInstance().getUserPhone();

        return String.format("%s/app/v3/mcard/apply?puid=%s&ploginToken=%s&bizId=%s&cardType=%s&isRegistered=%s&mobile=%s",
                ApiVersionProvider.getBaseUrl(), puid, token, bizId, cardType, isMember ? 1 : 0, mobile);
    }


    /**
     * Draws only the member entry and leaves the top view binding alone; it is used after the
     * first base info load, after login and on resume after an apply.
     */
    private void reloadBaseInfo() {

        BaseInfoRequest baseInfoRequest = new BaseInfoRequest();
        // String.valueOf turns a null brandId into the text "null" here, unlike loadBaseInfo,
        // which passes brandId as it is.
        baseInfoRequest.setBrandId(String.valueOf(brandId));

        baseInfoRequest.setResponseCallback(new DataCallback<BrandDetailsBaseInfoModel>() {
            @Override
            public void onDataCallback(final BrandDetailsBaseInfoModel baseInfo) {
                handleBaseInfo(baseInfo);
            }

            public void handleBaseInfo(BrandDetailsBaseInfoModel baseInfo) {

                // Unlike loadBaseInfo, this callback does not clear the loading tip.
                if (!isAdded() || null == baseInfo || !ResponseUtils.isSuccess(baseInfo.getStatus())) {
                    return;
                }

                BrandDetailsBaseInfoDataModel dataModel = baseInfo.getData();
                if (null != dataModel) {
                    try {
                        // Any exception while drawing the entry is printed and the entry keeps its
                        // previous state.
                        renderMemberEntry(dataModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        baseInfoRequest.build().start();
    }

    private void showEmptyView() {
        // The retry button calls requestLoad on the base fragment.
        EmptyTipsHelper.showEmpty(mContentView, ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshOnResume) {
            // Cleared before reloading, so one resume triggers at most one base info reload per
            // flag raise.
            needRefreshOnResume = false;
            reloadBaseInfo();
        }

        if (couponsData != null && !CollectionUtils.isEmpty(couponsData.getList())) {
            for (BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel m : couponsData.getList()) {
                // Each flagged item clears its flag and starts a full stock request for all
                // coupons, so two flagged items send two identical requests.
                if (m != null && m.isNeedRefreshStock()) {
                    m.setNeedRefreshStock(false);
                    refreshCouponStock();
                }
            }
        }

        if (memberCardData != null && memberCardData.isNeedRefreshMemberCard()) {
            // Cleared first, then one member card reload is started.
            memberCardData.setNeedRefreshMemberCard(false);
            loadMemberCard();
        }
    }
}
