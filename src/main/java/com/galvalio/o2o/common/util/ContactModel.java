package com.galvalio.o2o.common.util;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * One phone number of the address book with the contact's name. firstLetter is the upper case
 * first letter of the name, or '#' when the name does not start with a Latin letter.
 */
public class ContactModel implements BaseModel, Serializable {

    private final String contactName;
    private final String contactMobile;
    private final char firstLetter;

    public ContactModel(String contactName, String contactMobile) {
        this.contactName = contactName;
        this.contactMobile = contactMobile;
        this.firstLetter = firstLetterOf(contactName);
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public char getFirstLetter() {
        return firstLetter;
    }

    private static char firstLetterOf(String name) {
        if (name != null && name.length() > 0) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return c;
            }
        }
        return '#';
    }
}
