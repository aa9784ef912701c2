/*
 * Mutable model for one entry of a found list. It carries display text, a type string, a sort
 * index, a distance in both text and numeric form, a picture, ids for a coupon, sale, store,
 * merchant, article, plaza and city, and coordinates. Film details live in the nested MovieItem.
 * That object is created together with the entry and has no setter, so callers fill it in place
 * through getMovieItem.
 */
package com.galvalio.o2o.business.search.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoundItemDataModel implements BaseModel,Serializable {
    
    
    /**
     * Position used when ordering entries; setSortIndex only stores it and nothing here re-sorts
     * any list.
     */
    private int mSortIndex;
    private String mType;
    private String mTitle;
    private String mViewName;
    private String mSubTitle;
    /**
     * mDistance is the text form and mActualDistance the number. Each has its own setter and
     * neither is derived from the other, so both must be set for them to agree.
     */
    private String mDistance;
    private double mActualDistance;
    /**
     * A float here, whereas MovieItem keeps its score as a String.
     */
    private float mScore;
    private String mDuration;
    private String mPicUrl;

    private String mCouponId;
    private String mSaleId;
    private String mStoreId;
    private String mMerchantId;
    private String mArticleId;
    private String mPlazaId;
    private String mCityId;
    private String mCountyName;
    private String mDiscountDataType;
    
    /**
     * Coordinates are doubles here, while DiscountItemModel keeps them as Strings, so copying from
     * it needs parsing.
     */
    private double mPoiLong;
    private double mPoiLat;
    
    //video
    private MovieItem mMovieItem = new MovieItem();

    public int getSortIndex() {
        return mSortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.mSortIndex = sortIndex;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * "this." is needed because the parameter shadows the field. Without it, the parameter would
     * be assigned to itself and the title would stay unchanged; the other setters with m-prefixed
     * parameters rely on the same rule.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setViewName(String mViewName) {
        this.mViewName = mViewName;
    }

    public String getViewName() {
        return mViewName;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public double getActualDistance() {
        return mActualDistance;
    }

    public void setActualDistance(double mActualDistance) {
        this.mActualDistance = mActualDistance;
    }

    public float getScore() {
        return mScore;
    }

    public void setScore(float mScore) {
        this.mScore = mScore;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String mDuration) {
        this.mDuration = mDuration;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public String getCouponId() {
        return mCouponId;
    }

    public void setCouponId(String couponId) {
        this.mCouponId = couponId;
    }

    public String getSaleId() {
        return mSaleId;
    }

    public void setSaleId(String mSaleId) {
        this.mSaleId = mSaleId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public void setMerchantId(String mMerchantId) {
        this.mMerchantId = mMerchantId;
    }

    public String getArticleId() {
        return mArticleId;
    }

    public void setArticleId(String mArticleId) {
        this.mArticleId = mArticleId;
    }

    public String getPlazaId() {
        return mPlazaId;
    }

    public void setPlazaId(String mPlazaId) {
        this.mPlazaId = mPlazaId;
    }

    public String getCityId() {
        return mCityId;
    }

    public void setCityId(String cityId) {
        this.mCityId = cityId;
    }

    public String getCountyName() {
        return mCountyName;
    }

    public void setCountyName(String mCountyName) {
        this.mCountyName = mCountyName;
    }
    
    /**
     * Reads mDiscountDataType, which setDiscountType writes; the accessor names drop the word
     * Data.
     */
    public String getDiscountType() {
        return mDiscountDataType;
    }

    public void setDiscountType(String dataType) {
        mDiscountDataType = dataType;
    }
    
    public double getPoiLong() {
        return mPoiLong;
    }

    public void setPoiLong(double poiLong) {
        this.mPoiLong = poiLong;
    }

    public double getPoiLat() {
        return mPoiLat;
    }

    public void setPoiLat(double poiLat) {
        this.mPoiLat = poiLat;
    }
    
    /**
     * Returns the same MovieItem every time, so changes made through it are kept in this entry.
     */
    public MovieItem getMovieItem(){
        return mMovieItem;
    }
    
    /**
     * Non-static inner class: each MovieItem holds a hidden reference to the FoundItemDataModel
     * that created it and can only be constructed with such an outer instance. Serializing a
     * MovieItem also serializes that outer object.
     */
    public class MovieItem implements BaseModel, Serializable {
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        
        public String getSummary() { return summary; }
        public void setSummary(String summary) {this.summary=summary;}

        public String getMainPoster() { 
            return main_poster; }
        public void setMainPoster(String poster) {this.main_poster=poster;}
        
        public String getFavourCnt() {
            return favour_cnt;
        }
        public void setFavourCnt(String favour_cnt) {this.favour_cnt=favour_cnt;}

        /**
         * Null or empty text gives null. Otherwise every hyphen becomes a dot, so "a-b-c" comes
         * back as "a.b.c", while the stored value itself is left unchanged.
         */
        public String getPremiereDate() {return  !TextUtils.isEmpty(premiere_date)? premiere_date.replace("-", ".") : null; }
        
        public void setPremiereDate(String date) {this.premiere_date=date;}
        
        public String getDimensionals() {
            // Returns the stored value as is, null included.
            return dimensionals!=null?dimensionals:null; }
        public void setDimensionals(String dimensionals) {this.dimensionals=dimensionals;}

        public String getFootage() {return footage;}
        public void setFootage(String footage) {this.footage=footage;}
        
        public String getScore() {return score; }
        public void setScore(String score) { this.score=score; }
        
        public String getTypes() {return types; }
        public void setTypes(String types) { this.types=types; }
        
        /**
         * Kept as an int here, while GoodFilmItemModel holds its sold flag as a String.
         */
        public int getIsSold() {return is_sold; }
        public void setIsSold(int is_sold) {this.is_sold=is_sold;}
        
        public String getCorner() { return corner; }
        
        public void setCorner(String corner) { this.corner=corner; }

        public String getLeftDays() { return left_days; }

        public void setLeftDays(String leftDays) { this.left_days=leftDays; }
        
        private String id;
        private String name;
        private String summary;
        private String types;
        private String favour_cnt;
        private String main_poster;
        private String premiere_date;
        private String dimensionals;
        private String footage;
        private String score;
        private String corner;
        private String left_days;
        private int is_sold;
    }
}
