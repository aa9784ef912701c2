/*
 * Response wrapper whose data field carries a ShakePointModel and is read through getData.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 
 * @desc 摇一摇可摇次数model
 */
public class ShakePointDataModel extends BaseErrorModel implements BaseModel,Serializable{

	private ShakePointModel data;

	public ShakePointModel getData() {
		return data;
	}

}
