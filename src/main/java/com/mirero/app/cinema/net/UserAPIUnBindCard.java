/*
 * Asks /user/unbindcard to remove a card, sending the card number and the card type as decimal
 * text.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIUnBindCard extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/unbindcard";

    private final String mCardNumber;
    private final int mCardType;

    public UserAPIUnBindCard(String cardNumber,int cardType) {
        super(RELATIVE_URL);

        mCardNumber = cardNumber;
        mCardType = cardType;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        // Adds both fields on top of whatever parameters the superclass returns.
        RequestParams ret = super.getRequestParams();
        ret.put("cardnumber", mCardNumber);
        ret.put("cardtype", String.valueOf(mCardType));
        return ret;
    }
    
    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

}
