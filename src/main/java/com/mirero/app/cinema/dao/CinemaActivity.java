package com.mirero.app.cinema.dao;

/**
 * An activity of a cinema, one row of table CINEMA_ACTIVITY.
 */
public class CinemaActivity {

    private Long id;
    private String AdvertiseId;
    private Integer Type;
    private Integer UrlType;
    private Long StartTime;
    private Long EndTime;
    private String Url;
    private String Title;
    private String Content;
    private String Picture;
    private String CityId;
    private String CinemaId;
    private Long CreateTime;

    public CinemaActivity() {
    }

    public CinemaActivity(Long id) {
        this.id = id;
    }

    public CinemaActivity(Long id, String AdvertiseId, Integer Type, Integer UrlType, Long StartTime, Long EndTime, String Url, String Title, String Content, String Picture, String CityId, String CinemaId, Long CreateTime) {
        this.id = id;
        this.AdvertiseId = AdvertiseId;
        this.Type = Type;
        this.UrlType = UrlType;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Url = Url;
        this.Title = Title;
        this.Content = Content;
        this.Picture = Picture;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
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

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public Integer getUrlType() {
        return UrlType;
    }

    public void setUrlType(Integer UrlType) {
        this.UrlType = UrlType;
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

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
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

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
