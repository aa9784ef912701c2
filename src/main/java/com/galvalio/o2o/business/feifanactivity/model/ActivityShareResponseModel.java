/*
 * Wraps the share info response, where BaseErrorModel supplies the status and data nests one
 * ActivityShareInfoModel.
 */
package com.galvalio.o2o.business.feifanactivity.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ActivityShareResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private ActivityShareDataModel data;

    public ActivityShareDataModel getData() {
        return data;
    }

    /**
     * As a non-static inner class, this is tied to its enclosing response. shareInfo stays null
     * unless filled, and the fragment checks for that.
     */
    public class ActivityShareDataModel implements BaseModel, Serializable {
        private ActivityShareInfoModel shareInfo;

        public ActivityShareInfoModel getShareInfo() {
            return shareInfo;
        }
    }
}
