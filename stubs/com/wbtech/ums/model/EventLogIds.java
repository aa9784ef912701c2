// Stand-in for the UMS analytics SDK (not served by any registry): the shared holder of the ids
// attached to logged events. It only stores values; nothing is sent.
package com.wbtech.ums.model;

public class EventLogIds {

    private static final EventLogIds INSTANCE = new EventLogIds();

    private String aliasName;
    private String articleId;
    private String brandCategoryId;
    private String brandId;
    private String businessId;
    private String categoryId;
    private String categoryName;
    private String cinema_id;
    private String city_id;
    private String classifyName;
    private String couponId;
    private String eventTime;
    private String extcode;
    private String film_id;
    private String floorName;
    private String geoPosition;
    private String keyword;
    private String keywordHot;
    private String locationId;
    private String locationName;
    private String merchant_id;
    private String orderbyName;
    private String orderby_id;
    private String plaza_id;
    private String product_id;
    private String puid;
    private String resource_id;
    private String resultTitle;
    private String resultType;
    private String round_id;
    private String sale_id;
    private String shoppingCategoryId;
    private String shoppingCategoryLevel;
    private String shoppingCategoryName;
    private String sid;
    private String sourceType;
    private String storeId;
    private String suggestTitle;
    private String suggestType;
    private String topic_id;
    private int type;
    private String user_id;
    private HomeType homeEdition = new HomeType("");

    public static EventLogIds getInstance() {
        return INSTANCE;
    }

    /**
     * Clears every stored id (the home edition is kept).
     */
    public void clearEventLogData() {
        aliasName = null;
        articleId = null;
        brandCategoryId = null;
        brandId = null;
        businessId = null;
        categoryId = null;
        categoryName = null;
        cinema_id = null;
        city_id = null;
        classifyName = null;
        couponId = null;
        eventTime = null;
        extcode = null;
        film_id = null;
        floorName = null;
        geoPosition = null;
        keyword = null;
        keywordHot = null;
        locationId = null;
        locationName = null;
        merchant_id = null;
        orderbyName = null;
        orderby_id = null;
        plaza_id = null;
        product_id = null;
        puid = null;
        resource_id = null;
        resultTitle = null;
        resultType = null;
        round_id = null;
        sale_id = null;
        shoppingCategoryId = null;
        shoppingCategoryLevel = null;
        shoppingCategoryName = null;
        sid = null;
        sourceType = null;
        storeId = null;
        suggestTitle = null;
        suggestType = null;
        topic_id = null;
        type = 0;
        user_id = null;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBrandCategoryId(String brandCategoryId) {
        this.brandCategoryId = brandCategoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCinema_id() {
        return cinema_id;
    }

    public void setCinema_id(String cinema_id) {
        this.cinema_id = cinema_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getExtcode() {
        return extcode;
    }

    public void setExtcode(String extcode) {
        this.extcode = extcode;
    }

    public String getFilm_id() {
        return film_id;
    }

    public void setFilm_id(String film_id) {
        this.film_id = film_id;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getGeoPosition() {
        return geoPosition;
    }

    public void setGeoPosition(String geoPosition) {
        this.geoPosition = geoPosition;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeywordHot() {
        return keywordHot;
    }

    public void setKeywordHot(String keywordHot) {
        this.keywordHot = keywordHot;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getOrderbyName() {
        return orderbyName;
    }

    public void setOrderbyName(String orderbyName) {
        this.orderbyName = orderbyName;
    }

    public String getOrderby_id() {
        return orderby_id;
    }

    public void setOrderby_id(String orderby_id) {
        this.orderby_id = orderby_id;
    }

    public String getPlaza_id() {
        return plaza_id;
    }

    public void setPlaza_id(String plaza_id) {
        this.plaza_id = plaza_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getRound_id() {
        return round_id;
    }

    public void setRound_id(String round_id) {
        this.round_id = round_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public String getShoppingCategoryId() {
        return shoppingCategoryId;
    }

    public void setShoppingCategoryId(String shoppingCategoryId) {
        this.shoppingCategoryId = shoppingCategoryId;
    }

    public String getShoppingCategoryLevel() {
        return shoppingCategoryLevel;
    }

    public void setShoppingCategoryLevel(String shoppingCategoryLevel) {
        this.shoppingCategoryLevel = shoppingCategoryLevel;
    }

    public String getShoppingCategoryName() {
        return shoppingCategoryName;
    }

    public void setShoppingCategoryName(String shoppingCategoryName) {
        this.shoppingCategoryName = shoppingCategoryName;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuggestTitle() {
        return suggestTitle;
    }

    public void setSuggestTitle(String suggestTitle) {
        this.suggestTitle = suggestTitle;
    }

    public String getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(String suggestType) {
        this.suggestType = suggestType;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public HomeType getHomeEdition() {
        return homeEdition;
    }

    public void setHomeEdition(HomeType homeEdition) {
        this.homeEdition = homeEdition;
    }
}
