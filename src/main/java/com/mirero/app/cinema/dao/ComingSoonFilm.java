/*
 * Holds one upcoming film's data: a Long id, thirteen String fields for identifiers, texts,
 * poster, credits and classification, Integer duration, status and dimension, Boolean new, presale
 * and followed flags, Integer follow, share and comment counts, and a Long creation time. Every
 * field is a wrapper type or String, so null means "not set" and is kept distinct from zero or
 * false. The no-argument constructor leaves all fields null, the id-only constructor sets just id,
 * and the full constructor sets all 24. The getters and setters pass values through unchanged with
 * no validation or conversion.
 */
package com.mirero.app.cinema.dao;

public class ComingSoonFilm {

    private Long id;
    private String FilmId;
    private String Name;
    private String EngName;
    /**
     * ShowDate is a String while CreateTime is a Long, so comparing or sorting by show date needs
     * the caller to parse it; this class does not.
     */
    private String ShowDate;
    private String Summary;
    private String Description;
    private String MainPoster;
    private String ProduceCrop;
    /**
     * Starring and Director are single Strings, so several names would share one value whose
     * format is not defined here.
     */
    private String Starring;
    private String Director;
    private String Type;
    private String Area;
    private String Language;
    /**
     * Duration, Status and Dimen are plain Integers; this class gives no meaning, range or unit to
     * their values.
     */
    private Integer Duration;
    private Integer Status;
    private Boolean IsNew;
    private Integer Dimen;
    private Boolean IsPresale;
    /**
     * The counters are nullable Integers. Unboxing a null count, as in getFollowCount() + 1,
     * throws NullPointerException, so callers should check for null first.
     */
    private Integer FollowCount;
    private Integer ShareCount;
    private Integer CommentCount;
    /**
     * The same applies to the Boolean flags: writing if (film.getIsFollowed()) throws when the
     * flag was never set.
     */
    private Boolean IsFollowed;
    private Long CreateTime;

    public ComingSoonFilm() {
    }

    public ComingSoonFilm(Long id) {
        this.id = id;
    }

    /**
     * The 24 parameters follow field order, and FilmId through Language are thirteen consecutive
     * Strings. Swapping two of them, such as Name and EngName, still compiles, so positional
     * callers must keep this order.
     */
    public ComingSoonFilm(Long id, String FilmId, String Name, String EngName, String ShowDate, String Summary, String Description, String MainPoster, String ProduceCrop, String Starring, String Director, String Type, String Area, String Language, Integer Duration, Integer Status, Boolean IsNew, Integer Dimen, Boolean IsPresale, Integer FollowCount, Integer ShareCount, Integer CommentCount, Boolean IsFollowed, Long CreateTime) {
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
        this.FollowCount = FollowCount;
        this.ShareCount = ShareCount;
        this.CommentCount = CommentCount;
        this.IsFollowed = IsFollowed;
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

    public Integer getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(Integer FollowCount) {
        this.FollowCount = FollowCount;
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

    public Boolean getIsFollowed() {
        return IsFollowed;
    }

    public void setIsFollowed(Boolean IsFollowed) {
        this.IsFollowed = IsFollowed;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
