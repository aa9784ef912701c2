/*
 * Holds one coupon that can be applied to a cart, with its numbers, price, validity window,
 * display texts and a selection flag. Values are set one by one through the setters. The object is
 * passed between Android components as a Parcelable. Coupons are compared by coupon number, so
 * list lookups and removals match any coupon carrying the same non-empty number. writeToParcel and
 * the Parcel constructor must read and write the fields in exactly the same order.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.util.List;

public class CartCoupon implements Parcelable, BaseModel {

    private String productNo;
    private String couponNo;
    private String useStore;
    private double origPrice;
    private int productType;
    private String parkingTime;
    private String subTitle;
    private long validStartTime;
    private String title;
    private String isExpired;
    private String orderNo;
    private String couponStatus;
    private String buyTime;
    private long validEndTime;
    private String memberId;
    private String specNo;
    private List<String> topPics;
    private String useTime;
    private int multiCoupons;
    private String couponsMsg;
    /**
     * Set through setSelected and carried through the parcel as a single byte.
     */
    private boolean isSelected;
    private String useLimitMsg;
    
    

    public String getUseLimitMsg() {
        return useLimitMsg;
    }

    public void setUseLimitMsg(String useLimitMsg) {
        this.useLimitMsg = useLimitMsg;
    }

    public double getOrigPrice() {
        return origPrice;
    }

    public CartCoupon() {
        super();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A parcel stores values by position only, with no field names. The order here must match the
     * Parcel constructor one for one. If a field is added or moved on only one side, every value
     * read after that point comes back misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.productNo);
        dest.writeString(this.couponNo);
        dest.writeString(this.useStore);
        dest.writeDouble(this.origPrice);
        dest.writeInt(this.productType);
        dest.writeString(this.parkingTime);
        dest.writeString(this.subTitle);
        dest.writeLong(this.validStartTime);
        dest.writeString(this.title);
        dest.writeString(this.isExpired);
        dest.writeString(this.orderNo);
        dest.writeString(this.couponStatus);
        dest.writeString(this.buyTime);
        dest.writeLong(this.validEndTime);
        dest.writeString(this.memberId);
        dest.writeString(this.specNo);
        // The list is written as a string list and is read back with createStringArrayList in the
        // constructor.
        dest.writeStringList(this.topPics);

        dest.writeString(this.useTime);
        dest.writeInt(this.multiCoupons);
        dest.writeString(this.couponsMsg);
        
        // Parcel has no boolean writer used here, so the flag is written as 1 for true and 0 for
        // false.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(this.useLimitMsg);
        
    }

    /**
     * Restores the fields in the same order writeToParcel wrote them. It is protected, so outside
     * code rebuilds instances through CREATOR.
     */
    protected CartCoupon(Parcel in) {
        this.productNo = in.readString();
        this.couponNo = in.readString();
        this.useStore = in.readString();
        this.origPrice = in.readDouble();
        this.productType = in.readInt();
        this.parkingTime = in.readString();
        this.subTitle = in.readString();
        this.validStartTime = in.readLong();
        this.title = in.readString();
        this.isExpired = in.readString();
        this.orderNo = in.readString();
        this.couponStatus = in.readString();
        this.buyTime = in.readString();
        this.validEndTime = in.readLong();
        this.memberId = in.readString();
        this.specNo = in.readString();
        // The value read back is a new ArrayList, not the instance that was written.
        this.topPics = in.createStringArrayList();

        this.useTime = in.readString();
        this.multiCoupons = in.readInt();
        this.couponsMsg = in.readString();
        
        // Any nonzero byte counts as selected, which matches the 1 or 0 written above.
        this.isSelected = in.readByte() != 0;
        this.useLimitMsg = in.readString();
    }

    /**
     * The static factory Android uses to rebuild CartCoupon objects and arrays from a parcel.
     * CartCouponDataModel also passes it in to restore its typed coupon list.
     */
    public static final Parcelable.Creator<CartCoupon> CREATOR = new Parcelable.Creator<CartCoupon>() {
        public CartCoupon createFromParcel(Parcel source) {
            return new CartCoupon(source);
        }

        public CartCoupon[] newArray(int size) {
            return new CartCoupon[size];
        }
    };

    /**
     * For another CartCoupon, equality depends only on coupon number. The other coupon's number
     * must be non-empty and equal to this one's. For example, "A1" against "A1" gives true. An
     * other coupon with a null or "" number gives false, even when this coupon's number is also
     * empty. Objects of any other type fall back to Object.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CartCoupon) {
            String couponId = ((CartCoupon) obj).getCouponNo();
            if (!TextUtils.isEmpty(couponId)) {
                return couponId.equals(getCouponNo());
            }
            return false;
        }
        return super.equals(obj);
    }
    
    /**
     * Kept consistent with equals. It uses the coupon number's hash when the number is non-empty
     * and the identity hash otherwise. Two coupons with the same non-empty number therefore land
     * in the same hash bucket.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(couponNo)) {
            return couponNo.hashCode();
        }
        return super.hashCode();
    }
}
