/*
 * Share feedback with the caller's status, a null message, and whether sharing succeeded as its
 * boolean data.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.jsbridge.model.BaseFeedbackModel;

public class ShareToModel extends BaseFeedbackModel<Boolean> {

    public ShareToModel(int status, boolean shared) {
        super(status, null);
        super.data = shared;
    }
    
}
