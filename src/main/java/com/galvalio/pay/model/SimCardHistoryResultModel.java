package com.galvalio.pay.model;

import com.mirero.a.b_2;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SimCardHistoryResultModel extends BaseErrorModel implements b_2, Serializable {
	/**
	 * Stays null when the response has no list, so callers should check it before iterating.
	 */
	private List<SimCardHistoryModel> data;
	
	public List<SimCardHistoryModel> getData(){
		return data;
	}
}
