/*
 * Describes one of the user's queue tickets, as MyQueueItemView reads it to fill one row. It holds
 * the shop and plaza ids, queue name, ticket number, wait count, wait time and status, plus
 * promotion fields (iconflag, url, title) and a shop page URL. Those four have getters but no
 * setters in this class.
 */
package com.galvalio.o2o.business.queue.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyQueueModel implements BaseModel,Serializable{

    /** 运营条目贴 */
    private int   iconflag;
    private String url;
    private String title;

    private String shopid;
    private String shopname;
    private String groupid;

    /**
     * MyQueueItemView shows a zero or negative count as 0.
     */
    private int waitcount;
    private String orderid;
    /**
     * An empty or null number is shown as a placeholder.
     */
    private String num;
    private String qname;
    /**
     * An empty or null wait time is shown as a placeholder.
     */
    private String waittime;
    /**
     * Compared with QueueState ordinals and used as an index into the state text array; values
     * outside that array leave the state text unchanged.
     */
    private int status;
    /**
     * When non-null, a tap on the shop name opens this URL with storeId and plazaId appended; when
     * null, a built-in detail page is used.
     */
    private String shopdetailurl;
    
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
