/*
 * Bundles the filter, sort and identity parameters for plaza listing queries so they can pass
 * between Android components as a Parcelable or a Serializable. writeToParcel and the Parcel
 * constructor move all nineteen fields in the same fixed order, with the filter map last as a
 * serialized HashMap. update copies the filter and sort settings from another instance and keeps
 * this instance's own plaza id, type and other fields.
 */
package com.galvalio.o2o.business.plaza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Description :广场参数model
 */
public class PlazaParamsModel implements Parcelable, Serializable{


    public static final String KEY_PARAM = "mParam";

    public static final String TPYE_STORE = "store"; //店铺
    public static final String TPYE_FLASH_BUY = "flashbuy";//超级抢
    public static final String TPYE_COUPON = "coupon";//优惠券

    public static final String MAIN_FILTER_FILTER="filter";
    public static final String MAIN_FILTER_CATEGORY="category";
    public static final String MAIN_FILTER_FLOOR="floor";


    public String icon;

    public String mDistance; //距离筛选
    public String mBusinessDis; //商圈筛选
    public String mFloor; //楼层筛选
    public String mCategoryId; //品类ID
    public String mPlazaId;//广场ID
    public String mSortField;//排序类型
    public String mSortType;//升序降序
    public String mBrandId;//品牌
    public String mStoreType;//业态
    public String mIcon;
    public String mPlazaUtility;//设施服务
    public String mPrice;//价格
    public String mTypes;
    public String mFilters;// 通用过滤
    public String mCountyId;//商圈
    public String mainFilter;//通用过滤条件类别
    public String mType;
    public HashMap<String,String> mFilterMap;

    public PlazaParamsModel() {
    }

    /**
     * Sets only mType; every other field stays null.
     */
    public PlazaParamsModel(String type) {
        mType = type;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is not the declaration order. The Parcel constructor reads in exactly this
     * sequence, so adding, removing or reordering a line here without the same change there shifts
     * every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(mDistance);
        dest.writeString(mType);
        dest.writeString(mCategoryId);
        dest.writeString(mBusinessDis);
        dest.writeString(mSortField);
        dest.writeString(mBrandId);
        dest.writeString(mStoreType);
        dest.writeString(mFloor);
        dest.writeString(mIcon);
        dest.writeString(mPrice);
        dest.writeString(mSortType);
        dest.writeString(mTypes);
        dest.writeString(mFilters);
        dest.writeString(mPlazaUtility);
        dest.writeString(mCountyId);
        dest.writeString(mPlazaId);
        dest.writeString(mainFilter);
        dest.writeSerializable(mFilterMap);
    }

    protected PlazaParamsModel(Parcel in) {
        icon = in.readString();
        mDistance = in.readString();
        mType = in.readString();
        mCategoryId = in.readString();
        mBusinessDis = in.readString();
        mSortField = in.readString();
        mBrandId = in.readString();
        mStoreType = in.readString();
        mFloor = in.readString();
        mIcon = in.readString();
        mPrice = in.readString();
        mSortType = in.readString();
        mTypes = in.readString();
        mFilters = in.readString();
        mPlazaUtility = in.readString();
        mCountyId = in.readString();
        mPlazaId = in.readString();
        mainFilter = in.readString();
        // The cast is unchecked; the map's type is fixed only by what writeToParcel wrote.
        mFilterMap = (HashMap<String,String>)in.readSerializable();
    }

    public static final Creator<PlazaParamsModel> CREATOR = new Creator<PlazaParamsModel>() {
        @Override
        public PlazaParamsModel createFromParcel(Parcel in) {
            return new PlazaParamsModel( in );
        }

        @Override
        public PlazaParamsModel[] newArray(int size) {
            return new PlazaParamsModel[size];
        }
    };
    /**
     * Copies nine filter and sort fields from the argument and returns this for chaining; a null
     * argument changes nothing. The map is assigned by reference, so both instances then share one
     * HashMap, and a later put through either one is seen by the other.
     */
    public PlazaParamsModel update(PlazaParamsModel paramsModel) {
        if (paramsModel != null) {
            mBusinessDis = paramsModel.mBusinessDis;
            mDistance = paramsModel.mDistance;
            mFilterMap = paramsModel.mFilterMap;
            mSortField = paramsModel.mSortField;
            mSortType = paramsModel.mSortType;
            mCountyId = paramsModel.mCountyId;
            mFloor = paramsModel.mFloor;
            mCategoryId = paramsModel.mCategoryId;
            mainFilter = paramsModel.mainFilter;
        }
        return this;
    }
}
