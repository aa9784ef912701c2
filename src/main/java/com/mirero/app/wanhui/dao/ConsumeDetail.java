/*
 * Holds one consumption record with extra display data: the thirteen fields of Consume, under the
 * same names and types, plus Summary, ShareSummary, ShareUrl, ConsumeRecommend and HitCount. That
 * makes eighteen fields in all. It is a mutable bean with three constructors and a plain getter
 * and setter for each field. Nothing in it validates values or converts to or from Consume.
 */
package com.mirero.app.wanhui.dao;

public class ConsumeDetail {

    /**
     * Like every field here it is boxed or a String, so null is a legal value for each.
     */
    private Long id;
    private String Summary;
    private String ShareSummary;
    private String ShareUrl;
    /**
     * ConsumeRecommend is a single String kept exactly as given; the class never parses it.
     */
    private String ConsumeRecommend;
    /**
     * The fields from ConsumeId to GetCouponList repeat those of Consume. Unlike in ConsumeDao,
     * nothing here requires ConsumeId to be non-null.
     */
    private String ConsumeId;
    private String StoreName;
    private String PlazaName;
    private Integer Price;
    private Integer DiscountPrice;
    private Long ServerCreateTime;
    private Integer GetPoint;
    private Integer UserPoint;
    private String BuyList;
    private String UseCouponList;
    private String GetCouponList;
    private Integer HitCount;
    private Long CreateTime;

    public ConsumeDetail() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public ConsumeDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameter order differs from Consume's constructor. The four extra text fields come right
     * after id, and HitCount sits just before CreateTime. Arguments copied positionally from a
     * Consume call would therefore land in the wrong fields.
     */
    public ConsumeDetail(Long id, String Summary, String ShareSummary, String ShareUrl, String ConsumeRecommend, String ConsumeId, String StoreName, String PlazaName, Integer Price, Integer DiscountPrice, Long ServerCreateTime, Integer GetPoint, Integer UserPoint, String BuyList, String UseCouponList, String GetCouponList, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.Summary = Summary;
        this.ShareSummary = ShareSummary;
        this.ShareUrl = ShareUrl;
        this.ConsumeRecommend = ConsumeRecommend;
        this.ConsumeId = ConsumeId;
        this.StoreName = StoreName;
        this.PlazaName = PlazaName;
        this.Price = Price;
        this.DiscountPrice = DiscountPrice;
        this.ServerCreateTime = ServerCreateTime;
        this.GetPoint = GetPoint;
        this.UserPoint = UserPoint;
        this.BuyList = BuyList;
        this.UseCouponList = UseCouponList;
        this.GetCouponList = GetCouponList;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getConsumeRecommend() {
        return ConsumeRecommend;
    }

    public void setConsumeRecommend(String ConsumeRecommend) {
        this.ConsumeRecommend = ConsumeRecommend;
    }

    public String getConsumeId() {
        return ConsumeId;
    }

    public void setConsumeId(String ConsumeId) {
        this.ConsumeId = ConsumeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getPlazaName() {
        return PlazaName;
    }

    public void setPlazaName(String PlazaName) {
        this.PlazaName = PlazaName;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public Long getServerCreateTime() {
        return ServerCreateTime;
    }

    public void setServerCreateTime(Long ServerCreateTime) {
        this.ServerCreateTime = ServerCreateTime;
    }

    public Integer getGetPoint() {
        return GetPoint;
    }

    public void setGetPoint(Integer GetPoint) {
        this.GetPoint = GetPoint;
    }

    public Integer getUserPoint() {
        return UserPoint;
    }

    public void setUserPoint(Integer UserPoint) {
        this.UserPoint = UserPoint;
    }

    public String getBuyList() {
        return BuyList;
    }

    public void setBuyList(String BuyList) {
        this.BuyList = BuyList;
    }

    public String getUseCouponList() {
        return UseCouponList;
    }

    public void setUseCouponList(String UseCouponList) {
        this.UseCouponList = UseCouponList;
    }

    public String getGetCouponList() {
        return GetCouponList;
    }

    public void setGetCouponList(String GetCouponList) {
        this.GetCouponList = GetCouponList;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    /**
     * Plain assignment with no bound or increment. A caller counting hits must read the value, add
     * to it and set it back.
     */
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
