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
    // what the points were for, when, the order they came with, and the amount
    private String pointName;
    private String createTime;
    private String orderNo;
    private String point;

    public String getPointName() {
        return pointName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPoint() {
        return point;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
