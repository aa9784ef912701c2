/*
 * Response wrapper adding a VoiceAideModel payload to the shared error model fields.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.mirero.base.http.model.BaseErrorModel;

public class VoiceAideResultModel extends BaseErrorModel {
	private VoiceAideModel data;

	public VoiceAideModel getData() {
		return data;
	}
}
