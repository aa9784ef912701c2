/*
 * Wraps a contact in a bridge feedback result: a null contact or an empty phone number calls
 * initFail, otherwise status becomes 200 with message ok.
 */
package com.galvalio.o2o.business.mobilerecharge.model;

import com.mirero.jsbridge.model.BaseFeedbackModel;

public class CallBackContactInfo extends BaseFeedbackModel<ContactInfo> {

    public CallBackContactInfo(ContactInfo contactInfo) {
        if (contactInfo == null || "".equals(contactInfo.getPhoneNO())) {
            this.initFail();
            return;
        }
        this.status = 200;
        this.message = "ok";
        this.data = contactInfo;
    }
}
