/*
 * Holds one ticket record as a mutable bean. It stores an id and a TicketId, a SectionId, a
 * SeatList string, ticket and product prices with TicketDisPrice, ProductDisPrice and a
 * TotalPrice, a ProductFlag, a type, a SoldSystem and an OrderSrc, and a film name, start time and
 * creation time. Values go in through the constructors or setters and come back out of the getters
 * unchanged, with no field derived from or checked against another.
 */
package com.mirero.app.cinema.dao;

/**
 * equals and hashCode are not overridden, so two objects with the same TicketId count as distinct
 * in collections.
 */
public class TicketDetail {

    private Long id;
    private String TicketId;
    private String SectionId;
    /**
     * SeatList is one String that nothing here splits or parses, so its format is whatever the
     * writer puts in.
     */
    private String SeatList;
    /**
     * TotalPrice is stored as given and is not computed from TicketPrice, TicketDisPrice,
     * ProductPrice or ProductDisPrice. A caller who changes one of those must update TotalPrice
     * separately.
     */
    private Integer TotalPrice;
    private Integer TicketPrice;
    private Integer TicketDisPrice;
    private Integer ProductPrice;
    private Integer ProductDisPrice;
    /**
     * Any Integer, or null, is accepted, and no meaning is enforced here.
     */
    private Integer ProductFlag;
    private String TicketType;
    private String SoldSystem;
    private Long CreateTime;
    private String OrderSrc;
    /**
     * FilmName and StartTime are held on the ticket itself, apart from any Show object, so later
     * changes to a Show do not reach them.
     */
    private String FilmName;
    private Long StartTime;

    public TicketDetail() {
    }

    /**
     * Sets only the id; the other fields stay null.
     */
    public TicketDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order; runs of the same type, such as the five Integer
     * prices and the flag, would still compile if swapped.
     */
    public TicketDetail(Long id, String TicketId, String SectionId, String SeatList, Integer TotalPrice, Integer TicketPrice, Integer TicketDisPrice, Integer ProductPrice, Integer ProductDisPrice, Integer ProductFlag, String TicketType, String SoldSystem, Long CreateTime, String OrderSrc, String FilmName, Long StartTime) {
        this.id = id;
        this.TicketId = TicketId;
        this.SectionId = SectionId;
        this.SeatList = SeatList;
        this.TotalPrice = TotalPrice;
        this.TicketPrice = TicketPrice;
        this.TicketDisPrice = TicketDisPrice;
        this.ProductPrice = ProductPrice;
        this.ProductDisPrice = ProductDisPrice;
        this.ProductFlag = ProductFlag;
        this.TicketType = TicketType;
        this.SoldSystem = SoldSystem;
        this.CreateTime = CreateTime;
        this.OrderSrc = OrderSrc;
        this.FilmName = FilmName;
        this.StartTime = StartTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTicketId() {
        return TicketId;
    }

    public void setTicketId(String TicketId) {
        this.TicketId = TicketId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String SectionId) {
        this.SectionId = SectionId;
    }

    public String getSeatList() {
        return SeatList;
    }

    public void setSeatList(String SeatList) {
        this.SeatList = SeatList;
    }

    public Integer getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Integer TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public Integer getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(Integer TicketPrice) {
        this.TicketPrice = TicketPrice;
    }

    public Integer getTicketDisPrice() {
        return TicketDisPrice;
    }

    public void setTicketDisPrice(Integer TicketDisPrice) {
        this.TicketDisPrice = TicketDisPrice;
    }

    public Integer getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Integer ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public Integer getProductDisPrice() {
        return ProductDisPrice;
    }

    public void setProductDisPrice(Integer ProductDisPrice) {
        this.ProductDisPrice = ProductDisPrice;
    }

    public Integer getProductFlag() {
        return ProductFlag;
    }

    public void setProductFlag(Integer ProductFlag) {
        this.ProductFlag = ProductFlag;
    }

    public String getTicketType() {
        return TicketType;
    }

    public void setTicketType(String TicketType) {
        this.TicketType = TicketType;
    }

    public String getSoldSystem() {
        return SoldSystem;
    }

    public void setSoldSystem(String SoldSystem) {
        this.SoldSystem = SoldSystem;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getOrderSrc() {
        return OrderSrc;
    }

    public void setOrderSrc(String OrderSrc) {
        this.OrderSrc = OrderSrc;
    }

    public String getFilmName() {
        return FilmName;
    }

    public void setFilmName(String FilmName) {
        this.FilmName = FilmName;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

}
