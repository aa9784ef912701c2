/*
 * Builds a keyword search request for the keywordSearch path and reads the reply as
 * KeyWordSearchModel. Callers set filter, paging and location fields through chained setters.
 * setParams then copies every field into the parameter map, adds the city id from the base class,
 * and adds an ignore flag when no keyword is given. The resource type has to be set before the
 * request is sent, because setParams reads its value directly.
 */
package com.galvalio.o2o.business.search.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.KeyWordSearchModel;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 关键字联想搜索
 */
public class KeyWordSearchRequest extends ApiRequest<KeyWordSearchModel>{

    /**
     * Required: setParams calls getValue on it without a null check, so a request built without
     * setResourceType fails while its parameters are assembled.
     */
    private SearchResourceType resourceType;
    private String keyword;        //联想关键字
    private String storeType;      //品牌一级分类
    private String storeFloor;     //楼层
    private String types;          //查询所有品类
    private String storeTypes;     //查询所有品牌一级品类
    private String storeFloors;    //查询所有楼层
    private String plazas;         //查询所有广场
    private String categoryId;     //品类id
    private String plazaId;        //广场id
    private String sorts;          //是否排序
    private String sortField;      //排序字段
    private String sortType;       //升序降序
    private String from;           //分页起始页
    private String size;           //分页每页大小
    private String longitude;
    private String latitude;


    /**
     * Accepts a raw callback and forwards it to the typed setResultCallback, so either method
     * registers through super.setDataCallback and returns this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResultCallback(dataCallback);
    }

    public KeyWordSearchRequest() {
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
        return getServerApiUrl() + "/search/v1/main/keywordSearch";
    }

    @Override
    protected Class<KeyWordSearchModel> getResponseClass() {
        return KeyWordSearchModel.class;
    }


    public KeyWordSearchRequest setResultCallback(DataCallback<KeyWordSearchModel> resultCallback) {
        super.setDataCallback(resultCallback);
        return this;
    }

    public KeyWordSearchRequest setResourceType(SearchResourceType resourceType){
        this.resourceType = resourceType;
        return this;
    }

    public KeyWordSearchRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public KeyWordSearchRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * Stored as given; setParams sends this field rather than a plaza id from the base class.
     */
    public KeyWordSearchRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public KeyWordSearchRequest setFrom(String from) {
        this.from = from;
        return this;
    }

    public KeyWordSearchRequest setSize(String size) {
        this.size = size;
        return this;
    }

    public KeyWordSearchRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public KeyWordSearchRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public KeyWordSearchRequest setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    public KeyWordSearchRequest setStoreFloor(String storeFloor) {
        this.storeFloor = storeFloor;
        return this;
    }

    /**
     * Flag setters store "1" when true and null when false, so false clears an earlier true
     * instead of sending a "0". For example, setPlazas(true) followed by setPlazas(false) leaves
     * plazas as null.
     */
    public KeyWordSearchRequest setPlazas(boolean plazas) {
        this.plazas = plazas ? "1": null;
        return this;
    }

    public KeyWordSearchRequest setStoreTypes(boolean storeTypes) {
        this.storeTypes = storeTypes ? "1": null;
        return this;
    }

    public KeyWordSearchRequest setStoreFloors(boolean storeFloors) {
        this.storeFloors = storeFloors ? "1": null;
        return this;
    }

    /**
     * Runs super.setParams first so the base parameters are in place before the search fields are
     * added.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId",getCityId()); // 城市id
        checkNullAndSet(params, "plazaId",plazaId); // 广场id
        checkNullAndSet(params, "keyword",keyword);// 搜索的关键字
        // TextUtils.isEmpty is true for both null and "", so either case sends ignore as "true",
        // the text String.valueOf produces for the boolean.
        if(TextUtils.isEmpty(keyword)){
            checkNullAndSet(params, "ignore", String.valueOf(true)); // keyword为空时传ignore
        }
        checkNullAndSet(params, "type",resourceType.getValue());//搜资源的类型
        checkNullAndSet(params, "storeType", storeType); // 品牌一级分类
        checkNullAndSet(params, "storeFloor", storeFloor); // 楼层
        checkNullAndSet(params, "categoryId", categoryId); // 品类id
        checkNullAndSet(params, "plazas", plazas); // 是否搜索所有广场
        checkNullAndSet(params, "types", types); // 是否搜索所有品类
        checkNullAndSet(params, "storeTypes", storeTypes); // 是否搜索所有品牌一级品类
        checkNullAndSet(params, "storeFloors", storeFloors); // 是否搜索所有楼层
        checkNullAndSet(params, "sorts", sorts); // 是否排序
        checkNullAndSet(params, "sortField", sortField); // 排序的字段
        checkNullAndSet(params, "sortType", sortType); // 是否升序
        checkNullAndSet(params, "longitude", longitude); // 当前用户所在位置的经度
        checkNullAndSet(params, "latitude", latitude); // 当前用户所在位置的纬度
        // Paging values are passed as the caller's strings; nothing here parses or range-checks
        // from and size.
        checkNullAndSet(params, "from", from);
        checkNullAndSet(params, "size", size);
    }
}
