/*
 * Holds a summary for a list of consumption records as a mutable bean of nine nullable fields.
 * Each field has a plain getter and setter with no validation. The field Consume is a String
 * rather than a Consume object, and this class stores it as given without parsing it.
 */
package com.mirero.app.wanhui.dao;

public class ConsumeListSummary {

    private Long id;
    private String PlazaId;
    private String Summary;
    private String ShareSummary;
    private String ShareUrl;
    private String Consume;
    private String ConsumeRecommend;
    private Integer HitCount;
    private Long CreateTime;

    public ConsumeListSummary() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public ConsumeListSummary(Long id) {
        this.id = id;
    }

    /**
     * Assigns arguments in declaration order, id first and CreateTime last. Summary, ShareSummary
     * and ShareUrl share the String type, so swapping two of them compiles unnoticed.
     */
    public ConsumeListSummary(Long id, String PlazaId, String Summary, String ShareSummary, String ShareUrl, String Consume, String ConsumeRecommend, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.PlazaId = PlazaId;
        this.Summary = Summary;
        this.ShareSummary = ShareSummary;
        this.ShareUrl = ShareUrl;
        this.Consume = Consume;
        this.ConsumeRecommend = ConsumeRecommend;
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

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getShareSummary() {
        return ShareSummary;
    }

    public void setShareSummary(String ShareSummary) {
        this.ShareSummary = ShareSummary;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getConsume() {
        return Consume;
    }

    public void setConsume(String Consume) {
        this.Consume = Consume;
    }

    public String getConsumeRecommend() {
        return ConsumeRecommend;
    }

    public void setConsumeRecommend(String ConsumeRecommend) {
        this.ConsumeRecommend = ConsumeRecommend;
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
