/*
 * Groups the beacons list, the red bag list and one dual egg model, exposes them through getters
 * and carries them through a Parcel. writeToParcel and the Parcel constructor keep the order
 * beacons, red_bags, dual_egg. The lists are rebuilt with each element type's CREATOR, while the
 * dual egg is stored with its class name.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 
 * AR treasure beacon data
 * 
 * 
 */
public class ARSeekMonstersDataModel implements Parcelable {

    private List<ARSeekMonsters> beacons;
    private List<ARSMRedBag> red_bags;
    private DualEggModel dual_egg;
    

    public DualEggModel getDual_egg() {
        return dual_egg;
    }

    public List<ARSeekMonsters> getBeacons() {
		return beacons;
	}

	public List<ARSMRedBag> getRed_bags() {
		return red_bags;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes no class names; a null list is written as -1, so
        // createTypedArrayList returns null for it rather than an empty list.
        dest.writeTypedList(this.beacons);
        dest.writeTypedList(this.red_bags);
        dest.writeParcelable(this.dual_egg, flags);
    }

    public ARSeekMonstersDataModel() {
    }

    protected ARSeekMonstersDataModel(Parcel in) {
        // The CREATOR passed in must be the element type's own, because the typed list holds no
        // class names to look up.
        this.beacons = in.createTypedArrayList(ARSeekMonsters.CREATOR);
        this.red_bags = in.createTypedArrayList(ARSMRedBag.CREATOR);
        // The DualEggModel class loader resolves the class name written by writeParcelable; a null
        // dual_egg reads back as null.
        this.dual_egg = in.readParcelable(DualEggModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ARSeekMonstersDataModel> CREATOR =
        new Parcelable.Creator<ARSeekMonstersDataModel>() {

            @Override
            public ARSeekMonstersDataModel createFromParcel(Parcel in) {
                return new ARSeekMonstersDataModel(in);
            }

            @Override
            public ARSeekMonstersDataModel[] newArray(int size) {
                return new ARSeekMonstersDataModel[size];
            }
        };
}
