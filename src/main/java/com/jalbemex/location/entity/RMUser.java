package com.jalbemex.location.entity;

/**
 * The user of the location service, identified by the location service id.
 */
public class RMUser {

    private String mLbsid;

    public String getLbsid() {
        return mLbsid;
    }

    public void setLbsid(String lbsid) {
        mLbsid = lbsid;
    }
}
