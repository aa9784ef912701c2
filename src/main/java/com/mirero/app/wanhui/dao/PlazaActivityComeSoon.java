package com.mirero.app.wanhui.dao;

/**
 * An activity of list PlazaActivityComeSoon, one row of its table; times are in milliseconds.
 */
public class PlazaActivityComeSoon {

    private Long id;
    private String ActivityId;
    private String BusinessId;
    private String RelatedBrand;
    private String Name;
    private String ShortName;
    private String Photo;
    private Long StartTime;
    private Long EndTime;
    private Integer Category;
    private Integer Status;
    private String Summary;
    private Long CreateTime;

    public PlazaActivityComeSoon() {
    }

    public PlazaActivityComeSoon(Long id) {
        this.id = id;
    }

    public PlazaActivityComeSoon(Long id, String ActivityId, String BusinessId, String RelatedBrand, String Name, String ShortName, String Photo, Long StartTime, Long EndTime, Integer Category, Integer Status, String Summary, Long CreateTime) {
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

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
