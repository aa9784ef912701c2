/*
 * Holds one passenger's details, plus a 12306 account name and password, for a request that adds
 * the passenger to that account; every field is public and read directly.
 */
package com.galvalio.o2o.business.trainticket.model.vo;

import com.galvalio.o2o.business.hotel.vo.BaseParams;

/**
 * 12306乘客信息
 * 
 */
public class VOAddPassenger12306 extends BaseParams {

    public String passengerId; // 12306乘客id
    public String trainAccount;// 12306用户账号

    public String trainPass; // 12306账号密码

    public String type; // 用户类型

    public String name; // 乘客名字

    public int sex;// 性别

    public String birthdateStr;// 生日

    public String certType;// 乘客证件类型

    public String certNo;// 乘客证件号码

    public String nationalityName;// 乘客国籍名称

    public String nationalityCode;// 乘客国籍代码

    public String phone;

    public String tel;

    public String email;

    public String address;

    /**
     * Copies only the identity fields from vo, which must not be null. passengerId, trainAccount,
     * trainPass and type stay null until set, and the four contact fields are set to null
     * explicitly.
     */
    public VOAddPassenger12306(VOAddPassengers vo) {
        this.name = vo.getName();
        this.sex = vo.getSex();
        this.birthdateStr = vo.getBirthdateStr();
        this.certType = vo.getCertType();
        this.certNo = vo.getCertNo();
        this.nationalityName = vo.getNationalityName();
        this.nationalityCode = vo.getNationalityCode();
        this.phone = null;
        this.tel = null;
        this.email = null;
        this.address = null;
    }

}
