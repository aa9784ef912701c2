/*
 * Holds a set of search and filter parameters as public mutable fields: three enum selectors, many
 * string fields and a string map. It can travel between Android components as a Parcelable and can
 * also be serialized as a Serializable. For the Parcelable path, writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order. update merges a chosen subset of
 * another instance's values into this one and returns this.
 */
package com.galvalio.brand.food.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.o2o.business.home.type.GoodsType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;

import java.io.Serializable;
import java.util.HashMap;

public class FindParamsModel implements Parcelable, Serializable {
    public static final String KEY_PARAM = "mParam";

    /**
     * These start at DEFAULT in a new instance, but a parceled null comes back as null, so readers
     * cannot assume they are non-null.
     */
    public StoreType storeType = StoreType.DEFAULT;
    public TabType tabType = TabType.DEFAULT;
    public GoodsType goodsType = GoodsType.DEFAULT;

    public String mDistance;
    public String mType;
    public String mBusinessDis;
    public String mSortField;
    public String mCategoryId;
    public String mBrandId;
    public String mStoreType;
    public String mFloor;
    public String mIcon;
    public String mPrice;
    public String mFilmArea;
    public String mFilmDimen;
    public String mFilmTypes;
    public String mSortType;
    public String mTypes;
    public String mFilters;
    public String mTabType;
    public String mPlazaUtility;
    public String mPlazaType;
    public String mCountyId;

    /**
     * May be null; it is parceled with writeMap and read back with readHashMap.
     */
    public HashMap<String, String> mFilterMap;

    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so it survives Java
     * serialization but is null after a parcel round trip.
     */
    public String icon;

    public FindParamsModel() {

    }

    protected FindParamsModel(Parcel in) {
        // Reads must mirror writeToParcel step for step. Enums come first as ordinals, with -1
        // meaning null; for example, 2 gives StoreType.values()[2]. The strings follow in the same
        // order, then the map. Adding or reordering a field on one side only shifts every later
        // value.
        int tmpStoreType = in.readInt();
        storeType = tmpStoreType == -1 ? null : StoreType.values()[tmpStoreType];
        int tmpTabType = in.readInt();
        tabType = tmpTabType == -1 ? null : TabType.values()[tmpTabType];
        int tmpGoodsType = in.readInt();
        goodsType = tmpGoodsType == -1 ? null : GoodsType.values()[tmpGoodsType];
        mDistance = in.readString();
        mType = in.readString();
        mBusinessDis = in.readString();
        mSortField = in.readString();
        mCategoryId = in.readString();
        mBrandId = in.readString();
        mStoreType = in.readString();
        mFloor = in.readString();
        mIcon = in.readString();
        mPrice = in.readString();
        mFilmArea = in.readString();
        mFilmDimen = in.readString();
        mFilmTypes = in.readString();
        mSortType = in.readString();
        mTypes = in.readString();
        mFilters = in.readString();
        mTabType = in.readString();
        mPlazaUtility = in.readString();
        mPlazaType = in.readString();
        mCountyId = in.readString();
        mFilterMap = in.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals tie the parcel to enum declaration order, so reordering the StoreType, TabType
        // or GoodsType constants changes which value a written number decodes to.
        dest.writeInt(storeType == null ? -1 : storeType.ordinal());
        dest.writeInt(tabType == null ? -1 : tabType.ordinal());
        dest.writeInt(goodsType == null ? -1 : goodsType.ordinal());
        dest.writeString(mDistance);
        dest.writeString(mType);
        dest.writeString(mBusinessDis);
        dest.writeString(mSortField);
        dest.writeString(mCategoryId);
        dest.writeString(mBrandId);
        dest.writeString(mStoreType);
        dest.writeString(mFloor);
        dest.writeString(mIcon);
        dest.writeString(mPrice);
        dest.writeString(mFilmArea);
        dest.writeString(mFilmDimen);
        dest.writeString(mFilmTypes);
        dest.writeString(mSortType);
        dest.writeString(mTypes);
        dest.writeString(mFilters);
        dest.writeString(mTabType);
        dest.writeString(mPlazaUtility);
        dest.writeString(mPlazaType);
        dest.writeString(mCountyId);
        dest.writeMap(mFilterMap);
    }

    public static final Creator<FindParamsModel> CREATOR = new Creator<FindParamsModel>() {
        @Override
        public FindParamsModel createFromParcel(Parcel in) {
            return new FindParamsModel(in);
        }

        @Override
        public FindParamsModel[] newArray(int size) {
            return new FindParamsModel[size];
        }
    };


    /**
     * 更新本对象
     */
    public FindParamsModel update(FindParamsModel model) {
        // A null model leaves this object unchanged. The listed fields are copied even when null,
        // and mFilterMap is shared by reference, not copied. mCategoryId changes only when the
        // source value is non-empty: a source "" keeps "12", while a source "7" gives "7". The
        // enums and all other fields are left untouched.
        if (model != null) {
            this.mBusinessDis = model.mBusinessDis;
            this.mDistance = model.mDistance;
            this.mFilterMap = model.mFilterMap;
            this.mSortField = model.mSortField;
            this.mSortType = model.mSortType;
            this.mPlazaType = model.mPlazaType;
            this.mCountyId = model.mCountyId;
            if (!TextUtils.isEmpty(model.mCategoryId)) {
                this.mCategoryId = model.mCategoryId;
            }
        }
        return this;
    }
}
