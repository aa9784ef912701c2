/*
 * Holds one card-type record as a mutable bean whose seven nullable fields BuyCardTypeDao binds
 * and reads in declaration order, positions 0 through 6. The DAO fills id with the database row id
 * after an insert.
 */
package com.mirero.app.cinema.dao;

/**
 * Entity mapped to table BUY_CARD_TYPE.
 */
public class BuyCardType {

    /**
     * Null for a record not yet inserted; BuyCardTypeDao then leaves the key unbound so the
     * database assigns one.
     */
    private Long id;
    private String CityId;
    private String CinemaId;
    /**
     * The field and the constructor parameter share the class name; Java resolves the name as a
     * variable where a value is expected, so the constructor's assignment sets the field.
     */
    private Integer BuyCardType;
    private String BuyCardSubType;
    private String BuyCardSubTypeId;
    private Long CreateTime;

    public BuyCardType() {
    }

    public BuyCardType(Long id) {
        this.id = id;
    }

    /**
     * Argument order must match BuyCardTypeDao.readEntity, which passes columns 0 to 6
     * positionally.
     */
    public BuyCardType(Long id, String CityId, String CinemaId, Integer BuyCardType, String BuyCardSubType, String BuyCardSubTypeId, Long CreateTime) {
        this.id = id;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
        this.BuyCardType = BuyCardType;
        this.BuyCardSubType = BuyCardSubType;
        this.BuyCardSubTypeId = BuyCardSubTypeId;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getBuyCardType() {
        return BuyCardType;
    }

    public void setBuyCardType(Integer BuyCardType) {
        this.BuyCardType = BuyCardType;
    }

    public String getBuyCardSubType() {
        return BuyCardSubType;
    }

    public void setBuyCardSubType(String BuyCardSubType) {
        this.BuyCardSubType = BuyCardSubType;
    }

    public String getBuyCardSubTypeId() {
        return BuyCardSubTypeId;
    }

    public void setBuyCardSubTypeId(String BuyCardSubTypeId) {
        this.BuyCardSubTypeId = BuyCardSubTypeId;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
