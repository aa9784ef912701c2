/*
 * Holds the priced result of a parking order: the coupon discount with its text and count pair,
 * points used, total and real-pay amounts and parking time, plus string details such as plaza,
 * store and merchant ids. A JSON constructor fills the amounts from a calculation response,
 * setters fill the ids and in-time, and Parcelable plus boxing and unBoxing carry the object
 * between components as a Base64 string. The Parcel constructor and writeToParcel share one field
 * order that must stay in step.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：生成停车订单返回结果
 */
public class CalculateParkingOrderResult implements Parcelable {
    
    private double mCouponDiscountAmount;
    private int mUsedPoint;
    private double mTotalAmount;
    private double mRealPayAmount;
    private List<String> mCouponIds;
    private long mParkingTime;
    private double mMemberDiscountAmount;
    /**
     * Keeps the raw couponMoney text alongside a count; writeToParcel dereferences it, so it must
     * be non-null when the object is parcelled.
     */
    private TextCountHolder mCouponMoney;
    
    private String plazaId;
    private String storeId;
    private String merchantId;
    private String inTime;
    private String orderMoney;
    private String shouldPay;
    private String couponDetail;
    private String productInfos = "";
    
    
    /**
     * <b>Description</b>: 
     * 返回结果转换
     */
    public CalculateParkingOrderResult(JSONObject jsonObject, List<ParkingPaperCoupon> coupons) throws JSONException {
        // optInt gives 0 when the key is absent; multiplying by 1000L widens to long before the
        // product is formed, so for example 3600 becomes 3600000 without int overflow.
        mParkingTime = jsonObject.optInt("parkingTime") * 1000L;
        mCouponMoney = new TextCountHolder();
        // getString throws JSONException when couponMoney is missing, which fails the whole
        // constructor; unparseable text is still stored but leaves the discount at 0.
        mCouponMoney.setText(jsonObject.getString("couponMoney"));
        try {
            mCouponDiscountAmount = Double.valueOf(mCouponMoney.getText());
        } catch (Exception e) {
            //ignore
        }
        // point and totalMoney are required, since getInt and getDouble throw when they are
        // missing or non-numeric; a missing or bad money value only leaves the real-pay amount at
        // 0.
        mUsedPoint = jsonObject.getInt("point");
        try {
            mRealPayAmount = Double.valueOf(jsonObject.optString("money"));
        } catch (Exception e) {
            //ignore
        }
        mTotalAmount = jsonObject.getDouble("totalMoney");
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mCouponDiscountAmount);
        dest.writeInt(mUsedPoint);
        dest.writeDouble(mTotalAmount);
        dest.writeDouble(mRealPayAmount);
        // The JSON constructor never assigns mCouponIds, so it is written as a null list here; the
        // Parcel constructor always builds a new list, so getCouponIds is null before a round trip
        // and non-null after one.
        dest.writeStringList(mCouponIds);
        dest.writeLong(mParkingTime);
        dest.writeDouble(mMemberDiscountAmount);
        dest.writeInt(mCouponMoney.getCount());
        dest.writeString(mCouponMoney.getText());
        
        // The order is plazaId, merchantId, storeId, which differs from the field declarations;
        // the Parcel constructor reads in this same order.
        dest.writeString(this.plazaId);
        dest.writeString(this.merchantId);
        dest.writeString(this.storeId);
        dest.writeString(this.inTime);
        dest.writeString(this.orderMoney);
        dest.writeString(this.shouldPay);
        dest.writeString(this.couponDetail);
        dest.writeString(this.productInfos);
    }
    
    /**
     * Must mirror writeToParcel field for field; a mismatch silently shifts every later value.
     */
    public CalculateParkingOrderResult(Parcel in) {
        mCouponDiscountAmount = in.readDouble();
        mUsedPoint = in.readInt();
        mTotalAmount = in.readDouble();
        mRealPayAmount = in.readDouble();
        mCouponIds = new ArrayList<String>();
        in.readStringList(mCouponIds);
        mParkingTime = in.readLong();
        mMemberDiscountAmount = in.readDouble();
        mCouponMoney = new TextCountHolder();
        mCouponMoney.setCount(in.readInt());
        mCouponMoney.setText(in.readString());
        
        this.plazaId = in.readString();
        this.merchantId = in.readString();
        this.storeId = in.readString();
        this.inTime = in.readString();
        this.orderMoney = in.readString();
        this.shouldPay = in.readString();
        this.couponDetail = in.readString();
        this.productInfos = in.readString();
    }

    public static Creator<CalculateParkingOrderResult> CREATOR = new Creator<CalculateParkingOrderResult>() {
        @Override
        public CalculateParkingOrderResult createFromParcel(Parcel in) {
            return new CalculateParkingOrderResult(in);
        }

        @Override
        public CalculateParkingOrderResult[] newArray(int size) {
            return new CalculateParkingOrderResult[size];
        }
    };

    public List<String> getCouponIds() {
        return mCouponIds;
    }
    
    public double getCouponDiscountAmount() {
        return mCouponDiscountAmount;
    }
    
    /**
     * Widens the int point count to double.
     */
    public double getUsedPoint() {
        return mUsedPoint;
    }
    
    public double getTotalAmount() {
        return mTotalAmount;
    }
    
    public double getRealPayAmount() {
        return mRealPayAmount;
    }

    public long getParkingTime() {
        return mParkingTime;
    }

    public void setParkingTime(long parkingTime) {
        mParkingTime = parkingTime;
    }

    public List<ParkingPaperCoupon> getCoupons() {
        return null;
    }

    public TextCountHolder getCouponMoney() {
        return mCouponMoney;
    }

    public void setCouponMoney(TextCountHolder couponMoney) {
        mCouponMoney = couponMoney;  
    }
    
    /**
     * Uses the same Base64 parcel scheme as CalculateOrderResult.boxing: writeValue stores the
     * class so unBoxing can recreate this type, and a null result gives an empty string, which
     * unBoxing turns back into null.
     */
    public static String boxing(CalculateParkingOrderResult result) {
        if (result == null) {
            return "";
        }
        
        StringBuffer sb = new StringBuffer();
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(result);
        sb.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();
        return sb.toString();
    }

    /**
     * Rewinds the parcel to position 0 after unmarshall and before reading; null or empty input
     * returns null.
     */
    public static CalculateParkingOrderResult unBoxing(String param) {
        CalculateParkingOrderResult ret = null;
        if (!TextUtils.isEmpty(param)) {
            Parcel p = Parcel.obtain();
            byte[] data = Base64.decode(param, Base64.DEFAULT);
            p.unmarshall(data, 0, data.length);
            p.setDataPosition(0);
            ret = (CalculateParkingOrderResult) p.readValue(CalculateParkingOrderResult.class.getClassLoader());
            p.recycle();
        }

        return ret;
    }
    
    public double getMemberDiscountAmount() {
        return mMemberDiscountAmount;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getShouldPay() {
        return shouldPay;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public String getProductInfos() {
        return productInfos;
    }
}
