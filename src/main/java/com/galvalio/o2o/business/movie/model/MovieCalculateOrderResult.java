/*
 * Holds the money and point figures that an order calculation returns. It is filled either from a
 * raw JSONObject or from a CalculateOrderResultModel inner model. Amounts that are missing or fail
 * to parse become 0, while the member-right and combo-product discounts default to -1 so callers
 * can tell an absent value from a zero one. The class is Parcelable: writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR rebuilds instances. boxing and unBoxing
 * wrap a marshalled Parcel in Base64 so a result can travel as a plain string.
 */
package com.galvalio.o2o.business.movie.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.utils.NumberUtils;
import com.mirero.base.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 计算订单获得的结果类
 */
public class MovieCalculateOrderResult implements Parcelable {

    /**
     * Each amount below is parsed from a string field of the response; 0 stands for both a missing
     * key and an unparsable value.
     */
    private double mOrderAmount;
    private double mUsePointDiscount;
    private double mUseCouponDiscount;
    private double mUseBalanceAmount;
    private double mRealPayAmount;
    private double mReturnPoint;
    /**
     * -1 when the JSON has no memberRightDiscount key; otherwise the number sent, or 0 when that
     * value is not numeric.
     */
    private double mMemberRightDiscount;
    private double mComboProductDiscount;
    /**
     * Gift count of the member-rights double-point promotion; stays 0 when no promotion entry
     * matches.
     */
    private int mDoublePointPromotion;

    /**
     * Fallbacks for optInt and toLong, chosen so entries without sourceId or promotionType never
     * equal the real source id 1 or type 2.
     */
    private static final int PROMOTION_INVALID_TYPE = -1;
    private static final int PROMOTION_INVALID_SOURCE_ID = -1;
    private static final int PROMOTION_TYPE_DOUBLE_POINT = 2;
    private static final int PROMOTION_SOURCE_ID_MEMBER_RIGHTS = 1;
    private static final int PROMOTION_SOURCE_ID_COMBO_PRODUCTS = 2;

    /**
     * Every amount is read with optString and then Double.parseDouble, so the server may send it
     * as a number or a quoted string. For example "orderAmt":"35.5" gives 35.5, while
     * "orderAmt":"abc" throws NumberFormatException and leaves 0.
     */
    public MovieCalculateOrderResult(JSONObject json) {
        if (json.has("orderAmt")) {
            String sAmount = json.optString("orderAmt");
            try {
                mOrderAmount = Double.parseDouble(sAmount);
            } catch (NumberFormatException e) {
                mOrderAmount = 0;
            }
        } else {
            mOrderAmount = 0;
        }

        if (json.has("usePointDiscount")) {
            String sAmount = json.optString("usePointDiscount");
            try {
                mUsePointDiscount = Double.parseDouble(sAmount);
            } catch (NumberFormatException e) {
                mUsePointDiscount = 0;
            }
        } else {
            mUsePointDiscount = 0;
        }

        if (json.has("useCouponDiscount")) {
            String sAmount = json.optString("useCouponDiscount");
            try {
                mUseCouponDiscount = Double.parseDouble(sAmount);
            } catch (NumberFormatException e) {
                mUseCouponDiscount = 0;
            }
        } else {
            mUseCouponDiscount = 0;
        }

        if (json.has("useBalanceAmt")) {
            String sAmount = json.optString("useBalanceAmt");
            try {
                mUseBalanceAmount = Double.parseDouble(sAmount);
            } catch (Exception e) {
                mUseBalanceAmount = 0;
            }
        } else {
            mUseBalanceAmount = 0;
        }

        if (json.has("realPayAmt")) {
            String sAmount = json.optString("realPayAmt");
            try {
                mRealPayAmount = Double.parseDouble(sAmount);
            } catch (NumberFormatException e) {
                mRealPayAmount = 0;
            }
        } else {
            mRealPayAmount = 0;
        }

        if (json.has("returnPoint")) {
            String sAmount = json.optString("returnPoint");
            try {
                mReturnPoint = Double.parseDouble(sAmount);
            } catch (NumberFormatException e) {
                mReturnPoint = 0;
            }
        } else {
            mReturnPoint = 0;
        }
        
        // Set to -1 before the check so an absent key is distinguishable from a discount of 0; a
        // present but non-numeric value falls back to 0 through optDouble.
        mMemberRightDiscount = -1;
        if (json.has("memberRightDiscount")) {
            mMemberRightDiscount = json.optDouble("memberRightDiscount",0);
        }
        mComboProductDiscount = -1;
        if (json.has("comboProductDiscount")) {
            mComboProductDiscount = json.optDouble("comboProductDiscount",0);
        }
        
        

        // Scans each promotion and keeps giftsNum only for sourceId 1 with promotionType 2, and a
        // later match overwrites an earlier one. For
        // [{"sourceId":1,"promotionType":2,"giftsNum":3}] the count becomes 3. A JSON error, such
        // as a non-object element, stops the scan and is printed, and any count already found is
        // kept.
        if (json.has("promotionList")) {
            try {
                JSONArray array = json.getJSONArray("promotionList");
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    JSONObject o = array.getJSONObject(i);
                    if (o.optInt("sourceId", PROMOTION_INVALID_SOURCE_ID) == PROMOTION_SOURCE_ID_MEMBER_RIGHTS) {
                        int type = o.optInt("promotionType", PROMOTION_INVALID_TYPE);
                        if (type == PROMOTION_TYPE_DOUBLE_POINT) {
                            mDoublePointPromotion = o.optInt("giftsNum", 0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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

    public int getDoublePointAmount() {
        return mDoublePointPromotion;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public double getMemberRightDiscount(){
        return mMemberRightDiscount;
    }
    
    public double getComboProductDiscount(){
        return mComboProductDiscount;
    }

    /**
     * Writes eight doubles and then one int. The order must match the Parcel constructor exactly,
     * or the fields are read back into the wrong places.
     */
    @Override
    public void writeToParcel(Parcel p, int arg1) {
        p.writeDouble(mOrderAmount);
        p.writeDouble(mUsePointDiscount);
        p.writeDouble(mUseCouponDiscount);
        p.writeDouble(mUseBalanceAmount);
        p.writeDouble(mRealPayAmount);
        p.writeDouble(mReturnPoint);
        p.writeDouble(mMemberRightDiscount);
        p.writeDouble(mComboProductDiscount);
        p.writeInt(mDoublePointPromotion);
    }

    /**
     * Returns "" for null. writeValue stores a type tag and the class name ahead of the fields,
     * which is why unBoxing must read with readValue and a class loader that can see this class.
     * The marshalled bytes are then Base64-encoded with DEFAULT flags.
     */
    public static String boxing(MovieCalculateOrderResult result) {
        String value = "";
        if (null == result) {
            return value;
        }

        StringBuffer o = new StringBuffer();
        Parcel p = Parcel.obtain();
        p.writeValue(result);
        o.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
        // The Parcel came from the pool via obtain, so it is handed back with recycle once its
        // bytes have been copied out.
        p.recycle();

        value = o.toString();
        return value;
    }

    /**
     * Reverses boxing and returns null for a null or empty string; Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    public static MovieCalculateOrderResult unBoxing(String value) {
        MovieCalculateOrderResult result = null;
        if (!TextUtils.isEmpty(value)) {
            Parcel p = Parcel.obtain();
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            p.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data; without rewinding to 0,
            // readValue would find nothing to read.
            p.setDataPosition(0);
            Object object = p.readValue(MovieCalculateOrderResult.class.getClassLoader());
            p.recycle();
            // The cast throws ClassCastException if the string held some other marshalled value.
            result = (MovieCalculateOrderResult) object;
        }

        return result;
    }

    /**
     * readValue in unBoxing finds this field and rebuilds the object through the Parcel
     * constructor.
     */
    public static Creator<MovieCalculateOrderResult> CREATOR = new Creator<MovieCalculateOrderResult>() {
        @Override
        public MovieCalculateOrderResult createFromParcel(Parcel source) {
            return new MovieCalculateOrderResult(source);
        }

        @Override
        public MovieCalculateOrderResult[] newArray(int size) {
            return new MovieCalculateOrderResult[size];
        }
    };

    /**
     * Reads the values in the same order writeToParcel writes them.
     */
    public MovieCalculateOrderResult(Parcel p) {
        mOrderAmount = p.readDouble();
        mUsePointDiscount = p.readDouble();
        mUseCouponDiscount = p.readDouble();
        mUseBalanceAmount = p.readDouble();
        mRealPayAmount = p.readDouble();
        mReturnPoint = p.readDouble();
        mMemberRightDiscount = p.readDouble();
        mComboProductDiscount = p.readDouble();
        mDoublePointPromotion = p.readInt();
    }
    
    /**
     * Mirrors the JSON constructor using NumberUtils conversions: 0.0 is the fallback for the
     * amounts and -1.0 for the two discounts, keeping the same absent-versus-zero distinction.
     */
    public MovieCalculateOrderResult(CalculateOrderResultModel.CalculateOrderResultInnerModel model){
        mOrderAmount = NumberUtils.toDouble(model.getOrderAmt(),0.0);
        mUsePointDiscount = NumberUtils.toDouble(model.getUsePointDiscount(),0.0);
        mUseCouponDiscount = NumberUtils.toDouble(model.getUseCouponDiscount(),0.0);
        mUseBalanceAmount = NumberUtils.toDouble(model.getUseBalanceAmt(),0.0);
        mRealPayAmount = NumberUtils.toDouble(model.getRealPayAmt(),0.0);
        mReturnPoint = NumberUtils.toDouble(model.getReturnPoint(),0.0);
        mMemberRightDiscount = NumberUtils.toDouble(model.getMemberRightDiscount(),-1.0);
        mComboProductDiscount = NumberUtils.toDouble(model.getComboProductDiscount(),-1.0);
        /*
         * start 计算订单后返回的多倍积分信息 
         */
        if (!CollectionUtils.isEmpty(model.getPromotionList())) {
            for (CalculateOrderResultModel.Promotion promotion : model.getPromotionList()) {
                // Null entries are skipped before any of their fields are read.
                if(promotion != null && NumberUtils.toLong(promotion.getSourceId(),PROMOTION_INVALID_SOURCE_ID) == 1){//咨源是会员权益
                    long type = NumberUtils.toLong(promotion.getPromotionType(), PROMOTION_INVALID_TYPE);
                    if (type == PROMOTION_TYPE_DOUBLE_POINT) {//多倍积分
                        // The long gift count is narrowed to int, so a value beyond int range
                        // would wrap.
                        mDoublePointPromotion = (int) NumberUtils.toLong(promotion.getGiftsNum(),0);
                    }
                }
            }
        }
        /*
         * end 计算订单后返回的多倍积分信息
         */
    }
}
