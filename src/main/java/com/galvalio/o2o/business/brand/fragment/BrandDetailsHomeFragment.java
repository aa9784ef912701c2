/*
 * Shows a brand's home page as a pull-to-refresh scroll of sections: a top header, intro, coupons,
 * flash sales, news, goods and stores. Each load starts four independent requests at once (base
 * info, home data, coupons, flash buy). Each callback drops its result if the fragment is no
 * longer added, replaces the loading tips, and redraws only its own part of the screen by emptying
 * a container and adding a freshly bound view. The base-info result also starts a second base-info
 * request, and that second result alone sets up the member-card entry in the header according to
 * login and membership state. The entry is fetched again after a successful login, or from
 * onResume after the user taps the open-membership entry and comes back.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.AppConfig;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.activity.BrandDetailsBranchActivity;
import com.galvalio.o2o.business.brand.callback.PullInterceptable;
import com.galvalio.o2o.business.brand.helper.BrandDetailsFlashBuyMoreView;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsHomeDataModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsHomeFlashBuyModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsHomeModel;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsHomeCouponsBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsHomeFlashBuyBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsHomeGoodsBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsHomeIntroBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsHomeNewsBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsHomeStoresBinder;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsTopBinder;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsHomeCouponsView;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsHomeFlashBuyView;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsHomeIntroView;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsListItemView;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsTopView;
import com.galvalio.o2o.business.brand.request.BrandDetailsBaseInfoRequest;
import com.galvalio.o2o.business.brand.request.BrandDetailsHomeCouponsRequest;
import com.galvalio.o2o.business.brand.request.BrandDetailsHomeFlashBuyRequest;
import com.galvalio.o2o.business.brand.request.BrandDetailsHomeRequest;
import com.galvalio.o2o.h5.H5Activity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableScrollView;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.draglayout.DragLayoutUtils;

/**
 * Implements PullInterceptable through isScrollAtTop, which reports whether the content is
 * scrolled to its top.
 */
public class BrandDetailsHomeFragment extends AsyncLoadFragment implements PullInterceptable {
    private BrandDetailsTopView topView;
    /**
     * Each section container is emptied before a new view is added, so repeated loads replace the
     * section instead of stacking copies; the flash-buy container may hold a second, footer view.
     */
    private LinearLayout introContainer;
    private LinearLayout couponsContainer;
    private LinearLayout flashBuyContainer;
    private LinearLayout newsContainer;
    private LinearLayout goodsContainer;
    private LinearLayout storesContainer;

    private RefreshableScrollView scrollView;

    /**
     * Both come from the fragment arguments and stay null without them; brandId goes into every
     * request, and both are copied into the coupon items and passed to the stores binder.
     */
    private String brandId;
    private String brandTitle;

    /**
     * Last known location, read once when the view is inflated and sent with the home request;
     * both stay 0 when no location is available.
     */
    private double longitude = 0;
    private double latitude = 0;

    /**
     * Set only when a logged-in non-member taps the member entry; onResume consumes it to fetch
     * the member-card state once more.
     */
    private boolean needReloadOnResume = false;
    @Override
    protected void onStartLoading() {
        loadAll();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        topView = (BrandDetailsTopView)mContentView.findViewById(R.id.top_view);
        introContainer = (LinearLayout)mContentView.findViewById(R.id.intro_view_container);
        couponsContainer = (LinearLayout)mContentView.findViewById(R.id.coupons_view_container);
        flashBuyContainer = (LinearLayout)mContentView.findViewById(R.id.flash_buy_view_container);
        newsContainer = (LinearLayout)mContentView.findViewById(R.id.brand_news_view_container);
        goodsContainer = (LinearLayout)mContentView.findViewById(R.id.brand_goods_view_container);
        storesContainer = (LinearLayout)mContentView.findViewById(R.id.brand_stores_view_container);

        // Without arguments the brand fields stay null, and the scroll view is never looked up, so
        // no refresh listener is bound.
        Bundle bundle = getArguments();
        if (bundle != null) {
            brandId = bundle.getString("intent_extra_brand_id", null);
            brandTitle = bundle.getString("intent_extra_title", null);

            GalvalioLocation galvalioLocation = LocationManager.getInstance().getLastLocation();
            if(galvalioLocation != null){
                longitude = galvalioLocation.getLongitude();
                latitude = galvalioLocation.getLatitude();
            }

            scrollView = (RefreshableScrollView)mContentView.findViewById(R.id.refreshable_vertical_scroll_view);
            // Only pulling down refreshes; the pull-up callback below is left empty.
            scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            bindRefreshListener();
        }
    }

    private void bindRefreshListener() {
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadAll();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * 加载所有请求
     */
    private void loadAll() {
        // Covers the content with the loading tip; each callback later calls showTips with an
        // empty type array, so whichever response arrives first replaces the loading state.
        TipsHelper.showTips(mContentView, TipsType.LOADING);

        // The four requests are not chained and their callbacks can arrive in any order; each
        // writes only to its own views, so no order between them is needed.
        loadBaseInfo();
        loadHomeData();
        loadCoupons();
        loadFlashBuy();
    }

    /**
     * 加载限时抢购
     */
    private void loadFlashBuy() {
        BrandDetailsHomeFlashBuyRequest flashBuyRequest = new BrandDetailsHomeFlashBuyRequest();
        flashBuyRequest.setBrandId(brandId);

        flashBuyRequest.setDataCallback(new DataCallback<BrandDetailsHomeFlashBuyModel>() {
            @Override
            public void onResult(BrandDetailsHomeFlashBuyModel brandDetailsHomeFlashBuyModel) {
                // A response can arrive after the fragment has left its activity; views and
                // getContext must not be used then, so the result is dropped.
                if(!isAdded())
                    return;

                TipsHelper.showTips(mContentView, new TipsType[]{});

                // A failed or empty flash-buy response leaves the section as it was and shows no
                // error; only the home request decides the empty view.
                if (brandDetailsHomeFlashBuyModel == null || !ResponseUtils.isSuccess(brandDetailsHomeFlashBuyModel.getStatus())) {
                    return;
                }

                BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel dataModel = brandDetailsHomeFlashBuyModel.getData();
                if (dataModel == null) {
                    return;
                }
                renderFlashBuy(dataModel);
            }
        });
        flashBuyRequest.build().start();
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        BrandDetailsHomeCouponsRequest couponsRequest = new BrandDetailsHomeCouponsRequest();
        couponsRequest.setBrandId(brandId);
        couponsRequest.setDataCallback(new DataCallback<BrandDetailsHomeCouponsModel>() {
            @Override
            public void onResult(BrandDetailsHomeCouponsModel brandDetailsHomeCouponsModel) {
                // Same guard as the other callbacks: results that arrive after the fragment is
                // detached are ignored.
                if(!isAdded())
                    return;

                TipsHelper.showTips(mContentView, new TipsType[]{});

                // A failed or empty coupon response leaves the coupon section untouched.
                if (brandDetailsHomeCouponsModel == null || !ResponseUtils.isSuccess(brandDetailsHomeCouponsModel.getStatus())) {
                    return;
                }

                BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel dataModel = brandDetailsHomeCouponsModel.getData();
                if (dataModel == null) {
                    return;
                }

                renderCoupons(dataModel);
            }
        });
        couponsRequest.build().start();
    }

    /**
     * 加载首页数据(包括品牌介绍,新闻,商品,店铺)
     */
    private void loadHomeData() {
        BrandDetailsHomeRequest homeRequest = new BrandDetailsHomeRequest();
        homeRequest.setBrandId(brandId).setLatitude(latitude).setLongitude(longitude);

        homeRequest.setDataCallback(new DataCallback<BrandDetailsHomeModel>() {
            @Override
            public void onResult(BrandDetailsHomeModel brandDetailsHomeModel) {
                // This is the only place the pull-to-refresh indicator is stopped, and it runs
                // before the isAdded check so the indicator stops even when the result is dropped.
                scrollView.onRefreshComplete();
                if(!isAdded())
                    return;

                TipsHelper.showTips(mContentView, new TipsType[]{});

                // Home data is the page's main content: a missing response, failed status or
                // missing data shows the empty view with a retry, while the other sections keep
                // whatever they drew.
                if (brandDetailsHomeModel == null || !ResponseUtils.isSuccess(brandDetailsHomeModel.getStatus())) {
                    showEmptyView();
                    return;
                }

                BrandDetailsHomeDataModel dataModel = brandDetailsHomeModel.getData();
                if (dataModel == null) {
                    showEmptyView();
                } else {
                    // Hides any empty view left by an earlier failure, so a successful retry or
                    // refresh brings the content back.
                    EmptyTipsHelper.hideEmptyView(mContentView);
                    renderHomeData(dataModel);
                }


            }
        });
        homeRequest.build().start();
    }

    /**
     * 加载品牌基本信息
     */
    private void loadBaseInfo() {
        BrandDetailsBaseInfoRequest baseInfoRequest = new BrandDetailsBaseInfoRequest();
        baseInfoRequest.setBrandId(brandId);

        baseInfoRequest.setDataCallback(new DataCallback<BrandDetailsBaseInfoModel>() {
            @Override
            public void onResult(BrandDetailsBaseInfoModel result) {
                if(!isAdded())
                    return;

                TipsHelper.showTips(mContentView, new TipsType[]{});

                if (result == null || !ResponseUtils.isSuccess(result.getStatus())) {
                    return;
                }

                BrandDetailsBaseInfoDataModel dataModel = result.getData();
                if (dataModel == null) {
                    return;
                }

                // Binds the header from this result; the call that follows fetches base info a
                // second time, so each full load requests base info twice.
                new BrandDetailsTopBinder().bind(topView, dataModel);

                /** 根据品牌ID设置会员卡入口 */
                reloadBaseInfo();
            }
        });
        baseInfoRequest.build().start();
    }

    /**
     * 渲染首页数据
     */
    private void renderHomeData(final BrandDetailsHomeDataModel dataModel) {

        // A section is drawn only when its data is non-empty; otherwise its container is left as
        // it was.
        if(!TextUtils.isEmpty(dataModel.getIntro())) {
            renderIntro(dataModel);
        }

        if(!CollectionUtils.isEmpty(dataModel.getGoods())) {
            renderGoods(dataModel);
        }

        if(!CollectionUtils.isEmpty(dataModel.getNews())) {
            renderNews(dataModel);
        }

        if(!CollectionUtils.isEmpty(dataModel.getStores())) {
            renderStores(dataModel);
        }
    }

    /**
     * 渲染优惠券部分
     */
    private void renderCoupons(final BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel dataModel) {
        couponsContainer.removeAllViews();

        // Copies the fragment's brand id and title into every coupon item before binding, so the
        // binder gets them along with each item.
        for (BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponDetailModel couponModel : dataModel.getList()) {
            couponModel.setBrandId(brandId);
            couponModel.setBrandName(brandTitle);
        }

        BrandDetailsHomeCouponsView couponsView = BrandDetailsHomeCouponsView.newInstance(getContext());
        new BrandDetailsHomeCouponsBinder().bind(couponsView, dataModel);

        couponsContainer.addView(couponsView);
    }

    /**
     * 渲染限时购部分
     */
    private void renderFlashBuy(final BrandDetailsHomeFlashBuyModel.BrandDetailsHomeFlashBuyDataModel dataModel) {
        flashBuyContainer.removeAllViews();

        // Gives the data model the fragment's brand id before it is bound.
        dataModel.setBrandId(brandId);

        BrandDetailsHomeFlashBuyView flashBuyView = BrandDetailsHomeFlashBuyView.newInstance(getContext());
        new BrandDetailsHomeFlashBuyBinder().bind(flashBuyView, dataModel);

        flashBuyContainer.addView(flashBuyView);

        // The "more" footer is added under the flash-buy view only when the info and a non-empty
        // list are both present; otherwise the section shows just the bound view.
        if(dataModel == null || dataModel.getInfo() == null || dataModel.getList() == null || CollectionUtils.isEmpty(dataModel.getList())) {
            return;
        }
        flashBuyContainer.addView(BrandDetailsFlashBuyMoreView.newInstance(getContext()));
    }

    /**
     * 品牌简介
     */
    private void renderIntro(BrandDetailsHomeDataModel dataModel){
        introContainer.removeAllViews();

        BrandDetailsHomeIntroView introView = BrandDetailsHomeIntroView.newInstance(getActivity());

        new BrandDetailsHomeIntroBinder().bind(introView, dataModel);

        // Full width with height wrapping the content inside the vertical container.
        introView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        introContainer.addView(introView);
    }

    /**
     * 品牌商品
     */
    private void renderGoods(final BrandDetailsHomeDataModel dataModel){
        goodsContainer.removeAllViews();

        BrandDetailsListItemView goodsView = BrandDetailsListItemView.newInstance(getActivity());
        // The "more" action records a statistic, then opens the branch activity with a string key
        // for the goods list and a localized title; news and stores follow the same pattern with
        // their own keys.
        goodsView.setOnClickListener(new BrandDetailsListItemView.OnMoreClickListener(){
            @Override
            public void onMoreClick() {
                BrandDetailsStatistics.onGoodsMoreClick();

                BrandDetailsBranchActivity.start(getContext(), brandId, "brand_details_goods_fragment", ResourceUtils.getString(R.string.brand_details_goods_list_title));
            }
        });

        new BrandDetailsHomeGoodsBinder().bind(goodsView, dataModel);

        goodsContainer.addView(goodsView);
    }

    /**
     * 品牌门店
     */
    private void renderStores(final BrandDetailsHomeDataModel dataModel){
        storesContainer.removeAllViews();

        BrandDetailsListItemView storeView = BrandDetailsListItemView.newInstance(getActivity());
        storeView.setOnClickListener(new BrandDetailsListItemView.OnMoreClickListener(){
            @Override
            public void onMoreClick() {
                BrandDetailsStatistics.onStoresMoreClick();

                BrandDetailsBranchActivity.start(getContext(), brandId, "brand_details_stores_fragment", ResourceUtils.getString(R.string.brand_details_stores));
            }
        });

        // The stores binder receives the brand title and id along with the data.
        new BrandDetailsHomeStoresBinder(brandTitle, brandId).bind(storeView, dataModel);

        storesContainer.addView(storeView);
    }

    /**
     * 品牌资讯
     */
    private void renderNews(final BrandDetailsHomeDataModel dataModel){
        newsContainer.removeAllViews();

        BrandDetailsListItemView newsView = BrandDetailsListItemView.newInstance(getActivity());
        newsView.setOnClickListener(new BrandDetailsListItemView.OnMoreClickListener(){
            @Override
            public void onMoreClick() {
                BrandDetailsStatistics.onNewsMoreClick();

                BrandDetailsBranchActivity.start(getContext(), brandId, "brand_details_news_fragment", ResourceUtils.getString(R.string.brand_details_news));
            }
        });

        new BrandDetailsHomeNewsBinder().bind(newsView, dataModel);

        newsContainer.addView(newsView);
    }


    /**
     * 渲染品牌会员卡信息
     */
    private void renderBaseInfo(BrandDetailsBaseInfoDataModel baseInfoDataModel) {
        // This local brandId shadows the field and is taken from the response through
        // String.valueOf; it is captured with the other values by the click listeners below.
        final String brandId = String.valueOf(baseInfoDataModel.getBrandId());
        final boolean cop = baseInfoDataModel.getIsCop();
        final boolean member = baseInfoDataModel.getIsMember();
        final String bizId = baseInfoDataModel.getBizId();
        final String cardType = baseInfoDataModel.getCardType();

        // The member entry has three states: hidden when cop is false; otherwise its title and tap
        // action depend on whether the user is logged in and already a member.
        topView.getMemberEntry().setVisibility(cop ? View.VISIBLE : View.GONE);
        if (!cop){
            // With the entry gone, the background image stops being placed below another view and
            // is pinned to the top of its parent.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)topView.getBgImage().getLayoutParams();
            // RelativeLayout.removeRule exists only from API 17; on older releases a rule is
            // cleared by adding it with anchor 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                lp.removeRule(RelativeLayout.BELOW);
            } else {
                lp.addRule(RelativeLayout.BELOW, 0);
            }
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            topView.getBgImage().setLayoutParams(lp);

        } else if(GalvalioAccountManager.getInstance().isLogin()) {

            // Members see the my-rights title and go straight to the member card page.
            if (member) {
                topView.getMemberEntryTitle().setText(R.string.brand_member_my_rights);
                topView.getMemberEntry().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        openMemberCard(brandId, bizId, cardType, member);
                    }
                });
            } else {
                // Non-members see the open-discount title; tapping sets the flag so the entry is
                // fetched again when the user returns to this fragment.
                topView.getMemberEntryTitle().setText(R.string.brand_member_open_discount);
                topView.getMemberEntry().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        /** 设置一个flag,在onResume中重新加载品牌基本信息 */
                        needReloadOnResume = true;

                        openMemberCard(brandId, bizId, cardType, member);
                    }
                });
            }
        } else {
            // Logged-out users see the login prompt title; tapping starts login instead of opening
            // the card page.
            topView.getMemberEntryTitle().setText(R.string.brand_member_need_login);
            topView.getMemberEntry().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /** 未登录情况下需要到登录回调中再次加载品牌基本信息 */
                    GalvalioAccountManager.getInstance().addLoginListeners(getLoginListener());
                    // The listener is added before login starts, so its success callback can fetch
                    // the member-card state again.
                    GalvalioAccountManager.getInstance().startLogin(BrandDetailsHomeFragment.this.getContext());
                }
            });
        }
    }

    /**
     * Created lazily and then kept, so every logged-out tap hands the account manager the same
     * listener instance.
     */
    private LoginListener loginListener;
    private LoginListener getLoginListener() {
        if (loginListener == null) {
            loginListener = new LoginListener() {
                @Override
                public void onLoginSuccess(WandaAccountModel wandaAccountModel) {
                    // After login the base info is fetched again so the entry switches to its
                    // logged-in title and action.
                    reloadBaseInfo();
                }

                @Override
                public void onLoginFailed(String s) {
                    // A failed login only shows a toast; the entry keeps its login prompt.
                    ToastUtils2.showRes(R.string.login_failed);
                }

                @Override
                public void onLoginCanceled() {
                }
            };
        }
        return loginListener;
    }

    /**
     * Does nothing when bizId or cardType is empty. The statistic is recorded before the values
     * are parsed, so if bizId or cardType is not a number the click is still counted, the
     * exception is printed and no page opens.
     */
    private void openMemberCard(String brandId, String bizId, String cardType, boolean member) {
        if (org.apache.commons.lang3.StringUtils.isEmpty(bizId) || org.apache.commons.lang3.StringUtils.isEmpty(cardType)) {
            return;
        }

        try {
            BrandDetailsStatistics.onMemberEntryClick(brandId, member);
            H5Activity.launch(getContext(), buildMemberCardUrl(Long.parseLong(bizId), Integer.parseInt(cardType), member), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼接品牌会员卡URL
     */
    private String buildMemberCardUrl(long bizId, int cardType, boolean member) {
        // Account values are read at tap time, so the URL carries the session current when the
        // user taps.
        String puid = GalvalioAccountManager.getInstance().getPlatformUserId();
        String ploginToken = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        String phone = GalvalioAccountManager.getInstance().getUserPhone();

        // Appends the values as query parameters to the H5 host; isRegistered is 1 for members and
        // 0 otherwise. Example: bizId 42, cardType 3, member false gives
        // ...&bizId=42&cardType=3&isRegistered=0&mobile=... after the user and token parameters.
        return String.format("%s/app/v2/mcard/apply?puid=%s&ploginToken=%s&bizId=%s&cardType=%s&isRegistered=%s&mobile=%s", AppConfig.getH5Host(), puid, ploginToken, bizId, cardType, member ? 1 : 0, phone);
    }

    /**
     * Fetches base info only to draw the member-card entry; unlike the other requests it is
     * started with refresh() rather than start(), and it neither touches the loading tips nor
     * shows an empty view.
     */
    private void reloadBaseInfo() {
        /** 品牌会员卡重新加载 */
        BrandDetailsBaseInfoRequest baseInfoRequest = new BrandDetailsBaseInfoRequest();
        baseInfoRequest.setBrandId(String.valueOf(brandId));
        baseInfoRequest.setDataCallback(new DataCallback<BrandDetailsBaseInfoModel>() {
            @Override
            public void onResult(BrandDetailsBaseInfoModel result) {
                if (!BrandDetailsHomeFragment.this.isAdded()) {
                    return;
                }

                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    BrandDetailsBaseInfoDataModel dataModel = result.getData();
                    if (dataModel != null) {
                        try {
                            // Exceptions thrown while drawing the entry are caught and printed, so
                            // they do not escape the request callback.
                            renderBaseInfo(dataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        baseInfoRequest.build().refresh();
    }

    private void showEmptyView() {
        // The retry button goes through the base class's requestLoad rather than calling loadAll
        // directly.
        EmptyTipsHelper.showEmptyView(mContentView, ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needReloadOnResume) {
            // The flag is cleared before the reload, so later resumes do not fetch again until the
            // entry is tapped again.
            needReloadOnResume = false;
            reloadBaseInfo();
        }
    }

    @Override
    public boolean isScrollAtTop() {
        // Returns false before the view exists; the layout's root view must be a ScrollView for
        // this cast to hold.
        return mContentView != null ? DragLayoutUtils.isScrollViewAtTop((ScrollView) mContentView) : false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_home_fragment;
    }
}
