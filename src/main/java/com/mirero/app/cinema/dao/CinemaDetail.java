package com.mirero.app.cinema.dao;

/**
 * Detail of one cinema, one row of table CINEMA_DETAIL; CinemaActivity holds the activity array Base64-encoded.
 */
public class CinemaDetail {

    private Long id;
    private String CinemaId;
    private String CityId;
    private String CityName;
    private String CityFirstLetter;
    private String CinemaName;
    private String ShortName;
    private String CinemaCreateTime;
    private String Address;
    private String Logo;
    private Integer SaleStatus;
    private String TelePhone;
    private String Contact;
    private Integer SeatCount;
    private Integer ThreeDimenHallCount;
    private Integer ThreeDimenSeatCount;
    private String ThreeDimenHallDescription;
    private String ThreeDimenHallPhoto;
    private Integer IMAXSeatCount;
    private Integer IMAXHallCount;
    private String IMAXHallDescription;
    private String IMAXHallPhoto;
    private Integer VIPSeatCount;
    private Integer VIPHallCount;
    private String VIPHallDescription;
    private String VIPHallPhoto;
    private String OpeningHours;
    private String ParkingInfo;
    private String BusInfo;
    private String SpecialFeature;
    private Float Lat;
    private Float Lon;
    private String Info;
    private String CinemaActivity;
    private Long CreateTime;
    private Integer HitCount;

    public CinemaDetail() {
    }

    public CinemaDetail(Long id) {
        this.id = id;
    }

    public CinemaDetail(Long id, String CinemaId, String CityId, String CityName, String CityFirstLetter, String CinemaName, String ShortName, String CinemaCreateTime, String Address, String Logo, Integer SaleStatus, String TelePhone, String Contact, Integer SeatCount, Integer ThreeDimenHallCount, Integer ThreeDimenSeatCount, String ThreeDimenHallDescription, String ThreeDimenHallPhoto, Integer IMAXSeatCount, Integer IMAXHallCount, String IMAXHallDescription, String IMAXHallPhoto, Integer VIPSeatCount, Integer VIPHallCount, String VIPHallDescription, String VIPHallPhoto, String OpeningHours, String ParkingInfo, String BusInfo, String SpecialFeature, Float Lat, Float Lon, String Info, String CinemaActivity, Long CreateTime, Integer HitCount) {
        this.id = id;
        this.CinemaId = CinemaId;
        this.CityId = CityId;
        this.CityName = CityName;
        this.CityFirstLetter = CityFirstLetter;
        this.CinemaName = CinemaName;
        this.ShortName = ShortName;
        this.CinemaCreateTime = CinemaCreateTime;
        this.Address = Address;
        this.Logo = Logo;
        this.SaleStatus = SaleStatus;
        this.TelePhone = TelePhone;
        this.Contact = Contact;
        this.SeatCount = SeatCount;
        this.ThreeDimenHallCount = ThreeDimenHallCount;
        this.ThreeDimenSeatCount = ThreeDimenSeatCount;
        this.ThreeDimenHallDescription = ThreeDimenHallDescription;
        this.ThreeDimenHallPhoto = ThreeDimenHallPhoto;
        this.IMAXSeatCount = IMAXSeatCount;
        this.IMAXHallCount = IMAXHallCount;
        this.IMAXHallDescription = IMAXHallDescription;
        this.IMAXHallPhoto = IMAXHallPhoto;
        this.VIPSeatCount = VIPSeatCount;
        this.VIPHallCount = VIPHallCount;
        this.VIPHallDescription = VIPHallDescription;
        this.VIPHallPhoto = VIPHallPhoto;
        this.OpeningHours = OpeningHours;
        this.ParkingInfo = ParkingInfo;
        this.BusInfo = BusInfo;
        this.SpecialFeature = SpecialFeature;
        this.Lat = Lat;
        this.Lon = Lon;
        this.Info = Info;
        this.CinemaActivity = CinemaActivity;
        this.CreateTime = CreateTime;
        this.HitCount = HitCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityFirstLetter() {
        return CityFirstLetter;
    }

    public void setCityFirstLetter(String CityFirstLetter) {
        this.CityFirstLetter = CityFirstLetter;
    }

    public String getCinemaName() {
        return CinemaName;
    }

    public void setCinemaName(String CinemaName) {
        this.CinemaName = CinemaName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getCinemaCreateTime() {
        return CinemaCreateTime;
    }

    public void setCinemaCreateTime(String CinemaCreateTime) {
        this.CinemaCreateTime = CinemaCreateTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public Integer getSaleStatus() {
        return SaleStatus;
    }

    public void setSaleStatus(Integer SaleStatus) {
        this.SaleStatus = SaleStatus;
    }

    public String getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(String TelePhone) {
        this.TelePhone = TelePhone;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public Integer getSeatCount() {
        return SeatCount;
    }

    public void setSeatCount(Integer SeatCount) {
        this.SeatCount = SeatCount;
    }

    public Integer getThreeDimenHallCount() {
        return ThreeDimenHallCount;
    }

    public void setThreeDimenHallCount(Integer ThreeDimenHallCount) {
        this.ThreeDimenHallCount = ThreeDimenHallCount;
    }

    public Integer getThreeDimenSeatCount() {
        return ThreeDimenSeatCount;
    }

    public void setThreeDimenSeatCount(Integer ThreeDimenSeatCount) {
        this.ThreeDimenSeatCount = ThreeDimenSeatCount;
    }

    public String getThreeDimenHallDescription() {
        return ThreeDimenHallDescription;
    }

    public void setThreeDimenHallDescription(String ThreeDimenHallDescription) {
        this.ThreeDimenHallDescription = ThreeDimenHallDescription;
    }

    public String getThreeDimenHallPhoto() {
        return ThreeDimenHallPhoto;
    }

    public void setThreeDimenHallPhoto(String ThreeDimenHallPhoto) {
        this.ThreeDimenHallPhoto = ThreeDimenHallPhoto;
    }

    public Integer getIMAXSeatCount() {
        return IMAXSeatCount;
    }

    public void setIMAXSeatCount(Integer IMAXSeatCount) {
        this.IMAXSeatCount = IMAXSeatCount;
    }

    public Integer getIMAXHallCount() {
        return IMAXHallCount;
    }

    public void setIMAXHallCount(Integer IMAXHallCount) {
        this.IMAXHallCount = IMAXHallCount;
    }

    public String getIMAXHallDescription() {
        return IMAXHallDescription;
    }

    public void setIMAXHallDescription(String IMAXHallDescription) {
        this.IMAXHallDescription = IMAXHallDescription;
    }

    public String getIMAXHallPhoto() {
        return IMAXHallPhoto;
    }

    public void setIMAXHallPhoto(String IMAXHallPhoto) {
        this.IMAXHallPhoto = IMAXHallPhoto;
    }

    public Integer getVIPSeatCount() {
        return VIPSeatCount;
    }

    public void setVIPSeatCount(Integer VIPSeatCount) {
        this.VIPSeatCount = VIPSeatCount;
    }

    public Integer getVIPHallCount() {
        return VIPHallCount;
    }

    public void setVIPHallCount(Integer VIPHallCount) {
        this.VIPHallCount = VIPHallCount;
    }

    public String getVIPHallDescription() {
        return VIPHallDescription;
    }

    public void setVIPHallDescription(String VIPHallDescription) {
        this.VIPHallDescription = VIPHallDescription;
    }

    public String getVIPHallPhoto() {
        return VIPHallPhoto;
    }

    public void setVIPHallPhoto(String VIPHallPhoto) {
        this.VIPHallPhoto = VIPHallPhoto;
    }

    public String getOpeningHours() {
        return OpeningHours;
    }

    public void setOpeningHours(String OpeningHours) {
        this.OpeningHours = OpeningHours;
    }

    public String getParkingInfo() {
        return ParkingInfo;
    }

    public void setParkingInfo(String ParkingInfo) {
        this.ParkingInfo = ParkingInfo;
    }

    public String getBusInfo() {
        return BusInfo;
    }

    public void setBusInfo(String BusInfo) {
        this.BusInfo = BusInfo;
    }

    public String getSpecialFeature() {
        return SpecialFeature;
    }

    public void setSpecialFeature(String SpecialFeature) {
        this.SpecialFeature = SpecialFeature;
    }

    public Float getLat() {
        return Lat;
    }

    public void setLat(Float Lat) {
        this.Lat = Lat;
    }

    public Float getLon() {
        return Lon;
    }

    public void setLon(Float Lon) {
        this.Lon = Lon;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getCinemaActivity() {
        return CinemaActivity;
    }

    public void setCinemaActivity(String CinemaActivity) {
        this.CinemaActivity = CinemaActivity;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

}
