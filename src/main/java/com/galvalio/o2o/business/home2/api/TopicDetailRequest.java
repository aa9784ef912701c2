/*
 * Loads the details of one topic into a TopicDetailModel. The request carries the user id, the
 * city, the topic id and, when one is cached, the last known location. requestTopicDetail wraps
 * build and execute in an Observable that works on the IO scheduler and delivers on the Android
 * main thread.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.TopicDetailModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * 话题内容
 */
public class TopicDetailRequest extends ApiRequest<TopicDetailModel> {
  private String topicId;

  public TopicDetailRequest setTopicId(String topicId) {
    this.topicId = topicId;
    return this;
  }

  public TopicDetailRequest() {
    super();
    setMethod(0);
  }

  @Override
  public int getServerAPIVersion() {
    return ApiVersionProvider.getApiVersion();
  }

  @Override
  protected String getUrl() {
    return getServerApiUrl()+ "/ffan/v1/feed/topic";
  }

  @Override
  protected Class<TopicDetailModel> getResponseClass() {
    return TopicDetailModel.class;
  }

  @Override
  protected void setParams(GsonRequestBuilder.Params params) {
    super.setParams(params);
    checkNullAndSet(params, "puid", getPlatformUserId());
    checkNullAndSet(params, "cityId", getCityId());
    // The topic id is sent under the key "ID", not "topicId" as in the follow and feeds requests.
    checkNullAndSet(params, "ID", topicId);
    // The location is optional: when nothing is cached or the lookup throws, the request still
    // goes out, just without coordinates.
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
   * Each subscriber gets its own network call, then one item, then completion. Failures from
   * execute end up in onError, because Observable.create catches exceptions thrown from subscribe.
   */
  public static Observable<TopicDetailModel> requestTopicDetail(final String topicId){
    return Observable.create(new ObservableOnSubscribe<TopicDetailModel>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<TopicDetailModel> e) throws Exception {
        TopicDetailRequest request = new TopicDetailRequest();
        request.setTopicId(topicId);
        TopicDetailModel baseModel = request.build().execute().getResult();
        e.onNext(baseModel);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }
}
