/*
 * Holds an advertisement record with exactly the same fields, constructors and accessors as
 * Advertise, but as an unrelated class: there is no shared parent and no conversion, so moving
 * data between the two means copying each field through getters and setters. All fields are
 * nullable wrappers and nothing is validated.
 */
package com.mirero.app.cinema.dao;

public class AdvertiseByType {

    /**
     * Stays null after the no-argument constructor until setId is called.
     */
    private Long id;
    private String AdvertiseId;
    private String CityId;
    private String CinemaId;
    private String Title;
    private String Content;
    private String Photo;
    private String Url;
    /**
     * LinkType and Type are Integer, so a getter can return null; assigning that result to an int
     * throws NullPointerException.
     */
    private Integer LinkType;
    private Integer Type;
    /**
     * The three times are Long values stored as given, with no conversion or ordering check.
     */
    private Long StartTime;
    private Long EndTime;
    private Long CreateTime;

    /**
     * Creates an instance with all thirteen fields null.
     */
    public AdvertiseByType() {
    }

    /**
     * Sets only id; the other twelve fields stay null.
     */
    public AdvertiseByType(Long id) {
        this.id = id;
    }

    /**
     * Parameter order mirrors the full constructor of Advertise, so the same argument list builds
     * either type; adjacent String parameters such as CityId and CinemaId can be swapped without a
     * compile error.
     */
    public AdvertiseByType(Long id, String AdvertiseId, String CityId, String CinemaId, String Title, String Content, String Photo, String Url, Integer LinkType, Integer Type, Long StartTime, Long EndTime, Long CreateTime) {
        this.id = id;
        this.AdvertiseId = AdvertiseId;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
        this.Title = Title;
        this.Content = Content;
        this.Photo = Photo;
        this.Url = Url;
        this.LinkType = LinkType;
        this.Type = Type;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdvertiseId() {
        return AdvertiseId;
    }

    public void setAdvertiseId(String AdvertiseId) {
        this.AdvertiseId = AdvertiseId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public Integer getLinkType() {
        return LinkType;
    }

    public void setLinkType(Integer LinkType) {
        this.LinkType = LinkType;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
