/*
 * Parcelable POI record with a name, id, floor, type, plaza id and x and y coordinates.
 * writeToParcel writes the fields in a fixed order, and the protected Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.galvalio.o2o.business.ar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.Identifiable;

public class PoiItemModel implements Parcelable, Identifiable {

    private String poiname;
    private int poiid;
    private int floor;
    private int poitype;
    private int plaza_id;
    private double x;
    private double y;
    public int getFloor() {
        return floor;
    }
    public int getPlaza_id() {
        return plaza_id;
    }
    public int getPoiid() {
        return poiid;
    }
    public String getPoiname() {
        return poiname;
    }
    public int getPoitype() {
        return poitype;
    }
    public double getX() {
        return x;
    }
    public double getY() {
        return y;
    }
    

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, id, floor, type, plaza id, x, y. Reordering it without the
        // constructor would shift every later value.
        dest.writeString(this.poiname);
        dest.writeInt(this.poiid);
        dest.writeInt(this.floor);
        dest.writeInt(this.poitype);
        dest.writeInt(this.plaza_id);
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
    }
    
    public PoiItemModel() {
    }
    
    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected PoiItemModel(Parcel in) {
        this.poiname = in.readString();
        this.poiid = in.readInt();
        this.floor = in.readInt();
        this.poitype = in.readInt();
        this.plaza_id = in.readInt();
        this.x = in.readDouble();
        this.y = in.readDouble();
    }
    
    /**
     * Used by Parcel to rebuild items and arrays, for example by PoiListModel through
     * createTypedArray.
     */
    public static final Creator<PoiItemModel> CREATOR = new Creator<PoiItemModel>() {
        public PoiItemModel createFromParcel(Parcel source) {
            return new PoiItemModel(source);
        }

        public PoiItemModel[] newArray(int size) {
            return new PoiItemModel[size];
        }
    };

}
