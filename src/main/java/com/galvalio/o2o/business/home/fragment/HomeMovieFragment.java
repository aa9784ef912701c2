/*
 * Film tab of the home screen: a paged list of movie information items below a header of hot
 * films, banner and cinemas. On first inflation the header is drawn from cached responses, and
 * then three requests run together and their zipped results rebind it; a reload repeats only the
 * network part. The list pages come from a DataSource calling fetchMovieList, which can show the
 * cached first page while the network call runs. A fresh non-empty first page is cached again.
 * adModel is shared by the cached and the network header paths.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.movie.api.MovieDiscoveryRequest;
import com.galvalio.movie.home.model.HomeMovieResourceModel;
import com.galvalio.movie.home.model.StoreMovieCinemasModel;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.movie.home.model.StoreMovieHotRecommendAdModel;
import com.galvalio.movie.home.mvc.adapter.MovieDiscoveryAdapter;
import com.galvalio.movie.home.mvc.controller.HomeMovieHeadController;
import com.galvalio.movie.home.mvc.view.HomeMovieHeadContainer;
import com.galvalio.movie.home.request.HomeMovieBannerRequest;
import com.galvalio.movie.home.request.StoreMovieCinemasRequest;
import com.galvalio.movie.home.request.StoreMovieHotFilmRequest;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.o2o.business.home.food.subscribe.DataOnSubscribe;
import com.galvalio.o2o.business.home.fragment.base.AbsHomeFragment;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-影
 */
public class HomeMovieFragment extends AbsHomeFragment<MovieDiscoveryModel.MovieInformationItem> {

    private HomeMovieHeadContainer headContainer;
    private HomeMovieHeadController headPresenter;

    /**
     * True only until the first loadHomeData; bindBackToTop and reloadData clear it, so the cached
     * header is drawn once.
     */
    private boolean autoRefresh = true;
    private boolean keepPaging = true;

    /**
     * Header model reused across loads; both bindBackToTop and the zip callback write into this
     * same instance before binding.
     */
    private StoreMovieHotRecommendAdModel adModel;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // The header is added to the list before loadHomeData binds data into it.
        headContainer = HomeMovieHeadContainer.inflate(getContext());
        getListView().addHeaderView(headContainer);
        loadHomeData();
    }

    /**
     * 加载首页影业头部Banner数据和推荐信息数据
     */
    protected void loadHomeData() {
        if(autoRefresh){
            bindBackToTop();
        }
        // zip emits once, after all three requests have produced a value; onError is empty, so on
        // failure the header keeps what was bound before, such as the cached data.
        rx.Observable.zip(
                StoreMovieHotFilmRequest.fetchHotFilms(),
                clearAdapterCache(),
                hideBottomTips(),
                new rx.functions.Func3<StoreMovieHotFilmModel, HomeMovieResourceModel, StoreMovieCinemasModel, StoreMovieHotRecommendAdModel>() {
                    @Override
                    public StoreMovieHotRecommendAdModel call(StoreMovieHotFilmModel hotFilmModel,
                                                              HomeMovieResourceModel resourceModel,
                                                              StoreMovieCinemasModel cinemasModel) {
                        // All three fields are overwritten with the network results, replacing any
                        // cached parts bindBackToTop set.
                        if(adModel == null){
                            adModel = new StoreMovieHotRecommendAdModel();
                        }
                        adModel.setHotFilmModel(hotFilmModel);
                        adModel.setResourceModel(resourceModel);
                        adModel.setCinemasModel(cinemasModel);
                        return adModel;
                    }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<StoreMovieHotRecommendAdModel>() {
                    @Override
                    public void onNext(StoreMovieHotRecommendAdModel ad) {
                        if (headPresenter == null) {
                            headPresenter = new HomeMovieHeadController();
                        }
                        headPresenter.bind(headContainer, ad);
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected DataSource<MovieDiscoveryModel.MovieInformationItem> createDataSource() {
        return new DataSource<MovieDiscoveryModel.MovieInformationItem>() {
            @Override
            protected List<MovieDiscoveryModel.MovieInformationItem> fetchPage(int pageSize, int page) {
                // The offset is pageSize * page, e.g. pageSize 20 and page 2 ask for 20 rows from
                // offset 40.
                MovieDiscoveryModel discoverModel = fetchMovieList(page, pageSize * page, pageSize);
                // Null stands for a missing or unsuccessful response; a successful one without
                // rows yields an empty list instead.
                if (discoverModel == null || discoverModel.getData() == null
                        || !ResponseUtils.isSuccess(discoverModel.getStatus())) {
                    return null;
                }
                return CollectionUtils.isEmpty(discoverModel.getData().getDatas()) ?
                        new ArrayList<MovieDiscoveryModel.MovieInformationItem>():
                        discoverModel.getData().getDatas();
            }
        };
    }

    @Override
    protected BaseListAdapter2<MovieDiscoveryModel.MovieInformationItem> createAdapter() {
        return new MovieDiscoveryAdapter();
    }

    @Override
    protected List<MovieDiscoveryModel.MovieInformationItem> mergeData(int page, List<MovieDiscoveryModel.MovieInformationItem> data) {
        // The first page replaces the cached rows fetchMovieList showed instead of following them.
        return page == getInitialPage() ? data : super.mergeData(page, data);
    }

    @Override
    protected void reloadData() {
        // The list reload comes from super and the header is fetched from the network only,
        // because autoRefresh is cleared and the cached pass is skipped.
        super.reloadData();
        autoRefresh = false;
        loadHomeData();
    }

    //电影列表接口
    private MovieDiscoveryModel fetchMovieList(int page, int start, int limit) {
        MovieDiscoveryRequest discoveryRequest = new MovieDiscoveryRequest();
        // The parameters are set first: they are part of the cache key the page was stored under.
        discoveryRequest.setLimit(limit).setOffset(start).setSubType("1,2");
        MovieDiscoveryModel cacheModel = discoveryRequest.fetchCache();
        if(cacheModel !=null && cacheModel.getData()!=null
                && !CollectionUtils.isEmpty(cacheModel.getData().getDatas())){
            final List<MovieDiscoveryModel.MovieInformationItem> cachedItems = cacheModel.getData().getDatas();
            // Shown on the main thread while the list is still empty; the fetched first page
            // replaces it (mergeData).
            ToastUtils2.runOnUiThread(() -> {
                if (adapter.getCount() == 0) {
                    adapter.setData(cachedItems);
                }
            });
        }
        // The network call runs whether or not the cache hit; a null response yields null, which
        // fetchPage treats as a failure.
        HttpResponse<MovieDiscoveryModel> response = discoveryRequest.build().execute();
        MovieDiscoveryModel result = response == null ? null : response.getResult();
        // Only a non-empty initial page is stored, so requests for later pages, with other
        // offsets, never find a cache entry.
        if (getInitialPage() == page && result != null && result.getData() != null && !CollectionUtils.isEmpty(result.getData().getDatas())) {
            discoveryRequest.storeCache(result);
        }
        return result;
    }

    //Banner接口
    private rx.Observable<HomeMovieResourceModel> clearAdapterCache() {
        // Banner resources for two fixed aliases, fetched on the io scheduler; a response with
        // data is cached for bindBackToTop to read on a later first load.
        return rx.Observable.create(new DataOnSubscribe<HomeMovieResourceModel>() {
            @Override
            public HomeMovieResourceModel produceData() {
                HomeMovieBannerRequest bannerRequest = new HomeMovieBannerRequest();
                bannerRequest.setResourceAlias("48416E47BB4037D8016E7EBD8A0CFA61,90903AB8C69A552541C767A844DFBF8E");
                HomeMovieResourceModel response = bannerRequest.build().execute().getResult();
                if(response!=null && response.getData()!=null){
                    bannerRequest.storeCache(response);
                }
                return response;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    //影院接口
    private rx.Observable<StoreMovieCinemasModel> hideBottomTips() {
        // Cinema list; cached only when it holds at least one cinema, the same check bindBackToTop
        // applies when reading it back.
        return rx.Observable.create(new DataOnSubscribe<StoreMovieCinemasModel>() {
            @Override
            public StoreMovieCinemasModel produceData() {
                StoreMovieCinemasRequest cinemaRequest = new StoreMovieCinemasRequest();
                StoreMovieCinemasModel response = cinemaRequest.build().execute().getResult();
                if(response!=null && response.getCinemaData()!=null
                        && !CollectionUtils.isEmpty(response.getCinemaData().getDatas())){
                    cinemaRequest.storeCache(response);
                }
                return response;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    //在绘制列表前绘制出banner、热卖电影和电影院数据
    private void bindBackToTop(){
        // Cleared first so later calls of loadHomeData skip this cached pass.
        autoRefresh = false;
        // The caches are read synchronously on the calling thread; each part is applied only if it
        // has content, so missing parts leave whatever adModel already holds.
        StoreMovieHotFilmModel hotFilmModel = new StoreMovieHotFilmRequest().fetchCache();
        StoreMovieCinemasModel cinemasModel = new StoreMovieCinemasRequest().fetchCache();
        HomeMovieResourceModel resourceModel = new HomeMovieBannerRequest().fetchCache();
        if(adModel == null){
            adModel = new StoreMovieHotRecommendAdModel();
        }
        if(hotFilmModel!=null && hotFilmModel.getData()!=null
                && !CollectionUtils.isEmpty(hotFilmModel.getData().getData())){
            // Cached hot films, and the cinemas below, are flagged with setCacheData(true) before
            // they reach the header.
            for(StoreMovieHotFilmModel.MovieItem item : hotFilmModel.getData().getData()){
                item.setCacheData(true);
            }
            adModel.setHotFilmModel(hotFilmModel);
        }
        if(resourceModel!=null && resourceModel.getData()!=null){
            adModel.setResourceModel(resourceModel);
        }
        if(cinemasModel!=null && cinemasModel.getCinemaData()!=null
                && !CollectionUtils.isEmpty(cinemasModel.getCinemaData().getDatas())){
            for(StoreMovieCinemasModel.CinemaModel item : cinemasModel.getCinemaData().getDatas()){
                item.setCacheData(true);
            }
            adModel.setCinemasModel(cinemasModel);
        }
        // The controller is created lazily here or in the zip subscriber, whichever binds first.
        if (headPresenter == null) {
            headPresenter = new HomeMovieHeadController();
        }
        headPresenter.bind(headContainer, adModel);
    }

}
