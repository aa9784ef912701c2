/*
 * Holds one store entry for the feed. Unlike the constructor-built models, it is created empty and
 * populated by init, which copies every field from a response ListBean. Each field also has a
 * setter, so a value can be replaced after init without rebuilding the object. Getters return the
 * stored references directly, and getViewType returns 8.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.galvalio.o2o.business.home.model.StoreProductModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel.ListBean.Coupon;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel.ListBean.FindActivity;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel.AllResponseModel.ListBean.StoreBizCategorysBean;

import java.util.List;

public class RecommendStoreModel extends RecommendItemModel {

    /**
     * Every field stays null until init or the matching setter runs, so getters called before
     * either return null.
     */
    private String distance;
    private String cityId;
    private String id;
    private String ntype;
    private String plazaName;
    private String storeAddress;
    private String storeScore;
    private String storeTypeName;
    private String storeZ;
    private String title;
    private String type;
    private String avgPrice;
    private String detailUrl;

    /**
     * These six list fields hold whatever list objects the ListBean or a setter supplied; none is
     * copied or defaulted to an empty list.
     */
    private List<String> piclist;
    private List<StoreBizCategorysBean> storeBizCategorys;
    private List<String> storeIcon;
    /**
     * Typed with StoreProductModel from the home model package, while storeBizCategorys, coupons
     * and activitys use types nested in the response ListBean.
     */
    private List<StoreProductModel> storeProduct;
    private List<Coupon> coupons;
    private List<FindActivity> activitys;

    /*******将response转化为StoreModel 时用********/
    public void init(AllResponseModel.ListBean listBean){
        // listBean must be non-null. init overwrites all nineteen fields, including any set
        // earlier through setters, so calling a setter and then init discards the setter's value.
        // To adjust a value, call the setter after init.
        this.cityId = listBean.getCityId();
        this.id = listBean.getId();
        this.ntype = listBean.getNtype();
        // Assigned by reference, so this model and the ListBean share the same list objects, and a
        // change made through either is visible in both.
        this.piclist = listBean.getPiclist();
        this.plazaName = listBean.getPlazaName();
        this.storeAddress = listBean.getStoreAddress();
        this.storeBizCategorys = listBean.getStoreBizCategorys();
        this.storeIcon = listBean.getStoreIcon();
        this.storeScore = listBean.getStoreScore();
        this.storeTypeName = listBean.getStoreTypeName();
        this.storeZ = listBean.getStoreZ();
        this.title = listBean.getTitle();
        this.type = listBean.getType();
        this.detailUrl = listBean.getDetailUrl();
        this.storeProduct = listBean.getStoreProduct();
        this.coupons = listBean.getCoupons();
        this.activitys = listBean.getActivitys();
        // distance and avgPrice are copied last, but their order relative to the other fields does
        // not matter because every assignment is independent.
        this.distance = listBean.getDistance();
        this.avgPrice = listBean.getAvgPrice();
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Lets a caller replace the distance after init, for example with a freshly computed value,
     * without touching the other fields.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads avgPrice; this getter and its setter sit between the id getter and the id setter but
     * operate only on avgPrice.
     */
    public String getAvgPrice(){
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice){
        this.avgPrice = avgPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNtype() {
        return ntype;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public List<StoreBizCategorysBean> getStoreBizCategorys() {
        return storeBizCategorys;
    }

    public void setStoreBizCategorys(List<StoreBizCategorysBean> storeBizCategorys) {
        this.storeBizCategorys = storeBizCategorys;
    }

    public List<String> getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(List<String> storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    public String getStoreZ() {
        return storeZ;
    }

    public void setStoreZ(String storeZ) {
        this.storeZ = storeZ;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public List<StoreProductModel> getStoreProduct() {
        return storeProduct;
    }

    /**
     * The parameter is named productList but is stored in storeProduct, the same field that init
     * fills and getStoreProduct returns.
     */
    public void setStoreProduct(List<StoreProductModel> productList) {
        this.storeProduct = productList;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public List<FindActivity> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<FindActivity> activitys) {
        this.activitys = activitys;
    }

    /**
     * View-type code 8.
     */
    @Override
    public int getViewType() {
        return 8;
    }
}
