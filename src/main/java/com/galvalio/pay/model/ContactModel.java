/*
 * Holds one phone contact: mobile, name, a pinyin form, a first-spell string and a single first
 * letter. Every field has a plain getter and setter, so values are whatever the caller assigns.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ContactModel implements BaseModel, Serializable {
    private String contactMobile;
    private String contactName;
    private String contactPinYin;
    private char firstLetter;
    private String contactFirstSpell;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactPinYin() {
        return contactPinYin;
    }

    public void setContactPinYin(String contactPinYin) {
        this.contactPinYin = contactPinYin;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getContactFirstSpell() {
        return contactFirstSpell;
    }

    public void setContactFirstSpell(String contactFirstSpell) {
        this.contactFirstSpell = contactFirstSpell;
    }

}
