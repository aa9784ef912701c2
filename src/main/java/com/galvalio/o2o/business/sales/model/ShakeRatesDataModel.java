/*
 * Holds a list of ShakeRatesModel entries and a float default rate, both read-only; getList
 * returns null if the list was never filled.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @desc 摇一摇概率model
 */
public class ShakeRatesDataModel implements BaseModel,Serializable{
	
	private List<ShakeRatesModel> list;
	private float defaultRate;//默认概率值
	public List<ShakeRatesModel> getList() {
		return list;
	}
	public float getDefaultRate() {
		return defaultRate;
	}
}
