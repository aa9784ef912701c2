/*
 * Converts a KtvCity to Base64 text and back. It copies the city into the Parcelable NetKtvCity,
 * writes that into an Android Parcel and encodes the marshalled bytes. Decoding reverses these
 * steps. The two directions match only while NetKtvCity's parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.mirero.app.ktv.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.wanhui.dao.KtvCity;

public class KtvCityUtil {

    /**
     * A null city gives an empty string, which unboxingKtvCity in turn maps back to null.
     */
    public static String boxingKtvCity(KtvCity ktvCity) {
        if (null == ktvCity) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // The city is copied into NetKtvCity because only that subclass knows how to write itself
        // into a Parcel.
        NetKtvCity NetKtvCity = new NetKtvCity(ktvCity);
        Parcel in = Parcel.obtain();
        // writeValue stores the class name ahead of the fields, so readValue can later locate
        // NetKtvCity.CREATOR through the supplied class loader.
        in.writeValue(NetKtvCity);
        buffer.append(Base64.encodeToString(in.marshall(), Base64.DEFAULT));
        in.recycle();
        return buffer.toString();
    }

    /**
     * Returns null for null or empty text, and also when decoding or reading the parcel throws a
     * RuntimeException, because the catch swallows it.
     */
    public static KtvCity unboxingKtvCity(String ktvCityString) {
        KtvCity ktvCity = null;
        if (!TextUtils.isEmpty(ktvCityString)) {
            try {
                Parcel out = Parcel.obtain();
                byte[] bytes = Base64.decode(ktvCityString, Base64.DEFAULT);
                out.unmarshall(bytes, 0, bytes.length);
                // Unmarshalling leaves the read position at the end of the data, so it must be
                // rewound to 0 before readValue.
                out.setDataPosition(0);
                ktvCity = (NetKtvCity) out.readValue(NetKtvCity.class
                        .getClassLoader());
                out.recycle();
            } catch (RuntimeException ex) {
            }
        }
        return ktvCity;
    }

    /**
     * 用于网络传输的KTV城市实体类
     */
    public static class NetKtvCity extends KtvCity implements Parcelable {

        /**
         * Reads id, city id, name, spelling, area, special string and create time in the order
         * writeToParcel writes them; changing one side alone shifts every later field.
         */
        public NetKtvCity(Parcel in) {

            setId(in.readLong());

            // cid 城市id
            setCityId(in.readString());

            // name 城市名称
            setCityName(in.readString());

            // cityletter 城市拼音
            setCityLetter(in.readString());

            // area 所在区域
            setCityArea(in.readString());

            // specialstring 字符串
            setSpecialString(in.readString());

            setCreateTime(in.readLong());
        }

        public NetKtvCity(KtvCity ktvCity) {
            // A null id becomes 0 and a null create time becomes the current time, so both can be
            // written as primitive longs; after a round trip the id is 0, not null.
            setId(null == ktvCity.getId() ? 0 : ktvCity.getId());

            setCityId(ktvCity.getCityId());

            setCityName(ktvCity.getCityName());

            setCityLetter(ktvCity.getCityLetter());

            setCityArea(ktvCity.getCityArea());

            setSpecialString(ktvCity.getSpecialString());

            setCreateTime(null == ktvCity.getCreateTime() ? System
                    .currentTimeMillis() : ktvCity.getCreateTime());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(null == this.getId() ? 0 : this.getId());

            dest.writeString(this.getCityId());

            dest.writeString(this.getCityName());

            dest.writeString(this.getCityLetter());

            dest.writeString(this.getCityArea());

            dest.writeString(this.getSpecialString());

            dest.writeLong(this.getCreateTime());

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readValue finds this public static field by reflection to rebuild a NetKtvCity from the
         * parcel.
         */
        public static Parcelable.Creator<NetKtvCity> CREATOR = new Parcelable.Creator<NetKtvCity>() {

            @Override
            public NetKtvCity createFromParcel(Parcel in) {
                return new NetKtvCity(in);
            }

            @Override
            public NetKtvCity[] newArray(int size) {
                return new NetKtvCity[size];
            }

        };
    }

}
