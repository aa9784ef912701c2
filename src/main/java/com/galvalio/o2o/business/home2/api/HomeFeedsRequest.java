/*
 * Loads the home page feed as a HomeFeedsListModel, with the address built by BaseHomeRequest from
 * getPath. Apart from the API version and the method code, every part of the request comes from
 * BaseHomeRequest.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;

/**
 * 首页信息流
 */
public class HomeFeedsRequest extends BaseHomeRequest<HomeFeedsListModel> {

  public HomeFeedsRequest() {
    super();
    setMethod(0);
  }

  @Override
  public int getServerAPIVersion() {
    return ApiVersionProvider.getApiVersion();
  }

  @Override
  protected String getPath() {
    return "/ffan/v1/pangu/index";
  }

  @Override
  protected Class<HomeFeedsListModel> getResponseClass() {
    return HomeFeedsListModel.class;
  }
}
