/*
 * Holds one card record tied to a city and a cinema, as a plain mutable bean of twenty-two private
 * fields. Each getter returns and each setter stores the value unchanged, with no validation,
 * copying or derived state, and every field is a nullable wrapper. Balance, discount and flag
 * values can therefore all be null, and callers must check before unboxing them.
 */
package com.mirero.app.cinema.dao;

public class Card {

    /**
     * Null after the no-argument constructor until assigned.
     */
    private Long id;
    private String CardId;
    private String CityId;
    private String CinemaId;
    private String CinemaName;
    private String CardNumber;
    private String Password;
    private Integer Type;
    /**
     * SubType and SubTypeId are plain Strings set independently; nothing here keeps them
     * consistent with each other or with Type.
     */
    private String SubType;
    private String SubTypeId;
    private String ValueType;
    /**
     * IssueDate is a Long but EfftDate is a String, so the two dates cannot be compared without
     * parsing EfftDate.
     */
    private Long IssueDate;
    private String EfftDate;
    /**
     * Status is free text held as a String, not a fixed set of values.
     */
    private String Status;
    /**
     * Balance and MinimunRecharge are Integer values with no unit or range enforced here, and no
     * method compares them.
     */
    private Integer Balance;
    private Integer MinimunRecharge;
    /**
     * Float rather than float, so an unset discount is null instead of 0.0.
     */
    private Float ProductDiscount;
    private Boolean IsSupportProduct;
    /**
     * SupportFilms is a single String, not a collection; any list format inside it is not parsed
     * here.
     */
    private String SupportFilms;
    /**
     * IsBind and IsDefault are Boolean wrappers; setting IsDefault on one Card changes no other
     * instance, and unboxing a null throws NullPointerException.
     */
    private Boolean IsBind;
    private Boolean IsDefault;
    private Long CreateTime;

    public Card() {
    }

    public Card(Long id) {
        this.id = id;
    }

    /**
     * The twenty-two arguments follow field declaration order with long runs of String parameters,
     * for example CityId, CinemaId, CinemaName, CardNumber and Password, so swapped values compile
     * without error.
     */
    public Card(Long id, String CardId, String CityId, String CinemaId, String CinemaName, String CardNumber, String Password, Integer Type, String SubType, String SubTypeId, String ValueType, Long IssueDate, String EfftDate, String Status, Integer Balance, Integer MinimunRecharge, Float ProductDiscount, Boolean IsSupportProduct, String SupportFilms, Boolean IsBind, Boolean IsDefault, Long CreateTime) {
        this.id = id;
        this.CardId = CardId;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
        this.CinemaName = CinemaName;
        this.CardNumber = CardNumber;
        this.Password = Password;
        this.Type = Type;
        this.SubType = SubType;
        this.SubTypeId = SubTypeId;
        this.ValueType = ValueType;
        this.IssueDate = IssueDate;
        this.EfftDate = EfftDate;
        this.Status = Status;
        this.Balance = Balance;
        this.MinimunRecharge = MinimunRecharge;
        this.ProductDiscount = ProductDiscount;
        this.IsSupportProduct = IsSupportProduct;
        this.SupportFilms = SupportFilms;
        this.IsBind = IsBind;
        this.IsDefault = IsDefault;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String CardId) {
        this.CardId = CardId;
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

    public String getCinemaName() {
        return CinemaName;
    }

    public void setCinemaName(String CinemaName) {
        this.CinemaName = CinemaName;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String CardNumber) {
        this.CardNumber = CardNumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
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

    public String getValueType() {
        return ValueType;
    }

    public void setValueType(String ValueType) {
        this.ValueType = ValueType;
    }

    public Long getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(Long IssueDate) {
        this.IssueDate = IssueDate;
    }

    public String getEfftDate() {
        return EfftDate;
    }

    public void setEfftDate(String EfftDate) {
        this.EfftDate = EfftDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Integer getBalance() {
        return Balance;
    }

    public void setBalance(Integer Balance) {
        this.Balance = Balance;
    }

    public Integer getMinimunRecharge() {
        return MinimunRecharge;
    }

    public void setMinimunRecharge(Integer MinimunRecharge) {
        this.MinimunRecharge = MinimunRecharge;
    }

    public Float getProductDiscount() {
        return ProductDiscount;
    }

    public void setProductDiscount(Float ProductDiscount) {
        this.ProductDiscount = ProductDiscount;
    }

    public Boolean getIsSupportProduct() {
        return IsSupportProduct;
    }

    public void setIsSupportProduct(Boolean IsSupportProduct) {
        this.IsSupportProduct = IsSupportProduct;
    }

    public String getSupportFilms() {
        return SupportFilms;
    }

    public void setSupportFilms(String SupportFilms) {
        this.SupportFilms = SupportFilms;
    }

    public Boolean getIsBind() {
        return IsBind;
    }

    public void setIsBind(Boolean IsBind) {
        this.IsBind = IsBind;
    }

    /**
     * Returns the stored Boolean, possibly null; Boolean.TRUE.equals(card.getIsDefault()) tests it
     * without risking an unboxing exception.
     */
    public Boolean getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(Boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
