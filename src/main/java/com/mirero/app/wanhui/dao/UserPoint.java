/*
 * Holds one points entry: user and serial identifiers, a consume time and address, store and plaza
 * names, type and status codes, a point count and a creation time. Like the other holders, it only
 * stores and returns values, with no checks between fields.
 */
package com.mirero.app.wanhui.dao;

public class UserPoint {

    private Long id;
    private String UserId;
    private String SerialId;
    /**
     * ConsumeCreateTime and CreateTime are separate Long values; setting one never changes the
     * other.
     */
    private Long ConsumeCreateTime;
    private String ConsumeAddress;
    private String StoreName;
    private Integer ConsumeType;
    private Integer ConsumeStatus;
    /**
     * PointCount is an Integer with no sign or range check, so negative, zero or null counts are
     * all stored as given.
     */
    private Integer PointCount;
    private String PlazaName;
    private Long CreateTime;

    public UserPoint() {
    }

    public UserPoint(Long id) {
        this.id = id;
    }

    /**
     * ConsumeCreateTime is the fourth argument and CreateTime the last. Both are Long, so passing
     * them in swapped order compiles and stores each time in the other field.
     */
    public UserPoint(Long id, String UserId, String SerialId, Long ConsumeCreateTime, String ConsumeAddress, String StoreName, Integer ConsumeType, Integer ConsumeStatus, Integer PointCount, String PlazaName, Long CreateTime) {
        this.id = id;
        this.UserId = UserId;
        this.SerialId = SerialId;
        this.ConsumeCreateTime = ConsumeCreateTime;
        this.ConsumeAddress = ConsumeAddress;
        this.StoreName = StoreName;
        this.ConsumeType = ConsumeType;
        this.ConsumeStatus = ConsumeStatus;
        this.PointCount = PointCount;
        this.PlazaName = PlazaName;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    public String getUserId() {
        return this.UserId;
    }
    
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getSerialId() {
        return this.SerialId;
    }
    
    public void setSerialId(String SerialId) {
        this.SerialId = SerialId;
    }

    public Long getConsumeCreateTime() {
        return this.ConsumeCreateTime;
    }
    
    public void setConsumeCreateTime(Long ConsumeCreateTime) {
        this.ConsumeCreateTime = ConsumeCreateTime;
    }

    public String getConsumeAddress() {
        return this.ConsumeAddress;
    }
    
    public void setConsumeAddress(String ConsumeAddress) {
        this.ConsumeAddress = ConsumeAddress;
    }

    public String getStoreName() {
        return this.StoreName;
    }
    
    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public Integer getConsumeType() {
        return this.ConsumeType;
    }
    
    public void setConsumeType(Integer ConsumeType) {
        this.ConsumeType = ConsumeType;
    }

    public Integer getConsumeStatus() {
        return this.ConsumeStatus;
    }
    
    public void setConsumeStatus(Integer ConsumeStatus) {
        this.ConsumeStatus = ConsumeStatus;
    }

    /**
     * Returns null if no count was stored, so summing counts through int unboxing fails at the
     * first null entry.
     */
    public Integer getPointCount() {
        return this.PointCount;
    }
    
    public void setPointCount(Integer PointCount) {
        this.PointCount = PointCount;
    }

    public String getPlazaName() {
        return this.PlazaName;
    }
    
    public void setPlazaName(String PlazaName) {
        this.PlazaName = PlazaName;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }
    
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
    

}
