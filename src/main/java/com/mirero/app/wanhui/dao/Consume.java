/*
 * Holds one consumption record whose thirteen fields mirror the CONSUME table columns that
 * ConsumeDao creates, binds and reads. ConsumeDao builds instances through the full constructor
 * when it reads rows. It refills an existing instance through the setters, and after an insert it
 * writes the generated row id back with setId.
 */
package com.mirero.app.wanhui.dao;

public class Consume {

    /**
     * Null until the row is inserted. ConsumeDao then stores the SQLite row id here and uses it as
     * the entity key.
     */
    private Long id;
    /**
     * Stored in a NOT NULL column and bound by ConsumeDao without a null check, so it must be set
     * before the entity is inserted or updated.
     */
    private String ConsumeId;
    private String StoreName;
    private String PlazaName;
    /**
     * Price, DiscountPrice, GetPoint and UserPoint are Integer here. ConsumeDao binds them with
     * bindLong and reads them back with getInt.
     */
    private Integer Price;
    private Integer DiscountPrice;
    private Long ServerCreateTime;
    private Integer GetPoint;
    private Integer UserPoint;
    private String BuyList;
    private String UseCouponList;
    private String GetCouponList;
    private Long CreateTime;

    public Consume() {
    }

    public Consume(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order 0 to 12 that ConsumeDao.readEntity passes in.
     * Adding or moving a field therefore means changing both places together.
     */
    public Consume(Long id, String ConsumeId, String StoreName, String PlazaName, Integer Price, Integer DiscountPrice, Long ServerCreateTime, Integer GetPoint, Integer UserPoint, String BuyList, String UseCouponList, String GetCouponList, Long CreateTime) {
        this.id = id;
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
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
