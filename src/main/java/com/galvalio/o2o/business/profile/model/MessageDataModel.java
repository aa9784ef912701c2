/*
 * Wraps a MessageAllModel page with a totalCount and a list of MessageItemModel entries. Each item
 * exposes read-only fields plus two local states: a checked flag with a setter, and a read state
 * derived from mailStatus that setMsgRead changes.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述:我的消息列表
 */
public class MessageDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private MessageAllModel data;

    public MessageAllModel getData() {
        return data;
    }

    public class MessageAllModel implements BaseModel,Serializable{
        private int totalCount;
        /**
         * This inner list is also named data, so items are reached by getData().getData(); either
         * level may be null.
         */
        private List<MessageItemModel> data;

        public int getTotalCount() {
            return totalCount;
        }

        public List<MessageItemModel> getData() {
            return data;
        }
    }

    public class MessageItemModel implements BaseModel,Serializable{
        private String mailInboxId;
        private String mailOutboxId;
        private long createTime;
        private String userId;
        private String userType;
        private int mailStatus;
        private String content;
        /**
         * Starts false, and only setChecked changes it apart from reflection or deserialization.
         */
        private boolean mChecked;
        private String mailType;

        public String getMailInboxId() {
            return mailInboxId;
        }

        public String getMailOutboxId() {
            return mailOutboxId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getContent() {
            return content;
        }

        public String getMailType() {
            return mailType;
        }

        public boolean isChecked() {
            return mChecked;
        }

        /**
         * Only mailStatus 0 counts as unread; any other value, such as 1 after setMsgRead, reads
         * as read.
         */
        public boolean isMsgUnRead() {
            return mailStatus == 0;
        }

        public void setChecked(boolean b) {
            this.mChecked = b;
        }

        /**
         * Marks this object read in memory only, by setting mailStatus to 1; it does not report
         * the change anywhere.
         */
        public void setMsgRead() {
            mailStatus = 1;
        }
    }
}
