/*
 * Holds one record of five nullable values: a Long id, the Strings FilmId and SessionList, an
 * Integer HitCount and a Long CreateTime. Values come in through a constructor or the setters and
 * go out through the getters as given, with no checks or conversion.
 */
package com.mirero.app.cinema.dao;

public class FilmSession {

    private Long id;
    private String FilmId;
    private String SessionList;
    private Integer HitCount;
    private Long CreateTime;

    public FilmSession() {
    }

    public FilmSession(Long id) {
        this.id = id;
    }

    /**
     * Takes all five values by position; FilmId and SessionList are both Strings, so passing them
     * in swapped order still compiles.
     */
    public FilmSession(Long id, String FilmId, String SessionList, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.FilmId = FilmId;
        this.SessionList = SessionList;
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

    public String getSessionList() {
        return SessionList;
    }

    public void setSessionList(String SessionList) {
        this.SessionList = SessionList;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
