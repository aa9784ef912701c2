/*
 * Carries a single int from the response and derives a show flag from it.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
* 摇一摇model
*/
public class ShakeLayerModel extends BaseErrorModel implements BaseModel,Serializable {
	private int data;

	public int getData() {
		return data;
	}
	
	/**
	 * True only when data is exactly 1; 0, 2 or -1 all give false.
	 */
	public boolean isShow(){
		return data == 1 ? true : false;
	}
}
