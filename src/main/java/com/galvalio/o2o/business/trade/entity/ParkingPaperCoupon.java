/*
 * Describes a privilege coupon template and the number of it being used. It builds a JSON object
 * with templateId and num for a request, and is passed between components as a Parcelable. The
 * boxing helpers encode one coupon as Base64 of its marshalled Parcel and a list as those strings
 * separated by spaces; the unboxing helpers reverse this. Both directions rely on writeToParcel
 * and the Parcel constructor using the same field order.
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
 * 
 * 特权券数据信息
 * 
 */
public class ParkingPaperCoupon implements Parcelable {
    /**
     * 特权券名
     */
    private String mCouponName;
    /**
     * 特权券模板Id
     */
    private String mTemplateId;
    /**
     * 使用特权券的数量
     */
    private int mCount;

    public ParkingPaperCoupon(String couponName, String mTemplateId, int count) {
        this.mCouponName = couponName;
        this.mTemplateId = mTemplateId;
        this.mCount = count;
    }

    /**
     * The coupon name is left out of the JSON. The keys are non-null literals, and a null template
     * id makes put drop the templateId key rather than store a null.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();

        try {
            object.put("templateId", mTemplateId);
            object.put("num", mCount);
        } catch (JSONException e) {

        }
        return object;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public String getCouponName() {
        return mCouponName;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order name, template id, count must match the Parcel constructor, or reads shift and
     * previously boxed strings decode wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCouponName);
        dest.writeString(mTemplateId);
        dest.writeInt(mCount);
    }

    /**
     * 实现Parcelable对象解析创建接口
     */
    public static Creator<ParkingPaperCoupon> CREATOR = new Creator<ParkingPaperCoupon>() {

        @Override
        public ParkingPaperCoupon createFromParcel(Parcel source) {
            return new ParkingPaperCoupon(source);
        }

        @Override
        public ParkingPaperCoupon[] newArray(int size) {
            return new ParkingPaperCoupon[size];
        }
    };

    public ParkingPaperCoupon(Parcel p) {
        mCouponName = p.readString();
        mTemplateId = p.readString();
        mCount = p.readInt();
    }

    /**
     * Returns "" for null. writeValue stores the class name ahead of the fields, so unBoxing can
     * rebuild the right type.
     */
    public static String boxing(ParkingPaperCoupon coupon) {
        if (coupon == null) {
            return "";
        }

        StringBuffer sbuffer = new StringBuffer();
        Parcel p = Parcel.obtain();
        p.writeValue(coupon);
        sbuffer.append(Base64.encodeToString(p.marshall(),
                Base64.DEFAULT));
        p.recycle();
        return sbuffer.toString();
    }

    /**
     * Returns null for null or empty text. After unmarshall the position must be reset to 0 before
     * readValue can read from the start.
     */
    public static ParkingPaperCoupon unBoxing(String content) {
        ParkingPaperCoupon coupon = null;
        if (!TextUtils.isEmpty(content)) {
            Parcel p = Parcel.obtain();
            byte[] pp = Base64.decode(content,
                    Base64.DEFAULT);
            p.unmarshall(pp, 0, pp.length);
            p.setDataPosition(0);
            coupon = (ParkingPaperCoupon) p.readValue(ParkingPaperCoupon.class
                    .getClassLoader());
            p.recycle();
        }
        return coupon;
    }

    /**
     * A null or empty list gives "". A null element boxes to "", which leaves an empty segment
     * between two spaces.
     */
    public static String boxingParkingPaperCouponList(
            List<ParkingPaperCoupon> couponList) {
        if (couponList != null && !couponList.isEmpty()) {
            List<String> strList = new ArrayList<String>();
            for (int i = 0; i < couponList.size(); i++) {

                strList.add(ParkingPaperCoupon.boxing(couponList.get(i)));

            }
            if (strList != null && strList.size() != 0) {
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < strList.size(); i++) {
                    sb.append(strList.get(i));
                    if (i < strList.size() - 1) {
                        sb.append(" ");
                    }
                }
                return sb.toString();
            }

        }
        return "";

    }

    /**
     * Never returns null. Empty tokens from doubled spaces unbox to null and are skipped, so they
     * add no entries.
     */
    public static List<ParkingPaperCoupon> unBoxingParkingPaperCouponList(
            String content) {
        List<ParkingPaperCoupon> couponList = new ArrayList<ParkingPaperCoupon>();
        if (!TextUtils.isEmpty(content)) {
            String couponStrs[] = content.split(" ");
            ParkingPaperCoupon coupon;
            for (String couponStr : couponStrs) {
                coupon = ParkingPaperCoupon
                        .unBoxing(couponStr);

                if (coupon != null) {

                    couponList.add(coupon);
                }

            }
        }
        return couponList;
    }

}
