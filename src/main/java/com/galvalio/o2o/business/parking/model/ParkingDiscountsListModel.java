/*
 * Holds a parking discount payload: one ActivityBean promotion and a list of CoponsBean entries,
 * all carried across Android Parcels. writeToParcel writes the parent state through ParkBaseModel
 * first, then the activity as a nested Parcelable, then the coupons as a typed list. The Parcel
 * constructor reads them back in that same order, so the two methods must always be changed
 * together. Each nested bean writes and reads its own fields in a fixed matching sequence. Each
 * CREATOR field links its type to that type's Parcel constructor.
 */
package com.galvalio.o2o.business.parking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

import java.util.List;

/**
 * 描述:停车优惠和优惠券列表 Model
 */
public class ParkingDiscountsListModel extends ParkBaseModel {

    /**
     * Single promotion for the list; may be null, in which case writeParcelable writes a null
     * marker and readParcelable yields null again.
     */
    private ActivityBean activity;
    /**
     * Coupon entries; a null list survives a round trip as null, because writeTypedList writes a
     * marker for it and createTypedArrayList returns null for that marker.
     */
    private List<CoponsBean> copons;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<CoponsBean> getCopons() {
        return copons;
    }

    public void setCopons(List<CoponsBean> copons) {
        this.copons = copons;
    }

    /**
     * Promotion details flattened into a Parcel as six strings and two ints, in the order set by
     * writeToParcel.
     */
    public static class ActivityBean implements Parcelable {

        private String activityId;
        private String activityRuleId;
        private String promotionName;
        private String disPrice;
        private int priceBefore;
        private int canUseActivity;
        private String remark;
        private String payRemark;


        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityRuleId() {
            return activityRuleId;
        }

        public void setActivityRuleId(String activityRuleId) {
            this.activityRuleId = activityRuleId;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(String disPrice) {
            this.disPrice = disPrice;
        }

        public int getPriceBefore() {
            return priceBefore;
        }

        public void setPriceBefore(int priceBefore) {
            this.priceBefore = priceBefore;
        }

        public int getCanUseActivity() {
            return canUseActivity;
        }

        public void setCanUseActivity(int canUseActivity) {
            this.canUseActivity = canUseActivity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPayRemark() {
            return payRemark;
        }

        public void setPayRemark(String payRemark) {
            this.payRemark = payRemark;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activityId);
            dest.writeString(this.activityRuleId);
            dest.writeString(this.promotionName);
            dest.writeString(this.disPrice);
            dest.writeInt(this.priceBefore);
            dest.writeInt(this.canUseActivity);
            dest.writeString(this.remark);
            dest.writeString(this.payRemark);
        }

        /**
         * No-arg constructor for building an empty bean and filling it through the setters.
         */
        public ActivityBean() {
        }

        /**
         * Reads fields back in exactly the order writeToParcel emitted them; CREATOR is what calls
         * it.
         */
        protected ActivityBean(Parcel in) {
            this.activityId = in.readString();
            this.activityRuleId = in.readString();
            this.promotionName = in.readString();
            this.disPrice = in.readString();
            this.priceBefore = in.readInt();
            this.canUseActivity = in.readInt();
            this.remark = in.readString();
            this.payRemark = in.readString();
        }

        /**
         * Android looks up this static field to rebuild ActivityBean instances, for example when
         * the outer model calls readParcelable.
         */
        public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
            @Override
            public ActivityBean createFromParcel(Parcel source) {
                return new ActivityBean(source);
            }

            @Override
            public ActivityBean[] newArray(int size) {
                // Allocates an array of nulls of the requested size, for array-based Parcel reads.
                return new ActivityBean[size];
            }
        };
    }

    /**
     * Coupon entry, also a BaseModel. Its Parcel layout is ten strings and two ints, with the ints
     * in the fifth place (parkingTime) and the tenth place (type).
     */
    public static class CoponsBean implements Parcelable, BaseModel {

        private String couponId;
        private String startTime;
        private String endTime;
        private String disPrice;
        private int parkingTime;
        private String origPrice;
        private String productNo;
        private String title;
        private String subTitle;
        private int type;
        private String expiredRemark;
        private String orderNo;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(String disPrice) {
            this.disPrice = disPrice;
        }

        public int getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(int parkingTime) {
            this.parkingTime = parkingTime;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public void setOrigPrice(String origPrice) {
            this.origPrice = origPrice;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpiredRemark() {
            return expiredRemark;
        }

        public void setExpiredRemark(String expiredRemark) {
            this.expiredRemark = expiredRemark;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.couponId);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeString(this.disPrice);
            dest.writeInt(this.parkingTime);
            dest.writeString(this.origPrice);
            dest.writeString(this.productNo);
            dest.writeString(this.title);
            dest.writeString(this.subTitle);
            dest.writeInt(this.type);
            dest.writeString(this.expiredRemark);
            dest.writeString(this.orderNo);
        }

        public CoponsBean() {
        }

        /**
         * Mirror of writeToParcel; the reads must stay in lockstep with the writes, or every later
         * field gets the wrong value.
         */
        protected CoponsBean(Parcel in) {
            this.couponId = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.disPrice = in.readString();
            this.parkingTime = in.readInt();
            this.origPrice = in.readString();
            this.productNo = in.readString();
            this.title = in.readString();
            this.subTitle = in.readString();
            this.type = in.readInt();
            this.expiredRemark = in.readString();
            this.orderNo = in.readString();
        }

        /**
         * Supplied to createTypedArrayList in the outer Parcel constructor to rebuild each coupon.
         */
        public static final Creator<CoponsBean> CREATOR = new Creator<CoponsBean>() {
            @Override
            public CoponsBean createFromParcel(Parcel source) {
                return new CoponsBean(source);
            }

            @Override
            public CoponsBean[] newArray(int size) {
                return new CoponsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name with the bean, so readParcelable can later find
        // ActivityBean.CREATOR.
        dest.writeParcelable(this.activity, flags);
        // Writes a count and then each coupon without class names, so the reader must pass
        // CoponsBean.CREATOR explicitly.
        dest.writeTypedList(this.copons);
    }

    public ParkingDiscountsListModel() {
    }

    protected ParkingDiscountsListModel(Parcel in) {
        // super(in) must run first, so that it consumes the parent's share of the Parcel before
        // the subclass fields are read.
        super(in);
        // Passes the ActivityBean class loader so that the class name written by writeParcelable
        // can be resolved to its CREATOR.
        this.activity = in.readParcelable(ActivityBean.class.getClassLoader());
        this.copons = in.createTypedArrayList(CoponsBean.CREATOR);
    }

    /**
     * Static field that Android looks up to rebuild the whole model from a Parcel.
     */
    public static final Creator<ParkingDiscountsListModel> CREATOR = new Creator<ParkingDiscountsListModel>() {
        @Override
        public ParkingDiscountsListModel createFromParcel(Parcel source) {
            return new ParkingDiscountsListModel(source);
        }

        @Override
        public ParkingDiscountsListModel[] newArray(int size) {
            return new ParkingDiscountsListModel[size];
        }
    };
}
