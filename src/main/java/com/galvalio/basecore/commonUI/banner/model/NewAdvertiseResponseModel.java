/*
 * Response wrapper that adds a settable NewAdvertiseResultModel payload to the base error model.
 */
package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class NewAdvertiseResponseModel extends BaseErrorModel implements BaseModel, Serializable {

	private NewAdvertiseResultModel data;

	public NewAdvertiseResultModel getData() {
		return data;
	}

	public void setData(NewAdvertiseResultModel data) {
		this.data = data;
	}
}
