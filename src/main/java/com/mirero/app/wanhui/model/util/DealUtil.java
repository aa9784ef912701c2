/*
 * Packs deal JSON into a compact string and back. Each deal becomes a Deal parcelable, is written
 * into an Android Parcel, and the marshalled bytes are Base64-encoded; a list is these tokens
 * joined by single spaces. boxingDealList and boxingDeal go from JSON to string, while
 * unBoxingDealList and unboxingDeal reverse it. Deal's parcel constructor and writeToParcel must
 * keep the same field order for that round trip to work.
 */
package com.mirero.app.wanhui.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealUtil {

	/**
	 * 将deal数组对象转为String
	 */
	public static String boxingDealList(JSONArray dealList) {

		// Each array element must hold its deal under a "deal" key. An element that fails to parse
		// is logged and skipped, so the rest are still encoded.
		List<String> dealStringList = new ArrayList<String>();
		for (int i = 0; i < dealList.length(); i++) {
			try {
				JSONObject dealObj = dealList.getJSONObject(i).getJSONObject(
						"deal");
				// boxingDeal can return "", which is skipped so that no empty token appears
				// between separators.
				String dealString = boxingDeal(dealObj);
				if (!TextUtils.isEmpty(dealString)) {
					dealStringList.add(dealString);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (dealStringList == null || dealStringList.size() == 0)
			return "";

		// Base64 output contains no spaces, so a single space can separate tokens; three deals
		// give "A B C" with two spaces.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < dealStringList.size(); i++) {
			sb.append(dealStringList.get(i));
			if (i < dealStringList.size() - 1) {
				sb.append(" ");
			}
		}
		return sb.toString();
	}
	
	public static List<Deal> unBoxingDealList(String dealListString) {
		List<Deal> dealList = new ArrayList<Deal>();
		// An empty or null string gives an empty list. Otherwise each space-separated token is
		// decoded into one Deal.
		if (!TextUtils.isEmpty(dealListString)) {
			String[] stringArray = dealListString.split(" ");
			for (String dealString : stringArray) {
				dealList.add(new Deal(dealString));
			}
		}
		return dealList;
	}

    /**
     * 团购内部类，从deal对象获取相关数据并封装，以便序列化传递
     */
    public static class Deal implements Parcelable {

        public final String mDealId;
        public final String mName;
        public final int mDiscountPrice;
        public final int mPrice;
        public final int mBuyCount;
        public final int mSourceId;
        public final String mDescription;
        public final String mPhoto;
        public final String mPhotoUrl;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Changing one order without
         * the other shifts every later field.
         */
        public Deal(Parcel in) {
            mDealId = in.readString();
            mName = in.readString();
            mDiscountPrice = in.readInt();
            mPrice = in.readInt();
            mBuyCount = in.readInt();
            mSourceId = in.readInt();
            mDescription = in.readString();
            mPhoto = in.readString();
            mPhotoUrl = in.readString();
        }

        /**
         * Copies the fields out of a Deal decoded by unboxingDeal, because final fields can only
         * be set in a constructor.
         */
        public Deal(String in) {
        	Deal deal = unboxingDeal(in);
            mDealId = deal.mDealId;
            mName = deal.mName;
            mDiscountPrice = deal.mDiscountPrice;
            mPrice = deal.mPrice;
            mBuyCount = deal.mBuyCount;
            mSourceId = deal.mSourceId;
            mDescription = deal.mDescription;
            mPhoto = deal.mPhoto;
            mPhotoUrl = deal.mPhotoUrl;
        }

        /**
         * Every key read here is required. summary fills mDescription and picurl fills mPhotoUrl.
         */
        public Deal(JSONObject dealObj) throws JSONException {
            mDealId = dealObj.getString("did");
            mName = dealObj.getString("name");
            mDiscountPrice = dealObj.getInt("discountprice");
            mPrice = dealObj.getInt("price");
            mBuyCount = dealObj.getInt("buycnt");
            mSourceId = dealObj.getInt("sourceid");
            mDescription = dealObj.getString("summary");
            mPhoto = PictureUtils.boxingPicture(dealObj
                            .getJSONObject("picsrc"));
            mPhotoUrl = dealObj.getString("picurl");
        }

        /**
         * Parcel.readValue looks up this CREATOR to rebuild a Deal, and unboxingDeal relies on
         * that.
         */
        public static Parcelable.Creator<Deal> CREATOR = new Parcelable.Creator<Deal>() {

            public Deal createFromParcel(Parcel in) {
                return new Deal(in);
            }

            public Deal[] newArray(int size) {
                return new Deal[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mDealId);
            dest.writeString(mName);
            dest.writeInt(mDiscountPrice);
            dest.writeInt(mPrice);
            dest.writeInt(mBuyCount);
            dest.writeInt(mSourceId);
            dest.writeString(mDescription);
            dest.writeString(mPhoto);
            dest.writeString(mPhotoUrl);
        }
    }

	/**
	 * 将JsonObject对象转换成String
	 * 
	 * @param dealObj
	 * @return
	 */
	public static String boxingDeal(JSONObject dealObj) {

		Deal deal = null;
		try {
			deal = new Deal(dealObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A deal that failed to parse or has an empty id yields "", which boxingDealList then
		// drops.
		if(deal == null || TextUtils.isEmpty(deal.mDealId)){
            return "";
        }

		StringBuffer sbDeal = new StringBuffer();
		Parcel parcel = Parcel.obtain();
		// writeValue stores a type tag and the class name before the fields, which lets readValue
		// find Deal.CREATOR when decoding.
		parcel.writeValue(deal);
		sbDeal.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
		// The encoded bytes are taken before recycle returns the parcel to the pool.
		parcel.recycle();

		return sbDeal.toString();
	}

	/**
	 * 将String类型转换成Deal对象
	 * 
	 * @param SEncodeDeal
	 * @return
	 */
	public static Deal unboxingDeal(String SEncodeDeal) {
		Deal deal = null;
		if (!TextUtils.isEmpty(SEncodeDeal)) {
			Parcel parcel = Parcel.obtain();
			byte[] b = Base64.decode(SEncodeDeal, Base64.DEFAULT);
			parcel.unmarshall(b, 0, b.length);
			// unmarshall leaves the read position at the end of the data, so it is reset to 0
			// before reading.
			parcel.setDataPosition(0);
			// Deal's own class loader is passed so readValue can resolve the class name that
			// boxingDeal wrote.
			deal = (Deal) parcel.readValue(Deal.class.getClassLoader());
			parcel.recycle();
		}
		return deal;
	}

}
