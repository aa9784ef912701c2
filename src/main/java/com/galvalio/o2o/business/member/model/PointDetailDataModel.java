package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 一条积分记录
 */
public class PointDetailDataModel implements BaseModel, Serializable {
    /**
     * "01" 表示增加, 其余为扣减
     */
    private String direction;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
