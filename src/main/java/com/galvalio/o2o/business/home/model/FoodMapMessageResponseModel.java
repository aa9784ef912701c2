package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 美食家-资讯流: the response of FoodMapMessageRequest (status and message only are read).
 */
public class FoodMapMessageResponseModel extends BaseErrorModel {
}
