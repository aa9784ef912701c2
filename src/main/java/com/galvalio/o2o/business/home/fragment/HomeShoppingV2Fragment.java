/*
 * Home shopping tab: a two-column grid list fed by EssenceListPresenter, topped by a header view
 * holding independently loaded sections (ad banner, trial goods and top-shopping hot list, big
 * promotion, collect list, whale choice, coupons, talent). onInflated inflates the header and
 * findViews caches its sub-views and wires the numbered click listeners. onReloadRequested calls
 * loadAllData, which starts one request per section. Each request reports through ModelCallback,
 * which maps failures to null and flags invalid responses, to a show method that hides or fills
 * its container. Trial and top-shopping share loadStates so their combined layout is chosen only
 * after both have answered.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.adapter.ShoppingAdapter;
import com.galvalio.o2o.business.home.adapter.CouponListAdapter;
import com.galvalio.o2o.business.home.adapter.WhaleChoiceAdapter3;
import com.galvalio.o2o.business.home.decoration.EssenceItemSpacingDecoration;
import com.galvalio.o2o.business.home.model.BigPromotionResponseModel;
import com.galvalio.o2o.business.home.model.BigPromotionResponseModel.Brand;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.EssenceItem;
import com.galvalio.o2o.business.home.model.EssenceListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.GoodsTrialModel;
import com.galvalio.o2o.business.home.model.GoodsTrialModel.ItemModel;
import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel.DataBean.BrandBean;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel.DataBean.StoreBean;
import com.galvalio.o2o.business.home.model.TalentItem;
import com.galvalio.o2o.business.home.model.TalentListModel;
import com.galvalio.o2o.business.home.model.TopShoppingListModel;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceResponseModel;
import com.galvalio.o2o.business.home.presenter.EssenceListPresenter;
import com.galvalio.o2o.business.home.request.BigPromotionRequest;
import com.galvalio.o2o.business.home.request.CouponRequest;
import com.galvalio.o2o.business.home.request.GoodsTrialRequest;
import com.galvalio.o2o.business.home.request.GouwuBrandProductRequest;
import com.galvalio.o2o.business.home.request.GouwuCollectRequest;
import com.galvalio.o2o.business.home.request.TalentRequest;
import com.galvalio.o2o.business.home.request.TopShoppingRequest;
import com.galvalio.o2o.business.home.request.WhaleChoiceRequest;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.BigHaoHuoItemView;
import com.galvalio.o2o.business.home.view.BrandProductPopuWindowView;
import com.galvalio.o2o.business.home.view.CollectItemView;
import com.galvalio.o2o.business.home.view.GouwuTalentView;
import com.galvalio.o2o.business.home.view.HotSalelistItemView;
import com.galvalio.o2o.business.home.view.HotSalelistItemView2;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.fragment.RefreshRecyclerViewFragment;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页-逛街fragment 改版v2
 */
public class HomeShoppingV2Fragment extends RefreshRecyclerViewFragment<EssenceItem, EssenceListModel> {

    /**
     * Grid with 2 spans created in createLayoutManager; protected, so the scroll-to-top listener
     * in this package can scroll it.
     */
    protected GridLayoutManager layoutManager;
    protected EssenceItemSpacingDecoration itemDecoration;
    
    /**
     * Sent as the top-shopping request size; bindHotList and bindTrialHotList still show at most 3
     * of the returned items.
     */
    private static final int TOP_SHOPPING_SIZE = 10;
    private static final int WHALE_CHOICE_LIST_SIZE = 4;
    private static final int WHALE_CHOICE_ITEM_SIZE = 4;
    /**
     * COUPON_LIST_SIZE (7) is requested while only SHOW_COUPON_LIST_SIZE (6) are shown, so a
     * seventh returned item is what makes couponMore visible.
     */
    private static final int COUPON_LIST_SIZE = 7;
    private static final int SHOW_COUPON_LIST_SIZE = 6;
    private static final int TALENT_LIST_SIZE = 11;
    
    /**
     * Indexes into loadStates; updateSectionState relies on them being 0 and 1, reading the
     * partner section as 1 - index.
     */
    private static final int SINGLE_TRIAL_SECTION_INDEX = 0;
    private static final int SINGLE_TOP_SHOPPING_SECTION_INDEX = 1;
    /**
     * Only sizes the initial capacity of loadStates; the list stays empty until
     * setAllSectionStates adds its two entries.
     */
    private static final int SECTION_COUNT = 2;

    /**
     * Inflated in onInflated and added as the adapter header; the scroll listener reads its top to
     * decide whether pull-to-refresh is allowed.
     */
    private View headerView;
    private TextView trialTitle;
    private GalvalioImageView trialImage;
    private Button tryButton;
    private LinearLayout singleClickLayout;
    private LinearLayout hotListLayout;
    private TextView singleTrialTitle;
    private GalvalioImageView singleTrialImage;
    private Button singleTryButton;
    private TextView singleTrialMore;
    private TextView numTip;
    private TextView priceTip;
    private TextView applyTip;
    private RelativeLayout topShoppingLayout;
    /**
     * Set to GONE in findViews; nothing in this class shows it again.
     */
    private LinearLayout flashContainer;
    
    /**
     * updateSectionState sets all three of these to GONE and then makes at most one visible,
     * depending on which of trial and top-shopping returned data.
     */
    private LinearLayout trialHotListContainer;
    private LinearLayout trialSingleContainer;
    private LinearLayout hotListSingleContainer;
    private View trialSeparator;
    private LinearLayout couponContainer;
    private LinearLayout whaleChoiceContainer;
    private LinearLayout bigContainer;
    private LinearLayout collectContainer;
    private LinearLayout talentContainer;
    private AdCommercialListContainer adContainer;
    
    private TextView flashBuyMore;
    private TextView whaleChoiceMore;
    private TextView couponMore;
    private BigHaoHuoItemView bigHaoHuoView;
    private CollectItemView collectItemView;
    private GouwuTalentView talentView;
    
    // 0： 未加载，1： 加载中， 2： 有数据， 3： 无数据
    private List<Integer> loadStates = new ArrayList<>(SECTION_COUNT); 

    /**
     * Held until both trial and top-shopping have answered; loadAllData clears it, together with
     * goodsTrialData, before the requests start.
     */
    private TopShoppingListModel topShoppingData = null;
    private GoodsTrialModel goodsTrialData = null;
    /**
     * Package-visible so the background click listener can dismiss it; replaced by a new
     * PopupWindow each time showBrandPopup runs.
     */
    PopupWindow brandPopup;
    /**
     * Mirrors the last setUserVisibleHint value and gates ad impression tracking through
     * isVisibleToUser.
     */
    private boolean userVisible;
    
    @Override
    protected int getLayoutResId() {
        return R.layout.home_shopping_v2_fragment;
    }
    
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        int spacingV = ScreenUtils.dip2px(5.0F, getContext());
        itemDecoration = new EssenceItemSpacingDecoration(spacingV, true);
        recyclerView.addItemDecoration(itemDecoration);
        // Change animations get zero duration, so item updates redraw at once instead of
        // cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the header's top is at or below the list
                // top, that is, while the list is scrolled fully up; once the header scrolls off
                // (top < 0) a downward swipe scrolls the list instead.
                swipeRefreshLayout.setEnabled(headerView.getTop() >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // findViews must come after this inflation, because it does nothing while headerView is
        // null.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_gouwu_top, null);
        findViews();
        recyclerAdapter.addHeaderView(headerView);
    }
    
    @Override
    protected void onReloadRequested() {
        // Each reload request re-fetches every header section through loadAllData.
        loadAllData();
    }

    @Override
    protected Runnable getRetryAction() {
        return () -> {
            reload(false);
        };
    }
    
    @Override
    protected BaseListPresenter<EssenceItem, EssenceListModel> createDataSource() {
        return new EssenceListPresenter();
    }
    
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), 2);
        return layoutManager;
    }
    
    @Override
    protected void onPageShown() {
        super.onPageShown();
        // A new listener replaces the previous one each time the page is shown; scrollTopButton
        // comes from the base class.
        scrollTopButton.setOnClickListener(new HomeShoppingV2Fragment$21(this));
    }
    
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ShoppingAdapter(null);
    }
    
    @Override
    protected boolean isRefreshable() {
        return true;
    }
    
    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }
    
    @Override
    protected int getEmptyTextResId() {
        return R.string.home2_no_more_data_hint;
    }

    /**
     * Starts the ad banner's auto scroll and records a promotion exposure whenever the tab becomes
     * visible, and stops auto scroll when it is hidden. adContainer is null until findViews has
     * run, so the null checks cover hints that arrive before inflation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (adContainer != null) {
                adContainer.scheduleAutoScroll();
            }
            HomeTrackUtils.trackPromotionExposure();
        } else {
            if (adContainer != null) {
                adContainer.cancelAutoScroll();
            }
        }
    }
    
    /**
     * 加载所有数据
     */
    private void loadAllData() {
        loadAdvertise();
        // Marks both trial and top-shopping as loading (1); updateSectionState records a result
        // only for an entry in that state.
        setAllSectionStates(1);
        // 选轮两个全部查询回来之后再统一更新样式
        topShoppingData = null;
        // Cleared with topShoppingData before the two requests start, so only results from this
        // round are held for binding.
        goodsTrialData = null;
        // The trial and top-shopping requests run side by side; whichever answers second triggers
        // the combined layout in updateSectionState.
        loadGoodsTrial();
        loadTopShopping();
        // 加载大好货
        loadBigPromotion();
        // 加载值得关注
        loadCollectList(false);
        // 加载鲸选数据
        loadWhaleChoice();
        // 加载优惠券数据
        loadCouponList();
        // 加载大咖推荐
        loadTalentList();
    }
    
    private void loadTalentList() {
        // The same callback is registered for cache and network results, so showTalentList must
        // accept whichever arrives.
        ModelCallback<TalentListModel> dataCallback = new ModelCallback<TalentListModel>((ResultCallback<TalentListModel>) result -> {
            showTalentList(result);
        });
        TalentRequest talentRequest = new TalentRequest();
        // Asks for 11 talents from offset 0, but showTalentList binds only the first one.
        talentRequest.setFrom(0).setSize(TALENT_LIST_SIZE)
            .setCacheCallback(dataCallback)
            .setDataCallback(dataCallback)
            .setTimeout(30000);
        talentRequest.build().start();
    }
    
    private void showTalentList(TalentListModel result) {
        // A null result (a failure) or an empty list hides the whole talent section.
        if (result != null && result.getData() != null) {
            List<TalentItem> talents = result.getData().list;
            if (CollectionUtils.isEmpty(talents)) {
                talentContainer.setVisibility(View.GONE);
            } else {
                talentContainer.setVisibility(View.VISIBLE);
                TalentItem talentItem = talents.get(0);
                talentView.setData(talentItem);
            }
        } else {
            talentContainer.setVisibility(View.GONE);
        }
    }
    
    private void loadCouponList() {
        ModelCallback<CouponItemModel> dataCallback = new ModelCallback<CouponItemModel>((ResultCallback<CouponItemModel>) result -> {
            showCouponList(result);
        });
        CouponRequest couponRequest = new CouponRequest();
        FindParamsModel findParamsModel = new FindParamsModel();
        // The find params carry the coupon icon and coupon type values plus the literal navigation
        // type shopping.
        findParamsModel.icon = HomeImageViewType.COUPON.getValue();
        findParamsModel.mType = FindType.COUPON.getValue();
        findParamsModel.mNavigationType = "shopping";
        couponRequest.applyFindParams(findParamsModel)
                .setPage(1)
                .setSize(COUPON_LIST_SIZE)
                .setCacheCallback(dataCallback)
                .setDataCallback(dataCallback)
                .setTimeout(30000);
        couponRequest.build().start();
    }
    
    private void showCouponList(CouponItemModel result) {
        if (result == null) {
            couponContainer.setVisibility(View.GONE);
        } else {
            List<CouponItemModel.Item> couponItems = result.getList();
            // No items, or a null list, hides the section, and the 'more' link is left untouched.
            if (couponItems == null || couponItems.size() < 1) {
                couponContainer.setVisibility(View.GONE);
            } else {
                // Example: 7 items shows couponMore and binds subList(0, 6); 4 items hides
                // couponMore and binds all 4.
                if (couponItems.size() <= SHOW_COUPON_LIST_SIZE) {
                    couponMore.setVisibility(View.GONE);
                } else {
                    couponMore.setVisibility(View.VISIBLE);
                }
                couponContainer.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set on each result, replacing whatever an
                // earlier delivery bound.
                RecyclerView couponListRecyclerView = (RecyclerView) couponContainer.findViewById(R.id.gouwucouponlist_view);
                CouponListAdapter couponListAdapter = new CouponListAdapter();
                // 只显示6条
                int itemCount = couponItems.size() > SHOW_COUPON_LIST_SIZE ? SHOW_COUPON_LIST_SIZE: couponItems.size();
                couponListAdapter.setItems(couponItems.subList(0, itemCount));
                couponListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                couponListRecyclerView.setAdapter(couponListAdapter);
            }
        }
    }
    
    private void loadWhaleChoice() {
        ModelCallback<WhaleChoiceResponseModel> dataCallback = new ModelCallback<WhaleChoiceResponseModel>((ResultCallback<WhaleChoiceResponseModel>) result -> {
            showWhaleChoice(result);
        });
        WhaleChoiceRequest whaleChoiceRequest = new WhaleChoiceRequest();
        // Requests 4 whale-choice groups with 4 goods each, with both cache and network callbacks.
        whaleChoiceRequest.setSize(WHALE_CHOICE_LIST_SIZE)
            .setSubSize(WHALE_CHOICE_ITEM_SIZE)
            .setCacheCallback(dataCallback)
            .setDataCallback(dataCallback)
            .setTimeout(30000);
        whaleChoiceRequest.build().start();
    }
    
    private void showWhaleChoice(WhaleChoiceResponseModel result) {
        if (result != null && result.getData() != null) {
            List<WhaleChoiceItemModel> whaleItems = result.getData().getList();
            if (whaleItems == null || whaleItems.size() < 1) {
                whaleChoiceContainer.setVisibility(View.GONE);
            } else {
                // The 'more' link appears only with more than 3 groups; with exactly 3 it stays
                // hidden.
                if (whaleItems.size() <= 3) {
                    whaleChoiceMore.setVisibility(View.GONE);
                } else {
                    whaleChoiceMore.setVisibility(View.VISIBLE);
                }
                whaleChoiceContainer.setVisibility(View.VISIBLE);
                // Writes 1-based positions into each group and each of its goods, changing the
                // response objects; a group with a null item list gets only its own index.
                // Example: the second group's third item gets index 3, the group gets index 2.
                for (int i = 0; i < whaleItems.size(); i++) {
                    whaleItems.get(i).index = i + 1;
                    List<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> items = whaleItems.get(i).getItems();
                    if (items != null) {
                        for (int j = 0; j < items.size(); j++) {
                            items.get(j).index = j + 1;
                        }
                    }
                }
                RecyclerView recyclerView = (RecyclerView) whaleChoiceContainer.findViewById(R.id.whalechoicelist_view);
                WhaleChoiceAdapter3 whaleChoiceAdapter = new WhaleChoiceAdapter3(3);
                whaleChoiceAdapter.setItems(whaleItems);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(whaleChoiceAdapter);
            }
        } else {
            whaleChoiceContainer.setVisibility(View.GONE);
        }
    }
    
    /**
     * Called from loadAllData with false; the flag only matters in showCollect, through
     * shouldShowEmptyHint. Exceptions thrown while binding are caught and printed inside the
     * callback, and this request registers no cache callback.
     */
    public void loadCollectList(final boolean showToast) {
        ModelCallback<GouwuCollectResponseModel> dataCallback = new ModelCallback<GouwuCollectResponseModel>((ResultCallback<GouwuCollectResponseModel>) result -> {
            try {
                showCollect(result, showToast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        GouwuCollectRequest collectRequest = new GouwuCollectRequest();
        collectRequest.setDataCallback(dataCallback)
        .setTimeout(30000);
        collectRequest.build().start();
    }
    
    /**
     * Becomes true after the first collect response with enough brands or stores and is not reset
     * in this class, so the exposure event is tracked once per fragment instance and later empty
     * responses leave the section visible when triggered by a click.
     */
    private boolean hasMoreRecommend = false;
    /**
     * True only when the section has already had data and the load came with the click flag set.
     */
    private boolean shouldShowEmptyHint(boolean clickFlag){
        return hasMoreRecommend && clickFlag;
    }
    
    private void showCollect(GouwuCollectResponseModel result, boolean hasClick) {
        if (result != null && result.getData() != null) {
            List<BrandBean> brands = result.getData().getBrand();
            List<StoreBean> stores = result.getData().getStore();
            // Enough data means at least 3 brands or at least 2 stores. Example: 2 brands and 1
            // store falls in this branch; 3 brands and no stores does not.
            if ((CollectionUtils.isEmpty(brands) || brands.size() < 3) && (CollectionUtils.isEmpty(stores) || stores.size() < 2)) {
                if (shouldShowEmptyHint(hasClick)) {
                    // A fixed toast is shown and the section keeps its current visibility and
                    // content.
                    ToastUtils2.show("\u6682\u65e0\u66f4\u591a\u63a8\u8350\uff0c\u5148\u53bb\u770b\u770b\u5176\u4ed6\u5546\u54c1\u5462");
                } else {
                    collectContainer.setVisibility(View.GONE);
                }
            } else {
                // The exposure event is recorded only the first time the section gets enough data.
                if(!hasMoreRecommend){
                    HomeTrackUtils.recordCommonEventIds();
                    StatHelper.trackLegacy(AppContextHolder.getContext(), "APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_SW");
                }
                hasMoreRecommend = true;
                collectContainer.setVisibility(View.VISIBLE);
                // hasMoreRecommend is always true at this point.
                collectItemView.bindItems(brands, stores, hasMoreRecommend, hasClick);
            }
        } else {
            // A failed load follows the same toast-or-hide rule as an empty one.
            if (shouldShowEmptyHint(hasClick)) {
                ToastUtils2.show("\u6682\u65e0\u66f4\u591a\u63a8\u8350\uff0c\u5148\u53bb\u770b\u770b\u5176\u4ed6\u5546\u54c1\u5462");
            } else {
                collectContainer.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * brand must be non-null when isBrand is true, store otherwise; the unused one may be null.
     * Brand queries use type favoriteList, store queries use storeGoods.
     */
    public void loadBrandProducts(final BrandBean brand, final StoreBean store, final boolean isBrand) {
        ModelCallback<GouwuBrandProductResponseModel> dataCallback = new ModelCallback<GouwuBrandProductResponseModel>((ResultCallback<GouwuBrandProductResponseModel>) result -> {
            try {
                showBrandProducts(result, brand, store, isBrand);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        GouwuBrandProductRequest request = new GouwuBrandProductRequest();
        if (isBrand) {
            request.setBrandId(brand.getId()).setType("favoriteList");
        } else {
            request.setStoreId(store.getId()).setType("storeGoods");
        }
        request.setDataCallback(dataCallback)
        .setTimeout(30000);
        request.build().start();
    }
    
    private void showBrandProducts(GouwuBrandProductResponseModel result, BrandBean brand, StoreBean store, boolean isBrand) {
        // A non-empty product list builds a new popup and shows it over mContentView; otherwise a
        // fixed toast is shown. Both paths record a tracking event carrying either brand_id or
        // store_id.
        if (result != null && result.getData() != null && !CollectionUtils.isEmpty(result.getData().getList()) ) {
            showBrandPopup(result, brand, store, isBrand);
            // showBrandPopup must run first, since it creates the window stored in brandPopup.
            brandPopup.showAtLocation(mContentView, Gravity.NO_GRAVITY, 0, 0);
            // Tracking sits in its own try block, so a failure there does not affect the shown
            // popup.
            try {
                HomeTrackUtils.recordCommonEventIds();
                HashMap<String, String> customizedParams = new HashMap<>();
                if (isBrand) {
                    customizedParams.put("brand_id", brand.getId());
                } else {
                    customizedParams.put("store_id", store.getId());
                }
                StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_PRODUCTLIST_SW", customizedParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), "\u66f4\u591a\u65b0\u54c1\uff0c\u656c\u8bf7\u671f\u5f85", Toast.LENGTH_SHORT).show(); 
            try {
                HomeTrackUtils.recordCommonEventIds();
                HashMap<String, String> customizedParams = new HashMap<>();
                if (isBrand) {
                    customizedParams.put("brand_id", brand.getId());
                } else {
                    customizedParams.put("store_id", store.getId());
                }
                StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_TOAST", customizedParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private void showBrandPopup(GouwuBrandProductResponseModel result, BrandBean brand, StoreBean store, boolean isBrand) {
        View popupView = ViewInflater.inflate(getContext(), R.layout.brand_product_popup_layout);
        LinearLayout contentLayout = (LinearLayout) popupView.findViewById(R.id.ll_content);
        BrandProductPopuWindowView brandProductPopuWindow = BrandProductPopuWindowView.inflate(getContext());
        brandProductPopuWindow.bindData(result, brand, store, isBrand);
        contentLayout.addView(brandProductPopuWindow);
        
        // Clicks on the full-screen background dismiss brandPopup; the content layout's own
        // listener stops taps on the content from getting here.
        popupView.setOnClickListener(new HomeShoppingV2Fragment$27(this));
        
        // consumes clicks on the content so they do not dismiss the popup
        contentLayout.setOnClickListener(new HomeShoppingV2Fragment$2(this));
        
        // Match-parent in both directions, so the popup covers the screen and its background
        // receives taps around the content.
        brandPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow relies on its background for outside-touch and back-key dismissal, so a
        // drawable is set even though it draws nothing.
        brandPopup.setBackgroundDrawable(new BitmapDrawable());
        brandPopup.setOutsideTouchable(true);
        brandPopup.setFocusable(true);
        brandPopup.setAnimationStyle(R.style.Animation_GrowFromBottom);
        brandProductPopuWindow.setPopupWindow(brandPopup);
    }
    
    private void loadBigPromotion() {
        ModelCallback<BigPromotionResponseModel> dataCallback = new ModelCallback<BigPromotionResponseModel>((ResultCallback<BigPromotionResponseModel>) result -> {
            try {
                showBigPromotion(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        BigPromotionRequest bigPromotionRequest = new BigPromotionRequest();
        bigPromotionRequest.setDataCallback(dataCallback)
        .setTimeout(30000);
        bigPromotionRequest.build().start();
    }
    
    private void showBigPromotion(BigPromotionResponseModel result) {
        if (result == null || CollectionUtils.isEmpty(result.getData().getList())) {
            bigContainer.setVisibility(View.GONE);
        } else {
            List<Brand> brands = result.getData().getList();
            // Fewer than 3 brands hides the section. Example: 2 brands gives GONE, 3 brands are
            // bound.
            if (CollectionUtils.isEmpty(brands) || brands.size() < 3) {
                bigContainer.setVisibility(View.GONE);
            } else {
                bigContainer.setVisibility(View.VISIBLE);
                bigHaoHuoView.bindBrands(brands);
            }
        }
    }
    
    private void loadTopShopping() {
        ModelCallback<TopShoppingListModel> dataCallback = new ModelCallback<TopShoppingListModel>((ResultCallback<TopShoppingListModel>) result -> {
            showTopShopping(result);
        });
        TopShoppingRequest topShoppingRequest = new TopShoppingRequest();
        // From offset 0 with size 10, and with a network callback only, unlike the ad, coupon,
        // whale and talent requests.
        topShoppingRequest.setFrom(0).setSize(TOP_SHOPPING_SIZE)
            .setDataCallback(dataCallback)
            .setTimeout(30000);
        topShoppingRequest.build().start();
    }
    
    private void showTopShopping(TopShoppingListModel result) {
        if (result != null && result.getData() != null) {
            TopShoppingListModel.TopShoppingResponseModel data = result.getData();
            if (data != null) {
                List<TopShoppingModel> items = data.getList();
                if (items != null && items.size() >= 1) {
                    // The result is kept only when non-empty, and before updateSectionState may
                    // read it for binding.
                    topShoppingData = result;
                    updateSectionState(SINGLE_TOP_SHOPPING_SECTION_INDEX, true);
                } else {
                    updateSectionState(SINGLE_TOP_SHOPPING_SECTION_INDEX, false);
                }
            }
        } else {
            updateSectionState(SINGLE_TOP_SHOPPING_SECTION_INDEX, false);
        }
    }
    
    private void loadGoodsTrial() {
        ModelCallback<GoodsTrialModel> dataCallback = new ModelCallback<GoodsTrialModel>((ResultCallback<GoodsTrialModel>) result -> {
            showGoodsTrial(result);
        });
        GoodsTrialRequest goodsTrialRequest = new GoodsTrialRequest();
        // Page 1 with page size 1: a single trial item is requested, matching the binders that
        // read items.get(0).
        goodsTrialRequest.setPageIndex(1).setPageSize(1)
            .setDataCallback(dataCallback)
            .setTimeout(30000);
        goodsTrialRequest.build().start();
    }
    
    private void showGoodsTrial(GoodsTrialModel result) {
        if (result == null) {
            updateSectionState(SINGLE_TRIAL_SECTION_INDEX, false);
        } else {
            List<ItemModel> items = result.getData();
            if (items == null || items.size() < 1) {
                updateSectionState(SINGLE_TRIAL_SECTION_INDEX, false);
            } else {
                goodsTrialData = result;
                updateSectionState(SINGLE_TRIAL_SECTION_INDEX, true);
            }
        }
    }
    
    /**
     * Records one section's outcome and, once the partner section has finished as well, picks the
     * combined layout. A result changes an entry only while it is 1 (loading), so deliveries
     * outside a loadAllData round are ignored. Example: trial returns data first, giving [2,1];
     * the partner is still loading, so nothing is shown. Top-shopping then returns empty, giving
     * [2,3]; the partner entry is 2, so trialSingleContainer is shown and both entries go back to
     * 0.
     */
    private void updateSectionState(int sectionIndex, boolean isNotEmpty) {
        if (sectionIndex == 0 || sectionIndex == 1) {
            if (loadStates.get(sectionIndex) == 1) {
                if (isNotEmpty) {
                    loadStates.set(sectionIndex, 2);
                } else {
                    loadStates.set(sectionIndex, 3);
                }
            }
            // The partner section's index is 1 - sectionIndex; the layout is chosen only once it
            // holds 2 (data) or 3 (empty).
            if (loadStates.get(1-sectionIndex) == 2 || loadStates.get(1-sectionIndex) == 3) {
                trialHotListContainer.setVisibility(View.GONE);
                trialSingleContainer.setVisibility(View.GONE);
                hotListSingleContainer.setVisibility(View.GONE);
                // Both with data uses the combined container; otherwise a single container for the
                // section that has data, or no container and no separator.
                if (loadStates.get(SINGLE_TRIAL_SECTION_INDEX) == 2 && loadStates.get(SINGLE_TOP_SHOPPING_SECTION_INDEX) == 2) {
                    trialHotListContainer.setVisibility(View.VISIBLE);
                    bindTrialDetail(goodsTrialData);
                    bindTrialHotList(topShoppingData);
                    trialSeparator.setVisibility(View.VISIBLE);
                } else if (loadStates.get(SINGLE_TRIAL_SECTION_INDEX) == 2) {
                    trialSingleContainer.setVisibility(View.VISIBLE);
                    bindSingleTrial(goodsTrialData);
                    trialSeparator.setVisibility(View.VISIBLE);
                } else if (loadStates.get(SINGLE_TOP_SHOPPING_SECTION_INDEX) == 2) {
                    hotListSingleContainer.setVisibility(View.VISIBLE);
                    bindHotList(topShoppingData);
                    trialSeparator.setVisibility(View.VISIBLE);
                } else {
                    trialSeparator.setVisibility(View.GONE);
                }
                // Resetting to 0 makes any later delivery from this round a no-op until
                // loadAllData sets both entries to 1 again.
                setAllSectionStates(0);
            }
        }
    }

    private void bindSingleTrial(GoodsTrialModel result) {
        if (result != null) {
            List<ItemModel> items = result.getData();
            if (items != null && items.size() >= 1) {
                // The exposure is recorded on every bind, not once per item.
                HomeTrackUtils.trackTrialGoodsExposure(items.get(0).product_id);
                singleTrialTitle.setText(items.get(0).product_name);
                singleTrialImage.loadImage(items.get(0).product_pic);
                // This listener and the try-button listener hold the same items list and both open
                // the first item's trial URL.
                singleClickLayout.setOnClickListener(new HomeShoppingV2Fragment$6(this, items));
                // Each numeric field is shown followed by its own fixed suffix.
                numTip.setText(items.get(0).trial_inventory+" \u4efd");
                priceTip.setText(items.get(0).original_price+" \u5143");
                applyTip.setText(items.get(0).apply_num+" \u4eba");
                singleTryButton.setOnClickListener(new HomeShoppingV2Fragment$7(this, items));
            }
        }
    }
    
    private void bindHotList(TopShoppingListModel result) {
        if (result == null || result.getData() == null) {
            return;
        }
        TopShoppingListModel.TopShoppingResponseModel data = result.getData();
        if (data != null) {
            List<TopShoppingModel> items = data.getList();
            if (items != null && items.size() >= 1) {
                // Reassigns hotListLayout to the single container's layout; findViews pointed it
                // at the combined container's layout (and attached a listener there), and
                // bindTrialHotList points it back. The field holds whichever layout was bound
                // last.
                hotListLayout = (LinearLayout) hotListSingleContainer.findViewById(R.id.hotsalelist_itemlayout);
                // Old rows are removed first, so repeated binds do not stack rows.
                hotListLayout.removeAllViews();
                // At most 3 items, fewer if the list is shorter. Example: 2 items give two rows
                // ranked 01 and 02.
                for (int i = 0; i < 3 && i < items.size(); i++) {
                    final TopShoppingModel hotModel = items.get(i);
                    hotListLayout.setWeightSum(3);
                    hotListLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    params.topMargin = ScreenUtils.dip2px(10.0F, hotListLayout.getContext());
                    params.bottomMargin = ScreenUtils.dip2px(10.0F, hotListLayout.getContext());
                    HotSalelistItemView2 itemView = HotSalelistItemView2.inflate(hotListLayout);
                    itemView.getHotPic().loadImage(hotModel.getPic());
                    if (!TextUtils.isEmpty(hotModel.getTitle())) {
                        itemView.getHotTitle().setText(hotModel.getTitle().trim());
                    }
                    double minPrice = hotModel.getMinPrice();
                    double miniPromotionPrice = hotModel.getPromotionMinPrice();
                    // A promotion price other than -1 is shown in preference to the minimum price.
                    if (miniPromotionPrice != -1) {
                        itemView.getHotPrice().setText(formatPrice(miniPromotionPrice));
                    } else {
                        itemView.getHotPrice().setText(formatPrice(minPrice));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(hotModel.getOriPrice())) && !String.valueOf(hotModel.getOriPrice()).equals("0")) {
                        itemView.getOriginPrice().setText("\uffe5" + formatPrice(hotModel.getOriPrice()));
                        // The original price is drawn struck through, with anti-aliasing kept on.
                        itemView.getOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    
                    // The 1-based index is padded to two digits (1 becomes 01) and inserted into
                    // R.string.rank_flag; characters 0 to 3 of the result are drawn at half size.
                    DecimalFormat df = new DecimalFormat("00");
                    String index = df.format((i+1));
                    String indexText = getResources().getString(R.string.rank_flag, index);
                    SpannableString span = new SpannableString(indexText);
                    span.setSpan(new RelativeSizeSpan(0.5f), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemView.getHotRank().setText(span);
                    
                    // The loop stops after 3 items, so every shown row gets one of the three rank
                    // backgrounds.
                    if (i == 0) {
                        itemView.getHotRank().setBackgroundResource(R.drawable.rank1);
                        itemView.getHotRank().setTextColor(Color.WHITE);
                    } else if (i == 1) {
                        itemView.getHotRank().setBackgroundResource(R.drawable.rank2);
                        itemView.getHotRank().setTextColor(Color.WHITE);
                    } else if (i == 2) {
                        itemView.getHotRank().setBackgroundResource(R.drawable.rank3);
                        itemView.getHotRank().setTextColor(Color.WHITE);
                    }
                    
                    // The exposure uses the 0-based position i, while the rank text shows i + 1.
                    HomeTrackUtils.trackPromotionHotGoodsExposure(hotModel.getId(), hotModel.getBrandId(), i);
                    // Each picture gets its own listener holding its own model, so each opens its
                    // own detail page.
                    itemView.getHotPic().setOnClickListener(new HomeShoppingV2Fragment$8(this, hotModel));
                    
                    hotListLayout.addView(itemView, params);
                }
            }
        }
    }

    /**
     * Pattern 0.## drops trailing zeros and keeps at most two decimals, with HALF_EVEN rounding:
     * 12.5 gives 12.5, 12.0 gives 12, 9.999 gives 10.
     */
    private static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(price);
    }
    
    private void bindTrialHotList(TopShoppingListModel result) {
        if (result == null || result.getData() == null) {
            return;
        }
        TopShoppingListModel.TopShoppingResponseModel data = result.getData();
        if (data!= null) {
            List<TopShoppingModel> items = data.getList();
            if (items != null && items.size() >= 1) {
                // Points hotListLayout back at the combined container's layout, the one findViews
                // attached the rank-list listener to.
                hotListLayout = (LinearLayout) trialHotListContainer.findViewById(R.id.hotsalelist_itemlayout);
                hotListLayout.removeAllViews();
                for (int i = 0; i < 3 && i < items.size(); i++) {
                    TopShoppingModel hotModel = items.get(i);
                    HotSalelistItemView itemView = HotSalelistItemView.inflate(hotListLayout);
                    // Rows are numbered 1., 2. and 3.
                    itemView.getIndexView().setText((i + 1) + ".");
                    if (!TextUtils.isEmpty(hotModel.getTitle())) {
                        itemView.getGoodsNameView().setText(hotModel.getTitle().trim());
                    }
                    double minPrice = hotModel.getMinPrice();
                    double miniPromotionPrice = hotModel.getPromotionMinPrice();
                    if (miniPromotionPrice != -1) {
                        itemView.getSalesCountView().setText(formatPrice(miniPromotionPrice));
                    } else {
                        itemView.getSalesCountView().setText(formatPrice(minPrice));
                    }
                    itemView.setVisibility(View.VISIBLE);
                    itemView.measure(Integer.MAX_VALUE, Integer.MAX_VALUE);
                    hotListLayout.addView(itemView);
                }
            }
        }
    }

    private void bindTrialDetail(GoodsTrialModel result) {
        if (result != null) {
            List<ItemModel> items = result.getData();
            if (items != null && items.size() >= 1) {
                trialTitle.setText(items.get(0).product_name);
                trialImage.loadImage(items.get(0).product_pic);
                // A new listener is set on each bind, whatever the value of is_winner.
                tryButton.setOnClickListener(new HomeShoppingV2Fragment$9(this));
                // is_winner 1 enables the button with the apply text, 2 shows the applied text,
                // and any other value shows the end text; only the first branch changes the
                // enabled state.
                if (items.get(0).is_winner == 1) {
                    tryButton.setEnabled(true);
                    tryButton.setText(R.string.try_status_apply);
                } else if (items.get(0).is_winner == 2) {
                    tryButton.setText(R.string.try_status_applied);
                } else {
                    tryButton.setText(R.string.try_status_end);
                }
            }
        }
    }

    private void loadAdvertise() {
        ModelCallback<AdCommercialResponseModel> dataCallback = new ModelCallback<AdCommercialResponseModel>((ResultCallback<AdCommercialResponseModel>) result -> {
            showAdvertise(result);
        });
        BannerAllocationRequest bannerRequest = new BannerAllocationRequest();
        // The same alias string is sent again with click tracking in showAdvertise.
        bannerRequest.setResourceAlias("BEFAAC791188A68B725F94B54A7288F4")
            .setCacheCallback(dataCallback)
            .setDataCallback(dataCallback)
            .setTimeout(30000);
        bannerRequest.build().start();
    }

    private void showAdvertise(AdCommercialResponseModel result) {
        if (result == null || result.getData() == null) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        
        if (CollectionUtils.isEmpty(result.getData().getImpressionList())) {
            adContainer.setVisibility(View.GONE);
            return;
        }

        adContainer.setVisibility(View.VISIBLE);

        List<AdCommercialImpressionModel> impressionList = result.getData().getImpressionList();
        adContainer.setData(impressionList);
        // An ad click sends a tracking event with the same alias plus impression id and frame
        // index, then reports the click through AdTrackingManager.
        adContainer.setOnImageClickListener(adModel -> {
            HomeTrackUtils.trackDiscountBrandExposure("BEFAAC791188A68B725F94B54A7288F4", 
                    adModel.getImpressionId(), adModel.getFrameIndex());
            AdTrackingManager.trackClicks(adModel);
        });
        
        // Impressions are reported only while the tab is visible to the user; the position is
        // passed in, but isVisibleToUser does not use it.
        adContainer.setOnImageShowListener((position, adModel) -> {
            boolean isVisibleToUser = isVisibleToUser(position);
            if (isVisibleToUser) {
                AdTrackingManager.trackImpressions(adModel);
            }
        });
    }
    
    /**
     * Returns the last user-visible hint whatever pos is.
     */
    private boolean isVisibleToUser(int pos) {
        return userVisible;
    }
    
    private void findViews() {
        // Does nothing until headerView is inflated, which onInflated does before calling this;
        // each lookup expects its ID in the header layout.
        if (headerView != null) {
            flashContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_flash_container);
            flashContainer.setVisibility(View.GONE);
            
            trialHotListContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_trial_hotlist_container);
            trialSingleContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_trial_single_container);
            hotListSingleContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_hotlist_single_container);
            trialSeparator = headerView.findViewById(R.id.gouwu_trial_hotlist_seperator);
            whaleChoiceContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_choice_container);
            couponContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_coupon_container);
            talentContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_talent_container);
            
            // These widgets are looked up inside their own containers because trial_title,
            // trial_image and bt_try appear in both the combined and the single-trial layouts.
            trialTitle = (TextView) trialHotListContainer.findViewById(R.id.trial_title);
            trialImage = (GalvalioImageView) trialHotListContainer.findViewById(R.id.trial_image);
            tryButton = (Button) trialHotListContainer.findViewById(R.id.bt_try);
            
            singleTrialTitle = (TextView) trialSingleContainer.findViewById(R.id.trial_title);
            numTip = (TextView) trialSingleContainer.findViewById(R.id.num_tip);
            priceTip = (TextView) trialSingleContainer.findViewById(R.id.price_tip);
            applyTip = (TextView) trialSingleContainer.findViewById(R.id.apply_tip);
            singleTrialImage = (GalvalioImageView) trialSingleContainer.findViewById(R.id.trial_image);
            singleTryButton = (Button) trialSingleContainer.findViewById(R.id.bt_try);
            singleTrialMore = (TextView) trialSingleContainer.findViewById(R.id.trial_more);
            singleTrialMore.setOnClickListener(new HomeShoppingV2Fragment$14(this));
            singleClickLayout = (LinearLayout) trialSingleContainer.findViewById(R.id.click_layout);
            
            hotListLayout = (LinearLayout) trialHotListContainer.findViewById(R.id.hotsalelist_itemlayout);
            hotListLayout.setOnClickListener(new HomeShoppingV2Fragment$15(this));
            
            topShoppingLayout = (RelativeLayout) hotListSingleContainer.findViewById(R.id.rl_top_shopping);
            topShoppingLayout.setOnClickListener(new HomeShoppingV2Fragment$16(this));
            
            trialImage.setOnClickListener(new HomeShoppingV2Fragment$17(this));

            // Creates both loadStates entries with value 0 before any request can answer.
            setAllSectionStates(0);
            
            // The flash container was set to GONE above, so this listener is attached to a view
            // that stays hidden.
            flashBuyMore = (TextView) flashContainer.findViewById(R.id.flash_buy_more);
            flashBuyMore.setOnClickListener(new HomeShoppingV2Fragment$18(this));
            
            whaleChoiceMore = (TextView) whaleChoiceContainer.findViewById(R.id.whale_choice_more);
            whaleChoiceMore.setOnClickListener(new HomeShoppingV2Fragment$19(this));
            
            couponMore = (TextView) couponContainer.findViewById(R.id.gowu_coupon_more);
            couponMore.setOnClickListener(new HomeShoppingV2Fragment$20(this));

            adContainer = (AdCommercialListContainer) headerView.findViewById(R.id.advertise_container);
            adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
            RelativeLayout adLayout = (RelativeLayout) headerView.findViewById(R.id.advertise_layout);
            RelativeLayout.LayoutParams adLayoutParams = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
            // Ad area height is 0.312 of the screen width. Example: 1080 px wide gives (int)
            // 336.96 = 336 px.
            adLayoutParams.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.312);
            adLayout.setLayoutParams(adLayoutParams);
            
            bigContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_big_container);
            // Section views are created once here and rebound by each later response.
            bigHaoHuoView = BigHaoHuoItemView.inflate(getContext());
            bigContainer.addView(bigHaoHuoView);
            
            collectContainer = (LinearLayout) headerView.findViewById(R.id.collect_container);
            collectItemView = CollectItemView.inflate(getContext());
            // Gives the collect view a reference to this fragment, whose loadCollectList and
            // loadBrandProducts are public.
            collectItemView.setFragment(this);
            collectContainer.addView(collectItemView);
            
            talentView = GouwuTalentView.inflate(getContext());
            talentContainer.addView(talentView);
        }
    }
    
    /**
     * The first call adds entries 0 and 1, later calls overwrite them, so the list holds either 0
     * or 2 entries; updateSectionState must not run before the first call.
     */
    private void setAllSectionStates(int state) {
        if (loadStates.size() < 1) {
            loadStates.add(0, state);
            loadStates.add(1, state);
        } else {
            loadStates.set(0, state);
            loadStates.set(1, state);
        }
    }

    /**
     * Defines simple callback for result model
     * 
     * @param <T> result model class
     */
    interface ResultCallback<T extends BaseErrorModel> {
        /**
         * Receives null when the request failed.
         */
        public void onResult(T result);
    }

    /**
     * Converts model data callback to specified callback, simplifying model error
     * processing.
     * 
     * @param <T> result model class
     */
    class ModelCallback<T extends BaseErrorModel> extends DataCallback {

        /**
         * Raw ResultCallback, so the casted lambdas from the load methods fit; when it is null
         * every delivery does nothing.
         */
        ResultCallback callback = null;

        public ModelCallback(ResultCallback callback) {
            this.callback = callback;
        }

        public void deliver(T result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }

        /**
         * Unchecked cast: the event is assumed to be the model type T of the request.
         */
        @Override
        public void onDataCallback(Object event) {
            deliver((T) event);
        }

        public boolean isInvalid(T result) {
            return isInvalidResponse(result);
        }

        /**
         * True for a response that should not be handled: fragment not added, null, or a
         * non-success status.
         */
        @Override
        public boolean noNeedDataDeal(Object event) {
            return isInvalid((T) event);
        }

        @Override
        public void onFailCallback(BaseErrorCode error) {
            // Failures are passed on as null, which every show method in this class handles like
            // an empty result.
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    private boolean isInvalidResponse(BaseErrorModel result) {
        // Marks as invalid any response that arrives while the fragment is not added, and any null
        // or non-success response.
        return !isAdded() || result == null || !ResponseUtils.isSuccess(result.getStatus());
    }

}
