/*
 * Sends a /logout request to the member server with a cookie requirement of 2; every other setting
 * is inherited.
 */
package com.mirero.app.member.net;

public class LoginAPILogout extends MemberServerAPI {

    private static final String RELATIVE_URL = "/logout";
    
    public LoginAPILogout() {
        
        super(RELATIVE_URL);
    }
    
    @Override
    public int isCookiedRequired() {
        
        return 2;
    }
}
