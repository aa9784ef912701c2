package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 用户的孩子信息
 */
public class KidsModel implements BaseModel, Serializable {
    private int kidId;
    private String name;
    /**
     * 生日, 秒
     */
    private long birthday;

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
