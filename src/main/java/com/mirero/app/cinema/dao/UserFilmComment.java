/*
 * Holds one film comment as a mutable bean whose thirteen fields are all nullable wrapper types,
 * so an unset value stays null rather than defaulting to zero or false. UserFilmCommentDao builds
 * it through the full constructor when reading rows, and reads it back through the getters when
 * binding statement parameters, with one table column per field. No method validates or copies
 * anything; every setter stores its argument as given.
 */
package com.mirero.app.cinema.dao;

public class UserFilmComment {

    /**
     * Key read from and written to the _id column; it is null before the first insert, and
     * UserFilmCommentDao.updateKeyAfterInsert then sets it to the new row id.
     */
    private Long id;
    /** 评论Id */
    private String CommentId;
    /** 电影id */
    private String FilmId;
    /** 评论标题 */
    private String CommentTitle;
    /** 评论内容 */
    private String CommentContent;
    /** 评论来源 */
    private String CommentSource;
    /** 评论提交时间 */
    private Long CommentSubmitTime;
    /** 电影名称 */
    private String FilmName;
    /** 用户id */
    private String UserId;
    /** 用户昵称 */
    private String UserNicKName;
    /** 用户头像 */
    private String UserPhoto;
    /** 用户性别 */
    private Integer UserSex;
    /** 创建时间 */
    private Long CreateTime;

    /**
     * Leaves every field null, so a caller must set CommentId before inserting the instance,
     * because that column is NOT NULL and is bound without a null check.
     */
    public UserFilmComment() {
    }

    public UserFilmComment(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order 0 to 12 that UserFilmCommentDao.readEntity passes
     * cursor values in, so adding or moving a field means changing both places.
     */
    public UserFilmComment(Long id, String CommentId, String FilmId,
            String CommentTitle, String CommentContent, String CommentSource,
            Long CommentSubmitTime, String FilmName, String UserId,
            String UserNicKName, String UserPhoto, Integer UserSex,
            Long CreateTime) {
        this.id = id;
        this.CommentId = CommentId;
        this.FilmId = FilmId;
        this.CommentTitle = CommentTitle;
        this.CommentContent = CommentContent;
        this.CommentSource = CommentSource;
        this.CommentSubmitTime = CommentSubmitTime;
        this.FilmName = FilmName;
        this.UserId = UserId;
        this.UserNicKName = UserNicKName;
        this.UserPhoto = UserPhoto;
        this.UserSex = UserSex;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String CommentId) {
        this.CommentId = CommentId;
    }

    public String getFilmId() {
        return FilmId;
    }

    public void setFilmId(String FilmId) {
        this.FilmId = FilmId;
    }

    public String getCommentTitle() {
        return CommentTitle;
    }

    public void setCommentTitle(String CommentTitle) {
        this.CommentTitle = CommentTitle;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String CommentContent) {
        this.CommentContent = CommentContent;
    }

    public String getCommentSource() {
        return CommentSource;
    }

    public void setCommentSource(String CommentSource) {
        this.CommentSource = CommentSource;
    }

    public Long getCommentSubmitTime() {
        return CommentSubmitTime;
    }

    public void setCommentSubmitTime(Long CommentSubmitTime) {
        this.CommentSubmitTime = CommentSubmitTime;
    }

    public String getFilmName() {
        return FilmName;
    }

    public void setFilmName(String FilmName) {
        this.FilmName = FilmName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserNicKName() {
        return UserNicKName;
    }

    public void setUserNicKName(String UserNicKName) {
        this.UserNicKName = UserNicKName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    /**
     * May return null when the column held NULL; assigning the result to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getUserSex() {
        return UserSex;
    }

    public void setUserSex(Integer UserSex) {
        this.UserSex = UserSex;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
