/*
 * Holds one point record: a type, name, identifier, position, floor, image and extra descriptive
 * fields, plus several Integer indicators and a category id, all as nullable mutable values. An
 * object starts empty, starts with only id, or is fully populated by the positional constructor.
 * It is then read and changed through plain getters and setters that do no checking.
 */
package com.mirero.app.wanhui.dao;

public class StorePoiPoint {

    /**
     * Every field is a reference type, so unset values read as null rather than 0.
     */
    private Long id;
    private Integer PoiType;
    private String PoiName;
    private String PoiId;
    /**
     * XPos and YPos are boxed Doubles: a point with no position holds null here, and == between
     * two of them compares references, not values.
     */
    private Double XPos;
    private Double YPos;
    private Integer Floor;
    private String Photo;
    private Integer ExtraType;
    private String ExtraKeyword;
    private String ExtraTitle;
    private String ExtraPicUrl;
    /**
     * HasActivity through HasPoint are Integers with no range check, so any value, including null,
     * can be stored. Comparing two of them with == reliably matches only small cached values; 1 ==
     * 1 holds, but 200 == 200 may be false, so use equals.
     */
    private Integer HasActivity;
    private Integer HasCoupon;
    private Integer HasDeal;
    private Integer HasProduct;
    private Integer HasPoint;
    private Integer StoreCategoryId;
    private Long CreateTime;

    public StorePoiPoint() {
    }

    public StorePoiPoint(Long id) {
        this.id = id;
    }

    /**
     * Parameter order decides which field gets each value. XPos and YPos, or the adjacent Has
     * Integers, can be swapped without a compile error.
     */
    public StorePoiPoint(Long id,  Integer PoiType, String PoiName, String PoiId, Double XPos, Double YPos, Integer Floor, String Photo, Integer ExtraType, String ExtraKeyword, String ExtraTitle, String ExtraPicUrl, Integer HasActivity, Integer HasCoupon, Integer HasDeal, Integer HasProduct, Integer HasPoint, Integer StoreCategoryId, Long CreateTime) {
        this.id = id;
        this.PoiType = PoiType;
        this.PoiName = PoiName;
        this.PoiId = PoiId;
        this.XPos = XPos;
        this.YPos = YPos;
        this.Floor = Floor;
        this.Photo = Photo;
        this.ExtraType = ExtraType;
        this.ExtraKeyword = ExtraKeyword;
        this.ExtraTitle = ExtraTitle;
        this.ExtraPicUrl = ExtraPicUrl;
        this.HasActivity = HasActivity;
        this.HasCoupon = HasCoupon;
        this.HasDeal = HasDeal;
        this.HasProduct = HasProduct;
        this.HasPoint = HasPoint;
        this.StoreCategoryId = StoreCategoryId;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    public Integer getPoiType() {
        return this.PoiType;
    }
    
    public void setPoiType(Integer PoiType) {
        this.PoiType = PoiType;
    }

    public String getPoiName() {
        return this.PoiName;
    }
    
    public void setPoiName(String PoiName) {
        this.PoiName = PoiName;
    }

    public String getPoiId() {
        return this.PoiId;
    }
    
    public void setPoiId(String PoiId) {
        this.PoiId = PoiId;
    }

    /**
     * Under the JavaBeans naming rule, this pair maps to the property XPos, not xPos, because its
     * first two letters are capitals; any mapping by property name must use that spelling.
     */
    public Double getXPos() {
        return this.XPos;
    }
    
    public void setXPos(Double XPos) {
        this.XPos = XPos;
    }

    public Double getYPos() {
        return this.YPos;
    }
    
    public void setYPos(Double YPos) {
        this.YPos = YPos;
    }

    public Integer getFloor() {
        return this.Floor;
    }
    
    /**
     * Accepts any Integer or null as the floor; no bounds are applied.
     */
    public void setFloor(Integer Floor) {
        this.Floor = Floor;
    }

    public String getPhoto() {
        return this.Photo;
    }
    
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Integer getExtraType() {
        return this.ExtraType;
    }
    
    public void setExtraType(Integer ExtraType) {
        this.ExtraType = ExtraType;
    }

    public String getExtraKeyword() {
        return this.ExtraKeyword;
    }
    
    public void setExtraKeyword(String ExtraKeyword) {
        this.ExtraKeyword = ExtraKeyword;
    }

    public String getExtraTitle() {
        return this.ExtraTitle;
    }
    
    public void setExtraTitle(String ExtraTitle) {
        this.ExtraTitle = ExtraTitle;
    }

    public String getExtraPicUrl() {
        return this.ExtraPicUrl;
    }
    
    public void setExtraPicUrl(String ExtraPicUrl) {
        this.ExtraPicUrl = ExtraPicUrl;
    }

    public Integer getHasActivity() {
        return this.HasActivity;
    }
    
    public void setHasActivity(Integer HasActivity) {
        this.HasActivity = HasActivity;
    }

    public Integer getHasCoupon() {
        return this.HasCoupon;
    }
    
    public void setHasCoupon(Integer HasCoupon) {
        this.HasCoupon = HasCoupon;
    }

    public Integer getHasDeal() {
        return this.HasDeal;
    }
    
    public void setHasDeal(Integer HasDeal) {
        this.HasDeal = HasDeal;
    }

    public Integer getHasProduct() {
        return this.HasProduct;
    }
    
    public void setHasProduct(Integer HasProduct) {
        this.HasProduct = HasProduct;
    }

    public Integer getHasPoint() {
        return this.HasPoint;
    }
    
    public void setHasPoint(Integer HasPoint) {
        this.HasPoint = HasPoint;
    }

    public Integer getStoreCategoryId() {
        return this.StoreCategoryId;
    }
    
    public void setStoreCategoryId(Integer StoreCategoryId) {
        this.StoreCategoryId = StoreCategoryId;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }
    
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
    

}
