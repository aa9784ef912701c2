/*
 * Models the place-detail response: the place info, plus lists of coupons, activities, service
 * buttons, goods and general coupons. The nested entity classes hold the parts of the response,
 * and DataEntity groups them together. Other classes pick lists out of DataEntity and wrap them as
 * view items, for example BaihuoDetailItem and PlazaHeaderItem. Most of these classes are
 * read-only holders, so their values come from outside the shown code.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 地点详情返回数据
 */
public class BaihuoDetailResponseModel extends BaseErrorModel{
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Returns null when the response has no data, so callers need not check getData first.
     */
    public PlazaInfoEntity getPlazaInfo(){
        return data == null ? null : data.getPlazaInfo();
    }

    /**
     * Holds identifiers and flags for one place; int and long fields stay 0 if no value is ever
     * assigned.
     */
    public static class PlazaInfoEntity implements Serializable{
        private int cityId;
        private int plazaId;
        private int signActId;
        private String baseUrl;
        private String plazaName;
        private int beaconDeployer;
        private int memberCardIsReg;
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
         * This is the only setter in the class, so code can update the member card flag on an
         * entity it already holds.
         */
        public void setMemberCardIsReg(int isRegistMemberCard) {
            this.memberCardIsReg = isRegistMemberCard;
        }
        /**
         * The bizId field it reads is declared just below; Java allows a field to be declared
         * after the methods that use it.
         */
        public long getBizId() {
            return bizId;
        }

        private long bizId;

        public int getSignActId() {
            return signActId;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public int getMoreCoupon() {
            return moreCoupon;
        }
    }

    /**
     * 优惠券
     */
    public static class CouponEntity implements Serializable, CouponItem {
        private String id;
        private String pic;
        private String title;
        private String saleNum;
        private String subtitle;
        private float salePrice;
        private float oriPrice;
        private String storeName;
        private int payType;

        @Override
        public int getViewType() {
            return 4;
        }

        @Override
        public String getPic() {
            return pic;
        }

        /**
         * The original price, store name and subtitle are not part of CouponItem, so callers need
         * the concrete type to read them.
         */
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
    }

    /**
     * Start and end times are kept as raw strings; nothing here parses or checks them.
     */
    public static class ActivityEntity implements Serializable{
        private String id;
        private String title;
        private String description;
        private String esId;
        private String pic;
        private String startTime;
        private String endTime;
        private String subtitle;

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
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

        public String getPic() {
            return pic;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * 服务按钮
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
     * 商品
     */
    public static class GoodsEntity implements Serializable{
        private String goodsCode;    //商品id
        private String price;    //当前价格
        private String pic;        //商品图
        private String name;        //商品名
        private String costPrice;    //成本价
        private String urlInfo;     //链接
        private String presellFlag;  //判断是否是预售
        private String isRebate;
        private String discount;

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

        public String getDiscount() {
            return discount;
        }
    }

    /**
     * 优惠
     */
    public static class GeneralCouponEntity implements Serializable{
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

    /**
     * Each list may be null; BaihuoDetailItem.create and PlazaHeaderItem.create treat a null list
     * the same as an empty one.
     */
    public static class DataEntity implements Serializable {
        private PlazaInfoEntity plazaInfo;
        private List<CouponEntity> coupons2;
        private List<ActivityEntity> activities2;
        private List<SupportBtnEntity> supportBtns2;
        private List<GoodsEntity> goodsList;
        private List<GeneralCouponEntity> general_coupon;

        public PlazaInfoEntity getPlazaInfo() {
            return plazaInfo;
        }

        public List<CouponEntity> getCoupons2() {
            return coupons2;
        }

        public List<ActivityEntity> getActivities2() {
            return activities2;
        }

        public List<SupportBtnEntity> getSupportBtns2() {
            return supportBtns2;
        }

        public List<GoodsEntity> getGoodsList() {
            return goodsList;
        }

        /**
         * Exposes the general_coupon field under a camel-case getter name.
         */
        public List<GeneralCouponEntity> getGeneralCoupon() {
            return general_coupon;
        }
    }
}
