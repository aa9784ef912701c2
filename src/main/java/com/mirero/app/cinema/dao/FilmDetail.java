/*
 * Plain data holder for the full record of one film, with descriptive text, numeric codes, Boolean
 * flags, audience counts and several list-like values kept as single Strings. It has a no-argument
 * constructor, an id-only constructor and a constructor taking all 32 fields in declaration order.
 * Every getter and setter copies its value with no validation, so any format or range rule must be
 * enforced by callers. Its first 19 fields match FilmRemind in name, type and order, but the two
 * classes share no base type, so copying between them is done field by field.
 */
package com.mirero.app.cinema.dao;

public class FilmDetail {

    /**
     * Null until set; the id-only constructor sets only this field and leaves all others null.
     */
    private Long id;
    private String FilmId;
    private String Name;
    private String EngName;
    /**
     * Kept as text rather than a date type; this class neither parses nor checks its format.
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
     * Duration, Status and Dimen are boxed Integers with no range enforced here.
     */
    private Integer Duration;
    private Integer Status;
    /**
     * The Boolean flags may be null, and unboxing a null flag into a boolean condition throws
     * NullPointerException.
     */
    private Boolean IsNew;
    private Integer Dimen;
    private Boolean IsPresale;
    /**
     * Counts are boxed, so a null count stays distinct from zero and must be checked before
     * arithmetic.
     */
    private Integer LikeCount;
    private Integer VoteCount;
    private Integer FollowCount;
    private Integer ShareCount;
    private Integer CommentCount;
    private Boolean IsVoted;
    private Boolean IsFollowed;
    /**
     * The three list fields and FilmActivity each hold one String; splitting or decoding them is
     * left to callers.
     */
    private String PosterList;
    private String StillList;
    private String VideoList;
    private String FilmActivity;
    private Integer HitCount;
    private Long CreateTime;

    public FilmDetail() {
    }

    public FilmDetail(Long id) {
        this.id = id;
    }

    /**
     * With 32 positional parameters, many adjacent ones share a type (String, Integer or Boolean),
     * so an argument in the wrong slot still compiles; the order must match the field declarations
     * exactly.
     */
    public FilmDetail(Long id, String FilmId, String Name, String EngName, String ShowDate, String Summary, String Description, String MainPoster, String ProduceCrop, String Starring, String Director, String Type, String Area, String Language, Integer Duration, Integer Status, Boolean IsNew, Integer Dimen, Boolean IsPresale, Integer LikeCount, Integer VoteCount, Integer FollowCount, Integer ShareCount, Integer CommentCount, Boolean IsVoted, Boolean IsFollowed, String PosterList, String StillList, String VideoList, String FilmActivity, Integer HitCount, Long CreateTime) {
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
        this.VoteCount = VoteCount;
        this.FollowCount = FollowCount;
        this.ShareCount = ShareCount;
        this.CommentCount = CommentCount;
        this.IsVoted = IsVoted;
        this.IsFollowed = IsFollowed;
        this.PosterList = PosterList;
        this.StillList = StillList;
        this.VideoList = VideoList;
        this.FilmActivity = FilmActivity;
        this.HitCount = HitCount;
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
     * Returns the boxed Boolean unchanged, null included; Boolean.TRUE.equals(getIsNew()) treats
     * null as false without risking an unboxing exception.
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

    public Integer getVoteCount() {
        return VoteCount;
    }

    public void setVoteCount(Integer VoteCount) {
        this.VoteCount = VoteCount;
    }

    public Integer getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(Integer FollowCount) {
        this.FollowCount = FollowCount;
    }

    public Integer getShareCount() {
        return ShareCount;
    }

    /**
     * Stores the value unchanged; a negative or null count is not rejected.
     */
    public void setShareCount(Integer ShareCount) {
        this.ShareCount = ShareCount;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public Boolean getIsVoted() {
        return IsVoted;
    }

    public void setIsVoted(Boolean IsVoted) {
        this.IsVoted = IsVoted;
    }

    public Boolean getIsFollowed() {
        return IsFollowed;
    }

    public void setIsFollowed(Boolean IsFollowed) {
        this.IsFollowed = IsFollowed;
    }

    /**
     * Returns the raw String unchanged; there is no per-item access here.
     */
    public String getPosterList() {
        return PosterList;
    }

    public void setPosterList(String PosterList) {
        this.PosterList = PosterList;
    }

    public String getStillList() {
        return StillList;
    }

    public void setStillList(String StillList) {
        this.StillList = StillList;
    }

    public String getVideoList() {
        return VideoList;
    }

    public void setVideoList(String VideoList) {
        this.VideoList = VideoList;
    }

    public String getFilmActivity() {
        return FilmActivity;
    }

    public void setFilmActivity(String FilmActivity) {
        this.FilmActivity = FilmActivity;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    /**
     * CreateTime is a boxed Long, set only through the constructor or this setter; this class
     * never fills it in itself.
     */
    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
