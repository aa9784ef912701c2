/*
 * Describes one coupon that can be listed, selected and passed between Android components. Fields
 * are filled through the setters, read through the few getters, and flattened by writeToParcel,
 * then rebuilt by the protected Parcel constructor through CREATOR; those two methods must visit
 * the fields in the same order and with matching types. isSelected is view state rather than
 * coupon data, but it travels in the parcel too. Equality and hashing go by couponNo, so two
 * instances with the same non-empty couponNo count as one coupon in sets, maps and contains
 * checks.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.util.List;

public class FlashPayCouponModel implements Parcelable, BaseModel {

    // 礼券产品编号
    private String productNo;
    // 优惠券唯一编号
    private String couponNo;
    // 礼券适用商户
    private String useStore;
    // 抵用商品原价
    private double origPrice;
    // 礼券产品类型码
    private int productType;
    // 礼券停车条款
    private String parkingTime;
    // 礼券副标题
    private String subTitle;
    // 有效期开始时间
    private long validStartTime;
    // 礼券标题
    private String title;
    // 礼券是否过期
    private String isExpired;
    // 礼券订单编号
    private String orderNo;
    /**
     * 当前优惠券的状态
     */
    private String couponStatus;
    // 礼券购买时间
    private String buyTime;
    // 有效期截止时间
    private long validEndTime;
    // 会员Id
    private String memberId;
    // 礼券规格唯一编号
    private String specNo;
    // 礼券外部图片链接 列表
    private List<String> topPics;
    private String useTime;
    private int multiCoupons;// 券的使用模式
    private String couponsMsg;
    private boolean isSelected;// 是否被选中
    // 商品使用规则限制描述
    private String useLimitMsg;

    /**
     * Leaves every field at its default (null, 0 or false) so the object can be built up through
     * the setters.
     */
    public FlashPayCouponModel() {
    }

    public String getUseLimitMsg() {
        return useLimitMsg;
    }

    public void setUseLimitMsg(String useLimitMsg) {
        this.useLimitMsg = useLimitMsg;
    }

    public double getOrigPrice() {
        return origPrice;
    }

    /**
     * Every field has a setter, while several, such as productNo, useStore, orderNo and specNo,
     * have no getter in this class and are only stored and carried through the parcel.
     */
    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setUseStore(String useStore) {
        this.useStore = useStore;
    }

    public void setOrigPrice(double origPrice) {
        this.origPrice = origPrice;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setValidStartTime(long validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSpecNo(String specNo) {
        this.specNo = specNo;
    }

    public void setTopPics(List<String> topPics) {
        this.topPics = topPics;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setMultiCoupons(int multiCoupons) {
        this.multiCoupons = multiCoupons;
    }

    public void setCouponsMsg(String couponsMsg) {
        this.couponsMsg = couponsMsg;
    }

    /**
     * Changes only the local selection state; it is not part of equals or hashCode, so toggling it
     * does not disturb a coupon already stored in a set or map.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getMultiCoupons() {
        return multiCoupons;
    }

    public String getCouponsMsg() {
        return couponsMsg;
    }

    public int getProductType() {
        return productType;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCouponNo() {
        return couponNo;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel holds no field names,
     * so moving one read, for example swapping title and subTitle, would assign each string to the
     * other field without any error.
     */
    protected FlashPayCouponModel(Parcel in) {
        productNo = in.readString();
        couponNo = in.readString();
        useStore = in.readString();
        origPrice = in.readDouble();
        productType = in.readInt();
        parkingTime = in.readString();
        subTitle = in.readString();
        validStartTime = in.readLong();
        title = in.readString();
        isExpired = in.readString();
        orderNo = in.readString();
        couponStatus = in.readString();
        buyTime = in.readString();
        validEndTime = in.readLong();
        memberId = in.readString();
        specNo = in.readString();
        topPics = in.createStringArrayList();
        useTime = in.readString();
        multiCoupons = in.readInt();
        couponsMsg = in.readString();
        // Decodes the byte written for isSelected: 0 becomes false and any non-zero byte, such as
        // 1, becomes true.
        isSelected = in.readByte() != 0;
        useLimitMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productNo);
        dest.writeString(couponNo);
        dest.writeString(useStore);
        dest.writeDouble(origPrice);
        dest.writeInt(productType);
        dest.writeString(parkingTime);
        dest.writeString(subTitle);
        dest.writeLong(validStartTime);
        dest.writeString(title);
        dest.writeString(isExpired);
        dest.writeString(orderNo);
        dest.writeString(couponStatus);
        dest.writeString(buyTime);
        dest.writeLong(validEndTime);
        dest.writeString(memberId);
        dest.writeString(specNo);
        dest.writeStringList(topPics);
        dest.writeString(useTime);
        dest.writeInt(multiCoupons);
        dest.writeString(couponsMsg);
        // Writes isSelected as one byte, 1 or 0, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(useLimitMsg);
    }

    /**
     * The creator the Parcelable contract requires; FlashPayCouponListDataModel passes it to
     * createTypedArrayList to rebuild each coupon in its list.
     */
    public static final Parcelable.Creator<FlashPayCouponModel> CREATOR = new Parcelable.Creator<FlashPayCouponModel>() {
        @Override
        public FlashPayCouponModel createFromParcel(Parcel in) {
            return new FlashPayCouponModel(in);
        }

        @Override
        public FlashPayCouponModel[] newArray(int size) {
            return new FlashPayCouponModel[size];
        }
    };

    /**
     * Two coupons are equal when the argument's couponNo is non-empty and equal to this one's:
     * "A1" against "A1" gives true, while an argument with a null or empty couponNo gives false.
     * Non-coupon objects fall back to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FlashPayCouponModel) {
            String id = ((FlashPayCouponModel) obj).getCouponNo();
            // TextUtils.isEmpty treats both null and "" as empty, so id.equals is reached only
            // with a non-null id.
            return !TextUtils.isEmpty(id) ? id.equals(this.getCouponNo()) : false;
        }
        return super.equals(obj);
    }

    /**
     * With a null or empty couponNo, the identity hash from Object is used instead.
     */
    @Override
    public int hashCode() {
        // Coupons with the same couponNo get the same hash; it is the hash of the couponNo string.
        return !TextUtils.isEmpty(couponNo) ? couponNo.hashCode() : super.hashCode();
    }
}
