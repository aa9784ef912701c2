package com.galvalio.o2o.business.trainticket.model.vo;

/**
 * A change to one of the user's passengers: the filled-in passenger with its id; tag 1 deletes
 * it, 0 saves the change.
 */
public class VOEditPassengers extends VOAddPassengers {

    private String passengerId;
    private int tag;

    public VOEditPassengers(VOAddPassengers passenger) {
        setName(passenger.getName());
        setSex(passenger.getSex());
        setBirthdateStr(passenger.getBirthdateStr());
        setCertType(passenger.getCertType());
        setCertNo(passenger.getCertNo());
        setNationalityCode(passenger.getNationalityCode());
        setNationalityName(passenger.getNationalityName());
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
