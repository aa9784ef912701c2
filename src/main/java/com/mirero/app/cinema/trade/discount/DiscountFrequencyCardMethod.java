/*
 * Frequency-card variant of the card method: applies the held card to an order by sending its
 * number and password, and cancels it through the card-favour cancel API with type code "T".
 */
package com.mirero.app.cinema.trade.discount;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.net.TradeAPICancelCardFavor;
import com.mirero.app.cinema.net.TradeAPIUseFrequencyCard;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public class DiscountFrequencyCardMethod extends CardBaseMethod {

    public DiscountFrequencyCardMethod(Card card) {
        mCard = card;
		mType = DiscountMethodType.FREQUENCY_CARD;

    }
    /**
     * Leaves mCard null, so getUniqueKey returns null and apply and cancel send nothing until a
     * card is adopted.
     */
    public DiscountFrequencyCardMethod() {
        mType = DiscountMethodType.FREQUENCY_CARD;
    }
	@Override
	public String getUniqueKey(){
		// Example: card number 6001 gives frequencycard6001.
		return mCard == null ? null : "frequencycard"+mCard.getCardNumber();
    }

	@Override
    public boolean apply(String orderId, BasicResponse.APIFinishCallback listener) {
    	// Requires an order id and a held card; true only means the request was sent, the result
    	// reaches listener later.
    	if (!TextUtils.isEmpty(orderId) && mCard!=null) {
	    	TradeAPIUseFrequencyCard api = new TradeAPIUseFrequencyCard(orderId, mCard.getCardNumber(), mCard.getPassword());
	    	new WandaHttpResponseHandler(api, listener);
		    WandaRestClient.execute(api);
	    	return true;
    	}
    	return false;
    }

    @Override
    public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener) {
    	if (!TextUtils.isEmpty(orderId) && mCard!=null) {
	    	// Only the order id and type code "T" go to the server.
	    	TradeAPICancelCardFavor api = new TradeAPICancelCardFavor(orderId,"T");
	    	new WandaHttpResponseHandler(api, listener);
		    WandaRestClient.execute(api);
	    	return true;
    	}
    	return false;
    }

    @Override
    public CardBaseMethod getChildMethod(Card card) {
        mCard = card;
        return this;

    }
}
