/*
 * Holds one show as a mutable record of 25 nullable fields, including film, hall and cinema
 * identifiers, start and end times, a duration, a language and sequence number, several Integer
 * prices, seat and hall counts and a creation time. Each field has one getter and one setter that
 * store and return the value unchanged. The class computes nothing, so no field is ever checked
 * against another.
 */
package com.mirero.app.cinema.dao;

/**
 * equals and hashCode are not overridden, so two Show objects with the same ShowId are still
 * different keys in sets and maps.
 */
public class Show {

    /**
     * Numeric key, kept apart from the String ShowId; a new Show has it null.
     */
    private Long id;
    private String ShowId;
    private String FilmId;
    private String FilmName;
    /**
     * StartTime, ShowDuration and EndTime are stored separately; nothing here derives EndTime from
     * the other two or checks that it comes after StartTime.
     */
    private Long StartTime;
    private Long ShowDuration;
    private String ShowLanguage;
    private Long ShowSeqNumber;
    private String ShowCarrier;
    private String ShowDimen;
    /**
     * AvailableSeatCount is not tied to HallCapacity, so a setter can make it the larger of the
     * two.
     */
    private Integer AvailableSeatCount;
    private Integer AvailableChannel;
    /**
     * ShowPrice, ShowOnlinePrice, MemberPrice, DiscountPrice and ServicePrice are independent
     * values with no arithmetic between them here, so any combined figure is the caller's job.
     * Each is boxed and may be null, and unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer ShowPrice;
    private Integer ShowOnlinePrice;
    private Integer MemberPrice;
    private Integer DiscountPrice;
    private String HallId;
    private String CinemaId;
    private String HallName;
    private Integer HallType;
    private Integer HallCapacity;
    private Long EndTime;
    private String AppShortName;
    private Integer ServicePrice;
    private Long CreateTime;

    public Show() {
    }

    /**
     * Sets only the id; the other 24 fields stay null.
     */
    public Show(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order. Runs of neighbours share a type, such as ShowId,
     * FilmId and FilmName or ShowPrice through DiscountPrice, so swapped arguments compile without
     * warning.
     */
    public Show(Long id, String ShowId, String FilmId, String FilmName, Long StartTime, Long ShowDuration, String ShowLanguage, Long ShowSeqNumber, String ShowCarrier, String ShowDimen, Integer AvailableSeatCount, Integer AvailableChannel, Integer ShowPrice, Integer ShowOnlinePrice, Integer MemberPrice, Integer DiscountPrice, String HallId, String CinemaId, String HallName, Integer HallType, Integer HallCapacity, Long EndTime, String AppShortName, Integer ServicePrice, Long CreateTime) {
        this.id = id;
        this.ShowId = ShowId;
        this.FilmId = FilmId;
        this.FilmName = FilmName;
        this.StartTime = StartTime;
        this.ShowDuration = ShowDuration;
        this.ShowLanguage = ShowLanguage;
        this.ShowSeqNumber = ShowSeqNumber;
        this.ShowCarrier = ShowCarrier;
        this.ShowDimen = ShowDimen;
        this.AvailableSeatCount = AvailableSeatCount;
        this.AvailableChannel = AvailableChannel;
        this.ShowPrice = ShowPrice;
        this.ShowOnlinePrice = ShowOnlinePrice;
        this.MemberPrice = MemberPrice;
        this.DiscountPrice = DiscountPrice;
        this.HallId = HallId;
        this.CinemaId = CinemaId;
        this.HallName = HallName;
        this.HallType = HallType;
        this.HallCapacity = HallCapacity;
        this.EndTime = EndTime;
        this.AppShortName = AppShortName;
        this.ServicePrice = ServicePrice;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShowId() {
        return ShowId;
    }

    public void setShowId(String ShowId) {
        this.ShowId = ShowId;
    }

    public String getFilmId() {
        return FilmId;
    }

    public void setFilmId(String FilmId) {
        this.FilmId = FilmId;
    }

    public String getFilmName() {
        return FilmName;
    }

    public void setFilmName(String FilmName) {
        this.FilmName = FilmName;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    public Long getShowDuration() {
        return ShowDuration;
    }

    public void setShowDuration(Long ShowDuration) {
        this.ShowDuration = ShowDuration;
    }

    public String getShowLanguage() {
        return ShowLanguage;
    }

    public void setShowLanguage(String ShowLanguage) {
        this.ShowLanguage = ShowLanguage;
    }

    public Long getShowSeqNumber() {
        return ShowSeqNumber;
    }

    public void setShowSeqNumber(Long ShowSeqNumber) {
        this.ShowSeqNumber = ShowSeqNumber;
    }

    public String getShowCarrier() {
        return ShowCarrier;
    }

    public void setShowCarrier(String ShowCarrier) {
        this.ShowCarrier = ShowCarrier;
    }

    public String getShowDimen() {
        return ShowDimen;
    }

    public void setShowDimen(String ShowDimen) {
        this.ShowDimen = ShowDimen;
    }

    public Integer getAvailableSeatCount() {
        return AvailableSeatCount;
    }

    public void setAvailableSeatCount(Integer AvailableSeatCount) {
        this.AvailableSeatCount = AvailableSeatCount;
    }

    public Integer getAvailableChannel() {
        return AvailableChannel;
    }

    public void setAvailableChannel(Integer AvailableChannel) {
        this.AvailableChannel = AvailableChannel;
    }

    public Integer getShowPrice() {
        return ShowPrice;
    }

    public void setShowPrice(Integer ShowPrice) {
        this.ShowPrice = ShowPrice;
    }

    public Integer getShowOnlinePrice() {
        return ShowOnlinePrice;
    }

    public void setShowOnlinePrice(Integer ShowOnlinePrice) {
        this.ShowOnlinePrice = ShowOnlinePrice;
    }

    public Integer getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(Integer MemberPrice) {
        this.MemberPrice = MemberPrice;
    }

    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getHallId() {
        return HallId;
    }

    public void setHallId(String HallId) {
        this.HallId = HallId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getHallName() {
        return HallName;
    }

    public void setHallName(String HallName) {
        this.HallName = HallName;
    }

    public Integer getHallType() {
        return HallType;
    }

    public void setHallType(Integer HallType) {
        this.HallType = HallType;
    }

    public Integer getHallCapacity() {
        return HallCapacity;
    }

    public void setHallCapacity(Integer HallCapacity) {
        this.HallCapacity = HallCapacity;
    }

    public Long getEndTime() {
        return EndTime;
    }

    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }

    public String getAppShortName() {
        return AppShortName;
    }

    public void setAppShortName(String AppShortName) {
        this.AppShortName = AppShortName;
    }

    public Integer getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(Integer ServicePrice) {
        this.ServicePrice = ServicePrice;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
