package com.galvalio.pay.framwork.contact;

import com.mirero.model.DataModel;

import java.io.Serializable;

/**
 * 
 * 联系人实体类
 * 
 */
public class ContactModel implements DataModel, Serializable {
    /**
     * 姓名
     */
    private String contactName;
    /**
     * 手机号
     */
    private String contactMobile;
    /**
     * 拼音
     */
    private String contactPinYin;
    /**
     * 拼音首字母
     */
    private char firstLetter;
    /**
     * 拼音首字母
     */
    private String contactFirstSpell;

    /**
     * @return the contactName
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * @param contactName
     *            the contactName to set
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * @return the contactMobile
     */
    public String getContactMobile() {
        return contactMobile;
    }

    /**
     * @param contactMobile
     *            the contactMobile to set
     */
    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * @return the contactPinYin
     */
    public String getContactPinYin() {
        return contactPinYin;
    }

    /**
     * @param contactPinYin
     *            the contactPinYin to set
     */
    public void setContactPinYin(String contactPinYin) {
        this.contactPinYin = contactPinYin;
    }

    /**
     * @return the firstLetter
     */
    public char getFirstLetter() {
        return firstLetter;
    }

    /**
     * @param firstLetter
     *            the firstLetter to set
     */
    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * @return the contactFirstSpell
     */
    public String getContactFirstSpell() {
        return contactFirstSpell;
    }

    /**
     * @param contactFirstSpell
     *            the contactFirstSpell to set
     */
    public void setContactFirstSpell(String contactFirstSpell) {
        this.contactFirstSpell = contactFirstSpell;
    }
}
