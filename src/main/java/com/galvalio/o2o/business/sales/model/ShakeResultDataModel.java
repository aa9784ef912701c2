/*
 * Response wrapper whose data field carries one ShakeResultModel, with both a getter and a setter.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 
 * @desc 摇一摇结果model
 */
public class ShakeResultDataModel extends BaseErrorModel{

	private ShakeResultModel data;


	public void setData(ShakeResultModel data) {
		this.data = data;
	}


	public  ShakeResultModel getData() {
		return data;
	}
	
}
