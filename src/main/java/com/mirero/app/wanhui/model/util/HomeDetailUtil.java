/*
 * Converts server JSON arrays of hot products, coupons and home advertisements into one
 * space-separated string and back again. Each item becomes a Parcelable (NetPlazaProductHot,
 * NetPlazaCoupon or Advertise), is written to an android Parcel, and the marshalled bytes are
 * Base64-encoded into one token. The unBoxing methods split on spaces, decode each token, and
 * rebuild the object through the matching CREATOR, dropping tokens that fail. The string format is
 * fixed by the field order shared by each writeToParcel and Parcel-constructor pair, and by the
 * class name Parcel.writeValue records. Advertise also maps its type code to an Intent for the
 * matching screen.
 */
package com.mirero.app.wanhui.model.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.wanhui.ActivityDetail;
import com.mirero.app.wanhui.CouponDetail;
import com.mirero.app.wanhui.DealDetail;
import com.mirero.app.wanhui.ProductDetail;
import com.mirero.app.wanhui.apps.AppBrowser;
import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.dao.PlazaProductHot;
import com.mirero.app.wanhui.food.StoreDetail;
import com.calvotor.app.CinemaEntrance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDetailUtil {

	/**
	 * Type codes read from an advertisement's JSON "type" field and dispatched in
	 * Advertise.buildIntent; any value outside 0 to 8 gives a null Intent.
	 */
	public static final int HOME_ITEM_TYPE_URL 			= 0;
	public static final int HOME_ITEM_TYPE_ACTIVITY 	= 1;
	public static final int HOME_ITEM_TYPE_PRODUCT 		= 2;
	public static final int HOME_ITEM_TYPE_COUPON 		= 3;
	public static final int HOME_ITEM_TYPE_DEAL 		= 4;
	public static final int HOME_ITEM_TYPE_STORE_FOOD 	= 5;
	public static final int HOME_ITEM_TYPE_STORE 		= 6;
	public static final int HOME_ITEM_TYPE_FILM 		= 7;
	public static final int HOME_ITEM_TYPE_FILM_CHANNEL = 8;

	/**
	 * The try wraps the whole loop, so the first element parseProduct rejects stops parsing:
	 * elements before it are kept and boxed, elements after it are lost. Example: [ok, missing
	 * "isnew", ok] gives a single token; an empty array gives "".
	 */
	public static String boxingPlazaProductHotList(JSONArray jsonArray) {

	    List<PlazaProductHot> plist = new ArrayList<PlazaProductHot>();
	    try {
    		for(int i = 0; i < jsonArray.length(); i++) {
    			JSONObject productObj = jsonArray.getJSONObject(i);
    			PlazaProductHot product = parseProduct(productObj);
    			plist.add(product);
    		}
	    } catch (JSONException e) {
	    }
	    
	    String result = "";

        if(plist != null && plist.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for(int i = 0; i < plist.size(); i++) {
                String s = boxingPlazaProductHot(plist.get(i));
                if(!TextUtils.isEmpty(s)) {
                    buffer.append(s);
                    // 用空格分隔每一项
                    if(i < plist.size()-1) {
                        // A space can act as separator because the Base64 alphabet has no space;
                        // the line breaks that Base64.DEFAULT inserts stay inside their token and
                        // are accepted again by Base64.decode.
                        buffer.append(" ");
                    }
                }
            }
            result = buffer.toString();
        }
        
        return result;
	}

	/**
	 * Each space-separated token is decoded on its own, and tokens that fail come back null and
	 * are skipped, so the list can be shorter than the number of tokens; null or empty input gives
	 * an empty list.
	 */
	public static List<PlazaProductHot> unBoxingPlazaProductHotList(String str) {

	    List<PlazaProductHot> list = new ArrayList<PlazaProductHot>();
	    if(!TextUtils.isEmpty(str)) {
	        String[] slist = str.split(" ");
	        for(String s : slist) {
	            PlazaProductHot plazaProductHot = unboxingPlazaProductHot(s);
	            if(plazaProductHot != null) {
	                list.add(plazaProductHot);
	            }
	        }
	    }
	    return list;
	}

    /**
     * The product is copied into NetPlazaProductHot so it can be written as a Parcelable.
     * writeValue stores a type tag and the class name ahead of the fields, so a token can only be
     * read back where a class with that exact name exists. Only a null product gives "".
     */
    private static String boxingPlazaProductHot(PlazaProductHot plazaProductHot) {

        if(plazaProductHot == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        NetPlazaProductHot source = new NetPlazaProductHot(plazaProductHot);

        Parcel parcel = Parcel.obtain();
        parcel.writeValue(source);
        buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();

        return buffer.toString();
    }

    private static PlazaProductHot unboxingPlazaProductHot(String gifts) {

        PlazaProductHot plazaProductHot = null;

        if(!TextUtils.isEmpty(gifts)) {
            try {
                Parcel parcel = Parcel.obtain();
                byte[] base64 = Base64.decode(gifts, Base64.DEFAULT);
                parcel.unmarshall(base64, 0, base64.length);
                // unmarshall leaves the read position at the end of the data; without rewinding to
                // 0, readValue would start past every field.
                parcel.setDataPosition(0);

                // The class loader lets readValue resolve the recorded class name to
                // NetPlazaProductHot and call its CREATOR; the result is used through its
                // superclass type. Bad Base64, truncated bytes, an unknown class, or a token
                // holding another type (a coupon token, for example, fails the cast) all land in
                // the catch and return null.
                plazaProductHot = (PlazaProductHot)parcel.readValue(NetPlazaProductHot.class.getClassLoader());

                parcel.recycle();
            } catch (Exception e) {
            }
        }

        return plazaProductHot;
    }

    /*************************************************************************/

	public static String boxingPlazaCouponList(JSONArray jsonArray) {

	    // Same scheme as the product list: one try around the loop, so the first coupon
	    // parseCoupon rejects ends parsing and only earlier coupons are boxed.
	    List<PlazaCoupon> plist = new ArrayList<PlazaCoupon>();
        try {
    		for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject couponObj = jsonArray.getJSONObject(i);
                PlazaCoupon remainCouponItem = parseCoupon(couponObj);
                plist.add(remainCouponItem);
    		}
        } catch (JSONException e) {
        }

	    String result = "";

        if(plist != null && plist.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for(int i = 0; i < plist.size(); i++) {
                String s = boxingPlazaCoupon(plist.get(i));
                if(!TextUtils.isEmpty(s)) {
                    buffer.append(s);
                    // 用空格分隔每一项
                    if(i < plist.size()-1) {
                        buffer.append(" ");
                    }
                }
            }
            result = buffer.toString();
        }
        
        return result;
	}

    public static List<PlazaCoupon> unBoxingPlazaCouponList(String str) {

        List<PlazaCoupon> list = new ArrayList<PlazaCoupon>();
        if(!TextUtils.isEmpty(str)) {
            // Tokens that do not decode to a PlazaCoupon are dropped; null or empty input gives an
            // empty list.
            String[] slist = str.split(" ");
            for(String s : slist) {
                PlazaCoupon plazaCoupon = unboxingPlazaCoupon(s);
                if(plazaCoupon != null) {
                    list.add(plazaCoupon);
                }
            }
        }

        return list;
    }

    private static String boxingPlazaCoupon(PlazaCoupon plazaCoupon) {

        if(plazaCoupon == null) {
            return "";
        }
        
        StringBuffer buffer = new StringBuffer();
        // Copying into NetPlazaCoupon makes the token carry that class name, which
        // unboxingPlazaCoupon's class loader and cast depend on.
        NetPlazaCoupon source = new NetPlazaCoupon(plazaCoupon);

        Parcel parcel = Parcel.obtain();

        parcel.writeValue(source);

        buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();
        return buffer.toString();
    }

    private static PlazaCoupon unboxingPlazaCoupon(String gifts) {

        PlazaCoupon plazaCoupon = null;

        if(!TextUtils.isEmpty(gifts)) {
            try {
                Parcel parcel = Parcel.obtain();
                byte[] base64 = Base64.decode(gifts, Base64.DEFAULT);
                parcel.unmarshall(base64, 0, base64.length);
                // Rewind after unmarshall so readValue starts at the type tag rather than the end
                // of the data.
                parcel.setDataPosition(0);

                // Any decoding failure, including a ClassCastException from a token of another
                // type, is swallowed and yields null.
                plazaCoupon = (PlazaCoupon)parcel.readValue(NetPlazaCoupon.class.getClassLoader());

                parcel.recycle();
            } catch (Exception e) {
            }
        }

        return plazaCoupon;
    }

    /*************************************************************************/
    
    private static PlazaCoupon parseCoupon(JSONObject couponObj) throws JSONException {

        // Every key read here is required; a missing key or wrong type throws JSONException and
        // ends the caller's loop. "picsrc" must be an object, which PictureUtils reduces to the
        // string stored as the picture.
        PlazaCoupon couponEntity = new PlazaCoupon();
        couponEntity.setCouponId(couponObj.getString("cid"));
        couponEntity.setBusinessId(couponObj.getString("bid"));
        couponEntity.setName(couponObj.getString("name"));
        couponEntity.setShortName(couponObj.getString("shortname"));
        couponEntity.setPicture(PictureUtils.boxingPicture(couponObj.getJSONObject("picsrc")));
        couponEntity.setType(couponObj.getInt("type"));
        couponEntity.setIsConsume(couponObj.getInt("isconsume"));
        couponEntity.setPayType(couponObj.getInt("paytype"));

        // 时间戳返回是以秒为单位，如果需要转为毫秒，需要 *1000
        couponEntity.setStartTime(couponObj.getInt("starttime") * 1000L);
        // The long literal keeps the multiplication out of int range: 1500000000 * 1000L is
        // 1500000000000, while int arithmetic would overflow and wrap.
        couponEntity.setEndTime(couponObj.getInt("endtime") * 1000L);
        // scid arrives as a string; a non-numeric value is rethrown as JSONException so the
        // handler in the caller treats it like any other malformed field.
        try {
            couponEntity.setStoreCategoryId(Integer.valueOf(couponObj.getString("scid")));
        } catch (NumberFormatException e) {
            throw new JSONException("scid: " + e.getMessage());
        }

        couponEntity.setSummary(couponObj.getString("summary"));

        couponEntity.setPrice(couponObj.getInt("price"));

        couponEntity.setCouponCount(couponObj.getInt("couponcnt"));
        couponEntity.setPoint(couponObj.getInt("point"));
        
        // The creation time is the device clock at parse time, not a value from the server.
        couponEntity.setCreateTime(System.currentTimeMillis());

        return couponEntity;
    }

	/*************************************************************************/

	private static PlazaProductHot parseProduct(JSONObject productObj) throws JSONException {

	    // All keys, including "picsrc" as an object, are required; one failure throws and ends
	    // parsing in boxingPlazaProductHotList.
	    PlazaProductHot productItem = new PlazaProductHot();
	    productItem.setProductId(productObj.getString("pid"));
	    productItem.setBusinessId(productObj.getString("bid"));
	    productItem.setRelatedBrand(productObj.getString("relatedbrand"));
	    productItem.setName(productObj.getString("name"));
	    productItem.setShortName(productObj.getString("shortname"));

	    productItem.setPrice(productObj.getInt("price"));
	    productItem.setDiscountPrice(productObj.getInt("discountprice"));
	    productItem.setPhoto(PictureUtils.boxingPicture(productObj.getJSONObject("picsrc")));

	    productItem.setCategory(productObj.getInt("category"));
	    productItem.setIsNew(productObj.getInt("isnew"));
	    productItem.setIsPromotion(productObj.getInt("ispromotion"));
	    // As with coupons, the creation time records when this device parsed the item.
	    productItem.setCreateTime(System.currentTimeMillis());

	    return productItem;
	}

    /**
     * Parcelable copy of PlazaProductHot: one constructor copies a parsed product before writing,
     * the other rebuilds it from a Parcel through CREATOR.
     */
    public static class NetPlazaProductHot extends PlazaProductHot implements Parcelable{

        public NetPlazaProductHot(PlazaProductHot source) {
            // writeToParcel writes the id with writeLong, which needs a value, so a null id is
            // stored as 0; after a round trip such an item has id 0, not null.
            setId(source.getId() == null ? 0 : source.getId().longValue());
            setProductId(source.getProductId());
            setBusinessId(source.getBusinessId());
            setRelatedBrand(source.getRelatedBrand());
            setName(source.getName());
            setShortName(source.getShortName());
            setPrice(source.getPrice());
            setDiscountPrice(source.getDiscountPrice());
            setPhoto(source.getPhoto());
            setCategory(source.getCategory());
            setIsNew(source.getIsNew());
            setIsPromotion(source.getIsPromotion());
            setCreateTime(source.getCreateTime());
        }

        /**
         * Reads must match writeToParcel exactly: long, five strings, two ints, string, three
         * ints, long. Reordering either side shifts every later field and breaks tokens already
         * produced.
         */
        public NetPlazaProductHot(Parcel plazaNews) {
            setId(plazaNews.readLong());
            setProductId(plazaNews.readString());
            setBusinessId(plazaNews.readString());
            setRelatedBrand(plazaNews.readString());
            setName(plazaNews.readString());
            setShortName(plazaNews.readString());
            setPrice(plazaNews.readInt());
            setDiscountPrice(plazaNews.readInt());
            setPhoto(plazaNews.readString());
            setCategory(plazaNews.readInt());
            setIsNew(plazaNews.readInt());
            setIsPromotion(plazaNews.readInt());
            setCreateTime(plazaNews.readLong());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(getId());
            dest.writeString(getProductId());
            dest.writeString(getBusinessId());
            dest.writeString(getRelatedBrand());
            dest.writeString(getName());
            dest.writeString(getShortName());
            dest.writeInt(getPrice());
            dest.writeInt(getDiscountPrice());
            dest.writeString(getPhoto());
            dest.writeInt(getCategory());
            dest.writeInt(getIsNew());
            dest.writeInt(getIsPromotion());
            dest.writeLong(getCreateTime());
        }

        /**
         * readValue finds this field by name on the recorded class, so it has to stay a public
         * static field called CREATOR.
         */
        public static Parcelable.Creator<NetPlazaProductHot> CREATOR = new Parcelable.Creator<NetPlazaProductHot>() {

            @Override
            public NetPlazaProductHot createFromParcel(Parcel source) {
                return new NetPlazaProductHot(source);
            }

            @Override
            public NetPlazaProductHot[] newArray(int size) {
                return new NetPlazaProductHot[size];
            }
        };
    }

    /*************************************************************************/

    public static class NetPlazaCoupon extends PlazaCoupon implements Parcelable{

        public NetPlazaCoupon(PlazaCoupon source) {
            // Null id becomes 0 because writeToParcel writes it with writeLong.
            setId(source.getId() == null ? 0 : source.getId().longValue());

            setCouponId(source.getCouponId());
            setBusinessId(source.getBusinessId());
            setName(source.getName());
            setShortName(source.getShortName());
            setPicture(source.getPicture());
            setType(source.getType());
            setPayType(source.getPayType());
            setIsConsume(source.getIsConsume());
            setStartTime(source.getStartTime());
            setEndTime(source.getEndTime());
            setStoreCategoryId(source.getStoreCategoryId());
            setSummary(source.getSummary());
            setPrice(source.getPrice());
            setCouponCount(source.getCouponCount());
            setPoint(source.getPoint());
            setCreateTime(source.getCreateTime());
        }

        /**
         * Read order must mirror writeToParcel: long, five strings, three ints, two longs, int,
         * string, three ints, long.
         */
        public NetPlazaCoupon(Parcel plazaCoupon) {
            setId(plazaCoupon.readLong());
            setCouponId(plazaCoupon.readString());
            setBusinessId(plazaCoupon.readString());
            setName(plazaCoupon.readString());
            setShortName(plazaCoupon.readString());
            setPicture(plazaCoupon.readString());
            setType(plazaCoupon.readInt());
            setPayType(plazaCoupon.readInt());
            setIsConsume(plazaCoupon.readInt());
            setStartTime(plazaCoupon.readLong());
            setEndTime(plazaCoupon.readLong());
            setStoreCategoryId(plazaCoupon.readInt());
            setSummary(plazaCoupon.readString());
            setPrice(plazaCoupon.readInt());
            setCouponCount(plazaCoupon.readInt());
            setPoint(plazaCoupon.readInt());
            setCreateTime(plazaCoupon.readLong());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(getId());
            dest.writeString(getCouponId());
            dest.writeString(getBusinessId());
            dest.writeString(getName());
            dest.writeString(getShortName());
            dest.writeString(getPicture());
            dest.writeInt(getType());
            dest.writeInt(getPayType());
            dest.writeInt(getIsConsume());
            dest.writeLong(getStartTime());
            dest.writeLong(getEndTime());
            dest.writeInt(getStoreCategoryId());
            dest.writeString(getSummary());
            dest.writeInt(getPrice());
            dest.writeInt(getCouponCount());
            dest.writeInt(getPoint());
            dest.writeLong(getCreateTime());
        }

        public static Parcelable.Creator<NetPlazaCoupon> CREATOR = new Parcelable.Creator<NetPlazaCoupon>() {

            @Override
            public NetPlazaCoupon createFromParcel(Parcel source) {
                return new NetPlazaCoupon(source);
            }

            @Override
            public NetPlazaCoupon[] newArray(int size) {
                return new NetPlazaCoupon[size];
            }
        };
    }

    /*************************************************************************/

    // 首页广告的构造对象和方法
	public static class Advertise implements Parcelable{
	    public final PictureUtils.NetPicture mPicture;
	    public final String mName;
	    public final String mSummary;
	    public final String mPrice;
	    public final int mType;
	    public final String mId;
	    public final String mShortName;

	    /**
	     * picsrc, name, summary, price, type and id are required and throw JSONException when
	     * missing; shortname is optional and becomes "" when absent. The price is kept as text.
	     */
	    public Advertise(JSONObject json) throws JSONException {
	        mPicture = new PictureUtils.NetPicture(json.getJSONObject("picsrc"));
	        mName = json.getString("name");
	        mSummary = json.getString("summary");
	        mPrice = json.getString("price");
	        mType = json.getInt("type");
	        mId = json.getString("id");
	        mShortName = json.optString("shortname");
	    }

        public Advertise(Parcel parcel) {
            // The picture is read with NetPicture's class loader because writeParcelable recorded
            // its class name; the remaining reads follow writeToParcel's order.
            mPicture = (PictureUtils.NetPicture) parcel.readParcelable(PictureUtils.NetPicture.class.getClassLoader());
            mName = parcel.readString();
            mSummary = parcel.readString();
            mPrice = parcel.readString();
            mType = parcel.readInt();
            mId = parcel.readString();
            mShortName = parcel.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the NetPicture class name followed by its own fields, so
            // NetPicture's format is part of every advertisement token.
            dest.writeParcelable(mPicture, flags);
            dest.writeString(mName);
            dest.writeString(mSummary);
            dest.writeString(mPrice);
            dest.writeInt(mType);
            dest.writeString(mId);
            dest.writeString(mShortName);
		}

        public static Parcelable.Creator<Advertise> CREATOR = new Parcelable.Creator<Advertise>() {

            @Override
            public Advertise createFromParcel(Parcel source) {
                return new Advertise(source);
            }

            @Override
            public Advertise[] newArray(int size) {
                return new Advertise[size];
            }
        };

	    /**
	     * Chooses a target screen from mType and passes mId to it; a type with no case returns
	     * null, so callers must check before starting the Intent.
	     */
	    public Intent buildIntent(Context context) {
	    	Intent intent = null;
	        switch (mType) {
	            case HOME_ITEM_TYPE_URL:
	            	// For type 0 the id string is handed to AppBrowser as its first argument, with
	            	// the other two arguments left null.
	            	intent = AppBrowser.buildIntent(context, mId, null, null);
					break;
	            case HOME_ITEM_TYPE_ACTIVITY:
	            	intent = ActivityDetail.buildIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_PRODUCT:
					intent = ProductDetail.buildIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_COUPON:
					intent = CouponDetail.buildIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_DEAL:
	            	intent = DealDetail.buildIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_STORE_FOOD:
	            	intent = StoreDetail.buildIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_STORE:
					// Fully qualified because the simple name StoreDetail already refers to the
					// imported food StoreDetail used for type 5.
					intent = com.mirero.app.wanhui.StoreDetail.buildIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_FILM:
	            	intent = CinemaEntrance.buildFilmIntent(context, mId);
					break;
	            case HOME_ITEM_TYPE_FILM_CHANNEL:
	            	// The cinema channel screen takes no id, so mId is ignored for type 8.
	            	intent = CinemaEntrance.buildCinemaChannelIntent(context);
					break;
				default:
					break;
	        }
	        return intent;
	    }
	}

	/**
	 * Returns "" when the JSON cannot build an Advertise or the advertisement has an empty id, so
	 * such entries never reach the list string.
	 */
	private static String boxingAdvertise(JSONObject advertiseObj) {

	    Advertise advertise = null;
        try {
            advertise = new Advertise(advertiseObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

	    if(advertise == null || TextUtils.isEmpty(advertise.mId)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        final Parcel parcel = Parcel.obtain();

        parcel.writeValue(advertise);
        buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();

        return buffer.toString();
	}

	public static String boxingAdvertiseList(JSONArray jsonArray) {

	    List<String> plist = new ArrayList<String>();
        // Unlike the product and coupon lists, the try sits inside the loop, so one bad element is
        // skipped and the rest still get boxed. Example: [valid, not an object, valid] gives two
        // tokens.
        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject dataObj = jsonArray.getJSONObject(i);
                String advertise = boxingAdvertise(dataObj);
                if(!TextUtils.isEmpty(advertise)) {
                    plist.add(advertise);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        String result = "";

        // Only non-empty tokens were collected, so every space lands between two tokens and the
        // string never starts or ends with one.
        if(plist != null && plist.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for(int i = 0; i < plist.size(); i++) {
                buffer.append(plist.get(i));
                // 用空格分隔每一项
                if(i < plist.size()-1) {
                    buffer.append(" ");
                }
            }
            result = buffer.toString();
        }
        
        return result;
	}
	
	public static List<Advertise> unBoxingAdvertiseList(String advertiseListStr) {

		List<Advertise> list = new ArrayList<Advertise>();
		if(!TextUtils.isEmpty(advertiseListStr)) {
			// Each token is decoded on its own; failures come back null and are left out, so the
			// list may be shorter than the token count.
			String[] advertiselst = advertiseListStr.split(" ");
			for(String advertiseStr : advertiselst) {
				Advertise advertise = unboxingAdvertise(advertiseStr);
				if(advertise != null) {
					list.add(advertise);
				}
			}
		}

		return list;
	}

	private static Advertise unboxingAdvertise(String str) {
	    
		Advertise advertise = null;
		if(!TextUtils.isEmpty(str)) {
			try {
				Parcel parcel = Parcel.obtain();
				byte[] base64 = Base64.decode(str, Base64.DEFAULT);
				parcel.unmarshall(base64, 0, base64.length);
				// unmarshall leaves the position at the end; rewinding to 0 is what lets readValue
				// see the type tag.
				parcel.setDataPosition(0);

				// The Advertise class loader resolves both the recorded Advertise class and the
				// nested NetPicture; any failure, including a cast from another token type, is
				// swallowed and returns null.
				advertise = (Advertise)parcel.readValue(Advertise.class.getClassLoader());

				parcel.recycle();
			} catch (Exception e) {
			}
		}
		return advertise;
	}
}
