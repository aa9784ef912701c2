/*
 * Parcelable list result: an int code and an array of PoiItemModel, added on top of
 * ARSMBaseModel's parcelled state. The superclass writes and reads first in both directions, then
 * code and the array follow in the same order.
 */
package com.galvalio.o2o.business.ar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvalio.o2o.business.arseekmonsters.model.ARSMBaseModel;
import com.mirero.mvc.Identifiable;

public class PoiListModel extends ARSMBaseModel implements Identifiable {
    private int code;
    private PoiItemModel[] result;
    
    public int getCode() {
        return code;
    }
    
    public PoiItemModel[] getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        // A null array is written as a marker, and createTypedArray turns it back into null.
        dest.writeTypedArray(this.result, flags);
    }

    public PoiListModel() {
    }

    protected PoiListModel(Parcel in) {
        super(in);
        this.code = in.readInt();
        // Each element is rebuilt with PoiItemModel.CREATOR.
        this.result = in.createTypedArray(PoiItemModel.CREATOR);
    }

    public static final Parcelable.Creator<PoiListModel> CREATOR = new Parcelable.Creator<PoiListModel>() {
        public PoiListModel createFromParcel(Parcel source) {
            return new PoiListModel(source);
        }

        public PoiListModel[] newArray(int size) {
            return new PoiListModel[size];
        }
    };
}
