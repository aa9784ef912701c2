/*
 * Parcelable payload of an add-on item list: a total count, title, promotion tips, two int values
 * source and isAcross, and a list of AddOnItemData. Fields are only read through getters; the only
 * shown way to fill them is the Parcel constructor.
 */
package com.galvalio.o2o.business.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2o.business.trade.mvc.model.AddOnItemData;

import java.util.List;

public class AddOnItemModelData implements Parcelable {
    private int totalCount;
    private String title;
    private String promotionTips;
    private int source;
    private int isAcross;
    private List<AddOnItemData> items;

    public int getTotalCount() {
        return totalCount;
    }

    public String getTitle() {
        return title;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public int getSource() {
        return source;
    }

    public int getIsAcross() {
        return isAcross;
    }

    public List<AddOnItemData> getItems() {
        return items;
    }

    public static final Parcelable.Creator<AddOnItemModelData> CREATOR = new Parcelable.Creator<AddOnItemModelData>() {
        @Override
        public AddOnItemModelData createFromParcel(Parcel source) {
            return new AddOnItemModelData(source);
        }

        @Override
        public AddOnItemModelData[] newArray(int size) {
            return new AddOnItemModelData[size];
        }
    };

    public AddOnItemModelData() {
    }

    protected AddOnItemModelData(Parcel in) {
        // Read order mirrors writeToParcel exactly; changing one without the other shifts every
        // later value.
        this.totalCount = in.readInt();
        this.title = in.readString();
        this.promotionTips = in.readString();
        this.source = in.readInt();
        this.isAcross = in.readInt();
        // Rebuilt with AddOnItemData.CREATOR; a null list written by writeTypedList comes back
        // null, an empty one as an empty ArrayList.
        this.items = in.createTypedArrayList(AddOnItemData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeString(this.title);
        dest.writeString(this.promotionTips);
        dest.writeInt(this.source);
        dest.writeInt(this.isAcross);
        dest.writeTypedList(this.items);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }
}
