/*
 * Holds one queue entry: shop name, id and detail link, the queue name and number, wait time and
 * count, an order id, a group id, a status code, an icon flag, a title and a url. Most fields have
 * setters, so an entry can be built or updated in code. title, url, iconflag and shopdetailurl
 * have only getters.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodMyQueueModel implements BaseModel, Serializable {

    private String title;
    /**
     * status and iconflag are int codes with no range check, and they read 0 until set.
     */
    private int status;
    private String url;
    private int iconflag;
    private String num;
    /**
     * waittime is a string while waitcount is an int, so only waitcount can be compared
     * numerically without parsing.
     */
    private String waittime;
    private String qname;
    private String orderid;
    private String groupid;
    private String shopname;
    private String shopid;
    private String shopdetailurl;
    private int waitcount;

    public int getIconflag() {
        return iconflag;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public int getWaitcount() {
        return waitcount;
    }

    public void setWaitcount(int waitcount) {
        this.waitcount = waitcount;
    }

    public String getOrderid() {
        return orderid;
    }

    /**
     * This setter is spelled setOrderId while the getter is getOrderid; both work on the same
     * orderid field.
     */
    public void setOrderId(String orderid) {
        this.orderid = orderid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getQname() {
        return qname;
    }

    public void setQname(String qname) {
        this.qname = qname;
    }

    public String getWaittime() {
        return waittime;
    }

    public void setWaittime(String waittime) {
        this.waittime = waittime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShopdetailurl() {
        return shopdetailurl;
    }
}
