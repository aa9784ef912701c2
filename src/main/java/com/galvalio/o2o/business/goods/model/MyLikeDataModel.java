/*
 * Adds one MyLikeModel data payload to BaseErrorModel, exposed through a plain getter and setter.
 */
package com.galvalio.o2o.business.goods.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MyLikeDataModel extends BaseErrorModel implements Serializable {
	private MyLikeModel data;

	public MyLikeModel getData() {
		return data;
	}

	public void setData(MyLikeModel data) {
		this.data = data;
	}


}
