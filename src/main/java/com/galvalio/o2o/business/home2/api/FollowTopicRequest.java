/*
 * Follows or unfollows a topic for the current user and attaches the last cached location when
 * there is one. Callers can chain setTopicId and setFollowStatus and build the request themselves.
 * They can also use requestFollowTopic, which checks login first, runs the blocking call on an IO
 * thread and delivers the result on the Android main thread. The fields are read only when
 * setParams runs, so both setters must be called before build.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关注话题
 *
 */
public class FollowTopicRequest extends ApiRequest<EmptyResponseModel> {

    private String topicId;
    /**
     * Passed on exactly as given; this class does not check its value.
     */
    private String followStatus;

    public FollowTopicRequest setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    public FollowTopicRequest setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
        return this;
    }

    public FollowTopicRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/user/follow/topic";
    }

    @Override
    protected Class<EmptyResponseModel> getResponseClass() {
        return EmptyResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("topicId", topicId);
        params.put("followStatus", followStatus);
        // The location is best effort: when the cache is empty or the lookup throws, latitude and
        // longitude are simply left out, while topicId and followStatus are still sent.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (location != null) {
                params.put("latitude", location.getLatitude());
                params.put("longitude", location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is built or sent until someone subscribes, and each new subscriber causes its own
     * call. An exception thrown by execute leaves subscribe, and Observable.create hands it to the
     * subscriber's onError.
     */
    public static Observable<EmptyResponseModel> requestFollowTopic(final String topicId, final String followStatus) {
        return Observable.create(new ObservableOnSubscribe<EmptyResponseModel>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<EmptyResponseModel> emitter) throws Exception {
                // Login is checked at subscribe time on the IO scheduler, not when the Observable
                // is created.
                if (!WandaAccountManager.getInstance().isLogin()) {
                    // not logged in: open the login flow, nothing is emitted
                    ServiceLocator.getService().getNavigator().launchLogin(AppContextHolder.getContext());
                } else {
                    FollowTopicRequest request = new FollowTopicRequest();
                    request.setTopicId(topicId);
                    request.setFollowStatus(followStatus);
                    // execute blocks the IO thread until the reply arrives, and the parsed model
                    // is then emitted as the single item.
                    EmptyResponseModel model = request.build().execute().getResult();
                    emitter.onNext(model);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
