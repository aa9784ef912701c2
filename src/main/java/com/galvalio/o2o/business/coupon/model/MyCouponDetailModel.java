/*
 * Serializable record for one coupon the user holds, listed by MyCouponListModel and drawn by
 * MyCouponItemAdapter. Every field except couponStatus has only a getter. couponStatus is written
 * by MyCouponListModel.getCoupons, and the adapter then switches its styling on it. productType
 * picks the label: "1001" yields a price label and "1004" a parking label. expiredSoon equal to 1
 * shows a warning only on status-3 coupons.
 */
package com.galvalio.o2o.business.coupon.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class MyCouponDetailModel implements BaseModel, Serializable {

    private String productNo;
    private String thirdNo;
    private String couponNo;
    private String useStore;
    /**
     * The adapter prints this truncated: with at most one decimal below 100, and as a whole number
     * from 100 up.
     */
    private double origPrice;
    private double salePrice;
    private String productType;
    private int parkingTime;
    private String title;  //优惠券标题
    /**
     * Holds the value last passed to MyCouponListModel.getCoupons, which overwrites it on every
     * item. The adapter reacts to 3, 4, 6 and 12.
     */
    private int couponStatus;
    private String subTitle;
    private long validStartTime;
    /**
     * Handed to DateFormatUtils.formatDate for the end-time line.
     */
    private long validEndTime;
    private String remark;
    private int isExpired;
    /**
     * The adapter compares this to 1; any other value hides the expire-soon badge.
     */
    private int expiredSoon;
    private String orderNo;
    private String memberId;  //用户id
    private String vendibility;
    private String storePicsrc;
    private String specNo;
    private List<String> topPics;
    private long buyTime; //购券时间
    private long useTime; //用券时间
    
    public String getProductNo() {
        return productNo;
    }
    public String getCouponNo() {
        return couponNo;
    }
    public String getThirdNo() {
        return thirdNo;
    }
    public String getUseStore() {
        return useStore;
    }
    public double getOrigPrice() {
        return origPrice;
    }
    public double getSalePrice() {
        return salePrice;
    }
    public String getProductType() {
        return productType;
    }
    public int getParkingTime() {
        return parkingTime;
    }
    public String getSubTitle() {
        return subTitle;
    }
    
    public long getValidStartTime() {
        return validStartTime;
    }
    
    public String getTitle() {
        return title;
    }
    public String getRemark() {
        return remark;
    }
    
    
    public int getIsExpired() {
        return isExpired;
    }
    public int getExpiredSoon() {
        return expiredSoon;
    }
    
    public String getOrderNo() {
		return orderNo;
	}
    
    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }
    
    public int getCouponStatus() {
        return couponStatus;
    }
    
    public long getBuyTime() {
        return buyTime;
    }
    
    public long getValidEndTime() {
        return validEndTime;
    }
    public String getMemberId() {
        return memberId;
    }
    public String getVendibility() {
        return vendibility;
    }
    
    public String getStorePicsrc() {
        return storePicsrc;
    }
    
    public String getSpecNo() {
        return specNo;
    }
    
    /**
     * Returned directly without copying, so changes to the returned list change this record.
     */
    public List<String> getTopPics() {
        return topPics;
    }
    
    public long getUseTime() {
        return useTime;
    }
    

}
