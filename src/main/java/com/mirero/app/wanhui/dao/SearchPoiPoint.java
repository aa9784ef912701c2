/*
 * Holds one searchable point as a mutable bean of eight boxed fields. SearchPoiPointDao maps these
 * one to one onto table columns, in declaration order, and fills them from query rows through the
 * full constructor or the setters.
 */
package com.mirero.app.wanhui.dao;

public class SearchPoiPoint {

    /**
     * Stays null on a new point until SearchPoiPointDao writes back the row id assigned on insert.
     */
    private Long id;
    private Integer PoiType;
    private String PoiName;
    private String PoiId;
    private Double XPos;
    private Double YPos;
    private Integer Floor;
    private Long CreateTime;

    public SearchPoiPoint() {
    }

    public SearchPoiPoint(Long id) {
        this.id = id;
    }

    /**
     * Argument order has to match SearchPoiPointDao.readEntity, which passes columns 0 to 7 in
     * exactly this order.
     */
    public SearchPoiPoint(Long id, Integer PoiType, String PoiName, String PoiId, Double XPos, Double YPos, Integer Floor, Long CreateTime) {
        this.id = id;
        this.PoiType = PoiType;
        this.PoiName = PoiName;
        this.PoiId = PoiId;
        this.XPos = XPos;
        this.YPos = YPos;
        this.Floor = Floor;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPoiType() {
        return PoiType;
    }

    public void setPoiType(Integer PoiType) {
        this.PoiType = PoiType;
    }

    public String getPoiName() {
        return PoiName;
    }

    public void setPoiName(String PoiName) {
        this.PoiName = PoiName;
    }

    public String getPoiId() {
        return PoiId;
    }

    public void setPoiId(String PoiId) {
        this.PoiId = PoiId;
    }

    public Double getXPos() {
        return XPos;
    }

    public void setXPos(Double XPos) {
        this.XPos = XPos;
    }

    public Double getYPos() {
        return YPos;
    }

    public void setYPos(Double YPos) {
        this.YPos = YPos;
    }

    public Integer getFloor() {
        return Floor;
    }

    public void setFloor(Integer Floor) {
        this.Floor = Floor;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
