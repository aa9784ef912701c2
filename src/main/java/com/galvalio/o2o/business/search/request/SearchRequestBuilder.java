/*
 * Despite its name, this is a request rather than a separate builder: it targets the v3 keywords
 * path and reads the reply as KeywordsSearchModel. Callers chain setters for keyword, paging,
 * location, sort, store and film filters. setParams then copies each field into the parameter map,
 * adds the city id from the base class, and adds an ignore flag when the keyword is empty. Caching
 * is switched on in the constructor, and setDataCallback returns this request so it can stay in a
 * chain.
 */
package com.galvalio.o2o.business.search.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.KeywordsSearchModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SearchRequestBuilder extends ApiRequest<KeywordsSearchModel>{

    /**
     * A plain string rather than a resource-type enum, so setParams sends whatever the caller
     * passed and never dereferences it.
     */
    private String type;        //搜资源的类型
    private String keyword;     // 搜索的关键字
    private String plazaId;
    private String categoryId;
    private String from;
    private String size;
    private String cateId;
    private String brandId;     // 品牌id
    private String storeType;   // 品牌一级分类
    private String storeFloor;  // 楼层
    private String longitude;     // 当前用户所在位置的经度
    private String latitude;      // 当前用户所在位置的纬度
    private String sorts;         // 是否排序
    private String types;         // 是否搜索所有品类
    private String filters;       // 是否搜索筛选项
    private String wholes;        // 是否搜索所有分区
    private String sortField;     // 排序的字段
    private String sortType;      // 是否升序
    private String countyId;      //行政区域
    private String storeId;       //店铺id
    private String floor;         //楼层
    private String icon;          //icon
    private String tag;           //标签
    private String filmArea;      //电影区域
    private String filmDimen;     //电影维数
    private String filmTypes;     //放映类型
    private String filmDuration;  //电影时长
    private String price;         //人均
    private String deviceId;
    private String uid;
    private String mainFilter;    // 一级筛选项


    /**
     * Every instance starts with caching enabled, using the same cache time as the other cached
     * search requests in this package.
     */
    public SearchRequestBuilder() {
        setMethod(0);
        setNeedCache(true);     //默认缓存
        setCacheTime(3600000L); //缓存一小时后过期
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v3/keywords";
    }

    @Override
    protected Class<KeywordsSearchModel> getResponseClass() {
        return KeywordsSearchModel.class;
    }


    /**
     * Unlike the sibling requests, this override calls super directly instead of delegating to a
     * typed setter, and returns this as the GsonRequestBuilder result.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<KeywordsSearchModel> resultCallback) {
        super.setDataCallback(resultCallback);
        return this;
    }

    public SearchRequestBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public SearchRequestBuilder setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * The keyword may be left null or empty; setParams then sends an ignore flag alongside the
     * other fields.
     */
    public SearchRequestBuilder setKeyword(String keyword){
        this.keyword = keyword;
        return this;
    }
    public SearchRequestBuilder setPlazaId(String plazaId){
        this.plazaId = plazaId;
        return this;
    }

    /**
     * True stores "1" and false stores null, so the flag can only be sent as "1" or cleared; no
     * "0" value is ever produced.
     */
    public SearchRequestBuilder setSorts(boolean sorts){
        this.sorts = sorts ? "1": null;
        return this;
    }

    public SearchRequestBuilder setSortField(String sortField){
        this.sortField = sortField;
        return this;
    }

    public SearchRequestBuilder setBrandId(String brandId){
        this.brandId = brandId;
        return this;
    }

    public SearchRequestBuilder setSortType(String sortType){
        this.sortType = sortType;
        return this;
    }

    public SearchRequestBuilder setFrom(String from){
        this.from = from;
        return this;
    }

    public SearchRequestBuilder setSize(String size){
        this.size = size;
        return this;
    }

    public SearchRequestBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public SearchRequestBuilder setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public SearchRequestBuilder setStoreFloor(String storeFloor) {
        this.storeFloor = storeFloor;
        return this;
    }

    /**
     * Uses the same "1"-or-null encoding as setSorts, here for the all-categories flag.
     */
    public SearchRequestBuilder setTypes(boolean types) {
        this.types = types ? "1": null;
        return this;
    }

    public SearchRequestBuilder setCountyId(String countyId) {
        this.countyId = countyId;
        return this;
    }

    public SearchRequestBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public SearchRequestBuilder setFloor(String floor) {
        this.floor = floor;
        return this;
    }

    public SearchRequestBuilder setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public SearchRequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public SearchRequestBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public SearchRequestBuilder setFilmArea(String filmArea) {
        this.filmArea = filmArea;
        return this;
    }

    public SearchRequestBuilder setFilmDimen(String filmDimen) {
        this.filmDimen = filmDimen;
        return this;
    }

    public SearchRequestBuilder setFilmTypes(String filmTypes) {
        this.filmTypes = filmTypes;
        return this;
    }

    public SearchRequestBuilder setFilmDuration(String filmDuration) {
        this.filmDuration = filmDuration;
        return this;
    }

    public SearchRequestBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public SearchRequestBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SearchRequestBuilder setMainFilter(String mainFilter) {
        this.mainFilter = mainFilter;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        // Base parameters are added first, then the city id, then the search fields in the order
        // listed below.
        super.setParams(params);
        checkNullAndSet(params, "cityId",getCityId());     // 城市id
        checkNullAndSet(params, "plazaId",plazaId);        // 广场id
        checkNullAndSet(params, "keyword",keyword);        // 搜索的关键字
        // Null and the empty string both count as empty here, and the flag is sent as the text
        // "true" from String.valueOf.
        if(TextUtils.isEmpty(keyword)){
            checkNullAndSet(params, "ignore", String.valueOf(true)); // keyword为空时传ignore
        }
        // Sent whether or not the keyword was empty, so a request carrying the ignore flag still
        // includes its resource type if one was set.
        checkNullAndSet(params, "type",type);              // 搜资源的类型
        // from and size are strings sent as given; nothing here converts or bounds them, so the
        // paging values are up to the caller.
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
        checkNullAndSet(params, "cateId", cateId);
        checkNullAndSet(params, "brandId", brandId);        //品牌id
        checkNullAndSet(params, "storeType", storeType);    //品牌一级分类
        checkNullAndSet(params, "storeFloor", storeFloor);  //品牌楼层
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "sorts", sorts);
        checkNullAndSet(params, "types", types);
        checkNullAndSet(params, "filters", filters);
        checkNullAndSet(params, "wholes", wholes);
        checkNullAndSet(params, "sortField", sortField);
        checkNullAndSet(params, "sortType", sortType);
        checkNullAndSet(params, "countyId", countyId);        //行政区域
        checkNullAndSet(params, "storeId", storeId);          //店铺id
        checkNullAndSet(params, "floor", floor);              //店铺楼层
        checkNullAndSet(params, "icon", icon);
        checkNullAndSet(params, "tag", tag);                  //店铺标签
        checkNullAndSet(params, "filmArea", filmArea);        //电影区域筛选
        checkNullAndSet(params, "filmDimen", filmDimen);      //电影维数筛选
        checkNullAndSet(params, "filmTypes", filmTypes);      //电影类型筛选
        checkNullAndSet(params, "filmDuration", filmDuration);//电影时长筛选
        checkNullAndSet(params, "price", price);              //店铺人均
        // categoryId and cateId are separate parameters with separate keys, and setCategoryId
        // fills only categoryId.
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "deviceId", deviceId);
        // The user id goes under the key "uid" and the device id under "deviceId"; both come only
        // from the setters, not from the base class.
        checkNullAndSet(params, "uid", uid);
        checkNullAndSet(params, "mainFilter", mainFilter);   //一级筛选
    }
}
