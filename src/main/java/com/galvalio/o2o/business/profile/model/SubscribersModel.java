/*
 * Unlike the other wrappers, declares its own int status and String message beside the
 * SubscriberDataModel payload, and does not extend BaseErrorModel.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 文件描述: 我的订阅列表model
 */
public class SubscribersModel implements BaseModel, Serializable {
    private int status;
    private String message;
    private SubscriberDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }



    public SubscriberDataModel getData() {
        return data;
    }


}
