package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 美食试吃下单接口响应; only the status and message are read.
 */
public class CreateFoodOrderResponseModel extends BaseErrorModel implements BaseModel {
}
