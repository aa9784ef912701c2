/*
 * Plain data holder for one comment on a film, including its counts and the posting user's profile
 * fields. It has three constructors: one with no arguments, one taking only the id, and one taking
 * every field in declaration order. Each field has a getter and a setter that copy the value with
 * no checks. All fields are boxed types, so null can mark a value that is absent, as distinct from
 * zero or false.
 */
package com.mirero.app.cinema.dao;

public class FilmComment {

    /**
     * Stays null after the no-argument constructor; the id-only constructor sets only this field
     * and leaves the rest null.
     */
    private Long id;
    private String CommentId;
    private String FilmId;
    private String CommentTitle;
    private String CommentContent;
    private String CommentSource;
    private Long CommentSubmitTime;
    private String FilmName;
    /**
     * The three counts are boxed Integers, so a null count is possible and must be checked before
     * arithmetic or unboxing.
     */
    private Integer ShareCount;
    private Integer UpCount;
    private Integer DownCount;
    private Integer IsOperated;
    private String UserId;
    private String UserNicKName;
    private String UserPhoto;
    private Integer UserSex;
    private Long CreateTime;

    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public FilmComment() {
    }

    public FilmComment(Long id) {
        this.id = id;
    }

    /**
     * Many neighbouring parameters share the type String or Integer, so swapped arguments still
     * compile; callers must pass values in exactly this order, which matches the field
     * declarations.
     */
    public FilmComment(Long id, String CommentId, String FilmId, String CommentTitle, String CommentContent, String CommentSource, Long CommentSubmitTime, String FilmName, Integer ShareCount, Integer UpCount, Integer DownCount, Integer IsOperated, String UserId, String UserNicKName, String UserPhoto, Integer UserSex, Long CreateTime) {
        this.id = id;
        this.CommentId = CommentId;
        this.FilmId = FilmId;
        this.CommentTitle = CommentTitle;
        this.CommentContent = CommentContent;
        this.CommentSource = CommentSource;
        this.CommentSubmitTime = CommentSubmitTime;
        this.FilmName = FilmName;
        this.ShareCount = ShareCount;
        this.UpCount = UpCount;
        this.DownCount = DownCount;
        this.IsOperated = IsOperated;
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

    /**
     * Like every setter here, it stores the argument as given, null included, with no validation
     * or trimming.
     */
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

    public Integer getShareCount() {
        return ShareCount;
    }

    public void setShareCount(Integer ShareCount) {
        this.ShareCount = ShareCount;
    }

    public Integer getUpCount() {
        return UpCount;
    }

    public void setUpCount(Integer UpCount) {
        this.UpCount = UpCount;
    }

    public Integer getDownCount() {
        return DownCount;
    }

    public void setDownCount(Integer DownCount) {
        this.DownCount = DownCount;
    }

    /**
     * Returns the stored Integer as is; it may be null, and unboxing it to int would then throw
     * NullPointerException.
     */
    public Integer getIsOperated() {
        return IsOperated;
    }

    public void setIsOperated(Integer IsOperated) {
        this.IsOperated = IsOperated;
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
     * No range is enforced on this value; any Integer or null set earlier is returned unchanged.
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
