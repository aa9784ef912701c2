/*
 * Converts plaza records and per-floor category data to Base64 text and back so they can be kept
 * in a single string. Each object is written into a Parcel with writeValue, the marshalled bytes
 * are Base64-encoded, and floor lists are joined with single spaces; the unboxing methods reverse
 * these steps and sort the floor list by floor number afterwards. NetPlaza copies a Plaza into a
 * Parcelable subclass, and FloorInfo holds one floor's number with separate lists of category ids
 * and names. In each class the writeToParcel field order must match its Parcel constructor.
 */
package com.mirero.app.wanhui.model.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广场静态数据大对象的序列化和反序列化
 */
public class PlazaUtil {

    /**
     * 打包所有楼层信息
     */
    public static String boxingFloorList(List<FloorInfo> objectList) {
        String result = "";

        // A null or empty list gives an empty string; otherwise each floor is encoded on its own
        // so the decoder can split on spaces, which Base64.DEFAULT output never contains.
        if (objectList != null && objectList.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < objectList.size(); i++) {
                // A fresh Parcel per element keeps each Base64 chunk self-contained, with its own
                // class name written by writeValue.
                Parcel p = Parcel.obtain();
                p.writeValue(objectList.get(i));
                buffer.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
                p.recycle();
                if (i < objectList.size() - 1) {
                    buffer.append(" ");
                }
            }
            result = buffer.toString();
        }
        return result;
    }

    /**
     * 解析base64至对象
     */
    public static List<FloorInfo> unBoxingFloorList(String str) {
        // Always returns a list, empty for null or empty input.
        List<FloorInfo> result = new ArrayList<FloorInfo>();
        if (!TextUtils.isEmpty(str)) {
            String[] strings = str.split(" ");
            for (String string : strings) {
                Parcel p = Parcel.obtain();
                byte[] bs = Base64.decode(string, Base64.DEFAULT);
                p.unmarshall(bs, 0, bs.length);
                // Rewinds after unmarshall so readValue starts at the first byte.
                p.setDataPosition(0);
                // The class loader resolves the FloorInfo class name recorded by writeValue.
                FloorInfo floorInfo = (FloorInfo) p.readValue(FloorInfo.class.getClassLoader());
                p.recycle();
                result.add(floorInfo);
            }

            // 对floor进行排序
            Comparator<FloorInfo> comparator = new Comparator<FloorInfo>() {
                // Ascending by floor, so decoded floors 3, -1, 1 come out as -1, 1, 3; equal
                // floors compare as 0 and Collections.sort is stable, so they keep their decoded
                // order.
                public int compare(FloorInfo s1, FloorInfo s2) {
                    // 排序
                    return s1.mFloor == s2.mFloor ? 0 : (s1.mFloor < s2.mFloor ? -1 : 1);
                }
            };
            Collections.sort(result, comparator);
        }
        return result;
    }

    /**
     * 打包对象至base64
     */
    public static String boxingPlaza(Plaza plaza) {
        String result = "";

        // A null plaza gives an empty string.
        if (plaza != null) {
            StringBuffer buffer = new StringBuffer();

            // Copies the entity into a Parcelable subclass; this copy also turns a null id into 0
            // and a null create time into the current time.
            NetPlaza netPlaza = new NetPlaza(plaza);

            Parcel p = Parcel.obtain();
            p.writeValue(netPlaza);
            buffer.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            p.recycle();

            result = buffer.toString();
        }

        return result;
    }

    /**
     * 解析base64至对象
     */
    public static Plaza unboxingPlaza(String str) {
        Plaza result = null;

        if (!TextUtils.isEmpty(str)) {
            // Any RuntimeException while decoding or reading is caught and the method returns
            // null.
            try {
                Parcel p = Parcel.obtain();
                byte[] bs = Base64.decode(str, Base64.DEFAULT);
                p.unmarshall(bs, 0, bs.length);
                p.setDataPosition(0);
                // The NetPlaza instance is returned as its Plaza supertype.
                result = (NetPlaza) p.readValue(NetPlaza.class.getClassLoader());
                p.recycle();
            } catch (RuntimeException e) {
            }
        }
        return result;
    }

    /**
     * 序列化后的大对象，方便进行传递
     */
    public static class NetPlaza extends Plaza implements Parcelable {
        /**
         * Used by Parcel.readValue to rebuild a NetPlaza through the Parcel constructor.
         */
        public static Parcelable.Creator<NetPlaza> CREATOR = new Parcelable.Creator<PlazaUtil.NetPlaza>() {

            @Override
            public NetPlaza createFromParcel(Parcel source) {
                return new NetPlaza(source);
            }

            @Override
            public NetPlaza[] newArray(int size) {
                return new NetPlaza[size];
            }

        };

        /**
         * Reads all eighteen fields in exactly the order and types writeToParcel writes them, from
         * the long id to the long create time; a field added on one side must be added at the same
         * position on the other.
         */
        public NetPlaza(Parcel source) {
            setId(source.readLong());
            setPlazaId(source.readString());
            setName(source.readString());
            setCityId(source.readString());
            setLongitude(source.readDouble());
            setLatitude(source.readDouble());
            setXPos(source.readFloat());
            setYPos(source.readFloat());
            setFloor(source.readInt());
            setDirection(source.readDouble());
            setBuildId(source.readString());
            setFloorInfoList(source.readString());
            setIsSupportAR(source.readInt());
            setIsSupportParking(source.readInt());
            setIsSupportConsumeList(source.readInt());
            setPinYin(source.readString());
            setSerious(source.readInt());
            setCreateTime(source.readLong());
        }

        /**
         * Copies every field from the entity; only id and create time are checked for null here.
         */
        public NetPlaza(Plaza entity) {
            // id
            setId(entity.getId() == null ? 0l : entity.getId().longValue());
            setPlazaId(entity.getPlazaId());
            setName(entity.getName());
            setCityId(entity.getCityId());
            setLongitude(entity.getLongitude());
            setLatitude(entity.getLatitude());
            setXPos(entity.getXPos());
            setYPos(entity.getYPos());
            setFloor(entity.getFloor());
            setDirection(entity.getDirection());
            setBuildId(entity.getBuildId());
            setFloorInfoList(entity.getFloorInfoList());
            setIsSupportAR(entity.getIsSupportAR());
            setIsSupportParking(entity.getIsSupportParking());
            setIsSupportConsumeList(entity.getIsSupportConsumeList());
            setPinYin(entity.getPinYin());
            setSerious(entity.getSerious());
            // A missing create time is replaced by the moment of copying, in milliseconds.
            setCreateTime(entity.getCreateTime() == null ? System.currentTimeMillis() : entity
                    .getCreateTime().longValue());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int arg1) {
            // A null id is written as 0, and the Parcel constructor restores it as 0, not null.
            dest.writeLong(getId() == null ? 0l : getId().longValue());
            dest.writeString(getPlazaId());
            dest.writeString(getName());
            dest.writeString(getCityId());
            dest.writeDouble(getLongitude());
            dest.writeDouble(getLatitude());
            dest.writeFloat(getXPos());
            dest.writeFloat(getYPos());
            dest.writeInt(getFloor());
            dest.writeDouble(getDirection());
            dest.writeString(getBuildId());
            dest.writeString(getFloorInfoList());
            dest.writeInt(getIsSupportAR());
            dest.writeInt(getIsSupportParking());
            dest.writeInt(getIsSupportConsumeList());
            dest.writeString(getPinYin());
            dest.writeInt(getSerious());
            dest.writeLong(getCreateTime());
        }
    }

    /**
     * 楼层信息
     */
    public static class FloorInfo implements Parcelable {
        /**
         * Used by Parcel.readValue to rebuild a FloorInfo through the Parcel constructor.
         */
        public static Parcelable.Creator<FloorInfo> CREATOR = new Parcelable.Creator<PlazaUtil.FloorInfo>() {

            @Override
            public FloorInfo createFromParcel(Parcel source) {
                return new FloorInfo(source);
            }

            @Override
            public FloorInfo[] newArray(int size) {
                return new FloorInfo[size];
            }

        };
        /**
         * Positive values are labelled with map_floor_up and zero or negative values with
         * map_floor_under, as getFloorName shows.
         */
        public final int mFloor;
        /**
         * Ids and names are held as two separate lists and are parcelled one after the other.
         */
        public final List<String> mCategoryIds;
        public final List<String> mCategoryNames;

        public FloorInfo(int floor, List<String> cidList, List<String> cnameList) {
            mFloor = floor;
            mCategoryIds = cidList;
            mCategoryNames = cnameList;
        }

        /**
         * Creates empty lists for readStringList to fill, reading floor, ids, then names in
         * writeToParcel's order.
         */
        public FloorInfo(Parcel source) {
            mFloor = source.readInt();
            mCategoryIds = new ArrayList<String>();
            mCategoryNames = new ArrayList<String>();
            source.readStringList(mCategoryIds);
            source.readStringList(mCategoryNames);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getFloorName(Context context) {
            return getFloorName(context, mFloor);
        }

        /**
         * Zero and negative floors use map_floor_under with the absolute value, so -2 is formatted
         * with 2 and 0 with 0; positive floors use map_floor_up with the number itself.
         */
        public static String getFloorName(Context context, int floor) {
            if (floor > 0) {
                return context.getString(R.string.map_floor_up, floor);
            } else {
                return context.getString(R.string.map_floor_under, Math.abs(floor));
            }
        }

        /**
         * Each name is followed by a space, so names A and B give "A B " with a trailing space,
         * and an empty list gives an empty string.
         */
        public String getFloorCategoryName() {
            StringBuilder sb = new StringBuilder();

            for (String cname : mCategoryNames) {
                sb.append(cname);
                sb.append(" ");
            }
            return sb.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int arg1) {
            // Order must match the Parcel constructor: floor, ids, names.
            dest.writeInt(mFloor);
            dest.writeStringList(mCategoryIds);
            dest.writeStringList(mCategoryNames);
        }
    }

}
