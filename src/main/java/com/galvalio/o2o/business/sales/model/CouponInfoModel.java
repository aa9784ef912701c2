/*
 * Plain serializable coupon bean with an id, a sale count, a remaining count and a title, each
 * with a getter and setter and no checks.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 优惠券实体
 */
public class CouponInfoModel implements BaseModel, Serializable {

    /** 优惠券id
     */
    private String coupid;

    /**
     * The sale count is stored and returned as given; nothing in this class ties it to sendnum.
     */
    private int salecnt;

    /** 剩余数
     */
    private int sendnum;

    /** 优惠券title
     */
    private String title;

    public String getCoupid(){return coupid;}
    public void setCoupid(String coupid){this.coupid = coupid;}

    public int getSalecnt(){return salecnt;}
    public void setSalecnt(int salecnt){this.salecnt = salecnt;}

    public int getSendnum(){return sendnum;}
    public void setSendnum(int sendnum){this.sendnum = sendnum;}

    public String getTitle(){return title;}
    public void setTitle(String title){this.title = title;}

}
