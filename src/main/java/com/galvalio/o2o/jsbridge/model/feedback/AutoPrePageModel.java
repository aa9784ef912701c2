/*
 * Bridge feedback that always reports status 200 with message "ok" and carries, as its data, a
 * PreInfo pairing the AB type and previous page given to the constructor.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.jsbridge.model.BaseFeedbackModel;

import java.io.Serializable;

public class AutoPrePageModel extends BaseFeedbackModel<AutoPrePageModel.PreInfo>{

    public AutoPrePageModel(String abType, String prePage) {
        super(200, "ok");
        data = new PreInfo(abType, prePage);
    }
    
    /**
     * Both fields are stored exactly as passed, null included.
     */
    public class PreInfo implements Serializable {
        private String ABType;
        private String prePage;
        
        public PreInfo(String ABType, String prePage) {
            super();
            this.ABType = ABType;
            this.prePage = prePage;
        }
        
    }

}
