/*
 * Describes one order category with a type, a display name and a list of trade codes, and
 * implements Parcelable so it can travel in bundles and intents. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: type, name, then tradeCode. Changing one
 * side without the other would shift every field that follows.
 */
package com.galvalio.o2o.business.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderCategoryDataModel implements Parcelable, BaseModel {

    private String type;
    private String name;
    private List<Integer> tradeCode;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getTradeCode() {
        return tradeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        // writeList writes each Integer with its type, so readList below can restore the values
        // using Integer's class loader.
        dest.writeList(this.tradeCode);
    }

    /**
     * The constructor is protected and is reached through CREATOR when an instance is rebuilt from
     * a parcel.
     */
    protected OrderCategoryDataModel(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        // A new list is created before readList fills it, so tradeCode is never null after
        // unparceling; a null list that was written reads back as empty.
        this.tradeCode = new ArrayList<Integer>();
        in.readList(this.tradeCode, Integer.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel; newArray
     * only allocates an array of the given size.
     */
    public static final Creator<OrderCategoryDataModel> CREATOR = new Creator<OrderCategoryDataModel>() {

        @Override
        public OrderCategoryDataModel createFromParcel(Parcel source) {
            return new OrderCategoryDataModel(source);
        }

        @Override
        public OrderCategoryDataModel[] newArray(int size) {
            return new OrderCategoryDataModel[size];
        }
    };
}
