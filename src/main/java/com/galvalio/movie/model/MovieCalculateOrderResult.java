/*
 * Carries the price breakdown for a movie order: the order amount; the point, coupon, balance,
 * member-right and combo discounts; the amount to pay; the points returned; and a double-point
 * gift count. It can be built from a trade CalculateOrderResultInnerModel, from a JSONObject or
 * from a Parcel. boxing and unBoxing turn an instance into Base64 text and back by marshalling a
 * Parcel. They rely on writeToParcel and the Parcel constructor handling the fields in the same
 * order.
 */
package com.galvalio.movie.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.base.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class MovieCalculateOrderResult implements Parcelable {
	/**
	 * These -1 defaults for type and source id are used when a value is absent or fails to parse,
	 * so such a promotion can never match the double-point case.
	 */
	private static final int PROMOTION_INVALID_TYPE = -1;
	private static final int PROMOTION_TYPE_DOUBLE_POINT = 2;

	private static final int PROMOTION_INVALID_SOURCE_ID = -1;
	private static final int PROMOTION_SOURCE_ID_MEMBER_RIGHTS = 1;
	private static final int PROMOTION_SOURCE_ID_COMBO_PRODUCTS = 2;

	/**
	 * When unBoxing calls Parcel.readValue, readValue finds this Creator to rebuild the object
	 * from the parcel.
	 */
	public static Parcelable.Creator<MovieCalculateOrderResult> CREATOR = new Creator<MovieCalculateOrderResult>() {
        @Override
        public MovieCalculateOrderResult createFromParcel(Parcel source) {
	    	return new MovieCalculateOrderResult(source);
        	}

      @Override
      public MovieCalculateOrderResult[] newArray(int size) {
	      return new MovieCalculateOrderResult[size];
      }
    };
	private double mOrderAmount;
	private double mUsePointDiscount;
	private double mUseCouponDiscount;
	private double mUseBalanceAmount;
	private double mRealPayAmount;
	private double mReturnPoint;
	/**
	 * Both non-Parcel constructors default this field and mComboProductDiscount to -1 rather than
	 * 0, so a real zero discount stays distinct from a missing one.
	 */
	private double mMemberRightDiscount;
	private double mComboProductDiscount;
	/**
	 * Stays 0 unless a promotion with source id 1 and type 2 is found; if several promotions
	 * match, the last one wins.
	 */
	private int mDoublePointPromotion;

	/**
	 * Returns "" for null. writeValue records a type marker and the class name ahead of the
	 * fields, which unBoxing needs in order to find the Creator. The bytes are then Base64-encoded
	 * with DEFAULT flags, which can insert line breaks.
	 */
	public static String boxing(MovieCalculateOrderResult result) {
		if (result == null) {
			return "";
		}

		StringBuffer sbForPhone = new StringBuffer();
		// Obtained parcels come from a shared pool and are recycled after use, so the parcel must
		// not be touched after recycle.
		Parcel parcel = Parcel.obtain();
		parcel.writeValue(result);
		sbForPhone.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
		parcel.recycle();
		return sbForPhone.toString();
	}

	/**
	 * Returns null for null or empty text. The string must come from boxing, because readValue
	 * expects the type marker and class name that writeValue wrote; other input can make
	 * Base64.decode or readValue throw.
	 */
	public static MovieCalculateOrderResult unBoxing(String unboxing) {
		MovieCalculateOrderResult result = null;
		if (!TextUtils.isEmpty(unboxing)) {
			Parcel parcel = Parcel.obtain();
			byte[] bs = Base64.decode(unboxing, Base64.DEFAULT);
			parcel.unmarshall(bs, 0, bs.length);
			// unmarshall leaves the read position at the end of the data, so it is reset to 0
			// before reading.
			parcel.setDataPosition(0);
			// This class's loader lets readValue resolve the class name that boxing stored.
			result = (MovieCalculateOrderResult) parcel.readValue(MovieCalculateOrderResult.class.getClassLoader());
			parcel.recycle();
		}
		return result;
	}

	/**
	 * Reads the eight doubles and then mDoublePointPromotion in exactly the order writeToParcel
	 * writes them, so any change must be made in both places.
	 */
	public MovieCalculateOrderResult(Parcel parcel) {
		mOrderAmount = parcel.readDouble();
    	mUsePointDiscount = parcel.readDouble();
    	mUseCouponDiscount = parcel.readDouble();
    	mUseBalanceAmount = parcel.readDouble();
    	mRealPayAmount = parcel.readDouble();
    	mReturnPoint = parcel.readDouble();
    	mMemberRightDiscount = parcel.readDouble();
    	mComboProductDiscount = parcel.readDouble();
    	mDoublePointPromotion = parcel.readInt();
	}

    /**
     * The model must be non-null. The six amounts are parsed with a default of 0.0, while the
     * member-right and combo discounts use a default of -1.0. For each promotion, sourceId and
     * promotionType are parsed as longs; when they equal 1 and 2, giftsNum becomes the
     * double-point count. Example: {sourceId "1", type "2", gifts "3"} followed by {sourceId "2",
     * type "2", gifts "5"} gives 3.
     */
    public MovieCalculateOrderResult(CalculateOrderResultModel.CalculateOrderResultInnerModel calculateOrderResultInnerModel) {
        mOrderAmount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getOrderAmt(), 0.0);
        mUsePointDiscount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getUsePointDiscount(), 0.0);
        mUseCouponDiscount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getUseCouponDiscount(), 0.0);
        mUseBalanceAmount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getUseBalanceAmt(), 0.0);
        mRealPayAmount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getRealPayAmt(), 0.0);
        mReturnPoint = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getReturnPoint(), 0.0);
        mMemberRightDiscount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getMemberRightDiscount(), -1.0);
        mComboProductDiscount = CoordinateUtils.parseDouble(calculateOrderResultInnerModel.getComboProductDiscount(), -1.0);

        List<CalculateOrderResultModel.Promotion> promotions = calculateOrderResultInnerModel.getPromotionList();
        if (!CollectionUtils.isEmpty(promotions))
        {
            for (CalculateOrderResultModel.Promotion promotion : promotions)
            {
                if (promotion != null && CoordinateUtils.parseLong(promotion.getSourceId(),PROMOTION_INVALID_SOURCE_ID) == PROMOTION_SOURCE_ID_MEMBER_RIGHTS
                        && CoordinateUtils.parseLong(promotion.getPromotionType(),PROMOTION_INVALID_TYPE) == PROMOTION_TYPE_DOUBLE_POINT) {
                    mDoublePointPromotion = (int) CoordinateUtils.parseLong(promotion.getGiftsNum(), 0);
                }
            }
        }
    }

/**
 * jsonObject must be non-null. Each of the six amounts is read as a string and parsed: a missing
 * key or text such as "abc" yields 0.0, and "12.50" yields 12.5.
 */
public MovieCalculateOrderResult(JSONObject jsonObject) {
	if (jsonObject.has("orderAmt")) {
		String value = jsonObject.optString("orderAmt");
		try{
			mOrderAmount = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			mOrderAmount = 0.0;
		}
	} else {
		mOrderAmount = 0.0;
	}

	if (jsonObject.has("usePointDiscount")) {
		String value = jsonObject.optString("usePointDiscount");
		try{
			mUsePointDiscount = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			mUsePointDiscount = 0.0;
		}
	} else {
		mUsePointDiscount = 0.0;
	}

	if (jsonObject.has("useCouponDiscount")) {
		String value = jsonObject.optString("useCouponDiscount");
		try{
			mUseCouponDiscount = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			mUseCouponDiscount = 0.0;
		}
	} else {
		mUseCouponDiscount = 0.0;
	}

	if (jsonObject.has("useBalanceAmt")) {
		String value = jsonObject.optString("useBalanceAmt");
		try{
			mUseBalanceAmount = Double.parseDouble(value);
		} catch (Exception e) {
			mUseBalanceAmount = 0.0;
		}
	} else {
		mUseBalanceAmount = 0.0;
	}

	if (jsonObject.has("realPayAmt")) {
		String value = jsonObject.optString("realPayAmt");
		try{
			mRealPayAmount = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			mRealPayAmount = 0.0;
		}
	} else {
		mRealPayAmount = 0.0;
	}

	if (jsonObject.has("returnPoint")) {
		String value = jsonObject.optString("returnPoint");
		try{
			mReturnPoint = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			mReturnPoint = 0.0;
		}
	} else {
		mReturnPoint = 0.0;
	}

	// Starts at -1 so that an absent key stays distinct from zero; a present but non-numeric value
	// becomes 0.0 through the optDouble fallback. Example: absent gives -1, "abc" gives 0.0, and 5
	// gives 5.0.
	mMemberRightDiscount = -1;
	if (jsonObject.has("memberRightDiscount")) {
		mMemberRightDiscount = jsonObject.optDouble("memberRightDiscount", 0.0);
	}
	mComboProductDiscount = -1;
	if (jsonObject.has("comboProductDiscount")) {
		mComboProductDiscount = jsonObject.optDouble("comboProductDiscount", 0.0);
	}

	// An entry matches when sourceId is 1 and promotionType is 2; optInt also accepts numeric
	// strings, and the last match sets the gift count. If promotionList is not an array, or an
	// entry is not an object, the exception ends the loop but keeps any count already set.
	if (jsonObject.has("promotionList")) {
		try {
			JSONArray promotionListJson = jsonObject.getJSONArray("promotionList");
			for (int i = 0, length = promotionListJson.length(); i < length; ++i) {
				JSONObject promotionJson = promotionListJson.getJSONObject(i);
				if (promotionJson.optInt("sourceId", PROMOTION_INVALID_SOURCE_ID) == PROMOTION_SOURCE_ID_MEMBER_RIGHTS
						&& promotionJson.optInt("promotionType", PROMOTION_INVALID_TYPE) == PROMOTION_TYPE_DOUBLE_POINT) {
					mDoublePointPromotion = promotionJson.optInt("giftsNum", 0);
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

/**
 * Returns the gift count from the matched promotion, or 0 when none matched.
 */
public int getDoublePointAmount() {
	return mDoublePointPromotion;
}

/**
 * Returns 0 because the parcel holds only plain numbers and no file descriptors.
 */
@Override
public int describeContents() {
	return 0;
}

/**
 * Returns -1 when no member-right discount was given, either because the JSON key was absent or
 * because the model constructor used its default.
 */
public double getMemberRightDiscount() {
	return mMemberRightDiscount;
}

public double getComboProductDiscount() {
	return mComboProductDiscount;
}

/**
 * Field order here must match the Parcel constructor exactly; flags is not used.
 */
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
	dest.writeInt(mDoublePointPromotion);
	}
}
