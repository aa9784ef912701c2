/*
 * Plain data holder for one content item tied to a film, holding a type code, an id, display text,
 * a photo and a link, plus comment and like counts. It has the same three constructor forms as the
 * other entity classes here. The getters and setters copy values with no checks. Every field is
 * boxed, so null can stand for a missing value.
 */
package com.mirero.app.cinema.dao;

public class FilmContent {

    private Long id;
    /**
     * A boxed Integer with no range checked here; readers must allow for null.
     */
    private Integer type;
    private String InfoId;
    private String Photo;
    private String Title;
    private String Summary;
    private String Url;
    private Integer CommentCount;
    /**
     * Held as an Integer, not a Boolean, so callers compare numbers and must handle null before
     * unboxing.
     */
    private Integer IsLiked;
    private Integer LikedCount;
    private Long CommentSubmitTime;
    private Long CreateTime;

    public FilmContent() {
    }

    public FilmContent(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order; adjacent String parameters can be swapped without
     * a compile error.
     */
    public FilmContent(Long id, Integer type, String InfoId, String Photo, String Title, String Summary, String Url, Integer CommentCount, Integer IsLiked, Integer LikedCount, Long CommentSubmitTime, Long CreateTime) {
        this.id = id;
        this.type = type;
        this.InfoId = InfoId;
        this.Photo = Photo;
        this.Title = Title;
        this.Summary = Summary;
        this.Url = Url;
        this.CommentCount = CommentCount;
        this.IsLiked = IsLiked;
        this.LikedCount = LikedCount;
        this.CommentSubmitTime = CommentSubmitTime;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getInfoId() {
        return InfoId;
    }

    public void setInfoId(String InfoId) {
        this.InfoId = InfoId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    /**
     * Returned exactly as stored; this class does not parse or validate the URL text.
     */
    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public Integer getIsLiked() {
        return IsLiked;
    }

    public void setIsLiked(Integer IsLiked) {
        this.IsLiked = IsLiked;
    }

    public Integer getLikedCount() {
        return LikedCount;
    }

    public void setLikedCount(Integer LikedCount) {
        this.LikedCount = LikedCount;
    }

    public Long getCommentSubmitTime() {
        return CommentSubmitTime;
    }

    public void setCommentSubmitTime(Long CommentSubmitTime) {
        this.CommentSubmitTime = CommentSubmitTime;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
