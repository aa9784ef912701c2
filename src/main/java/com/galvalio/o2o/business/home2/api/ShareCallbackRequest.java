/*
 * Tells the feed service that a blog entry was shared and through which channel, and reads the
 * status as a BaseErrorModel. The request can be built by hand with the chained setters. It can
 * also go through requestShareCallback, which runs it on an IO thread and delivers the result on
 * the Android main thread.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class ShareCallbackRequest extends ApiRequest<BaseErrorModel> {

  private String blogId;
  private String channel;

  public ShareCallbackRequest() {
    // super() is implied here, so ApiRequest's default constructor still runs before the method
    // code is set.
    setMethod(1);
  }

  @Override
  public int getServerAPIVersion() {
    return ApiVersionProvider.getApiVersion();
  }

  @Override
  protected String getUrl() {
    return getServerApiUrl() + "/ffan/v1/feed/feed/share/callback";
  }

  @Override
  protected Class<BaseErrorModel> getResponseClass() {
    return BaseErrorModel.class;
  }

  @Override
  protected void setParams(GsonRequestBuilder.Params params) {
    super.setParams(params);
    checkNullAndSet(params, "blogId", blogId);
    checkNullAndSet(params, "channel", channel);
  }

  public ShareCallbackRequest setBlogId(String blogId) {
    this.blogId = blogId;
    return this;
  }

  public ShareCallbackRequest setChannel(String channel) {
    this.channel = channel;
    return this;
  }


  /**
   * Nothing is sent until subscription, and each subscriber triggers its own request. The
   * parameters are captured by the anonymous class, which works because they are effectively
   * final. Unlike requestFollowTopic, there is no login check here. An exception from execute
   * reaches the subscriber's onError.
   */
  public static Observable<BaseErrorModel> requestShareCallback(String blogId,String channel){
    return Observable.create(new ObservableOnSubscribe<BaseErrorModel>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<BaseErrorModel> e) throws Exception {
        ShareCallbackRequest request = new ShareCallbackRequest();
        request.setBlogId(blogId);
        request.setChannel(channel);
        // execute blocks the IO thread until the reply arrives.
        BaseErrorModel baseErrorModel = request.build().execute().getResult();
        e.onNext(baseErrorModel);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  }


}
