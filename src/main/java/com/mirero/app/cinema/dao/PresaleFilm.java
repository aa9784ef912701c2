/*
 * Holds one record's id, image and link strings, a hit count and a creation time as nullable boxed
 * fields, with a plain getter and setter for each and no logic of its own.
 */
package com.mirero.app.cinema.dao;

public class PresaleFilm {

    private Long id;

    private String PresaleId;

    private String PresaleFilmImage;

    private String PresaleUrl;

    /**
     * Never incremented here; a caller must read, add and set it back, and it stays null until it
     * is first set.
     */
    private Integer HitCount;

    private Long CreateTime;

    public PresaleFilm() {
    }

    public PresaleFilm(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows the field order; three adjacent String parameters mean swapped
     * arguments still compile and are stored in the wrong fields.
     */
    public PresaleFilm(Long id, String PresaleId, String PresaleFilmImage, String PresaleUrl, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.PresaleId = PresaleId;
        this.PresaleFilmImage = PresaleFilmImage;
        this.PresaleUrl = PresaleUrl;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPresaleId() {
        return PresaleId;
    }

    public void setPresaleId(String PresaleId) {
        this.PresaleId = PresaleId;
    }

    public String getPresaleFilmImage() {
        return PresaleFilmImage;
    }

    public void setPresaleFilmImage(String PresaleFilmImage) {
        this.PresaleFilmImage = PresaleFilmImage;
    }

    public String getPresaleUrl() {
        return PresaleUrl;
    }

    public void setPresaleUrl(String PresaleUrl) {
        this.PresaleUrl = PresaleUrl;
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
