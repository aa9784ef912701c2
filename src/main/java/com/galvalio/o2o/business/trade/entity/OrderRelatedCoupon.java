/*
 * Holds one coupon offered when placing an order, built from explicit values, from a JSON object
 * or from a Parcel, and carried between Android components as a Parcelable. The static boxing
 * helpers turn a coupon into Base64 text of its marshalled Parcel, and a list into those texts
 * joined by single spaces; unBoxing and unBoxingCouponList reverse both steps. Every encoded
 * string depends on writeToParcel and the Parcel constructor sharing one field order. Two coupons
 * are equal when their ids match.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 下单时所需要的CouponEvent
 *
 */
public class OrderRelatedCoupon implements Parcelable {
    private String mCouponId;
    private String mCouponName;
    private int mProductType;
    private long mValidStartTime;
    private long mValidEndTime;
    private String payType;

    //用户优惠券可用性，不可用时提供原因
    private String unavailableMessage;
    private int isAvailable;


    /**
     * Filled only by the second constructor or a Parcel; the other constructors leave both null.
     */
    private String validStartTimeString;
    private String validEndTimeString;

    /**
     * Availability stays 0 here, and the message and date strings stay null.
     */
    public OrderRelatedCoupon(String couponId, String couponName,
                              int productType, long validStartTime, long validEndTime, String bgdPayType) {
        this.mCouponId = couponId;
        this.mCouponName = couponName;
        this.mProductType = productType;
        this.mValidStartTime = validStartTime;
        this.mValidEndTime = validEndTime;
        this.payType = bgdPayType;
    }

    /**
     * The numeric validity times stay 0 here; the dates arrive only as strings.
     */
    public OrderRelatedCoupon(String couponId, String couponName,
                              int productType,String bgdPayType,int isAvailable, String unavailableMessage,String start,String end) {
        this.mCouponId = couponId;
        this.mCouponName = couponName;
        this.mProductType = productType;
        this.payType = bgdPayType;
        this.isAvailable = isAvailable;
        this.unavailableMessage = unavailableMessage;
        this.validStartTimeString = start;
        this.validEndTimeString = end;
    }

    /**
     * optString, optInt and optLong give "" or 0 for a missing key. payType, availability and the
     * date strings keep their defaults.
     */
    public OrderRelatedCoupon(JSONObject json){
        mCouponId = json.optString("couponNo");
        mCouponName = json.optString("title");
        mProductType = json.optInt("productType");
        mValidStartTime = json.optLong("validStartTime");
        mValidEndTime = json.optLong("validEndTime");
    }

    /**
     * Name, times and availability are ignored. Null or any other type is unequal.
     */
    @Override
    public boolean equals(Object o){
        if (o != null && o instanceof OrderRelatedCoupon) {
            OrderRelatedCoupon coupon = (OrderRelatedCoupon) o;
            return coupon.getCouponId().equals(mCouponId);
        }
        return false;
    }


    public String getCouponId() {
        return mCouponId;
    }

    public String getCouponName() {
        return mCouponName;
    }

    public int getProductType() {
        return mProductType;
    }

    public long getValidStartTime() {
        return mValidStartTime;
    }

    public long getValidEndTime() {
        return mValidEndTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getUnavailableMessage() {
        return unavailableMessage;
    }

    public int getIsAvailable() {
        return isAvailable;
    }
    public void setIsAvailable(int isAvailable){
        this.isAvailable = isAvailable;
    }

    public String getValidEndTimeString() {
        return validEndTimeString;
    }

    public String getValidStartTimeString() {
        return validStartTimeString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these ten values back one for one. Changing the order on one
     * side only shifts every later read and breaks strings already made by boxing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCouponId);
        dest.writeString(mCouponName);
        dest.writeInt(mProductType);
        dest.writeLong(mValidStartTime);
        dest.writeLong(mValidEndTime);
        dest.writeString(payType);
        dest.writeInt(isAvailable);
        dest.writeString(unavailableMessage);
        dest.writeString(validStartTimeString);
        dest.writeString(validEndTimeString);
    }

    /**
     * 实现Parcelable对象解析创建接口
     */
    public static Creator<OrderRelatedCoupon> CREATOR = new Creator<OrderRelatedCoupon>() {

        @Override
        public OrderRelatedCoupon createFromParcel(Parcel source) {
            return new OrderRelatedCoupon(source);
        }

        @Override
        public OrderRelatedCoupon[] newArray(int size) {
            return new OrderRelatedCoupon[size];
        }
    };

    public OrderRelatedCoupon(Parcel p) {
        mCouponId = p.readString();
        mCouponName = p.readString();
        mProductType = p.readInt();
        mValidStartTime = p.readLong();
        mValidEndTime = p.readLong();
        payType = p.readString();
        isAvailable = p.readInt();
        unavailableMessage = p.readString();
        validStartTimeString = p.readString();
        validEndTimeString = p.readString();
    }
    /**
     * Returns "" for null. writeValue records a type marker and the class name before calling
     * writeToParcel, so the bytes name their class.
     */
    public static String boxing(OrderRelatedCoupon relatedCoupon){
        if (relatedCoupon == null){
            return "";
        }
        StringBuffer sbuffer = new StringBuffer();
        Parcel p = Parcel.obtain();
        p.writeValue(relatedCoupon);
        sbuffer.append(Base64.encodeToString(p.marshall(),
                Base64.DEFAULT));
        p.recycle();
        return sbuffer.toString();
    }


    /**
     * Returns null for null or empty text. The position is reset to 0 because unmarshall leaves it
     * after the data, where readValue would find nothing. The class is resolved through this
     * class's loader.
     */
    public static OrderRelatedCoupon unBoxing(String content){
        OrderRelatedCoupon relatedCoupon = null;
        if (!TextUtils.isEmpty(content)) {
            Parcel p = Parcel.obtain();
            byte[] pp = Base64.decode(content,
                    Base64.DEFAULT);
            p.unmarshall(pp, 0, pp.length);
            p.setDataPosition(0);
            relatedCoupon = (OrderRelatedCoupon) p.readValue(OrderRelatedCoupon.class
                    .getClassLoader());
            p.recycle();
        }
        return relatedCoupon;
    }

    /**
     * Base64 text holds no spaces, so a single space separates entries unambiguously. A null
     * element boxes to "", so the list [a, null, b] yields "A  B" with two spaces.
     */
    public static String boxingCouponList(List<OrderRelatedCoupon> couponList) {
        if (couponList != null && !couponList.isEmpty()) {
            List<String> strList = new ArrayList<String>();
            for (int i = 0; i < couponList.size(); i++) {
               strList.add(OrderRelatedCoupon.boxing(couponList.get(i))) ;
            }
            if (strList == null || strList.size() == 0) {
                return "";
            }
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < strList.size(); i++) {
                sb.append(strList.get(i));
                if (i < strList.size() - 1) {
                    sb.append(" ");
                }
            }
            return sb.toString();
        }
        return "";

    }

    /**
     * Always returns a non-null list. Tokens that unBoxing maps to null are dropped, so "A  B"
     * splits into A, an empty token and B, and comes back as [a, b].
     */
    public static List<OrderRelatedCoupon> unBoxingCouponList(String content) {
        List<OrderRelatedCoupon> couponList = new ArrayList<OrderRelatedCoupon>();
        if (!TextUtils.isEmpty(content)) {
            String couponStrs[] = content.split(" ");
            OrderRelatedCoupon coupon;
            for (String couponStr : couponStrs) {
                coupon = OrderRelatedCoupon.unBoxing(couponStr);
                if (coupon != null) {
                    couponList.add(coupon);
                }
            }
        }
        return couponList;
    }

}
