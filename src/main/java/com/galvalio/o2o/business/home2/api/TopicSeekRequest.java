/*
 * Searches topics that match a keyword and parses the result into a TopicListModel. Unlike
 * SearchTopicRequest, it keeps page and size as Integer and the coordinates as String. Fields that
 * were never set therefore stay null instead of 0. The keyword can also be read back with
 * getKeyword.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.TopicListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 搜索话题关键字
 */
public class TopicSeekRequest extends ApiRequest<TopicListModel> {
  private String keyword;//搜索关键字
  /**
   * setPage and setPageSize take an int and autobox it into these Integer fields, which are null
   * until the setter runs.
   */
  private Integer page;
  private Integer pageSize;
  /**
   * The coordinates are kept as strings and passed on without parsing.
   */
  private String longitude;
  private String latitude;
  private String extra;

  public TopicSeekRequest setKeyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public String getKeyword() {
    return keyword;
  }

  public TopicSeekRequest setPage(int page) {
    this.page = page;
    return this;
  }

  public TopicSeekRequest setPageSize(int pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public TopicSeekRequest setLongitude(String longitude) {
    this.longitude = longitude;
    return this;
  }

  public TopicSeekRequest setLatitude(String latitude) {
    this.latitude = latitude;
    return this;
  }

  public TopicSeekRequest setExtra(String extra) {
    this.extra = extra;
    return this;
  }

  public TopicSeekRequest() {
    super();
    setMethod(0);
  }

  @Override
  public int getServerAPIVersion() {
    return ApiVersionProvider.getApiVersion();
  }

  @Override
  protected String getUrl() {
    return getServerApiUrl()+ "/ffan/v1/feed/topic/seek";
  }

  @Override
  protected void setParams(GsonRequestBuilder.Params params) {
    super.setParams(params);
    checkNullAndSet(params, "puid", getPlatformUserId());
    checkNullAndSet(params, "cityId", getCityId());
    checkNullAndSet(params, "keyword", keyword);
    // page and pageSize are left out unless set, so the list presenter's paging goes through.
    checkNullAndSet(params, "page", page);
    checkNullAndSet(params, "pageSize", pageSize);
    // Latitude and longitude come only from the setters; this class never reads the cached
    // location.
    checkNullAndSet(params, "latitude", latitude);
    checkNullAndSet(params, "longitude", longitude);
  }

  @Override
  protected Class<TopicListModel> getResponseClass() {
    return TopicListModel.class;
  }
}
