package com.mirero.app.cinema.dao;

/**
 * An image of a film content item, one row of table FILM_CONTENT_IMAGE.
 */
public class FilmContentImage {

    private Long id;
    private String Description;
    private String Title;
    private String Photo;
    private String ContentId;
    private Long CreateTime;

    public FilmContentImage() {
    }

    public FilmContentImage(Long id) {
        this.id = id;
    }

    public FilmContentImage(Long id, String Description, String Title, String Photo, String ContentId, Long CreateTime) {
        this.id = id;
        this.Description = Description;
        this.Title = Title;
        this.Photo = Photo;
        this.ContentId = ContentId;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getContentId() {
        return ContentId;
    }

    public void setContentId(String ContentId) {
        this.ContentId = ContentId;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
