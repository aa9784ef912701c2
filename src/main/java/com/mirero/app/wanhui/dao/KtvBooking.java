/*
 * Holds one booking record as nullable boxed fields, set through the eleven-argument constructor
 * or the setters and returned unchanged by the getters, with no validation and no derived values.
 */
package com.mirero.app.wanhui.dao;

public class KtvBooking {

    private Long id;
    private String BookingId;
    private String KtvId;
    /**
     * BookingId and BookingNumber are separate strings; nothing here keeps them consistent with
     * each other or with KtvId.
     */
    private String BookingNumber;
    private String KtvName;
    /**
     * RoomTypeName and RoomType are stored independently, and nothing ties the name to the type
     * value.
     */
    private String RoomTypeName;
    private String RoomType;
    /**
     * BookingTime and CreateTime are separate Longs, and nothing relates one to the other.
     */
    private Long BookingTime;
    /**
     * BookingStatus is a plain Integer, so null or any int is accepted; this class defines no
     * allowed set of values.
     */
    private Integer BookingStatus;
    /**
     * RoomPrice is a whole-number Integer with no unit given in this class.
     */
    private Integer RoomPrice;
    private Long CreateTime;

    public KtvBooking() {
    }

    public KtvBooking(Long id) {
        this.id = id;
    }

    /**
     * Parameters are assigned by position, and the six from BookingId to RoomType are consecutive
     * Strings, so a swapped argument compiles and silently lands in the wrong field.
     */
    public KtvBooking(Long id, String BookingId, String KtvId, String BookingNumber, String KtvName, String RoomTypeName, String RoomType, Long BookingTime, Integer BookingStatus, Integer RoomPrice, Long CreateTime) {
        this.id = id;
        this.BookingId = BookingId;
        this.KtvId = KtvId;
        this.BookingNumber = BookingNumber;
        this.KtvName = KtvName;
        this.RoomTypeName = RoomTypeName;
        this.RoomType = RoomType;
        this.BookingTime = BookingTime;
        this.BookingStatus = BookingStatus;
        this.RoomPrice = RoomPrice;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String BookingId) {
        this.BookingId = BookingId;
    }

    public String getKtvId() {
        return KtvId;
    }

    public void setKtvId(String KtvId) {
        this.KtvId = KtvId;
    }

    public String getBookingNumber() {
        return BookingNumber;
    }

    public void setBookingNumber(String BookingNumber) {
        this.BookingNumber = BookingNumber;
    }

    public String getKtvName() {
        return KtvName;
    }

    public void setKtvName(String KtvName) {
        this.KtvName = KtvName;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String RoomTypeName) {
        this.RoomTypeName = RoomTypeName;
    }

    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String RoomType) {
        this.RoomType = RoomType;
    }

    public Long getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(Long BookingTime) {
        this.BookingTime = BookingTime;
    }

    public Integer getBookingStatus() {
        return BookingStatus;
    }

    public void setBookingStatus(Integer BookingStatus) {
        this.BookingStatus = BookingStatus;
    }

    public Integer getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(Integer RoomPrice) {
        this.RoomPrice = RoomPrice;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
