/*
 * Holds one room record for a company as eight nullable fields with getters and setters and no
 * other logic.
 */
package com.mirero.app.wanhui.dao;

public class KtvRoom {

    private Long id;
    private String CompanyId;
    private String BizBucketName;
    /**
     * BeginTime and EndTime are independent nullable Longs; nothing here checks that BeginTime
     * comes before EndTime.
     */
    private Long BeginTime;
    private Long EndTime;
    /**
     * RoomInfoList is a single String, not a collection; any structure inside it is left to
     * callers to parse.
     */
    private String RoomInfoList;
    /**
     * BusinessDate is held as text while the other times are Longs, so comparing it with them
     * needs a conversion outside this class.
     */
    private String BusinessDate;
    private Long CreateTime;

    public KtvRoom() {
    }

    public KtvRoom(Long id) {
        this.id = id;
    }

    /**
     * Fields are assigned in parameter order; several adjacent String and Long parameters share a
     * type, so swapped arguments still compile.
     */
    public KtvRoom(Long id, String CompanyId, String BizBucketName, Long BeginTime, Long EndTime, String RoomInfoList, String BusinessDate, Long CreateTime) {
        this.id = id;
        this.CompanyId = CompanyId;
        this.BizBucketName = BizBucketName;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.RoomInfoList = RoomInfoList;
        this.BusinessDate = BusinessDate;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getBizBucketName() {
        return BizBucketName;
    }

    public void setBizBucketName(String BizBucketName) {
        this.BizBucketName = BizBucketName;
    }

    public Long getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(Long BeginTime) {
        this.BeginTime = BeginTime;
    }

    public Long getEndTime() {
        return EndTime;
    }

    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }

    public String getRoomInfoList() {
        return RoomInfoList;
    }

    public void setRoomInfoList(String RoomInfoList) {
        this.RoomInfoList = RoomInfoList;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public void setBusinessDate(String BusinessDate) {
        this.BusinessDate = BusinessDate;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
