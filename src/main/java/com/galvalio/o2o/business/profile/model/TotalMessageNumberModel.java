/*
 * Holds the total message count as an int in data, so an unfilled response reads as 0.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 获取消息总数
 */
public class TotalMessageNumberModel  extends BaseErrorModel implements BaseModel, Serializable{

    private int data;

    public int getData() {
        return data;
    }

}
