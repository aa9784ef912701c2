/*
 * Gathers the parameters of a home selection request: city, plaza and resource alias strings, a
 * count of news already loaded, and one string list per content category. Each list getter creates
 * an empty ArrayList on first read when the field is null. It returns the field itself, so callers
 * can add ids directly to the result and the additions stay in this request. The list setters
 * replace the field wholesale.
 */
package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeSelectionRequestModel implements Serializable{
    private String cityId;//城市id
    private ArrayList<String> film;
    private ArrayList<String> cmsNews;
    private ArrayList<String> cmsPicSay;//新闻看点
    private String plazaId;
    private String resourceAlias;
    private ArrayList<String> brandNews;//商家热闻
    private ArrayList<String> couponSubject;//优惠卷主题
    private ArrayList<String> coupon;//优惠券(单张优惠卷)
    private ArrayList<String> flashbuy;//限时抢购
    private ArrayList<String> selective;//精选
    private ArrayList<String> oldNews;//更多新闻
    private ArrayList<String> share;
    private ArrayList<String> feedsAD;
    private ArrayList<String> qna;
    /**
     * Starts at 0 and is only changed by setCurrentNewsNum; nothing in this class increments it.
     */
    private int currentNewsNum = 0;//当前加载新闻的数量

    public ArrayList<String> getOldNews() {
        if(oldNews ==null){
            oldNews = new ArrayList<>();
        }
        return oldNews;
    }

    /**
     * Passing null is allowed: the next getOldNews call replaces it with a fresh empty list. The
     * other list setters behave the same way.
     */
    public void setOldNews(ArrayList<String> oldNews) {
        this.oldNews = oldNews;
    }

    public ArrayList<String> getSelective() {
        if(selective ==null){
            selective = new ArrayList<>();
        }
        return selective;
    }

    public void setSelective(ArrayList<String> selective) {
        this.selective = selective;
    }

    public ArrayList<String> getCoupon() {
        if(coupon ==null){
            coupon = new ArrayList<>();
        }
        return coupon;
    }

    public void setCoupon(ArrayList<String> coupon) {
        this.coupon = coupon;
    }

    public ArrayList<String> getFlashbuy() {
        if(flashbuy ==null){
            flashbuy = new ArrayList<>();
        }
        return flashbuy;
    }

    public void setFlashbuy(ArrayList<String> flashbuy) {
        this.flashbuy = flashbuy;
    }

    public ArrayList<String> getCmsNews() {
        if(cmsNews ==null){
            cmsNews = new ArrayList<>();
        }
        return cmsNews;
    }

    public void setCmsNews(ArrayList<String> cmsNews) {
        this.cmsNews = cmsNews;
    }

    public ArrayList<String> getBrandNews() {
        if(brandNews ==null){
            brandNews = new ArrayList<>();
        }
        return brandNews;
    }

    /**
     * qna has no setter, so it can only be filled by adding to the list this getter returns.
     */
    public ArrayList<String> getQna() {
        if(qna ==null){
            qna = new ArrayList<>();
        }
        return qna;
    }

    public void setBrandNews(ArrayList<String> brandNews) {
        this.brandNews = brandNews;
    }

    public ArrayList<String> getFilm() {
        if(film ==null){
            film = new ArrayList<>();
        }
        return film;
    }

    public void setFilm(ArrayList<String> film) {
        this.film = film;
    }

    public ArrayList<String> getCouponSubject() {
        if(couponSubject ==null){
            couponSubject = new ArrayList<>();
        }
        return couponSubject;
    }

    /**
     * Reads and lazily creates feedsAD despite the different getter name. There is no setter for
     * feedsAD, so entries are added through the returned list.
     */
    public ArrayList<String> getAdver() {
        if(feedsAD ==null){
            feedsAD = new ArrayList<>();
        }
        return feedsAD;
    }

    public void setCouponSubject(ArrayList<String> couponSubject) {
        this.couponSubject = couponSubject;
    }

    public ArrayList<String> getCmsPicSay() {
        if(cmsPicSay ==null){
            cmsPicSay = new ArrayList<>();
        }
        return cmsPicSay;
    }

    public void setCmsPicSay(ArrayList<String> cmsPicSay) {
        this.cmsPicSay = cmsPicSay;
    }


    /**
     * Unlike the lists, the plain string fields get no default and stay null until set.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getResourceAlias() {
        return resourceAlias;
    }

    public void setResourceAlias(String resourceAlias) {
        this.resourceAlias = resourceAlias;
    }

    public ArrayList<String> getShare() {
        if(share==null){
            share = new ArrayList<>();
        }
        return share;
    }

    public void setShare(ArrayList<String> share) {
        this.share = share;
    }

    public int getCurrentNewsNum() {
        return currentNewsNum;
    }

    /**
     * Returns this so the count can be set inside a chained expression.
     */
    public HomeSelectionRequestModel setCurrentNewsNum(int currentNewsNum) {
        this.currentNewsNum = currentNewsNum;
        return this;
    }

}
