/*
 * Plain data holder for a film reminder: the same 19 descriptive film fields as FilmDetail, in the
 * same order and with the same types, followed by a reminder message and a creation time. It has a
 * no-argument constructor, an id-only constructor and a constructor taking all 21 fields in
 * declaration order. Getters and setters copy values with no checks, and all fields are boxed, so
 * any of them may be null. It has no base type shared with FilmDetail, so moving data between the
 * two means copying each field through its getter and setter.
 */
package com.mirero.app.cinema.dao;

public class FilmRemind {

    /**
     * Null after the no-argument constructor; the id-only constructor sets just this field.
     */
    private Long id;
    private String FilmId;
    private String Name;
    private String EngName;
    /**
     * Kept as text; no date parsing or format check happens in this class.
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
     * Duration, Status and Dimen are boxed Integers with no range enforced.
     */
    private Integer Duration;
    private Integer Status;
    /**
     * The Boolean flags may be null, so they need a null check before being unboxed into a
     * condition.
     */
    private Boolean IsNew;
    private Integer Dimen;
    private Boolean IsPresale;
    /**
     * This field and CreateTime are the only ones FilmDetail's first 19 fields do not cover.
     */
    private String FilmRemindMessage;
    private Long CreateTime;

    public FilmRemind() {
    }

    public FilmRemind(Long id) {
        this.id = id;
    }

    /**
     * Arguments 2 to 19 follow the same order as FilmDetail's constructor, and the last two are
     * the message and CreateTime; adjacent String parameters can be swapped without a compile
     * error.
     */
    public FilmRemind(Long id, String FilmId, String Name, String EngName, String ShowDate, String Summary, String Description, String MainPoster, String ProduceCrop, String Starring, String Director, String Type, String Area, String Language, Integer Duration, Integer Status, Boolean IsNew, Integer Dimen, Boolean IsPresale, String FilmRemindMessage, Long CreateTime) {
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
        this.FilmRemindMessage = FilmRemindMessage;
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

    public String getFilmRemindMessage() {
        return FilmRemindMessage;
    }

    /**
     * Stores the message as given, null or empty included, with no trimming or length limit.
     */
    public void setFilmRemindMessage(String FilmRemindMessage) {
        this.FilmRemindMessage = FilmRemindMessage;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * Accepts any Long or null; this class does not set or check it.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
