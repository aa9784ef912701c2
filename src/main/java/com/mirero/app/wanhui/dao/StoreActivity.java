package com.mirero.app.wanhui.dao;

/**
 * Plain entity mapped by StoreActivityDao to table STORE_ACTIVITY, one field per column in the
 * same order as the DAO properties.
 */
public class StoreActivity {

    /**
     * Row key; it stays null until StoreActivityDao.updateKeyAfterInsert writes the generated row
     * id back.
     */
    private Long id;
    /**
     * The table declares this column NOT NULL and bindValues binds it without a null check, so it
     * must be set before insert.
     */
    private String ActivityId;

    /**The ID of its business
     * 
     */
    private String BusinessId;

    /**Related brand
     * 
     */
    private String RelatedBrand;

    /**Activity name
     * 
     */
    private String Name;

    /**Activity short name
     * 
     */
    private String ShortName;

    /**Activity picture
     * 
     */
    private String Photo;

    /**Start time
     * 
     */
    private Long StartTime;

    /**End time
     * 
     */
    private Long EndTime;

    /**Category
     * 
     */
    private Integer Category;

    /**Status
     * 
     */
    private Integer Status;

    /**The detail of activity
     * 
     */
    private String Summary;

    /**The id of store
     * 
     */
    private String StoreId;

    /**
     * Nullable Long, stored in the INTEGER column CreateTime and left unbound when null.
     */
    private Long CreateTime;

    /**
     * No-argument constructor that leaves every field null, so ActivityId, BusinessId and Name
     * must be set before insert.
     */
    public StoreActivity() {
    }

    /**
     * Sets only the key; the NOT NULL fields still need values before insert.
     */
    public StoreActivity(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column indexes 0 to 13 that readEntity reads; reordering
     * parameters breaks that mapping without a compile error for neighbouring Strings or Longs.
     */
    public StoreActivity(Long id, String ActivityId, String BusinessId, String RelatedBrand, String Name, String ShortName, String Photo, Long StartTime, Long EndTime, Integer Category, Integer Status, String Summary, String StoreId, Long CreateTime) {
        this.id = id;
        this.ActivityId = ActivityId;
        this.BusinessId = BusinessId;
        this.RelatedBrand = RelatedBrand;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Photo = Photo;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Category = Category;
        this.Status = Status;
        this.Summary = Summary;
        this.StoreId = StoreId;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    /** The ID of its business */
    public String getBusinessId() {
        return BusinessId;
    }

    /** The ID of its business */
    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    /** Related brand */
    public String getRelatedBrand() {
        return RelatedBrand;
    }

    /** Related brand */
    public void setRelatedBrand(String RelatedBrand) {
        this.RelatedBrand = RelatedBrand;
    }

    /** Activity name */
    public String getName() {
        return Name;
    }

    /** Activity name */
    public void setName(String Name) {
        this.Name = Name;
    }

    /** Activity short name */
    public String getShortName() {
        return ShortName;
    }

    /** Activity short name */
    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    /** Activity picture */
    public String getPhoto() {
        return Photo;
    }

    /** Activity picture */
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    /** Start time */
    public Long getStartTime() {
        return StartTime;
    }

    /** Start time */
    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    /** End time */
    public Long getEndTime() {
        return EndTime;
    }

    /** End time */
    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }

    /** Category */
    public Integer getCategory() {
        return Category;
    }

    /** Category */
    public void setCategory(Integer Category) {
        this.Category = Category;
    }

    /** Status */
    public Integer getStatus() {
        return Status;
    }

    /** Status */
    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    /** The detail of activity */
    public String getSummary() {
        return Summary;
    }

    /** The detail of activity */
    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    /** The id of store */
    public String getStoreId() {
        return StoreId;
    }

    /** The id of store */
    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
