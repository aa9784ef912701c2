/*
 * Holds one record pairing a Uid with an OauthType code, an AccessToken and a CreateTime, as a
 * mutable bean whose nullable wrapper fields are stored and returned unchanged.
 */
package com.mirero.app.cinema.dao;

public class Binding {

    private Long id;
    private String Uid;
    /**
     * Integer, so it may be null; unboxing a null throws NullPointerException.
     */
    private Integer OauthType;
    private String AccessToken;
    private Long CreateTime;

    public Binding() {
    }

    public Binding(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field order; Uid and AccessToken are both String, so swapping them still
     * compiles.
     */
    public Binding(Long id, String Uid, Integer OauthType, String AccessToken, Long CreateTime) {
        this.id = id;
        this.Uid = Uid;
        this.OauthType = OauthType;
        this.AccessToken = AccessToken;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public Integer getOauthType() {
        return OauthType;
    }

    public void setOauthType(Integer OauthType) {
        this.OauthType = OauthType;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
