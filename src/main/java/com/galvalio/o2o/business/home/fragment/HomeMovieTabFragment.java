/*
 * Shows the home movie tab: a header with hot films, an ad banner and resource banners, a filter
 * bar with area, brand, sort and feature menus, and a paged list of cinemas that match those
 * choices. When a load starts, requestData first binds cached films and cinemas to the header
 * once. It then zips three background fetches and binds the combined model to the header again on
 * the main thread. Filter listeners built in bindFilters write the id and feature fields that
 * fetchCinemas reads on every page load, and each selection ends in reloadData. The header
 * controller is created lazily by whichever of loadCachedData, onHotRecommendLoaded or
 * setUserVisibleHint runs first.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ToggleButton;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.home.model.HomeMovieResourceModel;
import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.movie.home.model.StoreMovieCinemasModel.CinemaModel;
import com.galvalio.movie.home.model.StoreMovieFilterModel;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel.MovieItem;
import com.galvalio.movie.home.model.StoreMovieHotRecommendAdModel;
import com.galvalio.movie.home.mvc.adapter.CinemaAdapter;
import com.galvalio.movie.home.mvc.controller.HomeMovieHeadController;
import com.galvalio.movie.home.mvc.view.HomeMovieHeadContainer;
import com.galvalio.movie.home.request.HomeMovieBannerRequest;
import com.galvalio.movie.home.request.StoreMovieCinemasRequest;
import com.galvalio.movie.home.request.StoreMovieFilterRequest;
import com.galvalio.movie.home.request.StoreMovieHotFilmRequest;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.movie.utils.MovieDeviceUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.home.food.subscribe.DataOnSubscribe;
import com.galvalio.o2o.business.home.fragment.base.TempBaseFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.utils.HomeFilterUtils;
import com.galvalio.o2o.ffcommon.expandtab.ExpandPopTabView;
import com.galvalio.o2o.ffcommon.expandtab.builder.FilterDataBuilder;
import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 首页电影Tab
 *
 */
public class HomeMovieTabFragment extends TempBaseFragment<CinemaModel> {
    /**
     * Gates the posted load in loadingData: while true the header and list loads run, otherwise
     * only reloadPending is set.
     */
    private boolean ready = true;
    /**
     * Set when a posted load found ready false.
     */
    private boolean reloadPending = false;
    /**
     * Text of the area tab; bindFilters passes it as the tab title, a choice of "全部" restores this
     * default, and initParams resets it.
     */
    private String areaLabel = "区域";
    /**
     * Chosen area id, sent to the cinema request through setAreaId; an empty string after
     * initParams.
     */
    private String areaId;
    private String brandLabel = "品牌";
    /**
     * Chosen brand id, sent to the cinema request as its group id.
     */
    private String brandId;
    private String sortLabel = "排序";
    /**
     * Chosen sort id, sent as the request's order-by value; it changes only when the location
     * check in the sort listener passes or is not needed.
     */
    private String sortId;
    private String featureLabel = "特色";
    /**
     * Set from the feature popup and sent through setServiceFeature.
     */
    private String featureServiceValue; // 服务
    /**
     * Set from the feature popup and sent through setHallFeature.
     */
    private String featureHallValue; // 厅
    private HomeMovieHeadController headPresenter;
    /**
     * One instance is shared by the cache pass and every zip result, so the cached cinemas set in
     * loadCachedData stay on it after network data replaces the film, ad and resource parts.
     */
    private StoreMovieHotRecommendAdModel hotRecommendModel;
    /**
     * True until loadCachedData first runs, so the cache pass happens once per fragment;
     * fetchCinemas also checks it.
     */
    private boolean cacheLoadPending = true;


    @Override
    protected void onStartLoading() {
    }

    /**
     * Skips the work when needToLoadData says no, and posts the rest to the content view so it
     * runs on a later UI pass.
     */
    @Override
    protected void loadingData() {
        super.loadingData();
        if (!needToLoadData()) {
            return;
        }
        onPrepareLoading();
        mContentView.post(new Runnable() {

            @Override
            public void run() {
                // The fragment may have been detached between the post and the run, so nothing is
                // requested then.
                if (!HomeMovieTabFragment.this.isAdded()) {
                    return;
                }
                if (HomeMovieTabFragment.this.ready) {
                    // hasMore is set false before the header request and the list loader start, so
                    // the list loads again from its start.
                    HomeMovieTabFragment.this.hasMore = false;
                    requestData();
                    HomeMovieTabFragment.this.getLoader().load();
                } else {
                    HomeMovieTabFragment.this.reloadPending = true;
                }
            }
        });
    }


    @Override
    protected void applyFilterBackground() {
        super.applyFilterBackground();
        // The base call may leave filterTab unset, so the movie background is applied only when it
        // exists.
        if (filterTab != null) {
            filterTab.setBackgroundResource(R.drawable.home_movie_filter_bg);
        }
    }


    /**
     * Builds the filter bar together with the FilterDataBuilder that bindFilters fills;
     * expandTabHelper must exist before the filter request callback in processModel uses it.
     */
    @Override
    protected LinearLayout createFilterView() {
        ExpandPopTabView view =
            new ExpandPopTabView(getContext(), 0, 0);
        expandTabHelper = new FilterDataBuilder(getContext(), view);
        view.setBackgroundResource(R.drawable.home_movie_filter_bg);
        return view;
    }


    /**
     * Full width with no margins and a fixed 44dp height; onPopupClick reuses these params when it
     * re-adds the tab.
     */
    @Override
    protected LayoutParams createFilterLayoutParams() {
        LayoutParams params =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = 0;
        params.height = ScreenUtils.dpToPx(44);
        return params;
    }


    @Override
    public void onPopupClick(View tabButton) {
        // Content scrolled up by at least the header's height lets the tab open in place,
        // otherwise the view first animates toward it; for example a top of -300 with a 250 header
        // gives 300 >= 250, so selectTab runs directly.
        if (-this.contentContainer.getTop() >= this.headerView.getMeasuredHeight()) {
            ((ExpandPopTabView) super.filterTab).selectTab(tabButton);
        } else {
            this.animateToView(tabButton);
        }

        //统计
        trackFilterTab((int)((ToggleButton) tabButton).getTag());
        //延迟100毫秒再设置数据
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // Runs on the main thread 100ms after the click: gives the container a black mask
                // at full alpha (255) and re-attaches the filter tab as its only child.
                filterContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_mask));
                filterContainer.getBackground().setAlpha(255);
                LayoutParams filterParams = createFilterLayoutParams();
                filterContainer.removeAllViews();
                filterContainer.addView(filterTab, filterParams);
            }
        });

    }


    @Override
    public void onPopupDismissed() {
        super.onPopupDismissed();
        // Puts the movie background back on the bar after the popup closes.
        filterTab.setBackgroundResource(R.drawable.home_movie_filter_bg);
    }


    /**
     * The 44dp spacer matches the filter bar height and is added as a list header; handleModel
     * hides it when given no model.
     */
    @Override
    protected void initHeaderSpacer() {
        View view = new View(getContext());
        view.setBackgroundDrawable(getResources().getDrawable(R.color.home_feature_background));
        view.setMinimumHeight(ScreenUtils.dpToPx(44));
        headerSpacer.addView(view);
        listView.addHeaderView(headerSpacer);
    }


    @Override
    protected BaseListAdapter<CinemaModel> createAdapter() {
        return new CinemaAdapter();
    }


    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.home_tab_movie_head;
    }



    @Override
    protected void bindHeaderItem(View headContainer, BaseModel data) {
    }



    @Override
    public void onResume() {
        super.onResume();
        // Logs the movie tab switch each time the fragment resumes.
        MovieHomeStatistics.logHomepageMovieSwitch();
    }



    /**
     * 加载筛选条件
     */
    @Override
    protected void processModel(final AbstractHomeListModel data) {
        // The filter request runs asynchronously; its callback clears the existing filter views
        // first, so each response rebuilds the tabs instead of adding to them.
        StoreMovieFilterRequest filterRequest = new StoreMovieFilterRequest();
        filterRequest.setCallback(new DataCallback<StoreMovieFilterModel>() {

            @Override
            public void onDataCallback(final StoreMovieFilterModel result) {
                expandTabHelper.clearViews();
                bindFilters(result);
            }
        });
        filterRequest.build().enqueue();
    }



    /**
     * 重置
     */
    @Override
    protected void initParams(FindParamsModel params) {
        // Restores the four default tab labels and empties every id and feature value, so the next
        // cinema request carries empty filters.
        areaLabel = "区域";
        brandLabel = "品牌";
        sortLabel = "排序";
        featureLabel = "特色";
        areaId = "";
        brandId = "";
        sortId = "";
        featureServiceValue = "";
        featureHallValue = "";
    }


    /**
     * 加载页面内容
     */
    @Override
    protected void requestData() {
        // The cache pass runs only on the first call because loadCachedData clears the flag.
        if(cacheLoadPending) {
            loadCachedData();
        }
        // zip emits only when all three sources have produced an item; an error from any source
        // goes to the empty onError, and the header is then not bound again.
        Observable
        .zip(StoreMovieHotFilmRequest.fetchHotFilms(), 
           createAdObservable(), 
           createResourceObservable(), 
           new Func3<StoreMovieHotFilmModel, 
           AdCommercialResponseModel, 
           HomeMovieResourceModel, 
           StoreMovieHotRecommendAdModel>() {
            
            @Override
            public StoreMovieHotRecommendAdModel call(StoreMovieHotFilmModel filmModel,
                    AdCommercialResponseModel adModel, HomeMovieResourceModel resourceModel) {
                // Created here if the cache pass has not already created it; the three network
                // parts overwrite their fields on the shared instance.
                if(hotRecommendModel == null) {
                    hotRecommendModel = new StoreMovieHotRecommendAdModel();
                }
                hotRecommendModel.setHotFilmModel(filmModel);
                hotRecommendModel.setAdCommercialModel(adModel);
                hotRecommendModel.setResourceModel(resourceModel);
                return hotRecommendModel;
            }
        }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StoreMovieHotRecommendAdModel>() {

            @Override
            public void onNext(StoreMovieHotRecommendAdModel model) {
                // Runs on the main thread because of observeOn, so the header view can be bound
                // directly.
                onHotRecommendLoaded(model);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable arg0) {
            }
        });
    }

    /**
     * Reads the cached films and cinemas, flags every item as cache data, and binds the header at
     * once. A cache with a null body or an empty list is skipped, leaving the model's existing
     * value for that part. The header is bound even when both caches are empty, and headerLayout
     * must be a HomeMovieHeadContainer for the cast to succeed.
     */
    private void loadCachedData() {
        cacheLoadPending = false;
        //热映推荐加载缓存
        StoreMovieHotFilmRequest filmRequest = new StoreMovieHotFilmRequest();
        StoreMovieHotFilmModel filmCache = filmRequest.fetchCache();
        StoreMovieCinemasRequest cinemasRequest = new StoreMovieCinemasRequest();
        StoreMovieCinemasModel cinemasCache = cinemasRequest.fetchCache();
        if(hotRecommendModel == null) {
            hotRecommendModel =  new StoreMovieHotRecommendAdModel();
        }
        if(filmCache != null && filmCache.getData()!= null && !CollectionUtils.isEmpty(filmCache.getData().getData())) {
            for(MovieItem movieItem : filmCache.getData().getData()) {
                movieItem.setCacheData(true);
            }
            hotRecommendModel.setHotFilmModel(filmCache);
        }
        if(cinemasCache != null && cinemasCache.getCinemaData()!= null && !CollectionUtils.isEmpty(cinemasCache.getCinemaData().getDatas())) {
            for(CinemaModel cinemaModel :cinemasCache.getCinemaData().getDatas() ) {
                cinemaModel.setCacheData(true);
            }
            hotRecommendModel.setCinemasModel(cinemasCache);
        } 
        if(headPresenter == null) {
            headPresenter = new HomeMovieHeadController();
        }
        headPresenter.bind((HomeMovieHeadContainer) headerLayout, hotRecommendModel);
       
    }

    /**
     * Binds the zipped model, which is the same hotRecommendModel instance, creating the
     * controller first if no earlier path did.
     */
    protected void onHotRecommendLoaded(StoreMovieHotRecommendAdModel model) {
        if (headPresenter == null) {
            headPresenter = new HomeMovieHeadController();
        }
        headPresenter.bind((HomeMovieHeadContainer) headerLayout, model);
    }


    @Override
    protected void handleModel(AbstractHomeListModel data) {
        // A null model hides the list spacer; processModel then runs in both cases and requests
        // the filters.
        if (data == null) {
            headerSpacer.setVisibility(View.GONE);
        } else {
            headerSpacer.setVisibility(View.VISIBLE);
        }
        processModel(data);
    }
    


    @Override
    protected AbstractHomeListModel loadModel(int tabId, int channelId,
            Map<String, Object> addition) {
        return null;
    }


    @Override
    protected boolean isLocalData() {
        return true;
    }
    
    /**
     * Runs the cinema request synchronously with endPage as the page, startPage * endPage as the
     * offset and startPage as the limit. A null result, a missing cinema body or a non-success
     * status gives null. A success with no cinemas gives an empty list, and otherwise the server
     * list is returned as is.
     */
    @Override
    protected List<CinemaModel> loadLocalData(int startPage, int endPage,
            Map<String, Object> addition) {
        StoreMovieCinemasModel model = fetchCinemas(endPage, startPage * endPage, startPage);
        if (model == null || model.getCinemaData()== null || !ResponseUtils.isSuccess(model.getStatus())) {
            return null;
        } else if (CollectionUtils.isEmpty(model.getCinemaData().getDatas())) {
            return new ArrayList<CinemaModel>();
        } else {
            return model.getCinemaData().getDatas();
        }
    }

    /**
     * Fetches the banner resources synchronously on the io scheduler. The result is stored in the
     * request cache only when it has a data body, and it is returned even when it is null.
     */
    private Observable<HomeMovieResourceModel> createResourceObservable() {
        return Observable.create(new DataOnSubscribe<HomeMovieResourceModel>() {

            @Override
            public HomeMovieResourceModel produceData() {
                HomeMovieBannerRequest request = new HomeMovieBannerRequest();
                request.setResourceAlias("4F0DB819127F9E5194506778F8F9BFAA,C8BDB5E22DF5C65E26E8194F59A0201B");
                HttpResponse<HomeMovieResourceModel> homeMovieBannerResponse =
                        request.build().execute();
                HomeMovieResourceModel data = homeMovieBannerResponse.getResult();
                if(data != null && data.getData()!= null) {
                    request.storeCache(data);
                }
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Fetches the ad allocation synchronously on the io scheduler and returns the result with no
     * checks, so zip may receive null for it.
     */
    private Observable<AdCommercialResponseModel> createAdObservable() {
       return  Observable.create(new DataOnSubscribe<AdCommercialResponseModel>() {

            @Override
            public AdCommercialResponseModel produceData() {
                BannerAllocationRequest request = new BannerAllocationRequest();
                //广告资源Id
                request.setResourceAlias("80635F598BE94BA1C7DC59C160847BE8");
                return request.build().execute().getResult();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the tabs in the order area, brand, sort, feature, the same four that trackFilterTab
     * maps to tags 0 to 3. Area and brand need a non-null data body, the sort tab is always added,
     * and the feature tab needs a non-null model. A null model hides the filter container. Each
     * single-select listener stores its choice, clears all tabs, rebuilds them from the same data
     * so the new label shows, and reloads the list.
     */
    private void bindFilters(final StoreMovieFilterModel data) {
        filterContainer.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data != null && data.getData() != null) {
            // 区域
            expandTabHelper
                    .showOneLevelList(
                            expandTabHelper.buildSorts(HomeFilterUtils.buildSortList(data
                                    .getData().getArea())), areaLabel, areaLabel,
                            R.drawable.home_filter_1, new FilterDataBuilder.SingleSelectListener() {

                                @Override
                                public void onSelected(String id, KeyValueBean cache) {
                                    // areaId always takes the chosen id, while a choice of "全部"
                                    // puts the default title back on the tab.
                                    areaId = id;
                                    areaLabel = cache.getValue();
                                    if (cache.getValue().equals("全部")) {
                                        areaLabel = "区域";
                                    } else {
                                        areaLabel = cache.getValue();
                                    }
                                    expandTabHelper.clearViews();
                                    bindFilters(data);
                                    reloadData();
                                }
                            });

            // 品牌
            expandTabHelper.showOneLevelList(
                    expandTabHelper.buildSorts(HomeFilterUtils.buildSortList(data.getData()
                            .getGroup())), brandLabel, brandLabel, R.drawable.home_filter_2,
                    new FilterDataBuilder.SingleSelectListener() {

                        @Override
                        public void onSelected(String id, KeyValueBean cache) {
                            // As with area, brandId keeps the id of "全部" while the tab title falls
                            // back to the default.
                            brandId = id;
                            if (cache.getValue().equals("全部")) {
                                brandLabel = "品牌";
                            } else {
                                brandLabel = cache.getValue();
                            }
                            expandTabHelper.clearViews();
                            bindFilters(data);
                            reloadData();
                        }

                    });
        }
        // 排序
        expandTabHelper.showOneLevelList(
                expandTabHelper.buildSorts(HomeFilterUtils.buildDefaultSorts()), sortLabel,
                sortLabel, R.drawable.home_filter_3, new FilterDataBuilder.SingleSelectListener() {

                    @Override
                    public void onSelected(String id, KeyValueBean cache) {
                        // The first id of the default sort array needs a location. With GPS off,
                        // no cached location, or invalid coordinates, a toast is shown and the
                        // listener returns, leaving sortId, the tabs and the list unchanged.
                        if (id.equals(ResourceUtils.getStringArray(R.array.store_movie_default_sort_id)[0])) {
                            GalvalioLocation location =
                                    LocationManager2.getInstance().readCachedLocation();
                            boolean isGPSEnabled = MovieDeviceUtils.isGpsEnabled(AppContextHolder.getContext());
                            if (!isGPSEnabled
                                    || location == null
                                    || (location != null && !CoordinateUtils.isValidCoordinate(
                                            location.getLatitude(), location.getLongitude()))) {
                                ToastUtils2.show(ResourceUtils.getString(R.string.error_location_filter));
                                return;
                            }
                        }
                        // Unlike area and brand, the sort label keeps whatever text was picked,
                        // including "全部".
                        sortId = id;
                        sortLabel = cache.getValue();
                        expandTabHelper.clearViews();
                        bindFilters(data);
                        reloadData();
                    }
                });
        // 特色
        if (data != null) {
            expandTabHelper.showFilterUnion(
                    expandTabHelper.buildFilterItems(HomeFilterUtils.buildFilterItems(data
                            .getData())), featureLabel, R.drawable.home_filter_4,
                    new FilterDataBuilder.FilterActionListener() {

                        @Override
                        public void onReset() {
                            // Clears only the feature values; no reload happens here.
                            featureServiceValue = "";
                            featureHallValue = "";
                        }


                        @Override
                        public void onFilterChanged(ArrayList<FiltersDataModel.Data.SonsItem> sonsItems) {
                            // filterSons is passed back into showFilterUnion on every rebuild of
                            // the tabs.
                            filterSons = sonsItems;
                            if (!CollectionUtils.isEmpty(sonsItems)) {
                                // A single item is matched by title against the service or hall
                                // string and fills only that value, and an unmatched title clears
                                // both. Two items are taken as service then hall by position. Any
                                // other non-empty size leaves both values as they were. For
                                // example, one service item sets featureServiceValue to its value
                                // and featureHallValue to "".
                                if (sonsItems.size() == 1) {
                                    FiltersDataModel.Data.SonsItem items = sonsItems.get(0);
                                    if (items.title.equals(ResourceUtils
                                            .getString(R.string.store_movie_feature_service))) {
                                        featureServiceValue = items.value;
                                        featureHallValue = "";
                                    } else if (items.title.equals(ResourceUtils
                                            .getString(R.string.store_movie_feature_hall))) {
                                        featureServiceValue = "";
                                        featureHallValue = items.value;
                                    } else {
                                        featureServiceValue = "";
                                        featureHallValue = "";
                                    }
                                } else if (sonsItems.size() == 2) {
                                    FiltersDataModel.Data.SonsItem service = sonsItems.get(0);
                                    FiltersDataModel.Data.SonsItem hall = sonsItems.get(1);
                                    featureServiceValue = service.value;
                                    featureHallValue = hall.value;
                                }
                            } else {
                                featureServiceValue = "";
                                featureHallValue = "";
                            }
                            // The list reloads after every feature change, even when neither value
                            // changed.
                            reloadData();
                        }
                    }, filterSons, true);
        }
    }
    /**
     * 筛选条件切换时统计
     * */
    protected void trackFilterTab(int index) {
        // Any index outside 0 to 3 logs nothing.
        if (0 == index) {
            MovieHomeStatistics.logDeviceMobileEvent("MOVIE_HOME_LIST_REGION"); // 区域
        } else if (1 == index) {
            MovieHomeStatistics.logDeviceMobileEvent("MOVIE_HOME_LIST_BRAND"); // 品牌
        } else if (2 == index) {
            MovieHomeStatistics.logDeviceMobileEvent("MOVIE_HOME_LIST_SORTING"); // 排序
        } else if (3 == index) {
            MovieHomeStatistics.logDeviceMobileEvent("MOVIE_HOME_LIST_CHARACTERISTIC");//特色
        }
    }


    /**
     * 加载影院分页
     */
    private StoreMovieCinemasModel fetchCinemas(int page, int offset, int limit) {
        // Runs the cinema request synchronously with every current filter field plus the offset
        // and limit. A null response gives null. The result is cached only when it belongs to the
        // start page and is non-empty, so the cache read by loadCachedData holds a first page for
        // the filters in use when it was stored.
        StoreMovieCinemasRequest cinemasRequest = new StoreMovieCinemasRequest();
        //首次加载时先显示缓存数据
        StoreMovieCinemasModel cinemasCache = cinemasRequest.fetchCache();
        if ( cacheLoadPending && cinemasCache != null && cinemasCache.getCinemaData()!= null && !CollectionUtils.isEmpty(cinemasCache.getCinemaData().getDatas()) ) {
            createAdapter().setData(cinemasCache.getCinemaData().getDatas());
        }
        cinemasRequest.setAreaId(areaId).setGroupId(brandId)
                .setOrderBy(sortId)
                .setServiceFeature(featureServiceValue).setHallFeature(featureHallValue).setOffset(offset).setLimit(limit);
        HttpResponse<StoreMovieCinemasModel> response = cinemasRequest.build().execute();
        StoreMovieCinemasModel data = response == null ? null : response.getResult();
        
        if (page == getStartPage()){
            if(data !=null && data.getCinemaData()!= null && !CollectionUtils.isEmpty(data.getCinemaData().getDatas())) {
                cinemasRequest.storeCache(data);
            }
        }
        return data;
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Turns header reporting on only while the tab is visible, creating the controller if this
        // call comes before any binding.
        super.setUserVisibleHint(isVisibleToUser);
        if(headPresenter == null) {
            headPresenter = new HomeMovieHeadController();
        }
        headPresenter.setReportEnabled(isVisibleToUser);
    }

    @Override
    protected String getTabName() {
        return "movie";
    }
}
