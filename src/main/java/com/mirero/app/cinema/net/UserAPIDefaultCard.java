/*
 * Sets or unsets a card as the user's default. The constructor rejects any operation outside 0..1
 * with IllegalArgumentException, and getRequestParams sends the card number, operation and card
 * type as strings.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIDefaultCard extends CalvotorServerAPI {
    private static final String RELATIVE_URL = "/user/defaultcard";
    private static final int OPERATION_TYPE_MIN = 0;
    private static final int OPERATION_TYPE_MAX = 1;
    public static final int OPERATION_TYPE_UNSET = 0;
    public static final int OPERATION_TYPE_SET = 1;
    private final String mCardNumber;
    private final int mCardType;
    private final int mOper;

    public UserAPIDefaultCard(String cardNumber, int cardType, int oper) {
        super(RELATIVE_URL);
        mCardNumber = cardNumber;
        mCardType = cardType;
        // OPERATION_TYPE_UNSET and OPERATION_TYPE_SET are the only accepted values. For example,
        // oper 2 throws before mOper is assigned, so no instance is ever built with another
        // operation.
        if (oper < OPERATION_TYPE_MIN || oper > OPERATION_TYPE_MAX) {
            throw new IllegalArgumentException();
        }
        mOper= oper;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("cardnumber", mCardNumber);
        ret.put("oper", String.valueOf(mOper));
        ret.put("cardtype", String.valueOf(mCardType));
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
}
