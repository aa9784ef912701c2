/*
 * One search hit of any kind, with fields for plazas, stores, brands, films, goods, activities and
 * articles flattened into one class, so a given hit fills only some of them and the rest stay
 * null, zero or 0.0. type and relate decide how KeywordsSearchModel treats a hit: its filters keep
 * hits whose relate is 1 or 2 and whose type maps to a SearchResourceType other than DEFAULT, and
 * write each kept hit's position into sortIndex. A few fields have setters, most are read-only
 * here, and three goods fields are public and read directly.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 业务名称：发现（根据关键字搜索的结果解析model）
 */
public class KeyWordSearchDataModel implements BaseModel, Serializable{

    private String id;
    private String cityId;
    private String plazaId;
    private String pic;
    private String title;
    private String subtitle;
    private String icon;
    /**
     * Raw type string; getNormalData, getValidResultData and getRecommendData in
     * KeywordsSearchModel pass it to SearchResourceType.getType and drop any hit that maps to
     * DEFAULT.
     */
    private String type;
    private String cinemaId;//影院id
    private int cinemaStatus;//影院状态
    private String startTime;
    private String endTime;
    private String countyId;
    private String countyName;


    private String plazaName;
    private String storeName;
    private String distance;


    private String brandCategoryName;
    private String brandIcon;
    private int brandHot;
    private int brandSubscription;

    private String couponNum;

    private int followNum;
    private int joinNum;
    private String coverUrl;
    /**
     * blogCount and fansNum are strings, unlike the int followNum and joinNum above, so callers
     * must parse them to do arithmetic.
     */
    private String blogCount;
    private String fansNum;
    
    // for gooldlife
    private String cityName;
    /**
     * setPlaza keeps the list passed in, not a copy, so later changes to that list show through
     * getPlaza.
     */
    private List<String> plaza;
    //for film
    private String filmArea;
    private String filmDimen;
    private String filmDuration;
    private String filmScore;
    private List<String> filmTypes;
    // for goods
    private double oriPrice;
    private double price;
    private String goodsIcon;
    private String promotionCode;
    private double maxPrice;
    private double minPrice;
    /**
     * isHaveStock, promotionTags and ruleNum are public with no getters, so callers read and may
     * change them directly.
     */
    public int isHaveStock;
    public List<String> promotionTags;
    public String ruleNum;

    private String bizCategory;
    private String desc;
    private double storeScore;
    private double avgPrice;
    private String storeTypeName;// 商户分类
    private String storeZ;
   
    private int storeNum;
    private String storeBunkNo;
    private String storeFlashbuy;
    private String storeCoupon;
    private List<String> storeIcon;
    /**
     * KeywordsSearchModel keeps 1 in getNormalData, 2 in getRecommendData and both in
     * getValidResultData; any other value, including the int default 0, leaves the hit out of all
     * three.
     */
    private int relate; // 搜索[类型]（1：目的搜索，2：关联搜索）

    private String nickName;
    private int readTotal;

    private String storeId;
    private String fromPage;
    
    private List<String> labels;

    /**
     * Products listed under a store hit; getStoreProduct returns this same list, not a copy.
     */
    private List<KeyWordSearchStoreProductModel> storeProduct;

    private int plazaType;
    private String detailUrl;
    /**
     * Each KeywordsSearchModel filter call overwrites this with the hit's index in that call's
     * result, so a hit in two results keeps the index from whichever call ran last. For example,
     * getValidResultData may set 2 and a later getRecommendData set 0 on the same object.
     */
    private int sortIndex;//用于统计排序
    /**
     * The four support flags are ints with setters; this class attaches no meaning to their values
     * and stores whatever it is given.
     */
    private int supportWifi;//是否支持wifi
    private int supportFindCar;//是否支持寻车
    private int supportSmartQueue;//是否支持智能排队
    private int supportCinema;//是否支持电影院
    
    /**
     * Details of the person who started an activity, returned by getUserInfo; its five strings are
     * read-only and each getter returns its field as stored.
     */
    public static class UserInfo implements Serializable {
        private String headPortrait;
        private String pic;
        private String nickName;
        private String name;
        private String puid;
        public String getPuid() {
            return puid;
        }
        public String getHeadPortrait() {
            return headPortrait;
        }
        public String getPic() {
            return pic;
        }
        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }
    }
    private UserInfo userInfo;
    
    /**
     * Activity cover wrapper; name has package access, so other classes in this package can read
     * it without getName.
     */
    public static class FeedPic implements Serializable {
        String name;

        public String getName() {
            return name;
        }
    }
    private FeedPic feedPic;

    /**
     * @return the nickName
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @return the readTotal
     */
    public int getReadTotal() {
        return readTotal;
    }

    /**
     * @return the followNum
     */
    public int getFollowNum() {
        return followNum;
    }

    /**
     * @return the joinNum
     */
    public int getJoinNum() {
        return joinNum;
    }

    /**
     * @return the coverUrl
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * 活动封面
     * @return the feedPic
     */
    public FeedPic getFeedPic() {
        return feedPic;
    }

    /**
     * 活动发起者个人信息
     * @return the userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 品牌帖子数
     * @return the blogCount
     */
    public String getBlogCount() {
        return blogCount;
    }
    /**
    * 品牌粉丝数
    * @return the fansNum
    */
    public String getFansNumber() {
        return fansNum;
    }

    public int getSupportWifi() {
        return supportWifi;
    }

    public void setSupportWifi(int supportWifi) {
        this.supportWifi = supportWifi;
    }

    public int getSupportFindCar() {
        return supportFindCar;
    }

    public void setSupportFindCar(int supportFindCar) {
        this.supportFindCar = supportFindCar;
    }

    public int getSupportSmartQueue() {
        return supportSmartQueue;
    }

    public void setSupportSmartQueue(int supportSmartQueue) {
        this.supportSmartQueue = supportSmartQueue;
    }

    public int getSupportCinema() {
        return supportCinema;
    }

    public void setSupportCinema(int supportCinema) {
        this.supportCinema = supportCinema;
    }
    /**
     * Written by KeywordsSearchModel's filters, which number the hits they keep from 0 in list
     * order.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }
    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public int getCinemaStatus() {
        return cinemaStatus;
    }

    public void setCinemaStatus(int cinemaStatus) {
        this.cinemaStatus = cinemaStatus;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getId(){
        return id;
    }

    public String getCityId(){
        return cityId;
    }

    public String getPlazaId(){
        return plazaId;
    }

    /**
     * plazaType is one of the few fields with a setter, so it can be changed after the hit is
     * built.
     */
    public int getPlazaType(){
        return  plazaType;
    }
    public void setPlazaType(int plazaType){
        this.plazaType = plazaType;
    }

    public String getPic(){
        return pic;
    }

    public String getTitle(){
        return title;
    }

    public String getSubtitle(){
        return subtitle;
    }

    public String getIcon(){
        return icon;
    }

    /**
     * Returns the raw type, which SearchResourceType.getType turns into a resource type when
     * KeywordsSearchModel filters hits.
     */
    public String getType(){
        return type;
    }

    public String getStartTime(){
        return startTime;
    }

    public String getEndTime(){
        return endTime;
    }

    public String getPlazaName(){
        return plazaName;
    }

    public String getStoreName(){
        return storeName;
    }

    public String getDistance(){
        return distance;
    }

    public String getBrandCategoryName(){
        return brandCategoryName;
    }

    public String getBrandIcon(){
        return brandIcon;
    }

    public int getBrandHot(){
        return brandHot;
    }

    public int getBrandSubscription(){
        return brandSubscription;
    }

    public String getCouponNum(){
        return couponNum;
    }
    
    public String getFilmArea() {
        return filmArea;
    }

    public String getFilmDimen() {
        return filmDimen;
    }

    public String getFilmDuration() {
        return filmDuration;
    }

    public String getFilmScore() {
        return filmScore;
    }

    /**
     * Film types come back as the stored list, or null when the hit carries none.
     */
    public List<String> getFilmTypes() {
        return filmTypes;
    }

    public double getOriPrice(){
        return oriPrice;
    }
    public double getPrice(){
        return price;
    }
    public String getPromotionCode(){
        return promotionCode;
    }
    public String getGoodsIcon(){
        return goodsIcon;
    }
    public double getMaxPrice(){
        return maxPrice;
    }
    public double getMinPrice(){
        return minPrice;
    }
    public String getStoreZ() {
        return storeZ;
    }
    public String getDesc(){
        return desc;
    }
    public List<KeyWordSearchStoreProductModel> getStoreProduct() {
        return storeProduct;
    }
    
    public double getStoreScore(){
        return storeScore;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public String getBizCategory() {
        return bizCategory;
    }
    public int getStoreNum() {
        return storeNum;
    }
    public String getStoreBunkNo() {
        return storeBunkNo;
    }
    public String getStoreFlashbuy() {
        return storeFlashbuy;
    }
    public String getStoreCoupon() {
        return storeCoupon;
    }
    public List<String> getStoreIcon() {
        return storeIcon;
    }
    public double getAvgPrice(){
        return avgPrice;
    }
    /**
     * Returns relate as stored; only 1 and 2 pass KeywordsSearchModel's filters.
     */
    public int getRelate(){
        return relate;
    }
    public String getStoreId(){
        return storeId;
    }
    /**
     * @return the cityName
     */
    public String getCityName() {
        return cityName;
    }
    /**
     * @param cityName the cityName to set
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * @return the plaza
     */
    public List<String> getPlaza() {
        return plaza;
    }

    /**
     * @param plaza the plaza to set
     */
    public void setPlaza(List<String> plaza) {
        this.plaza = plaza;
    }

    public String getDetailUrl(){
        return detailUrl;
    }
    
    public void setDetailUrl(String detailUrl){
        this.detailUrl=detailUrl;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public List<String> getLabels() {
        return labels;
    }
}
