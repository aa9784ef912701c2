package com.galvalio.o2o.business.mobilerecharge.model;

import java.io.Serializable;

/**
 * A contact picked for a phone recharge: the contact's name and phone number.
 */
public class ContactInfo implements Serializable {

    private String name;
    private String phoneNO;

    public ContactInfo() {
    }

    public ContactInfo(String name, String phoneNO) {
        this.name = name;
        this.phoneNO = phoneNO;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNO() {
        return phoneNO;
    }

    public void setPhoneNO(String phoneNO) {
        this.phoneNO = phoneNO;
    }
}
