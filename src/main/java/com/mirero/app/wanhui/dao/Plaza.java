package com.mirero.app.wanhui.dao;

/**
 * A plaza, one row of table PLAZA; FloorInfoList holds the boxed floor list (see PlazaUtil).
 */
public class Plaza {

    private Long id;
    private String PlazaId;
    private String Name;
    private String CityId;
    private Double Longitude;
    private Double Latitude;
    private Float XPos;
    private Float YPos;
    private Integer Floor;
    private Double Direction;
    private String BuildId;
    private String FloorInfoList;
    private Integer IsSupportAR;
    private Integer IsSupportParking;
    private Integer IsSupportConsumeList;
    private String PinYin;
    private String FirstLetter;
    private Integer Serious;
    private Long CreateTime;

    public Plaza() {
    }

    public Plaza(Long id) {
        this.id = id;
    }

    public Plaza(Long id, String PlazaId, String Name, String CityId, Double Longitude, Double Latitude, Float XPos, Float YPos, Integer Floor, Double Direction, String BuildId, String FloorInfoList, Integer IsSupportAR, Integer IsSupportParking, Integer IsSupportConsumeList, String PinYin, String FirstLetter, Integer Serious, Long CreateTime) {
        this.id = id;
        this.PlazaId = PlazaId;
        this.Name = Name;
        this.CityId = CityId;
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        this.XPos = XPos;
        this.YPos = YPos;
        this.Floor = Floor;
        this.Direction = Direction;
        this.BuildId = BuildId;
        this.FloorInfoList = FloorInfoList;
        this.IsSupportAR = IsSupportAR;
        this.IsSupportParking = IsSupportParking;
        this.IsSupportConsumeList = IsSupportConsumeList;
        this.PinYin = PinYin;
        this.FirstLetter = FirstLetter;
        this.Serious = Serious;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlazaId() {
        return PlazaId;
    }

    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    public Float getXPos() {
        return XPos;
    }

    public void setXPos(Float XPos) {
        this.XPos = XPos;
    }

    public Float getYPos() {
        return YPos;
    }

    public void setYPos(Float YPos) {
        this.YPos = YPos;
    }

    public Integer getFloor() {
        return Floor;
    }

    public void setFloor(Integer Floor) {
        this.Floor = Floor;
    }

    public Double getDirection() {
        return Direction;
    }

    public void setDirection(Double Direction) {
        this.Direction = Direction;
    }

    public String getBuildId() {
        return BuildId;
    }

    public void setBuildId(String BuildId) {
        this.BuildId = BuildId;
    }

    public String getFloorInfoList() {
        return FloorInfoList;
    }

    public void setFloorInfoList(String FloorInfoList) {
        this.FloorInfoList = FloorInfoList;
    }

    public Integer getIsSupportAR() {
        return IsSupportAR;
    }

    public void setIsSupportAR(Integer IsSupportAR) {
        this.IsSupportAR = IsSupportAR;
    }

    public Integer getIsSupportParking() {
        return IsSupportParking;
    }

    public void setIsSupportParking(Integer IsSupportParking) {
        this.IsSupportParking = IsSupportParking;
    }

    public Integer getIsSupportConsumeList() {
        return IsSupportConsumeList;
    }

    public void setIsSupportConsumeList(Integer IsSupportConsumeList) {
        this.IsSupportConsumeList = IsSupportConsumeList;
    }

    public String getPinYin() {
        return PinYin;
    }

    public void setPinYin(String PinYin) {
        this.PinYin = PinYin;
    }

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String FirstLetter) {
        this.FirstLetter = FirstLetter;
    }

    public Integer getSerious() {
        return Serious;
    }

    public void setSerious(Integer Serious) {
        this.Serious = Serious;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
