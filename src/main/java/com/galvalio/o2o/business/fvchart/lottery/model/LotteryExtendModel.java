/*
 * Holds extension and schedule lists of generic BaseModel items, a send type and an int send_sms
 * value. Nothing in the class assigns these fields, so they are only read through getters.
 */
package com.galvalio.o2o.business.fvchart.lottery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LotteryExtendModel implements BaseModel, Serializable{
    private List<BaseModel> extension;
    private List<BaseModel> schedule;
    private SendType send_type;
    private int send_sms;

    public List<BaseModel> getSchedule() {
        return schedule;
    }
    public List<BaseModel> getExtension() {
        return extension;
    }
    public SendType getSend_type() {
        return send_type;
    }
    public int getSend_sms() {
        return send_sms;
    }

    /**
     * Declares no members and is non-static, so each instance keeps a reference to an enclosing
     * LotteryExtendModel.
     */
    public class SendType implements Serializable{

    }
}
