/*
 * Plain holder for a key, a separate real key and a list of string values, with error fields from
 * BaseErrorModel. getValues returns the stored list itself, so callers share it.
 */
package com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class MultipleHeadersDropdownListViewModel extends BaseErrorModel {
	private String mRealKey;
	private String mKey;
	private List<String> mValues;
	public String getRealKey() {
		return mRealKey;
	}
	public void setRealKey(String realKey) {
		this.mRealKey = realKey;
	}
	public String getKey() {
		return mKey;
	}
	public void setKey(String key) {
		this.mKey = key;
	}
	public List<String> getValues() {
		return mValues;
	}
	public void setValues(List<String> values) {
		this.mValues = values;
	}
}
