package com.mirero.app.wanhui.dao;

/**
 * A banner of list PlazaActivityAdvertise; RedirectType and RedirectKeyword say where a tap leads.
 */
public class PlazaActivityAdvertise {

    private Long id;
    private String Title;
    private String RelatedBrand;
    private String Photo;
    private Integer RedirectType;
    private String RedirectKeyword;
    private Long CreateTime;

    public PlazaActivityAdvertise() {
    }

    public PlazaActivityAdvertise(Long id) {
        this.id = id;
    }

    public PlazaActivityAdvertise(Long id, String Title, String RelatedBrand, String Photo, Integer RedirectType, String RedirectKeyword, Long CreateTime) {
        this.id = id;
        this.Title = Title;
        this.RelatedBrand = RelatedBrand;
        this.Photo = Photo;
        this.RedirectType = RedirectType;
        this.RedirectKeyword = RedirectKeyword;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getRelatedBrand() {
        return RelatedBrand;
    }

    public void setRelatedBrand(String RelatedBrand) {
        this.RelatedBrand = RelatedBrand;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Integer getRedirectType() {
        return RedirectType;
    }

    public void setRedirectType(Integer RedirectType) {
        this.RedirectType = RedirectType;
    }

    public String getRedirectKeyword() {
        return RedirectKeyword;
    }

    public void setRedirectKeyword(String RedirectKeyword) {
        this.RedirectKeyword = RedirectKeyword;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
