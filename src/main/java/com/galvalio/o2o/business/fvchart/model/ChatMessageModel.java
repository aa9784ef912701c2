package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One row of a room's chat: a message (type 0) or a member's arrival (type 1).
 */
public class ChatMessageModel implements BaseModel, Serializable {
    private String senderName;
    private String context;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
