/*
 * Mutable holder of five strings, checkpoint, uid, puid, devInfo and siedc, each with a plain
 * getter and setter and no validation. Unlike the models around it, it implements only
 * Serializable and not BaseModel, so code typed on BaseModel cannot take it.
 */
package com.galvalio.o2o.business.fvchart.model;

import java.io.Serializable;

public class BindCardModel implements Serializable{
    private String checkpoint;
    //用户uid
    private String uid;
    //用户puid
    private String puid;
    /**
     * The setters store whatever they receive, null included, and nothing here ties uid to puid.
     */
    private String devInfo;
    private String siedc;

    public String getCheckpoint() {
        return checkpoint;
    }

    public String getUid() {
        return uid;
    }

    public String getPuid() {
        return puid;
    }

    public String getDevInfo() {
        return devInfo;
    }

    public String getSiedc() {
        return siedc;
    }

    public void setCheckpoint(String checkpoint) {
        this.checkpoint = checkpoint;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }

    public void setSiedc(String siedc) {
        this.siedc = siedc;
    }
}
