/*
 * Holds one film record as 26 nullable values: a Long id, thirteen Strings, eight Integers, three
 * Booleans and a Long CreateTime. Values go in through the full constructor or the setters and
 * come back unchanged through the getters. Nothing here validates them, supplies defaults or
 * derives one field from another, so any getter may return null.
 */
package com.mirero.app.cinema.dao;

/**
 * Declares no equals or hashCode, so two instances with identical fields still count as different
 * keys in a HashMap or HashSet.
 */
public class HotFilm {

    /**
     * Every field uses a boxed type, so a missing value is null rather than 0 or false; unboxing a
     * null getter result into a primitive throws a NullPointerException.
     */
    private Long id;
    private String FilmId;
    private String Name;
    private String EngName;
    /**
     * ShowDate is kept as a plain String, so no date parsing or format check happens here.
     */
    private String ShowDate;
    private String Summary;
    private String Description;
    private String MainPoster;
    private String ProduceCrop;
    private String Starring;
    private String Director;
    private String Type;
    private String Area;
    private String Language;
    /**
     * Duration and the other Integer fields take any value without range checks, including zero
     * and negatives.
     */
    private Integer Duration;
    private Integer Status;
    /**
     * Boolean flags are read through get-prefixed accessors such as getIsNew, named the same way
     * as the other getters.
     */
    private Boolean IsNew;
    private Integer Dimen;
    private Boolean IsPresale;
    private Integer LikeCount;
    private Integer ShowCountLeft;
    private Integer VoteCount;
    private Integer ShareCount;
    private Integer CommentCount;
    private Boolean IsVoted;
    /**
     * CreateTime holds whatever Long the caller sets; nothing in this class fills it in
     * automatically.
     */
    private Long CreateTime;

    /**
     * Leaves every field null.
     */
    public HotFilm() {
    }

    /**
     * Sets only id; the other 25 fields stay null.
     */
    public HotFilm(Long id) {
        this.id = id;
    }

    /**
     * Arguments fill fields strictly by position, in declaration order; thirteen are Strings and
     * eight are Integers, so two arguments passed in swapped order still compile and end up in
     * each other's fields.
     */
    public HotFilm(Long id, String FilmId, String Name, String EngName, String ShowDate, String Summary, String Description, String MainPoster, String ProduceCrop, String Starring, String Director, String Type, String Area, String Language, Integer Duration, Integer Status, Boolean IsNew, Integer Dimen, Boolean IsPresale, Integer LikeCount, Integer ShowCountLeft, Integer VoteCount, Integer ShareCount, Integer CommentCount, Boolean IsVoted, Long CreateTime) {
        this.id = id;
        this.FilmId = FilmId;
        this.Name = Name;
        this.EngName = EngName;
        this.ShowDate = ShowDate;
        this.Summary = Summary;
        this.Description = Description;
        this.MainPoster = MainPoster;
        this.ProduceCrop = ProduceCrop;
        this.Starring = Starring;
        this.Director = Director;
        this.Type = Type;
        this.Area = Area;
        this.Language = Language;
        this.Duration = Duration;
        this.Status = Status;
        this.IsNew = IsNew;
        this.Dimen = Dimen;
        this.IsPresale = IsPresale;
        this.LikeCount = LikeCount;
        this.ShowCountLeft = ShowCountLeft;
        this.VoteCount = VoteCount;
        this.ShareCount = ShareCount;
        this.CommentCount = CommentCount;
        this.IsVoted = IsVoted;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilmId() {
        return FilmId;
    }

    public void setFilmId(String FilmId) {
        this.FilmId = FilmId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEngName() {
        return EngName;
    }

    public void setEngName(String EngName) {
        this.EngName = EngName;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String ShowDate) {
        this.ShowDate = ShowDate;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getMainPoster() {
        return MainPoster;
    }

    public void setMainPoster(String MainPoster) {
        this.MainPoster = MainPoster;
    }

    public String getProduceCrop() {
        return ProduceCrop;
    }

    public void setProduceCrop(String ProduceCrop) {
        this.ProduceCrop = ProduceCrop;
    }

    public String getStarring() {
        return Starring;
    }

    public void setStarring(String Starring) {
        this.Starring = Starring;
    }

    public String getDirector() {
        return Director;
    }

    public void setDirector(String Director) {
        this.Director = Director;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer Duration) {
        this.Duration = Duration;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    /**
     * Returns the Boolean wrapper, so testing the result directly in an if statement throws when
     * the flag was never set.
     */
    public Boolean getIsNew() {
        return IsNew;
    }

    public void setIsNew(Boolean IsNew) {
        this.IsNew = IsNew;
    }

    public Integer getDimen() {
        return Dimen;
    }

    public void setDimen(Integer Dimen) {
        this.Dimen = Dimen;
    }

    public Boolean getIsPresale() {
        return IsPresale;
    }

    public void setIsPresale(Boolean IsPresale) {
        this.IsPresale = IsPresale;
    }

    public Integer getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(Integer LikeCount) {
        this.LikeCount = LikeCount;
    }

    /**
     * ShowCountLeft changes only through this setter or the constructor; nothing in the class
     * decrements it.
     */
    public Integer getShowCountLeft() {
        return ShowCountLeft;
    }

    public void setShowCountLeft(Integer ShowCountLeft) {
        this.ShowCountLeft = ShowCountLeft;
    }

    public Integer getVoteCount() {
        return VoteCount;
    }

    public void setVoteCount(Integer VoteCount) {
        this.VoteCount = VoteCount;
    }

    public Integer getShareCount() {
        return ShareCount;
    }

    public void setShareCount(Integer ShareCount) {
        this.ShareCount = ShareCount;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    /**
     * IsVoted is stored as given and is not linked to VoteCount in any way.
     */
    public Boolean getIsVoted() {
        return IsVoted;
    }

    public void setIsVoted(Boolean IsVoted) {
        this.IsVoted = IsVoted;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
