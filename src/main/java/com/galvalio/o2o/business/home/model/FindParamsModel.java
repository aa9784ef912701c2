/*
 * Carries the query parameters of a home tab list as public strings, three enum selectors and a
 * string map, and can be passed between Android components as a Parcel or stored with Java
 * serialization. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, with enums sent as ordinals and -1 for null. update copies part of another instance into
 * this one and returns this.
 */
package com.galvalio.o2o.business.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.o2o.business.home.type.GoodsType;
import com.galvalio.o2o.business.home.type.StoreType;
import com.galvalio.o2o.business.home.type.TabType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Tab数据缓存
 * 
 */
public class FindParamsModel implements Parcelable, Serializable {

    // parcelable
    public static final Parcelable.Creator<FindParamsModel> CREATOR = new Parcelable.Creator<FindParamsModel>() {
        public FindParamsModel createFromParcel(Parcel in) {
            return new FindParamsModel(in);
        }

        public FindParamsModel[] newArray(int size) {
            return new FindParamsModel[size];
        }
    };
    
    public static final String KEY_PARAM = "mParam";
    
    public static final String MAIN_FILTER_CATEGORY = "category";
    public static final String MAIN_FILTER_WHOLES = "wholes";
    public static final String MAIN_FILTER_FILTER = "filter";
    
    /** 对应接口参数 */
    public String mIsFamousBrand;
    /** 对应接口参数 */
    public String mIsHavingStock;
    /** 对应接口参数 */
    public String mTopDistance;
    /** 对应接口参数 */
    public String mType;
    /** 对应接口参数 */
    public String mBusinessDis;
    /** 对应接口参数 */
    public String mDistance;
    /** 对应接口参数 */
    public String mSortField;
    /** 对应接口参数 */
    public String mSortType;
    /** 对应接口参数 */
    public String mCountyId;
    /** 对应接口参数 */
    public String mPlazaType;
    /** 对应接口参数 */
    public String mCategoryId;
    /** 对应接口参数 */
    public String mFilters;
    /** 对应接口参数 */
    public String mBrandId;
    /** 对应接口参数 */
    public String mStoreType;
    /** 对应接口参数 */
    public String mFloor;
    /** 对应接口参数 */
    public String mIcon;
    /** 对应接口参数 */
    public String icon;
    /** 对应接口参数 */
    public String mPrice;
    /** 对应接口参数 */
    public String mFilmTypes;
    /** 对应接口参数 */
    public String mFilmArea;
    /** 对应接口参数 */
    public String mFilmDimen;
    /** 对应接口参数 */
    public String mTypes;
    /** 对应接口参数 */
    public String mTabType;
    /** 对应接口参数 */
    public String mPlazaUtility;
    /** 对应接口参数 */
    public String mNavigationType;

    /** filter */
    public HashMap<String, String> mFilterMap;
    public String mainFilter;

    /**
     * Each selector starts at DEFAULT, so a fresh instance has no null selector; null arrives only
     * by later assignment, for example from a parcel carrying -1.
     */
    public StoreType storeType = StoreType.DEFAULT;
    public TabType tabType = TabType.DEFAULT;
    public GoodsType goodsType = GoodsType.DEFAULT;

    public FindParamsModel() {
        super();
    }
    
    /**
     * Parcelable
     */
    protected FindParamsModel(Parcel in) {
        // Reads mirror writeToParcel step by step; adding or moving a field on only one side
        // shifts every later value.
        int tmpStoreType = in.readInt();
        // values() maps the ordinal back, so the enum's constant order must match the writer's; a
        // written 2 becomes the third declared constant.
        this.storeType = tmpStoreType == -1 ? null : StoreType.values()[tmpStoreType];
        int tmpTabType = in.readInt();
        this.tabType = tmpTabType == -1 ? null : TabType.values()[tmpTabType];
        int tmpGoodsType = in.readInt();
        this.goodsType = tmpGoodsType == -1 ? null : GoodsType.values()[tmpGoodsType];
        this.mDistance = in.readString();
        this.mType = in.readString();
        this.mBusinessDis = in.readString();
        this.mSortField = in.readString();
        this.mCategoryId = in.readString();
        this.mBrandId = in.readString();
        this.mStoreType = in.readString();
        this.mFloor = in.readString();
        this.mIcon = in.readString();
        this.mPrice = in.readString();
        this.mFilmArea = in.readString();
        this.mFilmDimen = in.readString();
        this.mFilmTypes = in.readString();
        this.mSortType = in.readString();
        this.mTypes = in.readString();
        this.mFilters = in.readString();
        this.mTabType = in.readString();
        this.mPlazaUtility = in.readString();
        this.mPlazaType = in.readString();
        this.mCountyId = in.readString();
        this.mNavigationType = in.readString();
        this.mainFilter = in.readString();
        // readHashMap resolves the values with the given class loader and returns null when null
        // was written.
        this.mFilterMap = in.readHashMap(HashMap.class.getClassLoader());
        this.mTopDistance = in.readString();
        this.mIsHavingStock = in.readString();
        this.mIsFamousBrand = in.readString();
    }
    
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        // Returns 0 because the content includes no file descriptors.
        return 0;
    }
    
    /**
     * Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks null because no ordinal is negative, so it cannot be confused with the first
        // constant at 0.
        dest.writeInt(this.storeType == null ? -1 : this.storeType.ordinal());
        dest.writeInt(this.tabType == null ? -1 : this.tabType.ordinal());
        dest.writeInt(this.goodsType == null ? -1 : this.goodsType.ordinal());
        dest.writeString(this.mDistance);
        dest.writeString(this.mType);
        dest.writeString(this.mBusinessDis);
        dest.writeString(this.mSortField);
        dest.writeString(this.mCategoryId);
        dest.writeString(this.mBrandId);
        dest.writeString(this.mStoreType);
        dest.writeString(this.mFloor);
        dest.writeString(this.mIcon);
        dest.writeString(this.mPrice);
        dest.writeString(this.mFilmArea);
        dest.writeString(this.mFilmDimen);
        dest.writeString(this.mFilmTypes);
        dest.writeString(this.mSortType);
        dest.writeString(this.mTypes);
        dest.writeString(this.mFilters);
        dest.writeString(this.mTabType);
        dest.writeString(this.mPlazaUtility);
        dest.writeString(this.mPlazaType);
        dest.writeString(this.mCountyId);
        dest.writeString(this.mNavigationType);
        dest.writeString(this.mainFilter);
        dest.writeMap(this.mFilterMap);
        dest.writeString(this.mTopDistance);
        dest.writeString(this.mIsHavingStock);
        dest.writeString(this.mIsFamousBrand);
    }
    
    /**
     * Overwrites distance, business distance, filter map, sort field and type, plaza type, county
     * and main filter even when source holds null, but takes the category only when source has
     * one; the other fields stay. A null source leaves this unchanged.
     */
    public FindParamsModel update(FindParamsModel source) {
        if (source != null) {
            
            this.mBusinessDis = source.mBusinessDis;
            this.mDistance = source.mDistance;
            // Copies the reference, so both objects then share one map and a put through either
            // shows in the other.
            this.mFilterMap = source.mFilterMap;
            this.mSortField = source.mSortField;
            this.mSortType = source.mSortType;
            this.mPlazaType = source.mPlazaType;
            this.mCountyId = source.mCountyId;
            this.mainFilter = source.mainFilter;
            // TextUtils.isEmpty treats null and "" alike: a source category of "" keeps the
            // current one, while "12" replaces it.
            if (!TextUtils.isEmpty(source.mCategoryId)) {
                this.mCategoryId = source.mCategoryId;
            }
        }
        return this;
    }
}
