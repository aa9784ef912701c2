/*
 * Serializable bean for one activity entry. It holds the activity id and name, a merchant id, a
 * list of coupon details, a goods prize, a prize message, a draw id and a per-user daily draw
 * limit. Each field has a plain getter and setter with no validation, and the list and goods
 * references are stored and returned as given.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PrizeOrShakeModel implements BaseModel,Serializable {
    /**
     * aid 活动id
     */
    private int aid;

    /**
     * 商家id
     */
    private String sid;

    /**
     * aname 活动名称
     */
    private String aname;
    /**
     * 优惠券的数组
     */
    private List<CouponDetailModel> coupon;

    /**
     * 奖品详情
     */
    private GoodsModel goods;

    /**
     * 奖品信息
     */
    private String prize_message;


    /**
     * pid 抽奖id
     */
    private int pid;
    /**
     * personal_day_limit 日抽奖次数
     */
    private int personal_day_limit;




    /**
     * aid, pid and the daily limit are ints, so missing values read as 0, while sid, aname,
     * prize_message, goods and coupon read as null.
     */
    public GoodsModel getGoods(){return goods;}
    public void setGoods(GoodsModel goods){this.goods = goods;}

    public String getPrizeMessage(){return prize_message;}
    public void setPrizeMessage(String message){this.prize_message = message;}

    public int getPid(){return pid;}
    public void setPid(int id){this.pid = id;}

    public int getPersonalDayLimit(){return personal_day_limit;}
    public void setPersonalDayLimit(int num){this.personal_day_limit = num;}

    public String getSid(){return sid;}
    public void setSid(String sid){this.sid = sid;}

    public int getAid(){return aid;}
    public void setAid(int aid){this.aid = aid;}

    public String getAname(){return aname;}
    public void setAname(String name){this.aname = name;}

    public List<CouponDetailModel> getCoupon(){return coupon;}
    public void setCoupon(List<CouponDetailModel> coupon){this.coupon = coupon;}



}
