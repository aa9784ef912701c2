package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One campaign or coupon of the campaign list. index is the 1-based row the list shows it in
 * (set by the adapter, used in tracking). generalCoupon marks the plaza's general coupon that
 * the coupon list puts in front; it opens targetUrl instead of the coupon page.
 */
public class CampaignDetailItemModel implements BaseModel, Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String description;
    private String pic;
    private String plazaId;
    private String plazaName;
    private String startDate;
    private String endDate;
    private String poiLat;
    private String poiLong;
    private double price;
    private int saleNum;
    private String targetUrl;
    private boolean generalCoupon;

    private int index;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPoiLat() {
        return poiLat;
    }

    public String getPoiLong() {
        return poiLong;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public boolean isGeneralCoupon() {
        return generalCoupon;
    }

    public void setGeneralCoupon(boolean generalCoupon) {
        this.generalCoupon = generalCoupon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
