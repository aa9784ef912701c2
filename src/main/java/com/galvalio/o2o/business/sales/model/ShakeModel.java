/*
 * Response wrapper that holds one CouponModel in the activity_detail field and reads and writes it
 * through getActivityDetail and setActivityDetail.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ShakeModel extends BaseErrorModel implements BaseModel,Serializable{

	CouponModel activity_detail;

	public CouponModel getActivityDetail() {
		return activity_detail;
	}

	public void setActivityDetail(CouponModel activity_detail) {
		this.activity_detail = activity_detail;
	}
}
