/*
 * Holds one ranked user's fields, all package-private and read through getters only; rank is an
 * int while heat stays a string.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

/**
 * 
 * 达人Model
 *
 */
public class TopMasterModel extends BaseErrorModel implements BaseModel {

    /**
     * No setters exist, so code outside this package cannot change these fields directly.
     */
    String puid;
    int rank;
    String icon;
    String userName;
    String heat;
    String nickName;
    String headPortrait;

    public int getRank() {
        return rank;
    }

    public String getPuid() {
        return puid;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeat() {
        return heat;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

}
