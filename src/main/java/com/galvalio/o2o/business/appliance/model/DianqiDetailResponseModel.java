/*
 * Response model for a plaza's appliance detail page. The payload in data carries the plaza info
 * and lists of activities, coupons, support buttons, goods and general coupons. Item models in
 * this package, such as IconGroupModel, DianqiActivityItem and GoodsActivitiesModel, accept these
 * pieces. The nested entities are read-only except for memberCardIsReg, and getPlazaInfo offers a
 * null-safe shortcut into data.
 */
package com.galvalio.o2o.business.appliance.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class DianqiDetailResponseModel extends BaseErrorModel {

    private DataEntity data;
    
    /**
     * Plaza details that several item models may hold. memberCardIsReg is the only field with a
     * setter, so it alone can change after the object is built.
     */
    public static class PlazaInfoEntity implements Serializable {
        private int cityId;
        private int plazaId;
        private String plazaName;
        private int beaconDeployer;
        private int memberCardIsReg;
        private long bizId;
        
        public int getSignActId() {
            return signActId;
        }

        public long getBizId() {
            return bizId;
        }

        private int signActId;
        private String baseUrl;
        private int moreCoupon;
        
        public int getCityId() {
            return cityId;
        }
        public int getPlazaId() {
            return plazaId;
        }
        public String getPlazaName() {
            return plazaName;
        }
        
        public int getBeaconDeployer() {
            return beaconDeployer;
        }

        public int getMemberCardIsReg() {
            return memberCardIsReg;
        }

        /**
         * This mutates the entity in place, so every model that was given this same
         * PlazaInfoEntity instance, such as DianqiActivityItem or IconGroupModel, sees the new
         * value.
         */
        public void setMemberCardIsReg(int memberCardIsReg) {
            this.memberCardIsReg = memberCardIsReg;
        }
        
        public String getBaseUrl() {
            return baseUrl;
        }
        
        public int getMoreCoupon() {
            return moreCoupon;
        }
    }
    
    
    /**
     * Each list field has a getter under a different name: activities2 is read as getActivities,
     * coupons2 as getCoupons, supportBtns2 as getSupportBtns, goodsList as getGoods and
     * general_coupon as getGeneralCoupons. Every getter returns the stored list itself, which may
     * be null.
     */
    public static class DataEntity implements Serializable{
        
        private PlazaInfoEntity plazaInfo;
        private List<ActivityEntity> activities2;
        private List<CouponEntity> coupons2;
        private List<SupportBtnEntity> supportBtns2;
        private List<GoodsEntity> goodsList;
        private List<GeneralCouponEntity> general_coupon;
        
        public PlazaInfoEntity getPlazaInfo() {
            return plazaInfo;
        }
        public List<CouponEntity> getCoupons() {
            return coupons2;
        }
        public List<ActivityEntity> getActivities() {
            return activities2;
        }
        public List<SupportBtnEntity> getSupportBtns() {
            return supportBtns2;
        }
        public List<GoodsEntity> getGoods() {
            return goodsList;
        }
        public List<GeneralCouponEntity> getGeneralCoupons() {
            return general_coupon;
        }
    }
    
    /**
     * Detail-page coupon with the same CouponItem view and view type 4 as
     * CouponListResponseModel.CouponEntity. Its camel-case fields are read directly, and the
     * picture comes from pic instead of icon.
     */
    public static class CouponEntity implements CouponItem,Serializable{
        private String id;
        private String title;
        private String pic;
        private String subtitle;
        private String storeName;
        private int payType;
        private float oriPrice;
        private float salePrice;
        private String saleNum;

        @Override
        public String getPic() {
            return pic;
        }

        public float getOriPrice() {
            return oriPrice;
        }
        @Override
        public int getPayType() {
            return payType;
        }
        @Override
        public String getId() {
            return id;
        }
        @Override
        public float getSalePrice() {
            return salePrice;
        }
        public String getStoreName() {
            return storeName;
        }
        public String getSubtitle() {
            return subtitle;
        }
        @Override
        public String getTitle() {
            return title;
        }
        
        @Override
        public String getSaleNum() {
            return saleNum;
        }
        
        @Override
        public int getViewType() {
            return 4;
        }
    }

    /**
     * Activity data. getStartDate and getEndDate return the raw startTime and endTime strings
     * without parsing them.
     */
    public static class ActivityEntity implements Serializable{
        private String id;
        private String title;
        private String pic;
        private String startTime;
        private String endTime;
        private String description;
        private String subtitle;
        private String esId;

        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public String getPic() {
            return pic;
        }
        public String getStartDate() {
            return startTime;
        }
        public String getEndDate() {
            return endTime;
        }

        public String getDescription() {
            return description;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getEsId() {
            return esId;
        }
    }
    
    /**
     * A support button with a name, an int type and an icon string; IconGroupModel carries lists
     * of these.
     */
    public static class SupportBtnEntity implements Serializable{
        private String name;
        private int type; 
        private String icon; 

        public String getName() {
            return name;
        }
        public int getType() {
            return type;
        }
        public String getIcon() {
            return icon;
        }
    }
    
    /**
     * This is a non-static inner class, so each GoodsEntity is tied to an enclosing
     * DianqiDetailResponseModel instance and cannot be created without one. All prices and the
     * discount are kept as strings and are not converted here.
     */
    public class GoodsEntity implements Serializable{
        private String name;
        private String pic;
        private String costPrice;
        private String price;
        private String discount;
        private String urlInfo;
        private String goodsCode;
        private String presellFlag; // 是否预售：1是 0否
        private String isRebate;    // 购买是否返利
        
        public String getDiscount() {
            return discount;
        }
        public String getGoodsCode() {
            return goodsCode;
        }
        public String getPrice() {
            return price;
        }
        public String getPic() {
            return pic;
        }
        public String getName() {
            return name;
        }
        public String getCostPrice() {
            return costPrice;
        }
        public String getUrlInfo() {
            return urlInfo;
        }
        public String getPresellFlag() {
            return presellFlag;
        }
        public String getIsRebate() {
            return isRebate;
        }
    }
    
    /**
     * Also a non-static inner class, so it needs an enclosing instance too. It only returns its
     * image, url, target and urlSort strings and does no checking or sorting of them itself.
     */
    public class GeneralCouponEntity implements Serializable{
        private String image;
        private String url;
        private String target;
        private String urlSort;
        
        public String getUrl() {
            return url;
        }
        public String getImage() {
            return image;
        }
        public String getUrlSort() {
            return urlSort;
        }
        public String getTarget() {
            return target;
        }
    }
    
    public DataEntity getData() {
        return data;
    }
    
    public PlazaInfoEntity getPlazaInfo() {
        // Returns null when data is missing; otherwise returns whatever plazaInfo holds, which may
        // itself be null.
        return data == null ? null : data.getPlazaInfo();
    }
}
