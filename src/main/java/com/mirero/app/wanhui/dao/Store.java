/*
 * Holds one store record as a plain mutable bean with twenty-five fields: a Long id, text fields,
 * boxed Integer and Double values, and a Long CreateTime. Every field is a boxed or reference
 * type, so any of them can be null, and nothing here checks or converts a value. Objects are built
 * empty, with only an id, or with every field at once. After that, each field is read or replaced
 * through its own getter and setter, which store and return exactly the reference given.
 */
package com.mirero.app.wanhui.dao;

/**
 * Instances share no state and have no equals or hashCode of their own, so two Store objects with
 * identical values still compare by identity.
 */
public class Store {

    /**
     * The id is nullable. The no-arg constructor leaves it null, and only the id-only constructor,
     * the full constructor or setId give it a value.
     */
    private Long id;
    /**
     * StoreId is a String kept apart from the Long id, and this class keeps no link between the
     * two values.
     */
    private String StoreId;

    /**The ID of its business
     * 
     */
    private String BusinessId;

    /**The ID set of brand
     * 
     */
    private String BrandIdList;

    /**The ID of the plaza
     * 
     */
    private String PlazaId;

    /**Store name
     * 
     */
    private String Name;

    /**Store QuanPin
     * 
     */
    private String QuanPin;

    /**The address
     * 
     */
    private String Address;

    /**Store number
     * 
     */
    private String StoreNumber;

    /**Telephone
     * 
     */
    private String Telephone;

    /**The picture of store
     * 
     */
    private String Photo;

    /**Status
     * 
     */
    private Integer Status;

    /**The average cost
     * 
     */
    private Integer AverageCost;

    /**Category
     * 
     */
    private Integer CategoryId;

    /**Business category id
     * 
     */
    private Integer BusinessCategoryId;

    /**Business category name
     * 
     */
    private String BusinessCategoryName;

    /**The location,X
     * 
     */
    private Double XPos;

    /**The location,Y
     * 
     */
    private Double YPos;

    /**The floor
     * 
     */
    private Integer Floor;

    /**
     * HasPoint and the four Has fields below are boxed Integers, so they hold any int value or
     * null, and nothing here limits them to particular values.
     */
    private Integer HasPoint;

    private Integer HasActivity;

    private Integer HasCoupon;

    private Integer HasDeal;

    private Integer HasProduct;

    /**
     * CreateTime is stored as a raw Long, and this class applies no unit or conversion to it.
     */
    private Long CreateTime;

    /**
     * Every field stays null after this constructor until a setter is called.
     */
    public Store() {
    }

    /**
     * Only id is set here, and the other twenty-four fields stay null.
     */
    public Store(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and follow the field declaration order exactly. Many neighbouring
     * parameters share a type, such as the ten Strings from StoreId to Photo or XPos and YPos.
     * Passing two of them in the wrong order still compiles and silently stores each value in the
     * other's field.
     */
    public Store(Long id, String StoreId, String BusinessId, String BrandIdList, String PlazaId, String Name, String QuanPin, String Address, String StoreNumber, String Telephone, String Photo, Integer Status, Integer AverageCost, Integer CategoryId, Integer BusinessCategoryId, String BusinessCategoryName, Double XPos, Double YPos, Integer Floor, Integer HasPoint, Integer HasActivity, Integer HasCoupon, Integer HasDeal, Integer HasProduct, Long CreateTime) {
        this.id = id;
        this.StoreId = StoreId;
        this.BusinessId = BusinessId;
        // BrandIdList is kept as a single String, and no splitting or parsing of its contents
        // happens in this class.
        this.BrandIdList = BrandIdList;
        this.PlazaId = PlazaId;
        this.Name = Name;
        this.QuanPin = QuanPin;
        this.Address = Address;
        this.StoreNumber = StoreNumber;
        this.Telephone = Telephone;
        this.Photo = Photo;
        this.Status = Status;
        this.AverageCost = AverageCost;
        this.CategoryId = CategoryId;
        this.BusinessCategoryId = BusinessCategoryId;
        this.BusinessCategoryName = BusinessCategoryName;
        // Coordinates are stored as given, with no range check, and either one may be null.
        this.XPos = XPos;
        this.YPos = YPos;
        this.Floor = Floor;
        this.HasPoint = HasPoint;
        this.HasActivity = HasActivity;
        this.HasCoupon = HasCoupon;
        this.HasDeal = HasDeal;
        this.HasProduct = HasProduct;
        this.CreateTime = CreateTime;
    }

    /**
     * The result may be null, for example on an object made with the no-arg constructor.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    /** The ID of its business */
    public String getBusinessId() {
        return BusinessId;
    }

    /** The ID of its business */
    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    /** The ID set of brand */
    public String getBrandIdList() {
        return BrandIdList;
    }

    /** The ID set of brand */
    public void setBrandIdList(String BrandIdList) {
        this.BrandIdList = BrandIdList;
    }

    /** The ID of the plaza */
    public String getPlazaId() {
        return PlazaId;
    }

    /** The ID of the plaza */
    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    /** Store name */
    public String getName() {
        return Name;
    }

    /** Store name */
    public void setName(String Name) {
        this.Name = Name;
    }

    /** Store QuanPin */
    public String getQuanPin() {
        return QuanPin;
    }

    /** Store QuanPin */
    public void setQuanPin(String QuanPin) {
        this.QuanPin = QuanPin;
    }

    /** The address */
    public String getAddress() {
        return Address;
    }

    /** The address */
    public void setAddress(String Address) {
        this.Address = Address;
    }

    /** Store number */
    public String getStoreNumber() {
        return StoreNumber;
    }

    /** Store number */
    public void setStoreNumber(String StoreNumber) {
        this.StoreNumber = StoreNumber;
    }

    /** Telephone */
    public String getTelephone() {
        return Telephone;
    }

    /** Telephone */
    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    /** The picture of store */
    public String getPhoto() {
        return Photo;
    }

    /** The picture of store */
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    /** Status */
    public Integer getStatus() {
        return Status;
    }

    /** Status */
    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    /** The average cost */
    public Integer getAverageCost() {
        return AverageCost;
    }

    /** The average cost */
    public void setAverageCost(Integer AverageCost) {
        this.AverageCost = AverageCost;
    }

    /** Category */
    public Integer getCategoryId() {
        return CategoryId;
    }

    /** Category */
    public void setCategoryId(Integer CategoryId) {
        this.CategoryId = CategoryId;
    }

    /** Business category id */
    public Integer getBusinessCategoryId() {
        return BusinessCategoryId;
    }

    /** Business category id */
    public void setBusinessCategoryId(Integer BusinessCategoryId) {
        this.BusinessCategoryId = BusinessCategoryId;
    }

    /** Business category name */
    public String getBusinessCategoryName() {
        return BusinessCategoryName;
    }

    /** Business category name */
    public void setBusinessCategoryName(String BusinessCategoryName) {
        this.BusinessCategoryName = BusinessCategoryName;
    }

    /** The location,X*/
    public Double getXPos() {
        // The result is a Double that may be null, so unboxing it straight into a double throws a
        // NullPointerException when no position was set.
        return XPos;
    }

    /** The location,X*/
    public void setXPos(Double XPos) {
        this.XPos = XPos;
    }

    /** The location,Y */
    public Double getYPos() {
        return YPos;
    }

    /** The location,Y */
    public void setYPos(Double YPos) {
        this.YPos = YPos;
    }

    /** The floor */
    public Integer getFloor() {
        return Floor;
    }

    /** The floor */
    public void setFloor(Integer Floor) {
        this.Floor = Floor;
    }

    /**
     * The result is a boxed Integer that may be null. Assigning it to an int, as in int p =
     * store.getHasPoint(), throws a NullPointerException when the field was never set.
     */
    public Integer getHasPoint() {
        return HasPoint;
    }

    public void setHasPoint(Integer HasPoint) {
        this.HasPoint = HasPoint;
    }

    public Integer getHasActivity() {
        return HasActivity;
    }

    public void setHasActivity(Integer HasActivity) {
        this.HasActivity = HasActivity;
    }

    public Integer getHasCoupon() {
        return HasCoupon;
    }

    public void setHasCoupon(Integer HasCoupon) {
        this.HasCoupon = HasCoupon;
    }

    public Integer getHasDeal() {
        return HasDeal;
    }

    public void setHasDeal(Integer HasDeal) {
        this.HasDeal = HasDeal;
    }

    public Integer getHasProduct() {
        return HasProduct;
    }

    public void setHasProduct(Integer HasProduct) {
        this.HasProduct = HasProduct;
    }

    /**
     * The value comes back exactly as it was stored, with no unit applied, and it may be null.
     */
    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
