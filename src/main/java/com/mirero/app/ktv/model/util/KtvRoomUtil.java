/*
 * Turns the room price entries of a server reply into text and back. boxingKtvRoomInfoList builds
 * one KtvRoomInfo per JSON object, parcels and Base64-encodes each one, and joins the results with
 * single spaces. unBoxingKtvRoomInfoList splits that text on spaces and decodes each piece. The
 * space works as a separator because Base64 output contains no spaces. KtvRoomInfo's parcel
 * constructor must read its four values in the order writeToParcel writes them.
 */
package com.mirero.app.ktv.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KtvRoomUtil {

    /**
     * Decodes one Base64 piece and rebuilds the KtvRoomInfo through its CREATOR; null or empty
     * text gives null.
     */
    public static KtvRoomInfo unBoxingKtvRoomInfo(String ktvRoomInfoString) {
        KtvRoomInfo ktvRoomInfo = null;
        if (!TextUtils.isEmpty(ktvRoomInfoString)) {
            Parcel out = Parcel.obtain();
            byte[] bytes = Base64.decode(ktvRoomInfoString, Base64.DEFAULT);
            out.unmarshall(bytes, 0, bytes.length);
            // The position must return to 0 after unmarshall, or readValue would start at the end
            // of the data.
            out.setDataPosition(0);
            ktvRoomInfo = (KtvRoomInfo) out.readValue(KtvRoomInfo.class
                    .getClassLoader());
            out.recycle();
        }
        return ktvRoomInfo;
    }

    public static List<KtvRoomInfo> unBoxingKtvRoomInfoList(
            String ktvRoomInfoString) {
        List<KtvRoomInfo> list = new ArrayList<KtvRoomInfo>();
        if (!TextUtils.isEmpty(ktvRoomInfoString)) {
            // A failed entry was stored as an empty string, so joined text can hold two adjacent
            // spaces; the empty piece between them decodes to null and the check below drops it.
            String[] ktvRoomInfoStrings = ktvRoomInfoString.split(" ");
            KtvRoomInfo ktvRoomInfo = null;
            for (String string : ktvRoomInfoStrings) {
                ktvRoomInfo = unBoxingKtvRoomInfo(string);
                if (null != ktvRoomInfo) {
                    list.add(ktvRoomInfo);
                }
            }
        }

        return list;
    }

    /**
     * Returns an empty string when the constructor throws JSONException, for example for a missing
     * key, because the catch leaves the info null.
     */
    public static String boxingKtvRoomInfo(JSONObject roomInfoJSON) {

        KtvRoomInfo ktvRoomInfo = null;
        try {
            ktvRoomInfo = new KtvRoomInfo(roomInfoJSON);
        } catch (JSONException e) {
        }
        if (null == ktvRoomInfo) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        Parcel in = Parcel.obtain();
        in.writeValue(ktvRoomInfo);
        buffer.append(Base64.encodeToString(in.marshall(), Base64.DEFAULT));
        in.recycle();
        return buffer.toString();
    }

    public static String boxingKtvRoomInfoList(JSONArray data)
            throws JSONException {
        List<String> list = new ArrayList<String>();
        // Every element is boxed, and failed ones stay as empty strings, so the list has exactly
        // as many entries as the array.
        for (int i = 0; i < data.length(); i++) {
            list.add(boxingKtvRoomInfo(data.getJSONObject(i)));
        }

        // An empty array leaves the list empty and gives an empty string.
        if ((null == list) || (0 == list.size())) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // A space goes after every entry but the last, so three entries give text with two
        // separators.
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i));
            if (i < list.size() - 1) {
                buffer.append(" ");
            }
        }
        return buffer.toString();
    }

    /**
     * 用于网络传输的KtvRoomInfo实体类
     */
    public static class KtvRoomInfo implements Parcelable {
        public final int mRoomType;

        public final String mRoomTypeName;

        public final int mRoomCapacity;

        public final int mRoomPrice;

        // 包房类型
        private static final String ROOM_TYPE = "roomtype";

        // 包房类型名称
        private static final String ROOM_TYPE_NAME = "roomtypename";

        // 容量
        private static final String ROOM_CAPACITY = "capacity";

        // 价格
        private static final String ROOM_PRICE = "price";

        /**
         * Values start at 0 and an empty name, and a null json keeps them. A NumberFormatException
         * is swallowed, and values read before it are kept. A JSONException from a missing key
         * reaches the caller.
         */
        public KtvRoomInfo(JSONObject json) throws JSONException {
            int roomType = 0;
            String roomTypeName = "";
            int roomCapacity = 0;
            int roomPrice = 0;

            if (null != json) {
                try {
                    roomType = json.getInt(ROOM_TYPE);
                    roomTypeName = json.getString(ROOM_TYPE_NAME);
                    roomCapacity = json.getInt(ROOM_CAPACITY);
                    roomPrice = json.getInt(ROOM_PRICE);

                } catch (NumberFormatException ex) {

                }
            }

            mRoomType = roomType;
            mRoomTypeName = roomTypeName;
            mRoomCapacity = roomCapacity;
            mRoomPrice = roomPrice;

        }

        /**
         * Reads type, name, capacity and price in the same order writeToParcel writes them.
         */
        public KtvRoomInfo(Parcel in) {
            mRoomType = in.readInt();

            mRoomTypeName = in.readString();

            mRoomCapacity = in.readInt();

            mRoomPrice = in.readInt();

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mRoomType);

            dest.writeString(mRoomTypeName);

            dest.writeInt(mRoomCapacity);

            dest.writeInt(mRoomPrice);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readValue locates this public static field by reflection when rebuilding a KtvRoomInfo.
         */
        public static Parcelable.Creator<KtvRoomInfo> CREATOR = new Parcelable.Creator<KtvRoomInfo>() {

            @Override
            public KtvRoomInfo createFromParcel(Parcel in) {
                return new KtvRoomInfo(in);
            }

            @Override
            public KtvRoomInfo[] newArray(int size) {
                return new KtvRoomInfo[size];
            }

        };

    }

}
