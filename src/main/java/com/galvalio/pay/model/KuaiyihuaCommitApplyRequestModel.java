package com.galvalio.pay.model;

/**
 * The applicant data collected over the steps of the apply flow and sent with the commit apply
 * request. One instance is shared by all steps until the flow clears it.
 */
public class KuaiyihuaCommitApplyRequestModel {

    private static KuaiyihuaCommitApplyRequestModel instance;

    private String name;
    private String phone;
    private String maritalStatus;
    private String degree;
    private String province;
    private String city;
    private String district;
    private String address;
    private String homePhone;
    private String companyName;
    private String compProvince;
    private String compCity;
    private String compDistrict;
    private String companyAddr;
    private String companyTele;
    private String companyLevel;
    private String contactName;
    private String contactPhone;
    private String contactRelation;
    private String recommendPhone;
    private String recommendCode;
    private String contactInfos;

    public static synchronized KuaiyihuaCommitApplyRequestModel getInstance() {
        if (instance == null) {
            instance = new KuaiyihuaCommitApplyRequestModel();
        }
        return instance;
    }

    /** Drops the collected data; the next getInstance starts empty. */
    public static synchronized void clearApplyRequestModel() {
        instance = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompProvince() {
        return compProvince;
    }

    public void setCompProvince(String compProvince) {
        this.compProvince = compProvince;
    }

    public String getCompCity() {
        return compCity;
    }

    public void setCompCity(String compCity) {
        this.compCity = compCity;
    }

    public String getCompDistrict() {
        return compDistrict;
    }

    public void setCompDistrict(String compDistrict) {
        this.compDistrict = compDistrict;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getCompanyTele() {
        return companyTele;
    }

    public void setCompanyTele(String companyTele) {
        this.companyTele = companyTele;
    }

    public String getCompanyLevel() {
        return companyLevel;
    }

    public void setCompanyLevel(String companyLevel) {
        this.companyLevel = companyLevel;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactRelation() {
        return contactRelation;
    }

    public void setContactRelation(String contactRelation) {
        this.contactRelation = contactRelation;
    }

    public String getRecommendPhone() {
        return recommendPhone;
    }

    public void setRecommendPhone(String recommendPhone) {
        this.recommendPhone = recommendPhone;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(String contactInfos) {
        this.contactInfos = contactInfos;
    }
}
