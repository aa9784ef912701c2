/*
 * Builds the movie home page as a list whose header holds film posters, movie-count entries, an ad
 * banner and recommended cinemas. The list rows are movie-information items that the base list
 * fragment loads through createDataSource. Loading starts with the cinema-film request. It can
 * deliver a cached result and then a network result, and each non-empty result binds the posters
 * and then starts the movie-count, ad and recommended-cinema loads. The hasCachedData flag is
 * shared between these paths, so a later empty or null network result does not replace cached
 * content with an empty view. Row clicks and banner clicks send stat events, and a row click also
 * opens the information page.
 */
package com.galvalio.movie.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieInformationActivity;
import com.galvalio.movie.activity.MovieTabActivity;
import com.galvalio.movie.api.CinemaFilmRequest;
import com.galvalio.movie.api.MovieCountRequest;
import com.galvalio.movie.api.MovieInformationRequest2;
import com.galvalio.movie.api.RecommendCinemaRequest;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.model.MovieCountModel;
import com.galvalio.movie.model.MovieInformationModel;
import com.galvalio.movie.model.MovieInformationModel.MovieInformationItem;
import com.galvalio.movie.model.RecommendCinemaModel;
import com.galvalio.movie.mvc.adapter.MovieInformationAdapter;
import com.galvalio.movie.mvc.controller.MovieInfoController;
import com.galvalio.movie.mvc.controller.MoviePosterController;
import com.galvalio.movie.mvc.controller.RecommendCinemaController;
import com.galvalio.movie.mvc.view.MovieFragmentHeadContainer;
import com.galvalio.movie.mvc.view.MovieInfoContainer;
import com.galvalio.movie.mvc.view.MoviePosterContainer;
import com.galvalio.movie.mvc.view.RecommendCinemaContainer;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.MovieType;
import com.galvalio.o2o.http.request.AdvertiseMaterialsRequest;
import com.galvalio.o2o.stat.StatHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description    首页
 */
public class MovieFragment extends AsyncLoadListFragment<MovieInformationModel.MovieInformationItem> {
    
    /**
     * Inflated in onInflated and added as the list header. The other container fields are taken
     * from inside it.
     */
    private MovieFragmentHeadContainer headContainer;
    private AdvertiseListContainer advertiseContainer;
    private MoviePosterContainer posterContainer;
    private MovieInfoContainer movieInfoContainer;
    private RecommendCinemaContainer recommendCinemaContainer;

    /**
     * Replaced on each poster bind. The movie-count click listener reads the selected film from it
     * when the click happens.
     */
    private MoviePosterController cinemaFilmController;
    private MovieInfoController movieCountController;

    /**
     * Set once any non-null cached cinema-film result has been handled, and never cleared. The
     * cinema-film and movie-count handling both read it.
     */
    private boolean hasCachedData;
    @Override
    protected void onStartLoading(){
        // Lets the base class start its own loading before the header requests begin.
        super.onStartLoading();
        showLoadingTips();
        reload();
    }

    @Override
    protected DataSource<MovieInformationItem> createDataSource() {
        return new DataSource<MovieInformationItem>() {
            @Override
            protected List<MovieInformationItem> fetchPage(int offset, int limit) {
                MovieInformationModel data = fetchMovieInformation();
                if (data == null || data.getData() == null || !ResponseUtils.isSuccess(data.getStatus())) {
                    return null;
                }
                return data.getData();
            }
        };
    }

    @Override
    protected BaseListAdapter2<MovieInformationItem> createAdapter() {
        return new MovieInformationAdapter();
    }

    private MovieInformationModel fetchMovieInformation() {
        // A blocking call, so it must run off the main thread, as fetchPage is called by the data
        // source.
        HttpResponse<MovieInformationModel> response = new MovieInformationRequest2().build().execute();
        return response == null ? null : response.getData();
    }

    @Override
    protected void onDataLoaded(int limit, int offset, List<MovieInformationItem> data) {
        super.onDataLoaded(limit, offset, data);
        // The information section in the header is shown only when the first page (offset 0) has
        // rows; later pages do not change it.
        if(!CollectionUtils.isEmpty(data) && offset == 0){
            headContainer.getMovieInformation().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLoadFailed() {
        // The failure and empty cases both hide the footer and the information section, so no
        // empty section header is left above a list with no rows.
        mBottomView.setVisibility(View.GONE);
        headContainer.getMovieInformation().setVisibility(View.GONE);
    }

    @Override
    protected void onLoadEmpty() {
        mBottomView.setVisibility(View.GONE);
        headContainer.getMovieInformation().setVisibility(View.GONE);
    }

    /** Public so the hosting activity can reload the page when the plaza changes. */
    @Override
    public void refreshData() {
        super.refreshData();
    }

    public void reload() {
        // Only the header data is reloaded here; the list rows go through the base class's data
        // source.
        requestCinemaFilms();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView,savedInstanceState);
        // Pull-to-refresh is turned off; reloads come from reload or refreshData.
        mRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        headContainer = MovieFragmentHeadContainer.inflate(AppContextHolder.getAppContext());
        posterContainer = headContainer.getmPosterContainer();
        movieInfoContainer = headContainer.getmInfoContainer();
        recommendCinemaContainer = headContainer.getCinemaContainer();
        advertiseContainer = headContainer.getContainerMovieAd();

        // The banner height is fixed at 65dp, converted to pixels for the current display.
        float advertiseHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, getActivity().getResources().getDisplayMetrics());
        advertiseContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)advertiseHeight));
        // With the header added, the adapter position of each row is offset from its index in the
        // data list.
        getListView().addHeaderView(headContainer);
        MovieStatHelper.statCityIndex();
        // Must run after advertiseContainer is assigned above, since a listener is attached to it.
        bindListeners();
    }

    private void bindListeners() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The item comes from the list's own adapter, which accounts for the header; a
                // null item, as for the header row, ends the click without any action.
                MovieInformationModel.MovieInformationItem item = (MovieInformationModel.MovieInformationItem)parent.getAdapter().getItem(position);
                if (item == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                String id1=String.valueOf(item.getId());
                HashMap<String,String> map1 = new HashMap<>();
                map1.put("story_id",id1);
                // The position minus 2 picks the event: positions 2 through 6 send
                // MOVIE_CITY_INFO1 through MOVIE_CITY_INFO5. Other positions send no stat event
                // but still open the detail page.
                switch (position-2) {
                    case 0:
                        StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO1",map1);
                        break;
                    case 1:
                        StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO2",map1);
                        break;
                    case 2:
                        StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO3",map1);
                        break;
                    case 3:
                        StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO4",map1);
                        break;
                    case 4:
                        StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO5",map1);
                        break;
                }

                MovieInformationActivity.start(getActivity(),item.getId());
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        advertiseContainer.setOnImageClickListener(new AdvertiseListContainer.OnImageClickListener() {

            @Override
            public void onImageClick(AdvertisePlanModel advertisePlanModel) {
                if (advertisePlanModel == null){
                    return;
                }
                HashMap<String,String> map = new HashMap<>();
                // The clicked plan's position is sent as the "lbcx" parameter.
                map.put("lbcx",String.valueOf(advertisePlanModel.getPosition()));
                StatHelper.trackDefaultWithParams("MOVIE_CITY_BANNER",map);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_fragment;
    }

    private void showLoadingTips() {
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
    }

    private void showLoadingTipsForList() {
        // Despite its name, this removes the loading tip once the cinema-film data arrives.
        TipsViewHelper.removeTips(mContentView, TipsType.LOADING);
    }

    /**
     * Can run twice per load: once with cache and once from the network. Each non-empty result
     * binds the posters again and starts the three dependent loads again.
     */
    private void handleCinemaFilm(CinemaFilmModel data, boolean isFromCache) {
        if (isFromCache) {
            hasCachedData = true;
        }
        showLoadingTipsForList();
        // An empty view left by an earlier failure is removed before the new result is handled.
        EmptyTipsHelper.removeEmpty(mContentView);
        if (data == null || CollectionUtils.isEmpty(data.getData())) {
            // An empty network result after cached content keeps the cached posters on screen
            // instead of showing the empty view.
            if (!hasCachedData) {
                showEmptyView();
            }
        } else {
            // Posters are bound first so cinemaFilmController exists before the movie-count
            // listener can read it.
            bindCinemaFilms(data);
            loadMovieCount();
            loadAdvertise();
            loadRecommendCinemas();
        }    
    }

    private void loadRecommendCinemas() {
        // Only the cached location is read; no new location fix is requested here.
        final GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if(location!=null && CoordinateUtils.isValidCoordinate(location.getLatitude(),location.getLongitude())){
            Observable.create(new Observable.OnSubscribe<RecommendCinemaModel>() {
                @Override
                public void call(Subscriber<? super RecommendCinemaModel> subscriber) {
                    // The result can be null; it is passed to the controller as it is.
                    RecommendCinemaModel recommend = fetchRecommendCinemas();
                    subscriber.onNext(recommend);
                    subscriber.onCompleted();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<RecommendCinemaModel>() {
                @Override
                public void onCompleted() {
                
                }

                // onError does nothing, so a failed fetch leaves the recommended-cinema container
                // as it was.
                @Override
                public void onError(Throwable e) {
                
                }

                @Override
                public void onNext(RecommendCinemaModel recommendCinemaModel) {
                    handleRecommend(recommendCinemaModel);
                }

                public void handleRecommend(RecommendCinemaModel data) {
                    RecommendCinemaController cinemaController = new RecommendCinemaController();
                    cinemaController.bindData(recommendCinemaContainer,data);
                }
            });
        }else{
            // Without a valid cached coordinate, the section is hidden instead of requested.
            recommendCinemaContainer.setVisibility(View.GONE);
        }
    }

    private RecommendCinemaModel fetchRecommendCinemas(){
        HttpResponse<RecommendCinemaModel> response = new RecommendCinemaRequest().build().execute();
        return response == null ? null : response.getData();
    }

    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(mContentView, AppContextHolder.getAppContext().getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        EmptyTipsHelper.removeEmpty(mContentView);
                        reload();
                    }
                });
    }

    private void bindCinemaFilms(CinemaFilmModel data) {
        cinemaFilmController = new MoviePosterController();
        cinemaFilmController.bind(posterContainer, data);
    }
    
    private void bindMovieCount(MovieCountModel data){
        // Returns only when the data is null and a cached cinema-film result was seen earlier. In
        // every other case a null result is still passed to the controller.
        if(data == null & hasCachedData){
            return;
        }
        movieCountController = new MovieInfoController();
        movieCountController.setListener(new MovieInfoController.TypeClickListener() {
            @Override
            public void onClick(Context context,MovieType type) {
                // The film id is read when the click happens, so it follows the poster currently
                // selected, not the one selected at bind time.
                MovieStatHelper.statResourceList(type,String.valueOf(cinemaFilmController.getSelectedFilmId()));
                MovieTabActivity.start(context,type,String.valueOf(cinemaFilmController.getSelectedFilmId()));
            }
        });
        movieCountController.bind(movieInfoContainer,data);
    }
    
    private void bindAdvertise(AdvertiseResponseModel data){
        // With no ad plans, the banner is not filled and the divider in the recommended-cinema
        // section is shown instead.
        if(data == null || CollectionUtils.isEmpty(data.getPlans())){
            recommendCinemaContainer.getMovieRecommendDiver().setVisibility(View.VISIBLE);
        }else{
            advertiseContainer.setData(data.getPlans());
        }
    }
    
    private void requestCinemaFilms() {
        CinemaFilmRequest request = new CinemaFilmRequest();
        DataCallback<CinemaFilmModel> cinemaFilmCallback = new DataCallback<CinemaFilmModel>() {
            @Override
            public void onDataCallback(CinemaFilmModel data) {
                onCinemaFilmLoaded(data);
            }

            public void onCinemaFilmLoaded(CinemaFilmModel data) {
                handleCinemaFilm(data, false);
            }
        };
        // A null cached result is ignored. The network callback always goes through
        // handleCinemaFilm, so a null network result can lead to the empty view.
        DataCallback<CinemaFilmModel> cacheCallback = new DataCallback<CinemaFilmModel>() {
            @Override
            public void onDataCallback(CinemaFilmModel data) {
                onCinemaFilmCached(data);
            }

            public void onCinemaFilmCached(CinemaFilmModel data) {
                if (data != null) {
                    handleCinemaFilm(data, true);
                }

            }
        };

        request.setCacheCallback(cacheCallback);
        request.setCinemaFilmCallback(cinemaFilmCallback);
        // Both callbacks are registered before enqueue; the request decides which one fires and in
        // what order.
        request.build().enqueue();
    }
    
    /**
     * 异步获取广告信息
     */
    private void loadAdvertise() {
        Observable.create(new Observable.OnSubscribe<AdvertiseResponseModel>() {
            @Override
            public void call(Subscriber<? super AdvertiseResponseModel> subscriber) {
                // Fetches by a fixed alias with plaza filtering set to true and no plaza id.
                AdvertiseResponseModel response = fetchAdvertise("CE2D63267EAD7A39E9F222432003160D",true,null);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<AdvertiseResponseModel>() {
            @Override
            public void onCompleted() {
            
            }

            @Override
            public void onError(Throwable e) {
            
            }

            @Override
            public void onNext(AdvertiseResponseModel data) {
                handleAdvertise(data);
            }

            public void handleAdvertise(AdvertiseResponseModel data) {
                bindAdvertise(data);
            }
        });
    }
    
    /**
     * 根据广告名称获取广告信息
     * 
     * @param aliasName 广告名称
     * @param plazaDisabled 是否进行广场过滤
     * @param plazaId 广场过滤的广场名称
     */
    private AdvertiseResponseModel fetchAdvertise(String aliasName, boolean plazaDisabled, String plazaId) {
        AdvertiseMaterialsRequest wandaRequest = new AdvertiseMaterialsRequest();
        wandaRequest.setAliasName(aliasName).setPlazaDisabled(plazaDisabled).setPlazaId(plazaId);
        // A blocking execute; the only caller runs it on an Rx io thread.
        HttpResponse<AdvertiseResponseModel> r = wandaRequest.build().execute();
        // Returns null both when there is no response and when the response has no data.
        return r == null ? null : r.getData();
    }
    
    private void loadMovieCount(){
        MovieCountRequest request = new MovieCountRequest();
        DataCallback<MovieCountModel> movieCountCallback = new DataCallback<MovieCountModel>() {
            @Override
            public void onDataCallback(MovieCountModel data) {
                onMovieCountLoaded(data);
            }

            public void onMovieCountLoaded(MovieCountModel data) {
                bindMovieCount(data);
            }
        };
        // As with the cinema films, a null cached count is ignored, but a null network count still
        // reaches bindMovieCount.
        DataCallback<MovieCountModel> cacheCallback = new DataCallback<MovieCountModel>() {
            @Override
            public void onDataCallback(MovieCountModel data) {
                onMovieCountCached(data);
            }

            public void onMovieCountCached(MovieCountModel data) {
                if(data != null){
                    bindMovieCount(data);
                }

            }
        };
        request.setCacheCallback(cacheCallback);
        request.setMovieCountCallback(movieCountCallback);
        // Each call creates a new MovieInfoController in bindMovieCount, so a cached result
        // followed by a network result binds twice.
        request.build().enqueue();
    }
}
