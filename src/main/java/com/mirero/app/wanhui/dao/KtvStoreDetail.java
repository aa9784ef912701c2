/*
 * Holds one store's detail record in memory: company and store identifiers and names, city,
 * address and phone text, a room count, map coordinates as Double, payment-account strings, a hit
 * count and a creation time. Each field is a boxed type that starts as null, and each getter and
 * setter reads or writes its field directly, with no checks or conversion.
 */
package com.mirero.app.wanhui.dao;

public class KtvStoreDetail {

    /**
     * id is a nullable Long; only the constructors and setId assign it.
     */
    private Long id;
    /**
     * CompanyId, PlazaId, StoreId and CityId are held as String, so comparing them between records
     * needs equals, not ==.
     */
    private String CompanyId;
    private String PlazaId;
    private String StoreId;
    private String CompanyName;
    private String CompanyCode;
    private String CompanyFullName;
    private String StorePhoto;
    private String CityId;
    private String CityName;
    private String CompanyAddress;
    /**
     * RoomCount and HitCount are Integer; unboxing one while it is unset throws
     * NullPointerException.
     */
    private Integer RoomCount;
    private String CompanyPhone;
    private String MapAddress;
    /**
     * Longitude and Latitude are separate Double fields set one at a time, so one can be null
     * while the other holds a value.
     */
    private Double Longitude;
    private Double Latitude;
    /**
     * The three payment-account fields are plain Strings that are returned exactly as they were
     * set.
     */
    private String AlipayAccount;
    private String AlipayPartnerId;
    private String AlipaySecurityCode;
    private Integer HitCount;
    private Long CreateTime;

    /**
     * Leaves every field null for the setters to fill.
     */
    public KtvStoreDetail() {
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public KtvStoreDetail(Long id) {
        this.id = id;
    }

    /**
     * Takes 21 parameters in field order; long runs of adjacent Strings, such as CompanyName,
     * CompanyCode and CompanyFullName, mean a misordered argument compiles silently, and Longitude
     * comes before Latitude.
     */
    public KtvStoreDetail(Long id, String CompanyId, String PlazaId, String StoreId, String CompanyName, String CompanyCode, String CompanyFullName, String StorePhoto, String CityId, String CityName, String CompanyAddress, Integer RoomCount, String CompanyPhone, String MapAddress, Double Longitude, Double Latitude, String AlipayAccount, String AlipayPartnerId, String AlipaySecurityCode, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.CompanyId = CompanyId;
        this.PlazaId = PlazaId;
        this.StoreId = StoreId;
        this.CompanyName = CompanyName;
        this.CompanyCode = CompanyCode;
        this.CompanyFullName = CompanyFullName;
        this.StorePhoto = StorePhoto;
        this.CityId = CityId;
        this.CityName = CityName;
        this.CompanyAddress = CompanyAddress;
        this.RoomCount = RoomCount;
        this.CompanyPhone = CompanyPhone;
        this.MapAddress = MapAddress;
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        this.AlipayAccount = AlipayAccount;
        this.AlipayPartnerId = AlipayPartnerId;
        this.AlipaySecurityCode = AlipaySecurityCode;
        this.HitCount = HitCount;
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

    public String getPlazaId() {
        return PlazaId;
    }

    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public String getCompanyFullName() {
        return CompanyFullName;
    }

    public void setCompanyFullName(String CompanyFullName) {
        this.CompanyFullName = CompanyFullName;
    }

    public String getStorePhoto() {
        return StorePhoto;
    }

    public void setStorePhoto(String StorePhoto) {
        this.StorePhoto = StorePhoto;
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

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    public Integer getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(Integer RoomCount) {
        this.RoomCount = RoomCount;
    }

    public String getCompanyPhone() {
        return CompanyPhone;
    }

    public void setCompanyPhone(String CompanyPhone) {
        this.CompanyPhone = CompanyPhone;
    }

    public String getMapAddress() {
        return MapAddress;
    }

    public void setMapAddress(String MapAddress) {
        this.MapAddress = MapAddress;
    }

    public Double getLongitude() {
        return Longitude;
    }

    /**
     * Stores the value without a range check, so a longitude outside -180 to 180 is kept as given.
     */
    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    public String getAlipayAccount() {
        return AlipayAccount;
    }

    public void setAlipayAccount(String AlipayAccount) {
        this.AlipayAccount = AlipayAccount;
    }

    public String getAlipayPartnerId() {
        return AlipayPartnerId;
    }

    public void setAlipayPartnerId(String AlipayPartnerId) {
        this.AlipayPartnerId = AlipayPartnerId;
    }

    public String getAlipaySecurityCode() {
        return AlipaySecurityCode;
    }

    public void setAlipaySecurityCode(String AlipaySecurityCode) {
        this.AlipaySecurityCode = AlipaySecurityCode;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    /**
     * Replaces the count instead of adding to it: to count one more hit, a caller reads 4 from
     * getHitCount and sets 5, and must handle null first.
     */
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
