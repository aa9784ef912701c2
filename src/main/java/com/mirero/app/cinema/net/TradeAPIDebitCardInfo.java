/*
 * Looks up a card through /trade/debitcardinfo from a card number and a password. The reply's card
 * object is turned into a Card by CardUtil. When the response is parsed, the card is stamped with
 * the device's current time.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.model.util.CardUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIDebitCardInfo extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/debitcardinfo";
    private final String mCardNumber;
    private final String mPassword;

    public TradeAPIDebitCardInfo(String cardNumber, String password) {
        super(RELATIVE_URL);
        mCardNumber = cardNumber;
        mPassword = password;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("cardnumber", mCardNumber);
        ret.put("password", mPassword);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

    @Override
    public TradeAPIDebitCardResponse parseResponse(JSONObject json) {
        // Stays null when the card object cannot be read, because the constructor's JSONException
        // is caught and printed.
        TradeAPIDebitCardResponse response = null;

        try {
            response = new TradeAPIDebitCardResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPIDebitCardResponse extends BasicResponse {
        public TradeAPIDebitCardResponse(JSONObject json) throws JSONException {
            super(json);

            // A missing card object throws JSONException, which parseResponse turns into null.
            JSONObject cardObj = json.getJSONObject("card");
    		mCard = CardUtil.getCard(cardObj);
    		// The creation time is the local clock in milliseconds at parse time, not a value sent
    		// by the server.
    		mCard.setCreateTime(System.currentTimeMillis());
        }

    	public final Card mCard;
    }
}
