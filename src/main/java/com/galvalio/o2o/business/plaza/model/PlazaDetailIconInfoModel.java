/*
 * Plaza icon and button settings: a list of supported buttons, two integer flags, plaza and
 * business ids, and a base URL. Every field has a getter and a setter.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PlazaDetailIconInfoModel implements BaseModel, Serializable{

    /**
     * Stored as given by setSupportBtns, so later changes to the caller's list show through
     * getSupportBtns.
     */
    private List<PlazaDetailButtonModel> supportBtns;
    /**
     * beaconDeployer and memberCardIsReg are ints that default to 0. This class gives no meaning
     * to particular values.
     */
    private int beaconDeployer;
    private int memberCardIsReg;
    private String plazaId;
    private String bizId;
    /**
     * Held as given, and nothing here checks or joins it with other values.
     */
    private String baseUrl;
    
    public List<PlazaDetailButtonModel> getSupportBtns() {
        return supportBtns;
    }
    
    public void setSupportBtns(List<PlazaDetailButtonModel> supportBtns) {
        this.supportBtns = supportBtns;
    }

    public int getBeaconDeployer() {
        return beaconDeployer;
    }

    public void setBeaconDeployer(int beaconDeployer) {
        this.beaconDeployer = beaconDeployer;
    }

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public int getMemberCardIsReg() {
        return memberCardIsReg;
    }

    public void setMemberCardIsReg(int memberCardIsReg) {
        this.memberCardIsReg = memberCardIsReg;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

}
