/*
 * Wraps a list of SimCardHistoryModel entries together with the inherited BaseErrorModel fields;
 * the list may be null.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SimCardHistoryResultModel extends BaseErrorModel implements BaseModel, Serializable {
	private List<SimCardHistoryModel> data;
	
	public List<SimCardHistoryModel> getData(){
		return data;
	}
}
