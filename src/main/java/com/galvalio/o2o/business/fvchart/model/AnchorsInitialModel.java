/*
 * Response wrapper whose data holds a room id, a push URL, an IM group id, a tag and tag type, and
 * an FVChatConfigDataModel config, all read-only.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class AnchorsInitialModel extends BaseErrorModel implements BaseModel, Serializable{
    private AnchorsInitialDataModel data;

    public AnchorsInitialDataModel getData() {
        return data;
    }

    /**
     * Non-static, so each instance keeps a reference to an enclosing AnchorsInitialModel. Both
     * data and config are null until assigned, so chained getters need a null check at each step.
     */
    public class AnchorsInitialDataModel implements BaseModel, Serializable{
        private String roomId;
        private String pushUrl;
        private String imGroupId;
        private String tag;
        private int tagType;
        private FVChatConfigDataModel config;

        public String getRoomId() {
            return roomId;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getTag() {
            return tag;
        }

        public int getTagType() {
            return tagType;
        }

        public FVChatConfigDataModel getConfig() {
            return config;
        }
    }
}
