/*
 * Always-successful feedback whose data is the type of the home edition held by the EventLogIds
 * singleton, read when the model is built.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.jsbridge.model.BaseFeedbackModel;
import com.wbtech.ums.model.EventLogIds;

public class HomeTypeModel extends BaseFeedbackModel<String> {
    
    public HomeTypeModel() {
        super.status = 200;
        super.message = "ok";
        super.data = EventLogIds.getInstance().getHomeEdition().getType();
    }

}
