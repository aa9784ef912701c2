/*
 * Holds one activity record as a mutable bean of seventeen nullable fields. Each field is read and
 * written through a plain getter and setter, with no validation or conversion. Three constructors
 * build it empty, with only the id, or with every field in declaration order. Any caller that
 * fills it positionally must follow that full constructor's argument order.
 */
package com.mirero.app.wanhui.dao;

public class ActivityDetail {

    /**
     * Boxed Long, so null can stand for a record that has no key yet. Every other field is also
     * boxed or a String, so any of them may be null.
     */
    private Long id;
    private String ActivityId;
    private String BusinessId;
    private String RelatedBrand;
    private String Name;
    private String ShortName;
    private String Summary;
    private String Photo;
    /**
     * StartTime and EndTime are raw Long values. Nothing here checks that EndTime follows
     * StartTime or fixes a unit for either.
     */
    private Long StartTime;
    private Long EndTime;
    private Integer Category;
    private Integer Status;
    private String Description;
    /**
     * PhotoList and StoreList are single Strings. The class keeps them exactly as given and never
     * splits or parses them.
     */
    private String PhotoList;
    private String StoreList;
    private Integer HitCount;
    private Long CreateTime;

    public ActivityDetail() {
    }

    /**
     * Sets only id and leaves every other field null.
     */
    public ActivityDetail(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name without checks. Swapping two arguments
     * of the same type, such as Name and ShortName, still compiles but stores each value in the
     * other field.
     */
    public ActivityDetail(Long id, String ActivityId, String BusinessId, String RelatedBrand, String Name, String ShortName, String Summary, String Photo, Long StartTime, Long EndTime, Integer Category, Integer Status, String Description, String PhotoList, String StoreList, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.ActivityId = ActivityId;
        this.BusinessId = BusinessId;
        this.RelatedBrand = RelatedBrand;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Summary = Summary;
        this.Photo = Photo;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Category = Category;
        this.Status = Status;
        this.Description = Description;
        this.PhotoList = PhotoList;
        this.StoreList = StoreList;
        this.HitCount = HitCount;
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

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getRelatedBrand() {
        return RelatedBrand;
    }

    public void setRelatedBrand(String RelatedBrand) {
        this.RelatedBrand = RelatedBrand;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    public Long getEndTime() {
        return EndTime;
    }

    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }

    public Integer getCategory() {
        return Category;
    }

    public void setCategory(Integer Category) {
        this.Category = Category;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(String PhotoList) {
        this.PhotoList = PhotoList;
    }

    public String getStoreList() {
        return StoreList;
    }

    public void setStoreList(String StoreList) {
        this.StoreList = StoreList;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    /**
     * Plain assignment with no increment or bound. A caller counting hits must read the value, add
     * to it and set it back.
     */
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
