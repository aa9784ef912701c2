/*
 * Carries a list of bill-key items plus a puid string and a total count, and moves them across
 * Android parcels. The Parcel constructor reads fields in the same order writeToParcel writes
 * them: the item array, then puid, then totalCount. Reordering either side alone misaligns every
 * later read. Items go through writeParcelableArray, so each element carries its class name and is
 * rebuilt through AccountListItemModel's CREATOR.
 */
package com.galvalio.o2o.business.lifepayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.model.DataModel;

import java.util.Arrays;

public class AccountListData implements Parcelable,DataModel {

    /**
     * Stays null when the parcel held a null array, since the constructor assigns it only when
     * items is non-null.
     */
    private AccountListItemModel[] billKeyList;
    private String puid;
    private int totalCount;

    public AccountListData() {
    }

    public AccountListData(Parcel in) {
        Parcelable[] items = in.readParcelableArray(AccountListItemModel.class.getClassLoader());
        // readParcelableArray returns a plain Parcelable[], so copy into a typed array
        if (items != null) {
            // Arrays.copyOf with a target array class throws ArrayStoreException if any element is
            // not an AccountListItemModel.
            billKeyList = Arrays.copyOf(items, items.length, AccountListItemModel[].class);
        }
        puid = in.readString();
        totalCount = in.readInt();
    }


    public AccountListItemModel[] getBillKeyList() {
        return billKeyList;
    }

    public String getPuid() {
        return puid;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(billKeyList,flags);
        dest.writeString(puid);
        dest.writeInt(totalCount);
    }

    /**
     * AccountListModel's readParcelable uses this creator to rebuild the payload.
     */
    public static final Creator<AccountListData> CREATOR = new Creator<AccountListData>() {
        @Override
        public AccountListData createFromParcel(Parcel parcel) {
            return new AccountListData(parcel);
        }

        @Override
        public AccountListData[] newArray(int size) {
            return new AccountListData[size];
        }
    };
}
