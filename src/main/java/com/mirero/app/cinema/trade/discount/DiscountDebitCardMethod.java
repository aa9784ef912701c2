/*
 * Debit-card variant of the card method: applies the held card to an order by sending its number
 * and password, and cancels through the card-favour cancel API with type code "M".
 */
package com.mirero.app.cinema.trade.discount;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.net.TradeAPICancelCardFavor;
import com.mirero.app.cinema.net.TradeAPIUseDebitCard;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public class DiscountDebitCardMethod extends CardBaseMethod {

    public DiscountDebitCardMethod(Card card) {
        mCard = card;
		mType = DiscountMethodType.DEBIT_CARD;
    }
    /**
     * Leaves mCard null, so getUniqueKey returns null and apply sends nothing until getChildMethod
     * stores a card.
     */
    public DiscountDebitCardMethod() {
        mType = DiscountMethodType.DEBIT_CARD;
    }
    @Override
	public String getUniqueKey(){
		// Example: card number 6001 gives debitcard6001.
		return mCard == null ? null : "debitcard"+mCard.getCardNumber();
	}

    @Override
    public boolean apply(String orderId, BasicResponse.APIFinishCallback listener) {
    	// Both an order id and a held card are required before any request is sent; true only
    	// means it was sent.
    	if (!TextUtils.isEmpty(orderId) && mCard!=null) {
	    	TradeAPIUseDebitCard api = new TradeAPIUseDebitCard(orderId, mCard.getCardNumber(), mCard.getPassword());
	    	new WandaHttpResponseHandler(api, listener);
		    WandaRestClient.execute(api);
	    	return true;
    	}
    	return false;
    }

    @Override
    public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener) {
    	if (!TextUtils.isEmpty(orderId) && mCard!=null) {
	    	// Only the order id and type code "M" go to the server.
	    	TradeAPICancelCardFavor api = new TradeAPICancelCardFavor(orderId, "M");
	    	new WandaHttpResponseHandler(api, listener);
		    WandaRestClient.execute(api);
    	}
    	return true;
    }

    @Override
    public CardBaseMethod getChildMethod(Card card) {
        mCard = card;
        return this;
    }
}
