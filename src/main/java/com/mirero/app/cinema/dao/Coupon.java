/*
 * Holds one coupon's data: a Long id, String coupon id, code, sub-type and sub-type id, Integer
 * type, value, cost and state, Long begin, end, send and create dates, String city, cinema and
 * merchant references, a merchant name, a supported-films string and a Long creation time. Every
 * field is a wrapper type or String, so any of them can be null. There are three constructors:
 * empty, id-only and full with all 19 fields. The accessors store and return values unchanged,
 * without validation.
 */
package com.mirero.app.cinema.dao;

public class Coupon {

    private Long id;
    private String CouponId;
    private String CouponCode;
    /**
     * CouponType is an Integer but SubType is a String; their values are not related or checked
     * here.
     */
    private Integer CouponType;
    private String SubType;
    private String SubTypeId;
    /**
     * Value and Cost are nullable Integers with no unit given here. Arithmetic on them, such as
     * getValue() - getCost(), throws NullPointerException if either is unset.
     */
    private Integer Value;
    private Integer Cost;
    /**
     * The setters accept any values, so nothing here keeps BeginDate at or before EndDate; code
     * that relies on that order must check it.
     */
    private Long BeginDate;
    private Long EndDate;
    private Long SendDate;
    /**
     * CreateDate and CreateTime are separate Long fields; setting one never changes the other.
     */
    private Long CreateDate;
    private Integer State;
    private String CityId;
    private String CinemaId;
    private String MerchantId;
    private String MerchantName;
    /**
     * SupportFilms is a single String; any list of films it holds is packed by the caller in a
     * format this class does not define.
     */
    private String SupportFilms;
    private Long CreateTime;

    public Coupon() {
    }

    public Coupon(Long id) {
        this.id = id;
    }

    /**
     * The 19 parameters follow field order, and several Long and String runs sit next to each
     * other. Swapping, for example, BeginDate and EndDate still compiles, so positional callers
     * must keep this order.
     */
    public Coupon(Long id, String CouponId, String CouponCode, Integer CouponType, String SubType, String SubTypeId, Integer Value, Integer Cost, Long BeginDate, Long EndDate, Long SendDate, Long CreateDate, Integer State, String CityId, String CinemaId, String MerchantId, String MerchantName, String SupportFilms, Long CreateTime) {
        this.id = id;
        this.CouponId = CouponId;
        this.CouponCode = CouponCode;
        this.CouponType = CouponType;
        this.SubType = SubType;
        this.SubTypeId = SubTypeId;
        this.Value = Value;
        this.Cost = Cost;
        this.BeginDate = BeginDate;
        this.EndDate = EndDate;
        this.SendDate = SendDate;
        this.CreateDate = CreateDate;
        this.State = State;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
        this.MerchantId = MerchantId;
        this.MerchantName = MerchantName;
        this.SupportFilms = SupportFilms;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String CouponId) {
        this.CouponId = CouponId;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String CouponCode) {
        this.CouponCode = CouponCode;
    }

    public Integer getCouponType() {
        return CouponType;
    }

    public void setCouponType(Integer CouponType) {
        this.CouponType = CouponType;
    }

    public String getSubType() {
        return SubType;
    }

    public void setSubType(String SubType) {
        this.SubType = SubType;
    }

    public String getSubTypeId() {
        return SubTypeId;
    }

    public void setSubTypeId(String SubTypeId) {
        this.SubTypeId = SubTypeId;
    }

    public Integer getValue() {
        return Value;
    }

    public void setValue(Integer Value) {
        this.Value = Value;
    }

    public Integer getCost() {
        return Cost;
    }

    public void setCost(Integer Cost) {
        this.Cost = Cost;
    }

    public Long getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(Long BeginDate) {
        this.BeginDate = BeginDate;
    }

    public Long getEndDate() {
        return EndDate;
    }

    public void setEndDate(Long EndDate) {
        this.EndDate = EndDate;
    }

    public Long getSendDate() {
        return SendDate;
    }

    public void setSendDate(Long SendDate) {
        this.SendDate = SendDate;
    }

    public Long getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Long CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer State) {
        this.State = State;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String MerchantId) {
        this.MerchantId = MerchantId;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String MerchantName) {
        this.MerchantName = MerchantName;
    }

    public String getSupportFilms() {
        return SupportFilms;
    }

    public void setSupportFilms(String SupportFilms) {
        this.SupportFilms = SupportFilms;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
