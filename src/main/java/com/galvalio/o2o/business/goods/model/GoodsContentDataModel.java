/*
 * Adds one GoodsContentModel data payload to BaseErrorModel, read and replaced only through its
 * getter and setter.
 */
package com.galvalio.o2o.business.goods.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class GoodsContentDataModel extends BaseErrorModel implements Serializable {
	private GoodsContentModel data;

	public GoodsContentModel getData() {
		return data;
	}

	public void setData(GoodsContentModel data) {
		this.data = data;
	}

}
