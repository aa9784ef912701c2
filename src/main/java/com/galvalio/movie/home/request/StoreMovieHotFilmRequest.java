/*
 * Fetches the hot-film list for the current city and user as StoreMovieHotFilmModel. fetchHotFilms
 * wraps a blocking build, execute and cache sequence in an Observable that does its work on the io
 * scheduler and reports on the Android main thread.
 */
package com.galvalio.movie.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.home.model.StoreMovieHotFilmModel;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.rx.ResponseOnSubscribe;

/**
 * 获取热映列表
 *
 */
public class StoreMovieHotFilmRequest extends ApiRequest<StoreMovieHotFilmModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // Built from ApiVersionProvider's base URL, not from the inherited getServerApiUrl that
        // the other requests here use.
        return ApiVersionProvider.getBaseUrl() + "/movie/v2/movies";
    }

    @Override
    protected Class<StoreMovieHotFilmModel> getResponseClass() {
        return StoreMovieHotFilmModel.class;
    }

    @Override
    protected void setParams(Params p) {
        super.setParams(p);
        p.put("cityId", getCityId());
        checkNullAndSet(p, "status", 1);
        // Fixed paging: offset 0 with limit 10 asks for the first ten entries.
        checkNullAndSet(p, "limit", 10);
        checkNullAndSet(p, "offset", 0);
        checkNullAndSet(p, "userId", getUid());
    }


    public static rx.Observable<StoreMovieHotFilmModel> fetchHotFilms() {
        // Loads the list synchronously, caches it, and delivers it through the given schedulers.
        return rx.Observable.create(new ResponseOnSubscribe<StoreMovieHotFilmModel>() {
            @Override
            public StoreMovieHotFilmModel load() {
                StoreMovieHotFilmRequest request = new StoreMovieHotFilmRequest();
                // execute blocks until the reply arrives, which is why subscribeOn moves this work
                // to the io scheduler.
                StoreMovieHotFilmModel moviePageInfo = request.build().execute().getData();
                request.storeCache(moviePageInfo);
                return moviePageInfo;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
