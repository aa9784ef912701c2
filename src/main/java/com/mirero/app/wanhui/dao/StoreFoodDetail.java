/*
 * Holds one store record as a mutable set of values that callers fill and read field by field. The
 * class does no validation, formatting or computation of its own. Every field is a reference type
 * (Long, String, Integer or Double), so anything not set through a constructor or setter reads
 * back as null. An instance can start empty and be filled through setters, start with only id, or
 * get every value at once through the long positional constructor. Each getter returns what was
 * last stored, and each setter overwrites it without checks.
 */
package com.mirero.app.wanhui.dao;

public class StoreFoodDetail {

    /**
     * id is the only field whose name starts in lower case; the id-only constructor sets it and
     * leaves every other field null.
     */
    private Long id;
    /**
     * Field names start with capitals and match their parameter names, so each constructor and
     * setter must write this.X. A bare X = X would assign the parameter to itself and leave the
     * field null.
     */
    private String StoreId;
    private String BusinessId;
    private String BrandIdList;
    private String PlazaId;
    private String Name;
    private String QuanPin;
    private String Address;
    private String StoreNumber;
    private String Telephone;
    private String Photo;
    /**
     * Status and the Integer fields below it accept any value or null; no range or set of codes is
     * enforced here. Unboxing one that was never set, as in int s = getStatus(), throws
     * NullPointerException.
     */
    private Integer Status;
    private Integer AverageCost;
    private Integer CategoryId;
    private Integer BusinessCategoryId;
    private String BusinessCategoryName;
    private Integer HasPoint;
    private Integer SupportReservation;
    private Integer SupportTakeout;
    private String BlackBoard;
    private String AdvertiseDishes;
    private String LatestActivityID;
    private String LatestCouponID;
    private String LatestDealID;
    private String LatestProductID;
    private String TakeoutNote;
    private String TakeoutTelephone;
    private String BusinessDescription;
    /**
     * StoreXPos and StoreYPos are boxed Doubles, so a missing coordinate is null rather than 0.0.
     * Comparing two of them with == compares object references, not values, so equals or
     * doubleValue is needed.
     */
    private Double StoreXPos;
    private Double StoreYPos;
    private Integer StoreFloor;
    private String MapStoreId;
    private Integer HitCount;
    /**
     * CreateTime is stored exactly as given; no unit, clock or sign check is applied here.
     */
    private Long CreateTime;

    /**
     * Leaves every field null, so callers populate the object through the setters afterwards.
     */
    public StoreFoodDetail() {
    }

    /**
     * Sets only id: for new StoreFoodDetail(7L), getId() returns 7 and every other getter returns
     * null.
     */
    public StoreFoodDetail(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name, in parameter order. Many neighbouring
     * parameters share a type, so swapping two of them, such as Telephone and Photo or StoreXPos
     * and StoreYPos, still compiles and stores values in the wrong fields. When adding a field,
     * extend the parameter list and the assignments together.
     */
    public StoreFoodDetail(Long id, String StoreId, String BusinessId, String BrandIdList, String PlazaId, String Name,  String QuanPin, String Address, String StoreNumber, String Telephone, String Photo, Integer Status, Integer AverageCost, Integer CategoryId, Integer BusinessCategoryId, String BusinessCategoryName, Integer HasPoint, Integer SupportReservation, Integer SupportTakeout, String BlackBoard, String AdvertiseDishes, String LatestActivityID, String LatestCouponID, String LatestDealID, String LatestProductID, String TakeoutNote, String TakeoutTelephone, String BusinessDescription, Double StoreXPos, Double StoreYPos, Integer StoreFloor, String MapStoreId, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.StoreId = StoreId;
        this.BusinessId = BusinessId;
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
        this.HasPoint = HasPoint;
        this.SupportReservation = SupportReservation;
        this.SupportTakeout = SupportTakeout;
        this.BlackBoard = BlackBoard;
        this.AdvertiseDishes = AdvertiseDishes;
        this.LatestActivityID = LatestActivityID;
        this.LatestCouponID = LatestCouponID;
        this.LatestDealID = LatestDealID;
        this.LatestProductID = LatestProductID;
        this.TakeoutNote = TakeoutNote;
        this.TakeoutTelephone = TakeoutTelephone;
        this.BusinessDescription = BusinessDescription;
        this.StoreXPos = StoreXPos;
        this.StoreYPos = StoreYPos;
        this.StoreFloor = StoreFloor;
        this.MapStoreId = MapStoreId;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    /**
     * Returns null for an instance built with the no-argument constructor until setId is called.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    public String getStoreId() {
        return this.StoreId;
    }
    
    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getBusinessId() {
        return this.BusinessId;
    }
    
    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getBrandIdList() {
        return this.BrandIdList;
    }
    
    public void setBrandIdList(String BrandIdList) {
        this.BrandIdList = BrandIdList;
    }
    
    public String getPlazaId() {
        return this.PlazaId;
    }
    
    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    public String getName() {
        return this.Name;
    }
    
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Under the JavaBeans naming rule, this getter and setter pair exposes the property quanPin,
     * since only the first capital is lowered.
     */
    public String getQuanPin() {
        return this.QuanPin;
    }
    
    public void setQuanPin(String QuanPin) {
        this.QuanPin = QuanPin;
    }

    public String getAddress() {
        return this.Address;
    }
    
    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getStoreNumber() {
        return this.StoreNumber;
    }
    
    public void setStoreNumber(String StoreNumber) {
        this.StoreNumber = StoreNumber;
    }

    public String getTelephone() {
        return this.Telephone;
    }
    
    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getPhoto() {
        return this.Photo;
    }
    
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Integer getStatus() {
        return this.Status;
    }
    
    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Integer getAverageCost() {
        return this.AverageCost;
    }
    
    public void setAverageCost(Integer AverageCost) {
        this.AverageCost = AverageCost;
    }

    public Integer getCategoryId() {
        return this.CategoryId;
    }
    
    public void setCategoryId(Integer CategoryId) {
        this.CategoryId = CategoryId;
    }

    public Integer getBusinessCategoryId() {
        return this.BusinessCategoryId;
    }
    
    public void setBusinessCategoryId(Integer BusinessCategoryId) {
        this.BusinessCategoryId = BusinessCategoryId;
    }

    public String getBusinessCategoryName() {
        return this.BusinessCategoryName;
    }
    
    public void setBusinessCategoryName(String BusinessCategoryName) {
        this.BusinessCategoryName = BusinessCategoryName;
    }

    public Integer getHasPoint() {
        return this.HasPoint;
    }
    
    public void setHasPoint(Integer HasPoint) {
        this.HasPoint = HasPoint;
    }

    public Integer getSupportReservation() {
        return this.SupportReservation;
    }
    
    public void setSupportReservation(Integer SupportReservation) {
        this.SupportReservation = SupportReservation;
    }

    public Integer getSupportTakeout() {
        return this.SupportTakeout;
    }
    
    public void setSupportTakeout(Integer SupportTakeout) {
        this.SupportTakeout = SupportTakeout;
    }

    public String getBlackBoard() {
        return this.BlackBoard;
    }
    
    public void setBlackBoard(String BlackBoard) {
        this.BlackBoard = BlackBoard;
    }

    public String getAdvertiseDishes() {
        return this.AdvertiseDishes;
    }
    
    public void setAdvertiseDishes(String AdvertiseDishes) {
        this.AdvertiseDishes = AdvertiseDishes;
    }

    /**
     * The property derived from this pair is latestActivityID, which keeps the trailing capitals;
     * any mapping keyed by property name must use that exact spelling.
     */
    public String getLatestActivityID() {
        return this.LatestActivityID;
    }
    
    public void setLatestActivityID(String LatestActivityID) {
        this.LatestActivityID = LatestActivityID;
    }

    public String getLatestCouponID() {
        return this.LatestCouponID;
    }
    
    public void setLatestCouponID(String LatestCouponID) {
        this.LatestCouponID = LatestCouponID;
    }

    public String getLatestDealID() {
        return this.LatestDealID;
    }
    
    public void setLatestDealID(String LatestDealID) {
        this.LatestDealID = LatestDealID;
    }

    public String getLatestProductID() {
        return this.LatestProductID;
    }
    
    public void setLatestProductID(String LatestProductID) {
        this.LatestProductID = LatestProductID;
    }

    public String getTakeoutNote() {
        return this.TakeoutNote;
    }
    
    public void setTakeoutNote(String TakeoutNote) {
        this.TakeoutNote = TakeoutNote;
    }

    public String getTakeoutTelephone() {
        return this.TakeoutTelephone;
    }
    
    public void setTakeoutTelephone(String TakeoutTelephone) {
        this.TakeoutTelephone = TakeoutTelephone;
    }

    public String getBusinessDescription() {
        return this.BusinessDescription;
    }
    
    public void setBusinessDescription(String BusinessDescription) {
        this.BusinessDescription = BusinessDescription;
    }

    /**
     * Returns the stored Double itself, which may be null; callers that unbox it to double must
     * check for null first.
     */
    public Double getStoreXPos() {
        return this.StoreXPos;
    }
    
    public void setStoreXPos(Double StoreXPos) {
        this.StoreXPos = StoreXPos;
    }

    public Double getStoreYPos() {
        return this.StoreYPos;
    }
    
    public void setStoreYPos(Double StoreYPos) {
        this.StoreYPos = StoreYPos;
    }

    public Integer getStoreFloor() {
        return this.StoreFloor;
    }
    
    public void setStoreFloor(Integer StoreFloor) {
        this.StoreFloor = StoreFloor;
    }

    public String getMapStoreId() {
        return this.MapStoreId;
    }
    
    public void setMapStoreId(String MapStoreId) {
        this.MapStoreId = MapStoreId;
    }

    /**
     * HitCount is only stored here and nothing in this class increments it. A count change means
     * reading the value, adding to it and calling setHitCount, and that sequence is not atomic if
     * two threads run it at once.
     */
    public Integer getHitCount() {
        return this.HitCount;
    }
    
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }
 
    public Long getCreateTime() {
        return this.CreateTime;
    }
    
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
    

}
