/*
 * Holds the amounts from an order price calculation and carries them between screens: order total,
 * point, coupon, balance, member-rights, combo and other promotion discounts, freight, real pay,
 * returned points and a double-point gift count. It is built either from a raw JSONObject or from
 * a CalculateOrderResultModel inner model, and both paths scan the promotion list for the same
 * member-rights double-point entry. It implements Parcelable, and boxing and unBoxing wrap that
 * parcel form in a Base64 string. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.galvalio.o2o.business.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.base.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalculateOrderResult implements Parcelable {
    /**
     * Both invalid constants serve as optInt fallbacks, so a promotion entry missing promotionType
     * or sourceId can never match the double-point check.
     */
    private static final int PROMOTION_INVALID_TYPE = -1;
    /** 赠送 */
    private static final int PROMOTION_TYPE_DOUBLE_POINT = 2;

    private static final int PROMOTION_INVALID_SOURCE_ID = -1;
    /** 会员权益 */
    private static final int PROMOTION_SOURCE_ID_MEMBER_RIGHTS = 1;
    /** 组合商品优惠 */
    private static final int PROMOTION_SOURCE_ID_COMBO_PRODUCTS = 2;

    private double mOrderAmount; //订单总金额(商品的总价)
    private double mUsePointDiscount;
    private double mUseCouponDiscount;
    private double mUseBalanceAmount; //使用余额抵扣的金额
    private double mRealPayAmount;
    private double mReturnPoint;
    /**
     * Written to the Parcel after the other amounts, so a copy restored by the Parcel constructor
     * or unBoxing keeps it.
     */
    private int mDoublePointPromotion; //双倍积分活动(赠送金额)
    /**
     * Holds -1 when the JSON key or model value is absent, which is distinct from a real 0
     * discount; mComboProductDiscount follows the same rule.
     */
    private double mMemberRightDiscount;  //会员抵扣金额
    private double mComboProductDiscount; //组合商品优惠金额
    
    /**
     * Only the model constructor and the Parcel constructor set this field and freight; an object
     * built from JSON leaves both at 0.
     */
    private double usePromotionDiscount; //其他促销优惠金额
    
    private double freight;//运费

    /**
     * Each amount is read with optString and then parsed, so values sent as JSON strings or as
     * numbers both work; a missing key or unparseable text gives 0. For example, "orderAmt":"12.5"
     * yields 12.5, while "orderAmt":"abc" yields 0.
     */
    public CalculateOrderResult(JSONObject jsonObj) {
        if (jsonObj.has("orderAmt")) {
            String strOrderAmount = jsonObj.optString("orderAmt");
            try {
                mOrderAmount = Double.parseDouble(strOrderAmount);
            } catch (NumberFormatException e) {
                mOrderAmount = 0;
            }
        } else {
            mOrderAmount = 0;
        }

        if (jsonObj.has("usePointDiscount")) {
            String strUsePointDiscount = jsonObj.optString("usePointDiscount");
            try {
                mUsePointDiscount = Double.parseDouble(strUsePointDiscount);
            } catch (NumberFormatException e) {
                mUsePointDiscount = 0;
            }
        } else {
            mUsePointDiscount = 0;
        }

        if (jsonObj.has("useCouponDiscount")) {
            String strUsePointDiscount = jsonObj.optString("useCouponDiscount");
            try {
                mUseCouponDiscount = Double.parseDouble(strUsePointDiscount);
            } catch (NumberFormatException e) {
                mUseCouponDiscount = 0;
            }
        } else {
            mUseCouponDiscount = 0;
        }

        if (jsonObj.has("useBalanceAmt")) {
            String strRealPayAmount = jsonObj.optString("useBalanceAmt");
            try {
                mUseBalanceAmount = Double.parseDouble(strRealPayAmount);
            } catch (Exception e) {
                mUseBalanceAmount = 0;
            }
        } else {
            mUseBalanceAmount = 0;
        }

        if (jsonObj.has("realPayAmt")) {
            String strRealPayAmount = jsonObj.optString("realPayAmt");
            try {
                mRealPayAmount = Double.parseDouble(strRealPayAmount);
            } catch (NumberFormatException e) {
                mRealPayAmount = 0;
            }
        } else {
            mRealPayAmount = 0;
        }

        if (jsonObj.has("returnPoint")) {
            String strReturnPoint = jsonObj.optString("returnPoint");
            try {
                mReturnPoint = Double.parseDouble(strReturnPoint);
            } catch (NumberFormatException e) {
                mReturnPoint = 0;
            }
        } else {
            mReturnPoint = 0;
        }
        
        // Preset to -1 so an absent key can be told apart from 0; if the key exists but is not
        // numeric, optDouble falls back to 0 instead.
        mMemberRightDiscount = -1;
        if(jsonObj.has("memberRightDiscount")) { //会员权益
            mMemberRightDiscount = jsonObj.optDouble("memberRightDiscount", 0);
        }
        
        mComboProductDiscount = -1;
        if (jsonObj.has("comboProductDiscount")) { //组合商品优惠金额
            mComboProductDiscount = jsonObj.optDouble("comboProductDiscount", 0);
        }

        // Scans every entry. An entry with sourceId 1 (member rights) and promotionType 2 (gift)
        // sets the double-point count to its giftsNum, so with several matches the last one wins
        // and with none the field stays 0. For example, [{sourceId:1,promotionType:2,giftsNum:50}]
        // gives 50.
        if (jsonObj.has("promotionList")) {
            try {
                JSONArray array = jsonObj.getJSONArray("promotionList");
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    JSONObject promoObj = array.getJSONObject(i);
                    int sourceId = promoObj.optInt("sourceId", PROMOTION_INVALID_SOURCE_ID);
                    int promoType = promoObj.optInt("promotionType", PROMOTION_INVALID_TYPE);
                    if (sourceId == PROMOTION_SOURCE_ID_MEMBER_RIGHTS
                            && promoType == PROMOTION_TYPE_DOUBLE_POINT) {
                        mDoublePointPromotion = promoObj.optInt("giftsNum", 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads in the exact order of writeToParcel, ten doubles then the int, so adding a field means
     * changing both methods together.
     */
    public CalculateOrderResult(Parcel in) {
        mOrderAmount = in.readDouble();
        mUsePointDiscount = in.readDouble();
        mUseCouponDiscount = in.readDouble();
        mUseBalanceAmount = in.readDouble();
        mRealPayAmount = in.readDouble();
        mReturnPoint = in.readDouble();
        mMemberRightDiscount = in.readDouble();
        mComboProductDiscount = in.readDouble();
        usePromotionDiscount = in.readDouble();
        freight = in.readDouble();
        mDoublePointPromotion = in.readInt();
    }

    public double getOrderAmount() {
        return mOrderAmount;
    }

    public double getUsePointDiscount() {
        return mUsePointDiscount;
    }

    public double getUseCouponDiscount() {
        return mUseCouponDiscount;
    }

    public double getUseBalanceAmount() {
        return mUseBalanceAmount;
    }

    public double getRealPayAmount() {
        return mRealPayAmount;
    }

    public double getReturnPoint() {
        return mReturnPoint;
    }

    /**
     * Returns the giftsNum value taken from the member-rights double-point promotion; it is 0 when
     * no entry matched.
     */
    public int getDoublePointAmount() {
        return mDoublePointPromotion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getMemberRightDiscount() {
        return mMemberRightDiscount;
    }

    public double getComboProductDiscount() {

        return mComboProductDiscount;
    }

    /**
     * Used by Parcel.readValue in unBoxing to rebuild instances through the Parcel constructor.
     */
    public static Parcelable.Creator<CalculateOrderResult> CREATOR = new Parcelable.Creator<CalculateOrderResult>() {
        @Override
        public CalculateOrderResult createFromParcel(Parcel in) {
            return new CalculateOrderResult(in);
        }

        @Override
        public CalculateOrderResult[] newArray(int size) {
            return new CalculateOrderResult[size];
        }
    };
    
    /**
     * Overwrites only the stored value; the discounts and other amounts are not recomputed, so
     * callers must keep them consistent.
     */
    public void setmRealPayAmount(double mRealPayAmount) {
        this.mRealPayAmount = mRealPayAmount;
    }
    
    /**
     * Like setmRealPayAmount, this changes the total alone and derives nothing from it.
     */
    public void setmOrderAmount(double mOrderAmount) {
        this.mOrderAmount = mOrderAmount;
    }

    public double getUsePromotionDiscount() {
        return usePromotionDiscount;
    }

    public double getFreight() {
        return freight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mOrderAmount);
        dest.writeDouble(mUsePointDiscount);
        dest.writeDouble(mUseCouponDiscount);
        dest.writeDouble(mUseBalanceAmount);
        dest.writeDouble(mRealPayAmount);
        dest.writeDouble(mReturnPoint);
        dest.writeDouble(mMemberRightDiscount);
        dest.writeDouble(mComboProductDiscount);
        dest.writeDouble(usePromotionDiscount);
        dest.writeDouble(freight);
        dest.writeInt(mDoublePointPromotion);
    }
    
    /**
     * Serialises through Parcel.writeValue, which records the class before the fields so unBoxing
     * can restore the right type, then Base64-encodes the bytes; a null result yields an empty
     * string, which unBoxing maps back to null.
     */
    public static String boxing(CalculateOrderResult result) {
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
     * Reverses boxing: it decodes the Base64 text, unmarshalls it into a fresh parcel and rewinds
     * to position 0 before readValue, because unmarshall leaves the position at the end. Null or
     * empty input returns null, and the parcel is recycled after use.
     */
    public static CalculateOrderResult unBoxing(String param) {
        CalculateOrderResult ret = null;
        if (!TextUtils.isEmpty(param)) {
            Parcel p = Parcel.obtain();
            byte[] data = Base64.decode(param, Base64.DEFAULT);
            p.unmarshall(data, 0, data.length);
            p.setDataPosition(0);
            ret = (CalculateOrderResult) p.readValue(CalculateOrderResult.class.getClassLoader());
            p.recycle();
        }
        return ret;
    }
    
    /**
     * Fills the model's nullable fields through fallbacks passed to
     * CoordinateUtils.valueOrDefault: 0 for most amounts and -1 for the member-rights and combo
     * discounts, which matches the JSON constructor's sentinels.
     */
    public CalculateOrderResult(CalculateOrderResultModel.CalculateOrderResultInnerModel result) {
        mOrderAmount = CoordinateUtils.valueOrDefault(result.getOrderAmt(), 0d);
        //使用的积分优惠金额
        mUsePointDiscount = CoordinateUtils.valueOrDefault(result.getUsePointDiscount(), 0d);
        //使用的优惠券优惠金额
        mUseCouponDiscount = CoordinateUtils.valueOrDefault(result.getUseCouponDiscount(), 0d);
        //使用余额抵扣的金额
        mUseBalanceAmount = CoordinateUtils.valueOrDefault(result.getUseBalanceAmt(), 0d);
        //实际支付金额
        mRealPayAmount = CoordinateUtils.valueOrDefault(result.getRealPayAmt(), 0d);
        //返回的积分
        mReturnPoint = CoordinateUtils.valueOrDefault(result.getReturnPoint(), 0d);
        //会员权益优惠金额 (-1表示未传递会员权益优惠金额)
        mMemberRightDiscount = CoordinateUtils.valueOrDefault(result.getMemberRightDiscount(), -1d);
        //组合商品优惠金额
        mComboProductDiscount = CoordinateUtils.valueOrDefault(result.getComboProductDiscount(), -1d);
        //其他促销优惠金额
        usePromotionDiscount = CoordinateUtils.valueOrDefault(result.getUsePromotionDiscount(), 0d);
        //运费
        freight = CoordinateUtils.valueOrDefault(result.getFreight(), 0d);
        
        // Null entries are skipped; the same sourceId 1 and promotionType 2 match as on the JSON
        // path applies, and the last match wins.
        if (!CollectionUtils.isEmpty(result.getPromotionList())) {
            for (CalculateOrderResultModel.Promotion promotion : result.getPromotionList()) {
                if (promotion != null) {
                    long sourceId = CoordinateUtils.valueOrDefault(promotion.getSourceId(), -1);
                    long promoType = CoordinateUtils.valueOrDefault(promotion.getPromotionType(), -1);
                    //会员权益、赠送   双倍积分活动(赠送金额)
                    if (sourceId == PROMOTION_SOURCE_ID_MEMBER_RIGHTS && promoType == PROMOTION_TYPE_DOUBLE_POINT) {
                        // The cast narrows giftsNum to int, so a value outside int range would
                        // wrap.
                        mDoublePointPromotion = (int) CoordinateUtils.valueOrDefault(promotion.getGiftsNum(), 0);
                    }
                }
            }
        }
    }
}
