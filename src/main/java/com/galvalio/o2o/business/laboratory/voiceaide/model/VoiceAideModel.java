/*
 * Holds the list of voice assistant entries carried inside a VoiceAideResultModel response.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class VoiceAideModel extends BaseErrorModel {
	private List<VoiceAideItemModel> record;

	public List<VoiceAideItemModel> getRecord() {
		return record;
	}
}
