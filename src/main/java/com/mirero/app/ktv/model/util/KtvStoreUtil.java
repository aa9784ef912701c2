/*
 * Converts a KtvStore to Base64 text and back. It copies the store into the Parcelable
 * NetKtvStore, writes that into an Android Parcel and encodes the marshalled bytes. Decoding
 * reverses the steps and returns the rebuilt NetKtvStore as a KtvStore. The two directions stay
 * compatible only while NetKtvStore reads its twenty values back in exactly the order and with
 * exactly the types writeToParcel uses.
 */
package com.mirero.app.ktv.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.wanhui.dao.KtvStore;

public class KtvStoreUtil {

    /**
     * A null store gives an empty string, which unboxingKtvStore maps back to null.
     */
    public static String boxingKtvStore(KtvStore ktvStore) {
        if (null == ktvStore) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // The store is copied into NetKtvStore because only that subclass can write itself into a
        // Parcel.
        NetKtvStore NetKtvStore = new NetKtvStore(ktvStore);
        Parcel in = Parcel.obtain();
        // writeValue records the class name before the fields; readValue needs it to find
        // NetKtvStore.CREATOR.
        in.writeValue(NetKtvStore);
        buffer.append(Base64.encodeToString(in.marshall(), Base64.DEFAULT));
        in.recycle();
        return buffer.toString();
    }

    /**
     * Returns null for null or empty text, and also when decoding or parcel reading throws a
     * RuntimeException, which the catch swallows.
     */
    public static KtvStore unboxingKtvStore(String ktvStoreString) {
        KtvStore ktvStore = null;
        if (!TextUtils.isEmpty(ktvStoreString)) {
            try {
                Parcel out = Parcel.obtain();
                byte[] bytes = Base64.decode(ktvStoreString, Base64.DEFAULT);
                out.unmarshall(bytes, 0, bytes.length);
                // Rewinding to 0 after unmarshall is required, or readValue would start reading at
                // the end of the data.
                out.setDataPosition(0);
                ktvStore = (NetKtvStore) out.readValue(NetKtvStore.class
                        .getClassLoader());
                out.recycle();
            } catch (RuntimeException ex) {
            }
        }
        return ktvStore;
    }

    /**
     * 用于网络传输的KTV门店实体类
     */
    public static class NetKtvStore extends KtvStore implements Parcelable {

        /**
         * Twenty values come back in the order writeToParcel writes them. The order is id as long,
         * ten strings, room count as int, two strings, longitude and latitude as doubles, three
         * strings, then create time as long. A mismatch in order or type shifts every later field.
         */
        public NetKtvStore(Parcel in) {

            setId(in.readLong());

            // companyid 公司ID
            setCompanyId(in.readString());

            // wpid 广场ID
            setPlazaId(in.readString());

            // storeid 门店ID
            setStoreId(in.readString());

            // companyname 公司名称--简称
            setCompanyName(in.readString());

            // companycode 公司编号
            setCompanyCode(in.readString());

            // companyfullname 公司名称--全称
            setCompanyFullName(in.readString());

            // picsrc 门店照片地址
            setStorePhoto(in.readString());

            // cityid 城市ID
            setCityId(in.readString());

            // cityname 城市名称
            setCityName(in.readString());

            // companyadd 门店地址
            setCompanyAddress(in.readString());

            // roomcount 包房数量
            setRoomCount(in.readInt());

            // companyphone 门店电话
            setCompanyPhone(in.readString());

            // mapaddr 地图地址
            setMapAddress(in.readString());

            // longitude 门店经度
            setLongitude(in.readDouble());

            // latitude 门店纬度
            setLatitude(in.readDouble());

            // alipayaccount 支付平台账户ID
            setAlipayAccount(in.readString());

            // alipaypartnerid 支付平台的合作者身份(PID)
            setAlipayPartnerId(in.readString());

            // alipaysecuritycode 支付平台的交易校验码
            setAlipaySecurityCode(in.readString());

            setCreateTime(in.readLong());
        }

        /**
         * Every field is copied as is, except that a null create time is replaced with the current
         * time so writeToParcel can write it as a primitive long.
         */
        public NetKtvStore(KtvStore ktvStore) {
            setId(ktvStore.getId());

            setCompanyId(ktvStore.getCompanyId());

            setPlazaId(ktvStore.getPlazaId());

            setStoreId(ktvStore.getStoreId());

            setCompanyName(ktvStore.getCompanyName());

            setCompanyCode(ktvStore.getCompanyCode());

            setCompanyFullName(ktvStore.getCompanyFullName());

            setStorePhoto(ktvStore.getStorePhoto());

            setCityId(ktvStore.getCityId());

            setCityName(ktvStore.getCityName());

            setCompanyAddress(ktvStore.getCompanyAddress());

            setRoomCount(ktvStore.getRoomCount());

            setCompanyPhone(ktvStore.getCompanyPhone());

            setMapAddress(ktvStore.getMapAddress());

            setLongitude(ktvStore.getLongitude());

            setLatitude(ktvStore.getLatitude());

            setAlipayAccount(ktvStore.getAlipayAccount());

            setAlipayPartnerId(ktvStore.getAlipayPartnerId());

            setAlipaySecurityCode(ktvStore.getAlipaySecurityCode());

            setCreateTime(null == ktvStore.getCreateTime() ? System
                    .currentTimeMillis() : ktvStore.getCreateTime());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null id is written as 0, so after a round trip the id reads back as 0 rather than
            // null.
            dest.writeLong(null == this.getId() ? 0 : this.getId());

            dest.writeString(this.getCompanyId());

            dest.writeString(this.getPlazaId());

            dest.writeString(this.getStoreId());

            dest.writeString(this.getCompanyName());

            dest.writeString(this.getCompanyCode());

            dest.writeString(this.getCompanyFullName());

            dest.writeString(this.getStorePhoto());

            dest.writeString(this.getCityId());

            dest.writeString(this.getCityName());

            dest.writeString(this.getCompanyAddress());

            // Room count is written as an int and read back with readInt; the two must stay the
            // same type.
            dest.writeInt(this.getRoomCount());

            dest.writeString(this.getCompanyPhone());

            dest.writeString(this.getMapAddress());

            // The coordinates are written as doubles, matching the readDouble calls in the parcel
            // constructor.
            dest.writeDouble(this.getLongitude());

            dest.writeDouble(this.getLatitude());

            dest.writeString(this.getAlipayAccount());

            dest.writeString(this.getAlipayPartnerId());

            dest.writeString(this.getAlipaySecurityCode());

            dest.writeLong(this.getCreateTime());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readValue locates this public static field by reflection to rebuild a NetKtvStore from
         * the parcel.
         */
        public static Parcelable.Creator<NetKtvStore> CREATOR = new Parcelable.Creator<NetKtvStore>() {

            @Override
            public NetKtvStore createFromParcel(Parcel in) {
                return new NetKtvStore(in);
            }

            @Override
            public NetKtvStore[] newArray(int size) {
                return new NetKtvStore[size];
            }

        };

    }

}
