package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One serializable new-style advertisement impression: its id, frame index and list of creations,
 * with plain getters and setters.
 */
public class NewAdvertiseModel implements BaseModel,Serializable {

	private int impressionId;
	private int frameIndex;
	/**
	 * NewAdvertiseBinder shows only the first element and skips the item when this list is null or
	 * empty.
	 */
	private List<NewAdvertiseDetailModel> creations;

	public int getImpressionId() {
		return impressionId;
	}

	public void setImpressionId(int impressionId) {
		this.impressionId = impressionId;
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	public List<NewAdvertiseDetailModel> getCreations() {
		return creations;
	}

	public void setCreations(List<NewAdvertiseDetailModel> creations) {
		this.creations = creations;
	}
}
