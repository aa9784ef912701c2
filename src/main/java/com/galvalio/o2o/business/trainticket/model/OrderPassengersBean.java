package com.galvalio.o2o.business.trainticket.model;

import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;

import java.io.Serializable;

/**
 * A passenger of the order form. A child travels on an adult's certificate: fromAdult copies the
 * adult's details. Sorted so that each adult comes before the children copied from it.
 */
public class OrderPassengersBean implements Serializable, Comparable<OrderPassengersBean> {

    private String passengerId;
    private String name;
    private int sex;
    private String birthdate;
    private String certType;
    private String certNo;
    private String type;            // PersonType

    public OrderPassengersBean() {
    }

    public OrderPassengersBean(PassengersModel.PassengersRequestBean passenger) {
        this.passengerId = passenger.getPassengerId();
        this.name = passenger.getName();
        this.sex = passenger.getSex();
        this.birthdate = passenger.getBirthdate();
        this.certType = passenger.getCertType();
        this.certNo = passenger.getCertNo();
        this.type = passenger.getType();
    }

    public void fromAdult(OrderPassengersBean adult) {
        this.passengerId = adult.passengerId;
        this.name = adult.name;
        this.sex = adult.sex;
        this.birthdate = adult.birthdate;
        this.certType = adult.certType;
        this.certNo = adult.certNo;
        this.type = adult.type;
    }

    @Override
    public int compareTo(OrderPassengersBean other) {
        int byCertificate = String.valueOf(certNo).compareTo(String.valueOf(other.certNo));
        if (byCertificate != 0) {
            return byCertificate;
        }
        return Boolean.compare(isChild(), other.isChild());
    }

    public String getPassengerId() {
        return passengerId;
    }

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

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAdult() {
        return PersonType.Adult.equals(type);
    }

    public boolean isChild() {
        return PersonType.Child.equals(type);
    }

    public boolean isStudent() {
        return PersonType.Student.equals(type);
    }

    public boolean isArmy() {
        return PersonType.Army.equals(type);
    }
}
