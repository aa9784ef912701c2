/*
 * Asks /user/unbindoauth to drop a binding of the given type, sending the type as decimal text
 * under the cardtype key.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIUnBindOauth extends CalvotorServerAPI{

    private static final String RELATIVE_URL = "/user/unbindoauth";

    /**
     * Not final, unlike the fields of the other unbind requests, but only the constructor assigns
     * it.
     */
    private int mOauthType;

    public UserAPIUnBindOauth(int oauthType) {
        super(RELATIVE_URL);

        mOauthType = oauthType;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("cardtype", String.valueOf(mOauthType));
        return ret;
    }
    
    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

}
