package com.galvalio.o2o.business.trainticket.model.vo;

import com.galvalio.o2o.business.hotel.vo.BaseParams;

/**
 * A passenger as the add-passenger page fills it in (sex 1 man, 0 woman; birth date
 * "yyyy-MM-dd").
 */
public class VOAddPassengers extends BaseParams {

    private String name;
    private int sex;
    private String birthdateStr;
    private String certType;
    private String certNo;
    private String nationalityCode;
    private String nationalityName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthdateStr() {
        return birthdateStr;
    }

    public void setBirthdateStr(String birthdateStr) {
        this.birthdateStr = birthdateStr;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }
}
