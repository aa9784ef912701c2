package com.mirero.app.cinema.dao;

/**
 * A user comment on a film content item, one row of table FILM_CONTENT_COMMENT.
 */
public class FilmContentComment {

    private Long id;
    private String ContentCommentId;
    private String UserId;
    private String ContentId;
    private Long CommentSubmitTime;
    private Integer Type;
    private String Status;
    private String Image;
    private String Nick;
    private String Content;
    private Long CreateTime;

    public FilmContentComment() {
    }

    public FilmContentComment(Long id) {
        this.id = id;
    }

    public FilmContentComment(Long id, String ContentCommentId, String UserId, String ContentId, Long CommentSubmitTime, Integer Type, String Status, String Image, String Nick, String Content, Long CreateTime) {
        this.id = id;
        this.ContentCommentId = ContentCommentId;
        this.UserId = UserId;
        this.ContentId = ContentId;
        this.CommentSubmitTime = CommentSubmitTime;
        this.Type = Type;
        this.Status = Status;
        this.Image = Image;
        this.Nick = Nick;
        this.Content = Content;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentCommentId() {
        return ContentCommentId;
    }

    public void setContentCommentId(String ContentCommentId) {
        this.ContentCommentId = ContentCommentId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getContentId() {
        return ContentId;
    }

    public void setContentId(String ContentId) {
        this.ContentId = ContentId;
    }

    public Long getCommentSubmitTime() {
        return CommentSubmitTime;
    }

    public void setCommentSubmitTime(Long CommentSubmitTime) {
        this.CommentSubmitTime = CommentSubmitTime;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
