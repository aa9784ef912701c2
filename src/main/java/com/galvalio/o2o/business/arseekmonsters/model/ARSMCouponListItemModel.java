/*
 * Holds one coupon entry and works out a display state from its raw type, status and remaining
 * stock. couponState stays null until one of three things happens: setCouponState() derives it,
 * setCouponState(CouponState) assigns it directly, or it is read from a parcel. writeToParcel and
 * the Parcel constructor must keep the same field order, with the base fields first. That shared
 * order is what lets a coupon pass between Android components and come back with each value in its
 * own field.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;

import com.galvalio.o2o.business.arseekmonsters.enums.CouponState;

/**
 * 券信息 数据model
 */
public class ARSMCouponListItemModel extends ARSMBaseModel {
    private String couponNo;// ": "662448897503658",
    private int type;// ": 1001,//1001是用神币兑换的充值券, 1002是0元券,不花钱
    private int couponStatus;// ": 2,
    private String title;// ": "测试优惠劵1",
    private String pic;
    private double price;// ": 100.0,
    private String subTitle;// ": "受益说明",
    private String validStartTime;// ": "2017-03-01 01:01:05",
    private String validEndTime;// ": "2017-03-25 01:01:07",
    private String linkUrl;// ": "http://baidu.com",
    private String orderNo;// "": 12345,
    private int soldCount;// ": 0,
    private int totalCount;// ": 100,//总量
    private int leftCount;// ": 100,//剩余量
    /**
     * This is a stored result, not computed on read, so it only reflects the other fields as they
     * were the last time setCouponState() ran.
     */
    private CouponState couponState;// 券状态

    @Override
    public int describeContents() {
        return 0;
    }

    public ARSMCouponListItemModel() {
        super();
    }

    public String getCouponNo() {
        return couponNo;
    }

    public int getType() {
        return type;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public CouponState getCouponState() {
        return couponState;
    }

    public void setCouponState(CouponState couponState) {
        this.couponState = couponState;
    }

    /**
     * Maps type, couponStatus and leftCount to a state. For type 1001, status 2 is checked before
     * stock, so status 2 with leftCount 0 still gives WAIT_PAY. Otherwise leftCount of 0 or below
     * gives SOLD_OUT, status 1 gives LOCK, and any other status, such as 0 or 3, gives WAIT_GET.
     * Type 1002 checks stock first and has no status-2 case, so status 2 with leftCount 5 gives
     * FREE_WAIT_GET. Any other type gives DEFAULT.
     */
    public void setCouponState() {
        if (1001 == this.type) {// 价值券
            if (2 == couponStatus) {
                // 未支付（锁住了）
                this.couponState = CouponState.COUPON_STATE_VALUABLE_WAIT_PAY;
            } else {
                // Stock is tested before status 1, so a locked value coupon with leftCount 0
                // reports sold out rather than locked.
                if (this.leftCount <= 0) {
                    this.couponState = CouponState.COUPON_STATE_VALUABLE_SOLD_OUT;
                } else {
                    if (1 == couponStatus) {
                        // 没支付（锁住了）
                        this.couponState = CouponState.COUPON_STATE_VALUABLE_LOCK;
                    } else {// 已经支付了
                        this.couponState = CouponState.COUPON_STATE_VALUABLE_WAIT_GET;
                    }
                }
            }

        } else if (1002 == this.type) {// 免费券
            if (this.leftCount <= 0) {
                this.couponState = CouponState.COUPON_STATE_FREE_SOLD_OUT;
            } else {
                if (1 == couponStatus) {
                    // 锁住了
                    this.couponState = CouponState.COUPON_STATE_FREE_LOCK;
                } else {
                    this.couponState = CouponState.COUPON_STATE_FREE_WAIT_GET;
                }
            }
        } else {// 非法值，不属于现在支持的范围内
            this.couponState = CouponState.COUPON_STATE_DEFAULT;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the Parcel constructor calls super(in) first so it reads them back
        // from the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.couponNo);
        dest.writeInt(this.type);
        dest.writeInt(this.couponStatus);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeDouble(this.price);
        dest.writeString(this.subTitle);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeString(this.linkUrl);
        dest.writeString(this.orderNo);
        dest.writeInt(this.soldCount);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.leftCount);
        // The enum is stored by ordinal, with -1 standing for null. The reader indexes
        // CouponState.values(), so reordering the enum constants changes which state a stored
        // number maps to.
        dest.writeInt(this.couponState == null ? -1 : this.couponState.ordinal());
    }

    /**
     * Reads each field in exactly the order writeToParcel wrote it. Adding or moving a field in
     * one method but not the other shifts every later value.
     */
    protected ARSMCouponListItemModel(Parcel in) {
        super(in);
        this.couponNo = in.readString();
        this.type = in.readInt();
        this.couponStatus = in.readInt();
        this.title = in.readString();
        this.pic = in.readString();
        this.price = in.readDouble();
        this.subTitle = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.linkUrl = in.readString();
        this.orderNo = in.readString();
        this.soldCount = in.readInt();
        this.totalCount = in.readInt();
        this.leftCount = in.readInt();
        int tmpCouponState = in.readInt();
        this.couponState = tmpCouponState == -1 ? null : CouponState.values()[tmpCouponState];
    }

    /**
     * Android looks up this static field named CREATOR to rebuild coupons from a parcel; newArray
     * supplies typed arrays of them.
     */
    public static final Creator<ARSMCouponListItemModel> CREATOR = new Creator<ARSMCouponListItemModel>() {
        @Override
        public ARSMCouponListItemModel createFromParcel(Parcel source) {
            return new ARSMCouponListItemModel(source);
        }

        @Override
        public ARSMCouponListItemModel[] newArray(int size) {
            return new ARSMCouponListItemModel[size];
        }
    };

}
