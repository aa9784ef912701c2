package com.galvalio.o2o.business.homepopup.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/** 领取优惠券 */
public class ReceivePromotionsCouponModel extends BaseErrorModel implements BaseModel, Serializable {
}
