/*
 * Wraps a MessageUnreadModel holding six separate int counters, one per message category, each
 * read by its own getter and each 0 when not filled.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 文件描述:消息中心未读数量
 */
public class MessageCenterUnreadModel extends BaseErrorModel implements BaseModel, Serializable{

    private MessageUnreadModel data;

    public MessageUnreadModel getData() {
        return data;
    }

    /**
     * MessageUnreadModel is an inner, not static, class, so building one in code needs an
     * enclosing MessageCenterUnreadModel instance; it has no setters.
     */
    public class MessageUnreadModel implements BaseModel,Serializable{
        private int galvalioActivity;
        private int piazzaTrend;
        private int brandActivity;
        private int storeMessage;
        private int systemMessage;
        private int softwareUpdate;

        /**
         * The counters are independent; nothing here sums them, so any total must be computed by
         * the caller.
         */
        public int getGalvalioActivity() {
            return galvalioActivity;
        }

        public int getPiazzaTrend() {
            return piazzaTrend;
        }

        public int getBrandActivity() {
            return brandActivity;
        }

        public int getStoreMessage() {
            return storeMessage;
        }

        public int getSystemMessage() {
            return systemMessage;
        }

        public int getSoftwareUpdate() {
            return softwareUpdate;
        }
    }
}
