/*
 * Searches topics by keyword around a location, one page at a time, and parses the result into a
 * SearchTopicResDataModel. Callers chain the setters and then build the request. setParams adds
 * the user id and city from ApiRequest, followed by every field.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.SearchTopicResDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 搜索话题列表
 */
public class SearchTopicRequest extends ApiRequest<SearchTopicResDataModel> {
  private String keyword;//搜索关键字
  /**
   * page and pageSize are primitives, so an unset one is 0, never null, and reaches
   * checkNullAndSet as a boxed 0 on every build. The coordinates likewise go in as 0.0 when they
   * were not set.
   */
  private int page;
  private int pageSize;
  private double longitude;
  private double latitude;

  public SearchTopicRequest setKeyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public SearchTopicRequest setPage(int page) {
    this.page = page;
    return this;
  }

  public SearchTopicRequest setPageSize(int pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public SearchTopicRequest setLongitude(double longitude) {
    this.longitude = longitude;
    return this;
  }

  public SearchTopicRequest setLatitude(double latitude) {
    this.latitude = latitude;
    return this;
  }

  public SearchTopicRequest() {
    super();
    setMethod(0);
  }

  @Override
  public int getServerAPIVersion() {
    return ApiVersionProvider.getApiVersion();
  }

  @Override
  protected String getUrl() {
    return getServerApiUrl()+ "/ffan/v3/pangu/section";
  }

  @Override
  protected void setParams(GsonRequestBuilder.Params params) {
    super.setParams(params);
    checkNullAndSet(params, "puid", getPlatformUserId());
    checkNullAndSet(params, "cityId", getCityId());
    // keyword is the only field here that can be null, which happens when setKeyword was never
    // called.
    checkNullAndSet(params, "keyword", keyword);
    checkNullAndSet(params, "page", page);
    checkNullAndSet(params, "pageSize", pageSize);
    checkNullAndSet(params, "latitude", latitude);
    checkNullAndSet(params, "longitude", longitude);
  }

  @Override
  protected Class<SearchTopicResDataModel> getResponseClass() {
    return SearchTopicResDataModel.class;
  }
}
