package com.galvalio.account.model;

import java.io.Serializable;

/**
 * The login token of a member.
 */
public class MemberLoginTokenDataModel implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
