package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable result payload for new-style advertisements: one fallback picture URL plus the list
 * of impressions, each of which NewAdvertiseListAdapter can show as a page.
 */
public class NewAdvertiseResultModel implements BaseModel,Serializable {

	/**
	 * A picture URL of the same kind as the one NewAdvertiseBinder loads when a creation has no
	 * picture of its own.
	 */
	private String defaultPicUrl;
	private List<NewAdvertiseModel> impressionList;

	public String getDefaultPicUrl() {
		return defaultPicUrl;
	}

	public void setDefaultPicUrl(String defaultPicUrl) {
		this.defaultPicUrl = defaultPicUrl;
	}

	public List<NewAdvertiseModel> getImpressionList() {
		return impressionList;
	}

	public void setImpressionList(List<NewAdvertiseModel> impressionList) {
		this.impressionList = impressionList;
	}

}
