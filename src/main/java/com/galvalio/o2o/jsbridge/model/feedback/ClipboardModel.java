/*
 * Clipboard feedback that starts as a success with an empty string, which setData later replaces.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.jsbridge.model.BaseFeedbackModel;

public class ClipboardModel extends BaseFeedbackModel<String>  {
    
    public ClipboardModel() {
        super.status = 200;
        super.message = "ok";
        super.data = "";
    }

    /**
     * Overwrites the payload as given, null included.
     */
    public void setData(String data) {
        super.data = data;
    }

}
