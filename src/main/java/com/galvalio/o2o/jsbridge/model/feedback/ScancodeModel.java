/*
 * Scan-result feedback that starts as a success with an empty string until setData stores the
 * scanned text.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.jsbridge.model.BaseFeedbackModel;

public class ScancodeModel extends BaseFeedbackModel<String> {

    public ScancodeModel() {
        super.status =200;
        super.message ="ok";
        super.data ="";
    }

    public void setData(String data) {
        super.data = data;
    }
}
