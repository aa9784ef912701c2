/*
 * Holds one store record as twenty nullable fields, reached through getters and setters, with no
 * validation and no derived values. There are three constructors: an empty one, one that takes
 * only id, and a full one that takes every field in declaration order. Every field is a boxed
 * type, so any of them may be null, and unboxing a null RoomCount, Longitude or Latitude into a
 * primitive throws NullPointerException.
 */
package com.mirero.app.wanhui.dao;

public class KtvStore {

    /**
     * id stays null until set; the empty and id-only constructors also leave all other fields
     * null.
     */
    private Long id;
    private String CompanyId;
    private String PlazaId;
    private String StoreId;
    private String CompanyName;
    private String CompanyCode;
    private String CompanyFullName;
    private String StorePhoto;
    /**
     * CityId and CityName are copied values; nothing here keeps them in step with a KtvCity
     * record.
     */
    private String CityId;
    private String CityName;
    /**
     * CompanyAddress and MapAddress are separate strings, and nothing keeps them consistent with
     * each other.
     */
    private String CompanyAddress;
    /**
     * RoomCount is an Integer with no range check; nothing here ties it to how many room records
     * exist.
     */
    private Integer RoomCount;
    private String CompanyPhone;
    private String MapAddress;
    /**
     * Longitude and Latitude are separate Doubles with no range check, so a point is complete only
     * when both are non-null; the constructor takes Longitude before Latitude.
     */
    private Double Longitude;
    private Double Latitude;
    /**
     * The three Alipay fields are plain Strings like the rest, stored and returned as given, with
     * no checks or transformation.
     */
    private String AlipayAccount;
    private String AlipayPartnerId;
    private String AlipaySecurityCode;
    /**
     * CreateTime is a Long with no unit fixed here.
     */
    private Long CreateTime;

    public KtvStore() {
    }

    public KtvStore(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order. Most are Strings, so two swapped arguments still
     * compile, and Longitude and Latitude share a type and sit next to each other.
     */
    public KtvStore(Long id, String CompanyId, String PlazaId, String StoreId, String CompanyName, String CompanyCode, String CompanyFullName, String StorePhoto, String CityId, String CityName, String CompanyAddress, Integer RoomCount, String CompanyPhone, String MapAddress, Double Longitude, Double Latitude, String AlipayAccount, String AlipayPartnerId, String AlipaySecurityCode, Long CreateTime) {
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

    /**
     * Returns the boxed value, which is null when RoomCount was never set.
     */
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
