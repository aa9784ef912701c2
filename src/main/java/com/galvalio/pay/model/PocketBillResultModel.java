/*
 * Wraps a list of PocketBillDataModel entries together with the error fields inherited from
 * BaseErrorModel; the list may be null.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 口袋账本数据模型
 **/
public class PocketBillResultModel extends BaseErrorModel implements BaseModel,Serializable {
	
	private List<PocketBillDataModel> data; 
	
	public List<PocketBillDataModel> getData(){
		return data;
	}
}
