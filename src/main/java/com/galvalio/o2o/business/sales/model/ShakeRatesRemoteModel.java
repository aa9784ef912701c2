/*
 * Response wrapper that can receive rate data under either of two fields, data or datas.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 
 * @desc 摇一摇概率model
 */
public class ShakeRatesRemoteModel extends BaseErrorModel implements BaseModel,Serializable{
	
	private ShakeRatesDataModel data;
	private ShakeRatesDataModel datas;
	

	public ShakeRatesDataModel getDatas() {
		// Returns datas when it is set and otherwise falls back to data, so setDatas overrides
		// data.
		return datas == null ? data : datas;
	}

	public void setDatas(ShakeRatesDataModel datas) {
		this.datas = datas;
	}

}
