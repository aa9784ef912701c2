/*
 * Hosts a store's discount-goods page as two tabs plus a bulletin area, an icon row and an
 * optional floating celebration entrance. onCreate reads the store id and title from the
 * arguments, onInflated binds the bulletin and icon views and decides whether to show the floating
 * image, and getFragmentDelegates turns three resource arrays plus two local arrays into tab
 * definitions. onStartLoading then fires four independent requests keyed by the store id. Their
 * callbacks fill the bulletin, switch to the second tab when daily-sale goods exist, and enable or
 * disable two icons, with the activity request falling back to a coupon request.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.business.supermarket.mvc.controller.BulletinController;
import com.galvalio.o2o.business.supermarket.model.DailySaleGoodsListResultModel;
import com.galvalio.o2o.business.supermarket.model.DiscountBulletinDataModel;
import com.galvalio.o2o.business.supermarket.model.DiscountBulletinListResultModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketCampaignResultDataModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketPosterDataModel;
import com.galvalio.o2o.business.supermarket.mvc.view.BulletinView;
import com.galvalio.o2o.business.supermarket.mvc.view.IconView;
import com.galvalio.o2o.business.supermarket.request.DailySaleGoodsListRequest;
import com.galvalio.o2o.business.supermarket.request.DiscountBulletinListRequest;
import com.galvalio.o2o.business.supermarket.request.SuperMarketCampaignRequest;
import com.galvalio.o2o.business.supermarket.request.SuperMarketPosterRequest;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.galvalio.o2o.business.supermarket.view.CategeryTabView;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 划算商品主页面
 *
 */
@NBSInstrumented
public class DiscountGoodsTabsFragment extends TabHostFragment {

    /**
     * Set only from the extra_store_id argument; without arguments it stays null and is passed as
     * null to every request and tab bundle.
     */
    private String storeId;
    private String title;
    private BulletinView bulletinView;
    private IconView iconView;
    private BulletinController bulletinPresenter;
    private Context context;
    private DragImageView dragImageView;
    /**
     * Read once when the fragment object is created, so the campaign requests never see a later
     * city change.
     */
    private String cityId = PlazaManager.getInstance().getCurrentCityId();
    /**
     * Sent as the category id in both campaign requests; activityType and couponType pick the type
     * for the first request and for the fallback request.
     */
    private String keyword = "";
    private String activityType = "activity";
    private String couponType = "coupon";

    /**
     * Parallel to tabIconIds and to the three resource arrays: index i of each describes the same
     * tab, and getFragmentDelegates builds no tabs if any length differs.
     */
    private Class<?>[] tabFragmentClasses = {
        DiscountGoodsListFragment.class,
        DailySaleGoodsListFragment.class,
    };

    private int[] tabIconIds = {
        R.drawable.tab_supermarket_diamond_selector,
        R.drawable.tab_supermarket_sale_selector,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            storeId = bundle.getString("extra_store_id");
            title = bundle.getString("extra_title");
        }
        // Reuses an existing controller rather than replacing it when onCreate runs again on this
        // instance.
        if(bulletinPresenter == null){
            bulletinPresenter = new BulletinController();
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Falls back to the application context when no view is given; createTabView inflates
        // every tab view with this context.
        context = view == null ? AppContextHolder.getContext() : view.getContext();
        super.onInflated(view, savedInstanceState);
        bulletinView = (BulletinView) view.findViewById(R.id.layout_bulletin_view);
        
        iconView = (IconView) view.findViewById(R.id.supermarket_icon_view);
        // Relies on storeId and title already set by onCreate.
        iconView.bindClickListeners(storeId, title);
        setupCelebrateEntrance();
    }

    private void setupCelebrateEntrance() {
        dragImageView = new DragImageView(getActivity());
        int entranceType = HomeService.getHomeService().getRouter().getEntranceType(true);
        // The image is shown only when the entrance preference is on and the router reports the
        // celebration entrance type; in every other case it is created but hidden, so after
        // onInflated onDestroy has an instance to hide.
        if (AppPrefs.isEntranceEnabled() && entranceType == EntranceType.CELEBRATION.getType()) {
            dragImageView.setImageResource(R.drawable.icon_celebrate_entrance);
            // The listener holds this fragment and uses its activity when tapped.
            dragImageView.setClickListener(new DiscountGoodsTabsFragment$1(this));
            dragImageView.show();
        } else {
            dragImageView.hide();
        }
    }
    @Override
    public List<TabInfo> getFragmentDelegates() {
        List<TabInfo> tabs = new ArrayList<>();
        String[] tabLabels = AppContextHolder.getContext().getResources().getStringArray(R.array.super_market_tab_ids);
        String[] tabTitles = AppContextHolder.getContext().getResources().getStringArray(R.array.super_market_tab_names);
        // control the tab type
        int[] typeLabels = AppContextHolder.getContext().getResources().getIntArray(R.array.super_market_tab_types);

        // All five arrays must be non-null and of equal length; for example, three resource
        // entries against two fragment classes return an empty list and the page shows no tabs.
        if (tabLabels == null || tabTitles == null || typeLabels == null || tabIconIds == null
                || tabLabels.length != tabTitles.length || tabTitles.length != typeLabels.length || typeLabels.length != tabIconIds.length
                || tabIconIds.length != tabFragmentClasses.length) {
            return tabs;
        }
        for (int i = 0; i < tabFragmentClasses.length; i++) {
            TabSpec tabSpec = new TabSpec(tabLabels[i], createTabView(tabTitles[i], tabIconIds[i]));
            // The cast assumes each entry is a Fragment subclass; each tab gets key_label from the
            // resource type array and key_store_id from storeId.
            TabInfo tabInfo = new TabInfo(tabSpec, (Class<? extends Fragment>) tabFragmentClasses[i], buildTabArgs(storeId, typeLabels[i]));
            tabs.add(tabInfo);
        }
        return tabs;
    }

    /**
     * Also called with a literal label of 1 when the daily-sale callback selects the second tab.
     */
    private Bundle buildTabArgs(String storeId, int typeLabel) {
        Bundle args = new Bundle();
        args.putInt("key_label", typeLabel);
        args.putString("key_store_id",  storeId);
        return args;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.supermarket_goods_tab_list;
    }

    @Override
    protected void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        // Positions follow tabFragmentClasses order, 0 for DiscountGoodsListFragment and 1 for
        // DailySaleGoodsListFragment; any other position logs nothing.
        if (position == 0) {
            // 商品
            SupermarketStatLogger.trackGoodsTab(storeId);
        } else if (position == 1) {
            // 活动商品
            SupermarketStatLogger.trackPromoGoodsTab(storeId);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    private CategeryTabView createTabView(String content, int resId) {
        CategeryTabView tabView = CategeryTabView.inflate(context);
        tabView.setTabInfo(content, resId);
        return tabView;
    }
    
    /**
     * The four requests run independently and their callbacks may arrive in any order; only the
     * bulletin request drives the loading view.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        loadBulletins();
        loadDailySaleGoods();
        loadPosters();
        loadActivityEntrance();
    }
    
    public void loadBulletins() {
        DiscountBulletinListRequest request = new DiscountBulletinListRequest();
        // Asks for the first page of at most 99 bulletins.
        request.setStoreId(storeId).setLimit(99).setOffset(0)
            .setCallback(new DataCallback<DiscountBulletinListResultModel>() {
                @Override
                public void onDataCallback(DiscountBulletinListResultModel result) {
                    handleResult(result);
                }
                // The loading view is dismissed on every callback, including a null or failed
                // result; bulletins are shown only when the status is a success.
                public void handleResult(DiscountBulletinListResultModel result){
                    dismissLoadingView();
                    if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                        showBulletins(result.getData());
                    }
                }
                
            });
        request.build().execute();
        showLoadingView();
    }
    
    private void showBulletins(DiscountBulletinDataModel bulletinDataModel) {
        // Binds when the model exists and its list is null or non-empty, and hides when the model
        // is null or the list is empty; a model with an empty list hides the view, while one with
        // a null list is still bound.
        if (bulletinDataModel != null && (bulletinDataModel.getList() == null || bulletinDataModel.getList().size() != 0)) {
            bulletinPresenter.bind(bulletinView, bulletinDataModel);
        } else {
            bulletinPresenter.hide(bulletinView);
        }
    }

    /**
     * Releases the bulletin controller when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(bulletinPresenter!=null){
            bulletinPresenter.release();
        }
    }

    @Override
    public void onDestroy() { 
        // Null when onInflated never ran; otherwise the floating image is hidden before the
        // fragment is destroyed.
        if (dragImageView != null) {
            dragImageView.hide();
        }
        super.onDestroy();
    }

    private void loadDailySaleGoods() {
        DailySaleGoodsListRequest request = new DailySaleGoodsListRequest();
        // Asks for the first ten daily-sale goods; the result only decides which tab is selected,
        // not what that tab lists.
        request.setStoreId(storeId).setPageSize(10).setOffset(0)
                .setDataCallback(new DataCallback<DailySaleGoodsListResultModel>() {
                    @Override
                    public void onDataCallback(DailySaleGoodsListResultModel result) {
                        handleResult(result);
                    }

                    public void handleResult(DailySaleGoodsListResultModel result) {
                        // While still attached and with at least one daily-sale item, the second
                        // tab is selected with a label of 1; an empty, null or failed result
                        // leaves the current tab unchanged.
                        if (isAdded() && result != null && result.getData() != null && result.getData().getList() != null 
                                && result.getData().getList().size() > 0) {
                           //当有的时候默认选中
                            selectTab(1, buildTabArgs(storeId, 1) );
                            
                        }
                    }
                });
        request.build().execute();
    }

    private void loadPosters() {
        SuperMarketPosterRequest posterRequest = new SuperMarketPosterRequest();
       posterRequest.setStoreId(storeId);
       posterRequest.setCallback(new DataCallback<SuperMarketPosterDataModel>() {

            @Override
            public void onDataCallback(SuperMarketPosterDataModel result) {
                handleResult(result);
            }
            public void handleResult(SuperMarketPosterDataModel result){
                // Icon 1 is updated only while attached and after onInflated has found iconView.
                if(isAdded() && iconView!=null ){
                    // A non-empty images string makes icon 1 clickable with the active poster
                    // background; a null result, null data or empty string disables it with the
                    // inactive background.
                    if(result!=null&&result.getData()!=null&& !TextUtils.isEmpty(result.getData().getImages())){
                        iconView.getSupermarketIcon1().setClickable(true);
                        iconView.getSupermarketIconImage1().setBackgroundResource(R.drawable.a_poster);
                    }else{
                        iconView.getSupermarketIcon1().setClickable(false);
                        iconView.getSupermarketIconImage1().setBackgroundResource(R.drawable.a_poster_n);
                    }
                }
            }
        });
       posterRequest.build().execute();
    }
    /**
     * First of up to two requests that decide icon 2; it asks for ten activity campaigns in the
     * current city and store.
     */
    private void loadActivityEntrance(){
        SuperMarketCampaignRequest request = new SuperMarketCampaignRequest();
        request.setType(activityType).setOffset(0).setSize(10).setCityId(cityId).setStoreId(storeId).setCateId(keyword).setCallback(new DataCallback<SuperMarketCampaignResultDataModel>() {

            @Override
            public void onDataCallback(SuperMarketCampaignResultDataModel data) {
                handleResult(data);
            }
            public void handleResult(SuperMarketCampaignResultDataModel result){
                if(isAdded()){
                    // Any activity campaign enables icon 2 and ends the chain without a coupon
                    // request.
                    if(result!=null&&result.getData()!=null&&result.getData().getList()!=null&&result.getData().getList().size()>0){
                        iconView.getSupermarketIcon2().setClickable(true);
                        iconView.getSupermarketIconImage2().setBackgroundResource(R.drawable.a_activity);
                    }else{
                        // An empty or failed activity result falls back to the coupon request, so
                        // icon 2 is disabled only when both come back empty: activity 0 with
                        // coupon 3 enables it, activity 0 with coupon 0 disables it.
                        loadCouponEntrance();
                    }
                }
            }
        });
        request.build().execute();
    }
    /**
     * Same request as loadActivityEntrance but with the coupon type; called only from that
     * request's callback.
     */
    private void loadCouponEntrance(){
        SuperMarketCampaignRequest request = new SuperMarketCampaignRequest();
        request.setType(couponType).setOffset(0).setSize(10).setCityId(cityId).setStoreId(storeId).setCateId(keyword).setCallback(new DataCallback<SuperMarketCampaignResultDataModel>() {

            @Override
            public void onDataCallback(SuperMarketCampaignResultDataModel data) {
                handleResult(data);
            }
            public void handleResult(SuperMarketCampaignResultDataModel result){
                if(isAdded()){
                    if(result!=null&&result.getData()!=null&&result.getData().getList()!=null&&result.getData().getList().size()>0){
                        iconView.getSupermarketIcon2().setClickable(true);
                        iconView.getSupermarketIconImage2().setBackgroundResource(R.drawable.a_activity);
                    }else{
                        // Reached when the coupon list is also empty or the request failed.
                        iconView.getSupermarketIcon2().setClickable(false);
                        iconView.getSupermarketIconImage2().setBackgroundResource(R.drawable.a_activity_n);
                    }
                }
            }
        });
        request.build().execute();
    }
}
