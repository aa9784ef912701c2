package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * 是否中奖查询接口响应; only the status and message are read.
 */
public class CheckUserIsWinnerData extends BaseErrorModel implements BaseModel {
}
