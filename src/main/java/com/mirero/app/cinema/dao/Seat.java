/*
 * Represents one seat as a mutable record: cinema and section ids, column and row names and
 * indexes, availability and damage flags, type, status and a creation time. When SeatDao reads a
 * row it fills a new Seat through the full constructor, and it uses the setters to refresh an
 * existing one. SeatDao reads the getters when it binds an insert or update. The id stays null
 * until SeatDao.updateKeyAfterInsert copies the new row id into it.
 */
package com.mirero.app.cinema.dao;

public class Seat {

    /**
     * Primary key mapped to the _id column; leaving it null on a new Seat lets the table assign
     * one on insert.
     */
    private Long id;
    private String CinemaId;
    private String SectionId;
    private String SeatColumnName;
    private String SeatRowName;
    /**
     * Names and indexes are stored independently, and nothing here keeps SeatColumnName in step
     * with SeatColumnIndex or SeatRowName with SeatRowIndex.
     */
    private Integer SeatColumnIndex;
    private Integer SeatRowIndex;
    /**
     * The two flags are separate nullable Booleans, and nothing here stops a seat from being both
     * available and damaged; SeatDao writes each one as 1, 0 or NULL.
     */
    private Boolean IsSeatAvailable;
    private Boolean IsSeatDamaged;
    private String SeatType;
    private String SeatStatus;
    private Long CreateTime;

    public Seat() {
    }

    public Seat(Long id) {
        this.id = id;
    }

    /**
     * Argument order must match the column order SeatDao.readEntity passes; several neighbours
     * share a type, so swapping two of them would still compile.
     */
    public Seat(Long id, String CinemaId, String SectionId, String SeatColumnName, String SeatRowName, Integer SeatColumnIndex, Integer SeatRowIndex, Boolean IsSeatAvailable, Boolean IsSeatDamaged, String SeatType, String SeatStatus, Long CreateTime) {
        this.id = id;
        this.CinemaId = CinemaId;
        this.SectionId = SectionId;
        this.SeatColumnName = SeatColumnName;
        this.SeatRowName = SeatRowName;
        this.SeatColumnIndex = SeatColumnIndex;
        this.SeatRowIndex = SeatRowIndex;
        this.IsSeatAvailable = IsSeatAvailable;
        this.IsSeatDamaged = IsSeatDamaged;
        this.SeatType = SeatType;
        this.SeatStatus = SeatStatus;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String SectionId) {
        this.SectionId = SectionId;
    }

    public String getSeatColumnName() {
        return SeatColumnName;
    }

    public void setSeatColumnName(String SeatColumnName) {
        this.SeatColumnName = SeatColumnName;
    }

    public String getSeatRowName() {
        return SeatRowName;
    }

    public void setSeatRowName(String SeatRowName) {
        this.SeatRowName = SeatRowName;
    }

    public Integer getSeatColumnIndex() {
        return SeatColumnIndex;
    }

    public void setSeatColumnIndex(Integer SeatColumnIndex) {
        this.SeatColumnIndex = SeatColumnIndex;
    }

    public Integer getSeatRowIndex() {
        return SeatRowIndex;
    }

    public void setSeatRowIndex(Integer SeatRowIndex) {
        this.SeatRowIndex = SeatRowIndex;
    }

    public Boolean getIsSeatAvailable() {
        return IsSeatAvailable;
    }

    public void setIsSeatAvailable(Boolean IsSeatAvailable) {
        this.IsSeatAvailable = IsSeatAvailable;
    }

    public Boolean getIsSeatDamaged() {
        return IsSeatDamaged;
    }

    public void setIsSeatDamaged(Boolean IsSeatDamaged) {
        this.IsSeatDamaged = IsSeatDamaged;
    }

    public String getSeatType() {
        return SeatType;
    }

    public void setSeatType(String SeatType) {
        this.SeatType = SeatType;
    }

    public String getSeatStatus() {
        return SeatStatus;
    }

    public void setSeatStatus(String SeatStatus) {
        this.SeatStatus = SeatStatus;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
