/*
 * Packs a list of OrderSeat values into one string and back. boxing writes each seat into its own
 * Parcel, Base64-encodes the marshalled bytes and joins the pieces with a space. unBoxing splits
 * on the space, decodes each piece into a fresh Parcel, rewinds it and reads the seat back through
 * the class's CREATOR.
 */
package com.mirero.app.cinema.model.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class OrderSeatBoxingUtils {

    private static final String SPLIT_CHAR = " ";

    /**
     * Null or empty input gives "", which unBoxing maps to an empty list; each Parcel is recycled
     * once its bytes have been encoded.
     */
    public static String boxing(List<OrderSeat> payloadList) {
        if (payloadList == null || payloadList.size() == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        OrderSeat payload;
        Parcel parcel;
        for (int index = 0; index < payloadList.size(); index++) {
            payload = payloadList.get(index);
            parcel = Parcel.obtain();
            // writeValue records a type tag and the class name before the fields, which lets
            // unBoxing use readValue with this class's loader.
            parcel.writeValue(payload);
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            if (index < payloadList.size() - 1) {
                buffer.append(SPLIT_CHAR);
            }
            parcel.recycle();
        }
        return buffer.toString();
    }

    public static List<OrderSeat> unBoxing(String listString) {
        List<OrderSeat> list = new ArrayList<OrderSeat>();
        if (TextUtils.isEmpty(listString)) {
            return list;
        }
        String[] array = listString.split(SPLIT_CHAR);
        Parcel parcel;
        byte[] ba;
        for (String item : array) {
            parcel = Parcel.obtain();
            ba = Base64.decode(item, Base64.DEFAULT);
            parcel.unmarshall(ba, 0, ba.length);
            // unmarshall leaves the position at the end of the data, so it must be rewound to 0
            // before reading.
            parcel.setDataPosition(0);
            list.add((OrderSeat) parcel.readValue(OrderSeat.class.getClassLoader()));
            parcel.recycle();
        }
        return list;
    }

    /**
     * Parcelable pair of column and row names; the Parcel constructor must read the strings in the
     * same order writeToParcel writes them.
     */
    public static class OrderSeat implements Parcelable {
        public final String colname;
        public final String rowname;

        public OrderSeat(String colname, String rowname) {
            this.colname = colname;
            this.rowname = rowname;
        }

        public OrderSeat(Parcel source) {
            colname = source.readString();
            rowname = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(colname);
            dest.writeString(rowname);
        }

        public static Parcelable.Creator<OrderSeat> CREATOR = new Parcelable.Creator<OrderSeat>() {
            @Override
            public OrderSeat createFromParcel(Parcel source) {
                return new OrderSeat(source);
            }

            @Override
            public OrderSeat[] newArray(int size) {
                return new OrderSeat[size];
            }
        };
    }
}
