/*
 * Converts advertisement data between the DAO entity, a four-string Parcelable, and one flat
 * string. toAdvertiseParcelable copies the four display fields out of Advertise rows. boxing
 * serialises a list of those parcelables into space-separated Base64 blocks, and unBoxing rebuilds
 * the list from such a string. Both conversions go through a pooled Parcel per item, so the string
 * is only readable by Parcel code that knows the AdvertiseParcelable class.
 */
package com.mirero.app.cinema.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.app.cinema.dao.Advertise;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseUtil {

    /**
     * A space can safely separate items because the Base64 alphabet contains no space character.
     */
    private static final String SPLIT_CHAR = " ";

    /**
     * An immutable carrier for the id, photo, url and title of one advertisement, so that it can
     * be written into a Parcel.
     */
    public static class AdvertiseParcelable implements Parcelable {
        public final String mAdvertiseId;
        public final String mPhoto;
        public final String mUrl;
        public final String mTitle;

        public AdvertiseParcelable(String advertiseId, String photo, String url, String title) {
            mAdvertiseId = advertiseId;
            mPhoto = photo;
            mUrl = url;
            mTitle = title;
        }

        /**
         * Reads the four strings in exactly the order writeToParcel writes them. Changing either
         * order alone would shift every field.
         */
        public AdvertiseParcelable(Parcel in) {
            mAdvertiseId = in.readString();
            mPhoto = in.readString();
            mUrl = in.readString();
            mTitle = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order id, photo, url, title; the Parcel constructor depends on
         * this order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mAdvertiseId);
            dest.writeString(mPhoto);
            dest.writeString(mUrl);
            dest.writeString(mTitle);
        }

        /**
         * readValue finds this CREATOR when it rebuilds an item inside unBoxing.
         */
        public static Creator<AdvertiseParcelable> CREATOR = new Creator<AdvertiseUtil.AdvertiseParcelable>() {

            @Override
            public AdvertiseParcelable createFromParcel(Parcel source) {
                return new AdvertiseParcelable(source);
            }

            @Override
            public AdvertiseParcelable[] newArray(int size) {
                return new AdvertiseParcelable[size];
            }
        };

    }

    /**
     * For a null or empty list it returns "", not null. For example, a two-item list becomes "X\n
     * Y\n": each item is encoded separately, and DEFAULT Base64 ends every block with a newline.
     */
    public static String boxing(List<AdvertiseParcelable> advertisList) {
        String ret = "";

        if (advertisList != null && advertisList.size() != 0) {
            StringBuffer sBuffer = new StringBuffer();
            for (int i = 0; i < advertisList.size(); i ++) {
                AdvertiseParcelable p = advertisList.get(i);
                // writeValue records a type tag and the class name before the fields, which is
                // what allows readValue to restore the object later.
                final Parcel parcel = Parcel.obtain();
                parcel.writeValue(p);
                sBuffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
                if (i < advertisList.size() - 1) {
                    sBuffer.append(SPLIT_CHAR);
                }
                // The parcel goes back to the pool only after marshall has copied its bytes out.
                parcel.recycle();
            }
            ret = sBuffer.toString();
        }

        return ret;
    }

    /**
     * A null or empty string gives an empty list, never null. Each space-separated block becomes
     * exactly one item.
     */
    public static List<AdvertiseParcelable> unBoxing(String boxString) {
        List<AdvertiseParcelable> list = new ArrayList<AdvertiseUtil.AdvertiseParcelable>();
        if (!TextUtils.isEmpty(boxString)) {

            // Each piece still carries the newline that DEFAULT encoding added; Base64.decode
            // skips that whitespace.
            String[] advertiseString = boxString.split(SPLIT_CHAR);
            for (String advertiseItem : advertiseString) {

                Parcel parcel = Parcel.obtain();
                // Base64.decode throws IllegalArgumentException on text that is not valid Base64;
                // nothing in this method catches it.
                byte bytes[] = Base64.decode(advertiseItem, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                // The position was reset to 0 first because unmarshall leaves it at the end of the
                // data. The class loader lets readValue resolve the class name it stored.
                list.add((AdvertiseParcelable) parcel.readValue(AdvertiseUtil.AdvertiseParcelable.class.getClassLoader()));
                parcel.recycle();
            }
        }
        return list;
    }

    /**
     * Returns null rather than an empty list when the input is null or empty, unlike unBoxing.
     */
    public static ArrayList<AdvertiseParcelable> toAdvertiseParcelable(List<Advertise> list) {
        ArrayList<AdvertiseParcelable> ret = null;
        if (list != null && !list.isEmpty()) {
            ret = new ArrayList<AdvertiseParcelable>();
            for (Advertise advertise : list) {
                ret.add(new AdvertiseParcelable(advertise.getAdvertiseId(), advertise.getPhoto(), advertise.getUrl(), advertise.getTitle()));
            }
        }
        return ret;
    }
}
