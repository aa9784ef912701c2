/*
 * Builds a location-driven plaza home screen: a location listener supplies coordinates (or a
 * cached or city-name fallback), and loadPlazaData then reverse-geocodes the point, resolves a
 * city id and fires five PlazaPresenter requests whose results come back through the
 * PlazaViewCallback methods and fill separate sections. The latitude, longitude and cityId fields
 * are shared state, written by the location listener or an address picked on another screen, and
 * read later by the callbacks and by click handlers at click time. An ad banner is loaded after
 * the news result arrives, and that result decides whether the banner goes at the start or the end
 * of the main column. Setup in onInflated must run before the first location request, because
 * every load path ends in the presenter and in views created there.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.event.AppEventBus;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.o2o.business.home.activity.GouwuPopularBuyActivity;
import com.galvalio.o2o.business.home.activity.photopaper.LocationListActivity;
import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.plaza.model.BrandModel;
import com.galvalio.o2o.business.plaza.model.PlazaNewsModel;
import com.galvalio.o2o.business.plaza.model.PlazaToSignModel;
import com.galvalio.o2o.business.plaza.presenter.PlazaPresenter;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.galvalio.o2o.business.plaza.utils.PlazaLocationSettings;
import com.galvalio.o2o.business.plaza.view.PlazaBrandItemView;
import com.galvalio.o2o.business.plaza.view.PlazaErrorTipView;
import com.galvalio.o2o.business.plaza.view.PlazaHomeItemView;
import com.galvalio.o2o.business.plaza.view.PlazaHomeNewsView;
import com.galvalio.o2o.business.plaza.view.PlazaHomeViewPage;
import com.galvalio.o2o.business.plaza.view.PlazaToSignView;
import com.galvalio.o2o.business.plaza.view.PlazaViewCallback;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.shopping.view.MyTrialTabView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewContextUtils;
import com.mirero.rpc.http.callback.DataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PlazaViewCallback so the presenter created in onInflated can hand each loaded section
 * back here; every callback checks getActivity() because answers can arrive after the fragment has
 * detached.
 */
public class PlazaHomeFragment extends AsyncLoadFragment implements PlazaViewCallback {
    private TextView addressView;
    private LinearLayout allViews;
    private View contentContainer;
    private RecyclerView discountsList;
    private LinearLayout storePage;
    private LinearLayout brandPage;
    private View loadMoreView;
    private TabLayout tabLayout;
    private PlazaHomeViewPage viewPager;
    private PlazaHomeNewsView newsView;
    private PlazaToSignView toSignView;
    private PlazaPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private AdCommercialListContainer adContainer;

    /**
     * Created in initSearch and destroyed in onDestroyView; it stays null if creation threw, and
     * loadPlazaData checks for that before reverse-geocoding.
     */
    private GeoCoder geoCoder;

    /**
     * Name and location text of the current place, filled either by the reverse-geocode result or
     * by an address picked on the location list screen, and passed back to that screen when the
     * address bar is tapped.
     */
    String address;
    String addressLocation;

    /**
     * Kept as strings because they are passed straight into presenter requests and activity
     * starts; both stay null until a fix, a cached location or a picked address supplies them.
     */
    String latitude;
    String longitude;
    String cityId;

    /**
     * Set on the first location callback, even one with no location, so onResume and
     * setUserVisibleHint can tell "not asked yet" apart from "asked but got no coordinates".
     */
    private boolean locationReceived = false;
    /**
     * Records where the ad container currently sits, so ensureAdContainer only moves it when the
     * requested placement changes.
     */
    private boolean adAtTop = true;
    /**
     * Limits the location permission dialog to one showing per fragment instance.
     */
    private boolean permissionDialogShown = false;

    /**
     * Mirrors the last setUserVisibleHint value; ad switch tracking and auto-scroll depend on it.
     */
    private boolean visibleToUser = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The map SDK is initialized with the application context before onInflated runs, because
        // initSearch creates the GeoCoder from it.
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            try {
                SDKInitializer.initialize(getActivity().getApplicationContext());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        // Tapping the address opens the location list with the current address and location, and
        // the result later comes back through the address_event observer set up in initSearch.
        addressView = (TextView) contentView.findViewById(R.id.plaza_home_address);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "1003" source id is the same value the address_event observer in initSearch
                // filters on, so only results from this launch update this fragment.
                LocationListActivity.start(getContext(), address,addressLocation,"1003",false);
                PlazaBrandTracker.trackLocation();
            }
        });
        allViews = (LinearLayout) contentView.findViewById(R.id.all_views);
        newsView = (PlazaHomeNewsView) contentView.findViewById(R.id.plaza_news_container);
        discountsList = (RecyclerView) contentView.findViewById(R.id.plaza_discounts);
        loadMoreView = contentView.findViewById(R.id.plaza_discounts_loadmore);
        contentContainer = contentView.findViewById(R.id.content_container);
        // initPager must run before initTabs, because setupWithViewPager builds the tabs from the
        // pager adapter's page count and initTabs then looks the tabs up by index.
        initPager(contentView);
        initTabs(contentView);
        initSearch(contentView);
        toSignView = (PlazaToSignView) contentView.findViewById(R.id.plaza_to_sign_container);
        // The presenter has to exist before the location listener is registered below, since any
        // location callback ends in loadPlazaData, which calls the presenter.
        presenter = new PlazaPresenter(this);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refash);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not reload directly: it asks for location again, and the
                // whole location, geocode and load chain reruns from the listener.
                LocationManager2.getInstance().addGpsListener(locationListener);
            }
        });
        // Placeholder text shown until the location listener or the geocode result replaces it.
        addressView.setText("定位中...");
        showLoadingView();
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    @Override
    public void onDestroyView() {
        // Drops the address_event subscription and releases the GeoCoder, whose result listener
        // writes into addressView.
        super.onDestroyView();
        AppEventBus.getInstance().removeEvent("address_event");
        if (geoCoder != null)
            geoCoder.destroy();
    }

    @Override
    protected LoadingView createLoadingView() {
        // The loading overlay is attached to the activity's decor view rather than to the
        // fragment's layout; if there is no decor view, no loading view is created.
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        if (decorView == null) {
            return null;
        }
        LoadingViewAdapter mLoadingView = new LoadingViewAdapter(decorView);
        mLoadingView.setCancelable(true);
        return mLoadingView;
    }

    /**
     * Left empty because loading is started by the location listener, not by the base class.
     */
    @Override
    protected void onStartLoading() {
    }

    private void initSearch(View mMainView) {
        // Picked addresses arrive as an Intent on the app event bus; they are observed on the main
        // thread because handleAddressIntent touches views and starts the loads.
        AppEventBus.getInstance().observe("address_event",Intent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Intent>() {
            @Override
            public void accept(@NonNull Intent intent) throws Exception {
                if(intent != null && "1003".equals(intent.getStringExtra("source_id"))) {
                    handleAddressIntent(intent);
                }
            }
        });

        mMainView.findViewById(R.id.common_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchService.getInstance().getSearchProvider().openSearch(view.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH");
                PlazaBrandTracker.trackSearch();
            }
        });
        try{
            // Creation may throw if the SDK failed to initialize; geoCoder then stays null and
            // loadPlazaData skips reverse geocoding.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    if (reverseGeoCodeResult != null && !CollectionUtils.isEmpty(reverseGeoCodeResult.getPoiList())) {
                        final List<PoiInfo> lists =reverseGeoCodeResult.getPoiList();
                        if (lists.size() > 0) {
                            address = lists.get(0).name;
                            if(lists.get(0).location != null) {
                                addressLocation = lists.get(0).location.toString();
                            }else {
                                addressLocation = "";
                            }
                            addressView.setText(lists.get(0).name + " ");
                        }
                    }
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Reverse geocoding and city lookup run only when a location object is given; for fallback and
     * picked-address calls the previous cityId is kept, and latitude and longitude may be null. If
     * the city name has no match, cityId also keeps its old value.
     */
    private void loadPlazaData(String latitude, String longitude, GalvalioLocation location) {
        if (location != null) {
            final LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (geoCoder != null)
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
            CityItemModel item = PlazaManager.getInstance().getCityByName(location.getCity());
            if (item != null) {
                cityId = item.getCityId();
            }
        }

        // Hides any error tip left by onLoadStarted, since a new load is starting.
        getContentView().findViewById(R.id.error_tip_view).setVisibility(View.GONE);
        showLoadingView();
        // The five requests run independently; each section is filled by its own callback in
        // whatever order they return.
        presenter.loadPlazaNews(cityId);
        // Asks for page 1 with 6 items; onFindGoodsLoaded hides the whole section unless more than
        // 3 come back.
        presenter.loadFlashBuyGoods(1, 6, latitude, longitude, cityId);
        // Asks for page 1 with 3 items; the "more" row of the store page is shown only when
        // exactly 3 arrive.
        presenter.loadStoreSquare(1, 3, latitude, longitude, cityId);
        presenter.loadBrands(latitude, longitude, cityId);
        presenter.loadPlazaToSign(cityId);
    }

    /**
     * The swipe-refresh spinner serves as the loading indicator.
     */
    @Override
    public void showLoadingView() {
        if (refreshLayout != null) {
            // The layout is measured first so the spinner has a size when refreshing is switched
            // on before the first layout pass.
            refreshLayout.measure(0, 0);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.plaza_home_fragment;
    }

    @Override
    public void onFindGoodsLoaded(FindGoodsItemModel model) {
        if (getActivity() == null) {
            return;
        }
        // The section container is the list's parent; with 3 or fewer items (for example 3 of the
        // 6 requested) it is hidden, while 4 or more show the horizontal list.
        if (model == null || model.getList() == null || model.getList().size() <= 3) {
            ((View) discountsList.getParent()).setVisibility(View.GONE);
            return;
        }
        ((View) discountsList.getParent()).setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every result, so a refresh replaces the list
        // entirely.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        discountsList.setLayoutManager(lm);
        discountsList.setAdapter(new DiscountsGoodsAdapter(model.getList()));
        loadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared latitude, longitude and cityId are read when the button is clicked,
                // not when the goods were loaded.
                GouwuPopularBuyActivity.start(v.getContext(), "精选优惠", latitude, longitude, cityId);
                PlazaBrandTracker.trackGoodsMore();
            }
        });
    }

    @Override
    public void onStoreSquareLoaded(StoreSquareModel mSquareModel) {
        if (getActivity() == null) {
            return;
        }
        // The content container is made visible by the store or brand result, whichever arrives
        // first.
        contentContainer.setVisibility(View.VISIBLE);
        ((LinearLayout) storePage.findViewById(R.id.plaza_home_pb_container)).removeAllViews();
        final List<StoreSquareModel.Item> list = mSquareModel.getList();
        for (int i = 0; i < list.size(); i++) {
            PlazaHomeItemView itemView = PlazaHomeItemView.inflate(getActivity());
            itemView.bindItem(list.get(i));
            if (i == list.size() - 1) {
                // The last item hides its divider, so the list ends without a trailing line.
                itemView.findViewById(R.id.new_shopping_division).setVisibility(View.GONE);
            }
            ((LinearLayout) storePage.findViewById(R.id.plaza_home_pb_container)).addView(itemView);
            // One area-switch event is tracked per bound item, with the item index as a string.
            PlazaBrandTracker.trackPlazaAreaSwitch(i + "");
            // The same bottom "more" listener is set on every pass, so the one from the last pass
            // is what a click runs.
            storePage.findViewById(R.id.plaza_home_pb_bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local cityId shadows the field: the GPS city id is preferred, and when
                    // it is empty the first store's city id is used instead.
                    String cityId = PlazaManager.getInstance().getGPSLocationCityId();
                    if (!TextUtils.isEmpty(cityId)) {
                        FindMorePlazaListActivity.start(getActivity(), cityId, longitude, latitude);
                    } else {
                        FindMorePlazaListActivity.start(getActivity(), list.get(0).getCityId(), longitude, latitude);
                    }
                    PlazaBrandTracker.trackPlazaListMore();
                }
            });
        }
        // Exactly 3 items means the full page size requested in loadPlazaData was returned, so
        // more may exist; with fewer the "more" row is hidden.
        if (list.size() == 3) {
            storePage.findViewById(R.id.plaza_home_pb_bottom).setVisibility(View.VISIBLE);
        } else {
            storePage.findViewById(R.id.plaza_home_pb_bottom).setVisibility(View.GONE);
        }
        if (list.size() == 0) {
            PlazaErrorTipView view = (PlazaErrorTipView) ViewUtils.newInstance(getActivity(), R.layout.plaza_home_error_tip_view);
            float d = getResources().getDisplayMetrics().density;
            // The empty-state tip is 300 dp tall, converted to pixels with the screen density; at
            // density 2.0 that is 600 px.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * d)));
            view.show(R.drawable.plaza_no_info, "当前定位的区域还没有广场信息换个地方试试吧～", null);
            view.setVisibility(View.VISIBLE);
            ((LinearLayout) storePage.findViewById(R.id.plaza_home_pb_container)).addView(view);
            storePage.findViewById(R.id.plaza_home_pb_bottom).setVisibility(View.GONE);
        }
        // The pager is told its current child again after the visible page's content changes.
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setChildIndex(0);
        }
    }

    /**
     * Mirrors onStoreSquareLoaded for the brand page; a null data object leaves the page cleared
     * with no items, no tip and no change to the "more" row.
     */
    @Override
    public void onBrandLoaded(final BrandModel.Data data) {
        if (getActivity() == null) {
            return;
        }
        contentContainer.setVisibility(View.VISIBLE);
        ((LinearLayout) brandPage.findViewById(R.id.plaza_home_pb_container)).removeAllViews();
        if (data != null) {
            List<BrandModel.Brand> list = data.getList();
            for (int i = 0; i < list.size(); i++) {
                PlazaBrandItemView itemView = PlazaBrandItemView.inflate(getActivity());
                // Each brand view gets its index and the current coordinates when it is bound.
                itemView.bindBrand(list.get(i), i, latitude, longitude);
                if (i == list.size() - 1) {
                    itemView.findViewById(R.id.new_shopping_division).setVisibility(View.GONE);
                }
                ((LinearLayout) brandPage.findViewById(R.id.plaza_home_pb_container)).addView(itemView);
                brandPage.findViewById(R.id.plaza_home_pb_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "more" link opens the server-supplied more URL in an H5 page, with
                        // the city and coordinates read when the link is clicked.
                        H5Service.getH5Service().from(getContext()).cityId(cityId).latitude(latitude).longitude(longitude)
                                .url(data.getMoreUrl()).open();
                        PlazaBrandTracker.trackBrandMore();
                    }
                });
            }
            // Same page-size rule as the store page: the "more" row appears only for exactly 3
            // brands.
            if (list.size() == 3) {
                brandPage.findViewById(R.id.plaza_home_pb_bottom).setVisibility(View.VISIBLE);
            } else {
                brandPage.findViewById(R.id.plaza_home_pb_bottom).setVisibility(View.GONE);
            }
            if (list.size() == 0) {
                PlazaErrorTipView view = (PlazaErrorTipView) ViewUtils.newInstance(getActivity(), R.layout.plaza_home_error_tip_view);
                float d = getResources().getDisplayMetrics().density;
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * d)));
                view.show(R.drawable.plaza_no_info, "当前定位的区域还没有品牌信息换个地方试试吧～", null);
                view.setVisibility(View.VISIBLE);
                ((LinearLayout) brandPage.findViewById(R.id.plaza_home_pb_container)).addView(view);
                brandPage.findViewById(R.id.plaza_home_pb_bottom).setVisibility(View.GONE);
            }
        }
        // Index 1 is the brand page; the pager refreshes its child only when that page is the one
        // showing.
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setChildIndex(1);
        }
    }

    @Override
    public void onNewsLoaded(PlazaNewsModel model) {
        if (getActivity() == null) {
            return;
        }
        // The news result also decides ad placement: with no news data the ad goes to index 0 of
        // the main column, and with more than 2 news items loadAdData(true) appends it at the end.
        if (model == null || model.getData() == null) {
            newsView.setVisibility(View.GONE);
            loadAdData(false);
        } else {
            //如果新闻列表大于2条，广告放在新闻下面，否则放在新闻上面
            if (model.getData().getList() != null && model.getData().getList().size() > 2) {
                loadAdData(true);
            } else {
                loadAdData(false);
            }
            // cityId is passed so the news view can use the city resolved in loadPlazaData.
            newsView.bind(model.getData(), cityId);
        }
    }

    @Override
    public void onToSignLoaded(PlazaToSignModel.Data data) {
        if (getActivity() == null) {
            return;
        }
        // The sign section gets the shared city and coordinates as they are when this result
        // arrives.
        toSignView.showNearbySign(data, cityId, latitude, longitude);
    }

    @Override
    public void onLoadStarted() {
        if (getActivity() == null) {
            return;
        }
        // Shows the full-screen error tip with a retry action; the next loadPlazaData call hides
        // it again.
        final PlazaErrorTipView errorView = (PlazaErrorTipView) getContentView().findViewById(R.id.error_tip_view);
        errorView.setVisibility(View.VISIBLE);
        errorView.show(R.drawable.palza_no_network, "还没有链接网络哦～", new PlazaErrorTipView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry restarts from location, like pull-to-refresh, rather than reissuing the
                // presenter requests directly.
                errorView.hide();
                showLoadingView();
                LocationManager2.getInstance().addGpsListener(locationListener);
            }
        });
    }

    @Override
    public void onLoadFailed() {
        // Stops both the base loading view and the swipe spinner started by showLoadingView.
        dismissLoadingView();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadAdData(final boolean atTop) {
        BannerAllocationRequest request = new BannerAllocationRequest();
        // The ad slot is chosen by a fixed resource alias together with the current cityId; the
        // result is dropped if the fragment has detached.
        request.setResourceAlias("fa8b6a2c3246903fe5a829050ade4873").setCityId(cityId).setCallback(new DataCallback<AdCommercialResponseModel>() {
            @Override
            public void onDataCallback(AdCommercialResponseModel model) {
                if (getActivity() != null) {
                    showAds(model, atTop);
                }
            }
        });
        request.build().execute();
    }

    /**
     * The container is created lazily on the first ad result and reused afterwards; it starts
     * hidden, and showAds decides its visibility.
     */
    private void ensureAdContainer(boolean atTop) {
        if (adContainer == null) {
            adContainer = AdCommercialListContainer.inflateFromContext(getContext(), R.layout.advertise_commercial_list_container);
            adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
            RelativeLayout layout = (RelativeLayout) adContainer.findViewById(R.id.advertise_layout);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // The banner height is 0.312 of the screen width; for a 1080 px wide screen that gives
            // (int) 336.96 = 336 px.
            params.height = (int) (0.312 * (double) ScreenUtils.getScreenWidth(AppContextHolder.getAppContext()));
            layout.setLayoutParams(params);
            adContainer.setVisibility(View.GONE);
            // atTop true appends the container at the end of the column, while false inserts it at
            // index 0.
            if (atTop) allViews.addView(adContainer);
            else allViews.addView(adContainer, 0);
        }
        // On later results the container is moved only when the placement differs from adAtTop; on
        // first creation with atTop false this removes and re-adds it at index 0 and records the
        // new placement.
        if (atTop != adAtTop) {
            allViews.removeView(adContainer);
            if (atTop) allViews.addView(adContainer);
            else allViews.addView(adContainer, 0);
            adAtTop = atTop;
        }
    }

    private void showAds(AdCommercialResponseModel model, boolean atTop) {
        ensureAdContainer(atTop);
        if (model != null && model.getData() != null) {
            // A response with an empty impression list hides the container; only a non-empty list
            // shows it.
            if (CollectionUtils.isEmpty(model.getData().getImpressionList())) {
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                final List<AdCommercialImpressionModel> imps = model.getData().getImpressionList();
                adContainer.setData(imps);
                adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
                    @Override
                    public void onImageClick(AdCommercialImpressionModel item) {
                        // Click tracking uses the same alias as the request along with the frame
                        // index and impression id, then hands the item to the ad tracking manager.
                        PlazaBrandTracker.trackBottomBannerClick("fa8b6a2c3246903fe5a829050ade4873", "", "", item.getFrameIndex(), item.getImpressionId());
                        AdTrackingManager.trackClicks(item);
                    }
                });
                adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                    @Override
                    public void onImageShow(int frame, AdCommercialImpressionModel item) {
                        // Frame switches are tracked only while the tab is visible, so
                        // auto-scrolling in the background does not count as views.
                        if (visibleToUser) {
                            PlazaBrandTracker.trackBottomBannerSwitch("fa8b6a2c3246903fe5a829050ade4873", "", "", item.getFrameIndex(), item.getImpressionId());
                        }
                    }
                });
                // If the ads arrive while the tab is hidden, auto-scroll is stopped;
                // setUserVisibleHint restarts it when the tab is shown.
                if (!visibleToUser) {
                    adContainer.cancelAutoScroll();
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before any other step so showAds and the show listener see the current
        // visibility.
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            PlazaBrandTracker.trackSwitch();
            if (adContainer != null) {
                adContainer.scheduleAutoScroll();
            }
            // The dialog appears only when a location callback has already run, no coordinates
            // were obtained from a fix, the cache or a picked address, and it has not been shown
            // before.
            if (locationReceived && latitude == null && !permissionDialogShown) {
                permissionDialogShown = true;
                showLocationPermissionDialog();
            }
        } else {
            // 当用户滑走该tab时暂停自动滚动
            if (adContainer != null) {
                adContainer.cancelAutoScroll();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen retries location only when an earlier attempt finished without
        // coordinates; once latitude is set, resuming does not reload.
        if (latitude == null && locationReceived) {
            showLoadingView();
            LocationManager2.getInstance().addGpsListener(locationListener);
        }
    }

    /**
     * Registered from onInflated, pull-to-refresh, retry and onResume; each registration leads
     * back here and then to a full reload.
     */
    private LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationReceived(GalvalioLocation location) {
            locationReceived = true;
            if (location != null) {
                location.getCity();
                addressView.setText(location.getCity() + " ");
                // Coordinates are stored as strings before loadPlazaData, so both the load and
                // later click handlers see the new fix.
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                loadPlazaData(latitude, longitude, location);
            } else {
                // With no fresh fix, a cached location is used if it has a city name.
                GalvalioLocation mLocation = LocationManager2.getInstance().readCachedLocation();
                if (mLocation != null && mLocation.getCity() != null) {
                    addressView.setText(mLocation.getCity() + " ");
                    latitude = String.valueOf(mLocation.getLatitude());
                    longitude = String.valueOf(mLocation.getLongitude());
                    loadPlazaData(latitude, longitude, mLocation);
                } else {
                    // Last fallback: the current city name is shown and the load runs with
                    // whatever coordinates are already stored, null on a first run, and no
                    // location, so cityId is not re-resolved.
                    addressView.setText(PlazaManager.getInstance().getCurrentCityName() + " ");
                    loadPlazaData(latitude, longitude, null);
                }
            }
        }
    };

    private void initPager(View mMainView) {
        viewPager = (PlazaHomeViewPage) mMainView.findViewById(R.id.plaza_view_pager);
        // Both pages are held in this list, so their views and content live on when the pager
        // removes them from its container.
        final List<LinearLayout> views = new ArrayList<>();
        //广场
        storePage = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.plaza_home_fragment_pb_container, null);
        ((TextView) storePage.findViewById(R.id.plaza_home_pb_bottom)).setText("查看更多广场");
        views.add(storePage);
        //品牌
        brandPage = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.plaza_home_fragment_pb_container, null);
        ((TextView) brandPage.findViewById(R.id.plaza_home_pb_bottom)).setText("查看更多品牌");
        views.add(brandPage);

        // Each page view is its own key object: instantiateItem adds and returns the view, and
        // isViewFromObject compares by identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selection handling is enclosed by trace engine enter and exit calls.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // The pager is told which child is current, and the matching tab event is tracked.
                viewPager.setChildIndex(position);
                if (position == 0) {
                    PlazaBrandTracker.trackPlazaTab();
                } else if (position == 1) {
                    PlazaBrandTracker.trackBrandTab();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initTabs(View mMainView) {
        tabLayout = (TabLayout) mMainView.findViewById(R.id.plaza_tabs);
        // This creates one tab per adapter page, two here, which getTabAt below relies on; the
        // loop's two labels must match that count.
        tabLayout.setupWithViewPager(viewPager);
        List<String> list = new ArrayList<>();
        list.add("广场");
        list.add("品牌");
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            MyTrialTabView tabView;
            if (i == 0) {
                // The first and second tabs use separate left and right layouts.
                tabView = MyTrialTabView.inflateTab(getContext(), R.layout.plaza_home_tab_view_left);
            } else {
                tabView = MyTrialTabView.inflateTab(getContext(), R.layout.plaza_home_tab_view_right);
            }
            tabView.setText(list.get(i));
            if (i == 0) {
                // The first tab starts selected to match the pager's initial page; the listener
                // below keeps the custom views' selected state in step afterwards.
                tabView.setSelect(true);
            } else {
                tabView.setSelect(false);
            }
            tab.setCustomView(tabView);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof MyTrialTabView) {
                    ((MyTrialTabView) view).setSelect(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof MyTrialTabView) {
                    ((MyTrialTabView) view).setSelect(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Applies an address picked on the location list screen: its name is shown, and its location
     * text is parsed into coordinates for a reload.
     */
    private void handleAddressIntent(Intent data){
        if (data!= null){
            address = data.getStringExtra("address");
            addressLocation = data.getStringExtra("location");
            if(!TextUtils.isEmpty(address)){
                // The text is set through post, so it runs on the view's message queue.
                addressView.post(new Runnable() {
                    @Override
                    public void run() {
                        addressView.setText(address + " ");
                    }
                });
            }
            try{
                // The location text is expected to be "key:value,key:value", with latitude first;
                // for example "a:30.5,b:114.3" gives latitude "30.5" and longitude "114.3". A null
                // or malformed value throws before the fields are assigned, so the stored
                // coordinates stay as they were.
                final String[] location = addressLocation.split(",");
                final String latitude = location[0].split(":")[1];
                final String longitude = location[1].split(":")[1];
                PlazaHomeFragment.this.latitude = latitude;
                PlazaHomeFragment.this.longitude=  longitude;
                // Passes no location object, so no reverse geocode runs and the previous cityId is
                // kept.
                loadPlazaData(latitude,longitude,null);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void showLocationPermissionDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            // 当前activity已销毁，不再弹窗
            return;
        }
        // The right button opens the system location settings; either button then dismisses the
        // dialog.
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription("允许“悦购”在您使用该应用时访问您的位置吗？")
                .setRightText("允许")
                .setLeftText("不允许")
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_right_common_dialog:
                                try {
                                    PlazaLocationSettings.openLocationSettings(getContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                        if (dialog.isShowing()) {
                            // dismissAllowingStateLoss lets the dialog close even after the
                            // activity's state has been saved.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * Horizontal list adapter for the discount goods; it holds the list from one onFindGoodsLoaded
     * result.
     */
    class DiscountsGoodsAdapter extends RecyclerView.Adapter<DiscountsGoodsAdapter.GoodsViewHolder> {
        private List<FindGoodsItemModel.Item> items;

        private DiscountsGoodsAdapter(List<FindGoodsItemModel.Item> items) {
            this.items = items;
        }

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.plaza_discounts_goods_item, parent, false);
            return new GoodsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, int position) {
            final FindGoodsItemModel.Item item = items.get(position);
            // The item is stored as the name view's tag.
            holder.name.setTag(item);
            holder.image.setImageUrl(item.getPic());
            holder.name.setText(item.getTitle());
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (item != null) {
                            String url = item.getDetailUrl();
                            if (TextUtils.isEmpty(url)) {
                                // When an item has no detail URL, the flash-buy page URL is built
                                // from its id and promotion code.
                                url = H5Pages.FLASHBUY_GOODS.getUrl(item.getId(), item.getPromotionCode());
                            }
                            H5Service.getH5Service().from(ViewContextUtils.getContext(v)).targetActivity(ShadowH5Activity.class)
                                    .url(url).withTitle(true).open();
                            // Click tracking uses the item's own index field, not the adapter
                            // position.
                            PlazaBrandTracker.trackGoodsClick(String.valueOf(item.mIndex), item.getId());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows as "12.5"
            // and 12.0 as "12".
            DecimalFormat df = new DecimalFormat("0.##");
            //价格
            double price = 0;
            try {
                // A price that does not parse as a number stays 0 and shows as "0".
                price = Double.valueOf(item.getPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double originalPrice = 0;
            try {
                originalPrice = Double.valueOf(item.getOriPrice());
            } catch (NumberFormatException el) {
                el.printStackTrace();
            }
            //价格
            holder.discountPrice.setText(ResourceUtils.getString(R.string.new_shopping_price, df.format(price)));
            holder.price.setText(ResourceUtils.getString(R.string.new_shopping_price, df.format(originalPrice)));
            // A switch event is tracked on every bind, so it fires again when a scrolled-away item
            // is bound anew.
            PlazaBrandTracker.trackGoodsSwitch(String.valueOf(item.mIndex), item.getId());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class GoodsViewHolder extends RecyclerView.ViewHolder {
            GalvalioImageView image;
            TextView name;
            TextView discountPrice;
            TextView price;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                image = (GalvalioImageView) itemView.findViewById(R.id.image);
                name = (TextView) itemView.findViewById(R.id.name);
                discountPrice = (TextView) itemView.findViewById(R.id.discount_price);
                price = (TextView) itemView.findViewById(R.id.price);
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
                // which draws the original price crossed out.
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }
}
