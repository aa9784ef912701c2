/*
 * Binds a card to the user's account. It sends the card number, the password string as given, and
 * the card type, then builds a Card from the reply's card object. The cookie and request-type
 * overrides both return 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.model.util.CardUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIBindCard extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/bindcard";

    private final String mCardNumber;
    private final String mPassWordMd5;
    private final int mCardType;

    public UserAPIBindCard(String cardNumber, String passWordMd5, int cardType) {
        super(RELATIVE_URL);
        mCardNumber = cardNumber;
        mPassWordMd5 = passWordMd5;
        mCardType = cardType;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("cardnumber", mCardNumber);
        ret.put("password", mPassWordMd5);
        // The card type is sent as decimal text, e.g. 1 becomes "1".
        ret.put("cardtype", String.valueOf(mCardType));
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public UserAPIBindCardResponse parseResponse(JSONObject json) {
        UserAPIBindCardResponse response = null;
        try {
            response = new UserAPIBindCardResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class UserAPIBindCardResponse extends BasicResponse {
        public final Card mCard;

        public UserAPIBindCardResponse(JSONObject json) throws JSONException {
            super(json);
            // getJSONObject throws if "card" is absent, so a reply without a card yields null from
            // parseResponse rather than a response with a null mCard.
            JSONObject cardObj = json.getJSONObject("card");
            mCard = CardUtil.getCard(cardObj);
            // The creation time is the device clock at parse time in milliseconds, not a value
            // sent by the server.
            mCard.setCreateTime(System.currentTimeMillis());
        }

    }
}
