/*
 * Holds a reduced set of HomeDetail's fields (id, PlazaId, FilmList, HitCount and CreateTime) with
 * the same types, as nullable values set through the constructors or setters. It has no mapping
 * code of its own. The five-argument constructor assigns by position, and because PlazaId and
 * FilmList are both Strings, swapping them compiles and stores each in the other's field.
 */
package com.mirero.app.wanhui.dao;

public class HomeLiteDetail {

    private Long id;
    private String PlazaId;
    private String FilmList;
    private Integer HitCount;
    private Long CreateTime;

    public HomeLiteDetail() {
    }

    public HomeLiteDetail(Long id) {
        this.id = id;
    }

    public HomeLiteDetail(Long id, String PlazaId, String FilmList, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.PlazaId = PlazaId;
        this.FilmList = FilmList;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlazaId() {
        return PlazaId;
    }

    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    public String getFilmList() {
        return FilmList;
    }

    public void setFilmList(String FilmList) {
        this.FilmList = FilmList;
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
