/*
 * Sends recorded common-question click events as a single QuestionClickEventsRequest.
 */
package com.galvalio.o2o.business.setting.picture;

import com.galvalio.o2o.business.setting.model.CommonQuestionItemClickEventModel;
import com.galvalio.o2o.business.setting.request.QuestionClickEventsRequest;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class CommonQuestionSubmitter {
	public static void submitCommonQuestions(List<CommonQuestionItemClickEventModel> events) {
		// An empty list builds and sends nothing, so callers can pass whatever they collected.
		if (!CollectionUtils.isEmpty(events)) {
			QuestionClickEventsRequest request = new QuestionClickEventsRequest();
			request.setEvents(events);
			request.build().execute();
		}
	}
}
