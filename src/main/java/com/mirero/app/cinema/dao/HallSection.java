/*
 * Holds one row of the HALL_SECTION table as eight nullable fields. HallSectionDao builds it from
 * a cursor through the eight-argument constructor or fills it through the setters, and reads the
 * getters when binding an insert or update. Fields are stored and returned as given, with no
 * checks or conversion.
 */
package com.mirero.app.cinema.dao;

/**
 * Entity mapped to table "HALL_SECTION".
 */
public class HallSection {

    /**
     * When left null, HallSectionDao stores the row id that SQLite generates on insert here, and
     * getKey in the DAO returns this value as the entity's key.
     */
    private Long id;
    private String SectionId;
    private String CinemaId;
    private String HallId;
    private String HallName;
    private Integer HallMaxRowCount;
    private Integer HallMaxColumnCount;
    private Long CreateTime;

    public HallSection() {
    }

    public HallSection(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches column positions 0 to 7 in HallSectionDao, which passes cursor values
     * to this constructor in exactly that order.
     */
    public HallSection(Long id, String SectionId, String CinemaId, String HallId, String HallName, Integer HallMaxRowCount, Integer HallMaxColumnCount, Long CreateTime) {
        this.id = id;
        this.SectionId = SectionId;
        this.CinemaId = CinemaId;
        this.HallId = HallId;
        this.HallName = HallName;
        this.HallMaxRowCount = HallMaxRowCount;
        this.HallMaxColumnCount = HallMaxColumnCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String SectionId) {
        this.SectionId = SectionId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getHallId() {
        return HallId;
    }

    public void setHallId(String HallId) {
        this.HallId = HallId;
    }

    public String getHallName() {
        return HallName;
    }

    public void setHallName(String HallName) {
        this.HallName = HallName;
    }

    public Integer getHallMaxRowCount() {
        return HallMaxRowCount;
    }

    public void setHallMaxRowCount(Integer HallMaxRowCount) {
        this.HallMaxRowCount = HallMaxRowCount;
    }

    public Integer getHallMaxColumnCount() {
        return HallMaxColumnCount;
    }

    public void setHallMaxColumnCount(Integer HallMaxColumnCount) {
        this.HallMaxColumnCount = HallMaxColumnCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
