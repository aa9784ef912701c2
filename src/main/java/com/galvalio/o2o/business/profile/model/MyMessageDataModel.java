/*
 * Holds a page of messages: totalCount and a list of MyMessageListItemDetailModel entries, each
 * with text, image, type and several detail links and IDs. Items are read-only except for their
 * read state, which isMsgUnRead derives from mailStatus and setMsgRead changes locally.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述:我的消息列表
 */
public class MyMessageDataModel implements BaseModel, Serializable {
    private int totalCount;
    /**
     * getData returns this list reference directly, so changes made through it affect this object;
     * it is null when not filled.
     */
    private List<MyMessageListItemDetailModel> data;

    public List<MyMessageListItemDetailModel> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * An inner, not static, class: each item belongs to an enclosing MyMessageDataModel, which
     * matters when creating items in code.
     */
    public class MyMessageListItemDetailModel implements BaseModel,Serializable{
        private String mailInboxId;
        private String mailOutboxId;
        private long createTime;
        private String userId;
        private String userType;
        private int mailStatus;
        private String content;
        private String title;
        private String title2;
        private String tag;
        private String imageUrl;
        private String mailType;
        private String detail;
        private String detailId;
        private String detailUrl;
        private String detailH5Url;
        private String extcode;
        private String brief;
        private String subId;

        public String getBrief() {
            return brief;
        }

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

        /**
         * mailStatus 0 means unread and any other value means read; after setMsgRead, mailStatus
         * is 1 and this returns false.
         */
        public boolean isMsgUnRead() {
            return mailStatus == 0;
        }

        public void setMsgRead() {
            mailStatus = 1;
        }

        /**
         * Exposes the raw status too, so callers can tell apart values other than 0 and 1 that
         * isMsgUnRead folds together.
         */
        public int getMailStatus() {
            return mailStatus;
        }
        public String getContent() {
            return content;
        }
        public String getTitle() {
            return title;
        }
        public String getTitle2() {
            return title2;
        }
        public String getTag() {
            return tag;
        }
        public String getImageUrl() {
            return imageUrl;
        }
        public String getMailType() {
            return mailType;
        }
        public String getDetail() {
            return detail;
        }
        public String getDetailId() {
            return detailId;
        }
        public String getDetailUrl() {
            return detailUrl;
        }
        /**
         * detailUrl and detailH5Url are separate fields; this class does not choose between them.
         */
        public String getDetailH5Url() {
            return detailH5Url;
        }
        public String getExtcode() {
            return extcode;
        }

        public String getSubId() {
            return subId;
        }
    }
}
