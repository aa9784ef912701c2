/*
 * Discount-card variant of the card method: applies the held card to an order by sending its
 * number and password, and cancels it through the card-favour cancel API with type code "D".
 */
package com.mirero.app.cinema.trade.discount;

import android.text.TextUtils;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.net.TradeAPICancelCardFavor;
import com.mirero.app.cinema.net.TradeAPIUseDiscountCard;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public class DiscountCardMethod extends CardBaseMethod {

    public DiscountCardMethod(Card card) {
        mType = DiscountMethodType.DISCOUNT_CARD;
        mCard = card;
    }
    /**
     * Leaves mCard null, so getUniqueKey returns null and apply and cancel send nothing until a
     * card is adopted.
     */
    public DiscountCardMethod() {
        mType = DiscountMethodType.DISCOUNT_CARD;
    }
    @Override
    public String getUniqueKey() {
        // Example: card number 6001 gives discountcard6001.
        return mCard == null ? null : "discountcard"+mCard.getCardNumber();
    }

    @Override
    public boolean apply(String orderId, BasicResponse.APIFinishCallback listener) {
        // The boolean only says whether a request was sent; the server's verdict reaches listener
        // later.
        if (!TextUtils.isEmpty(orderId) && mCard!=null) {
            TradeAPIUseDiscountCard api = new TradeAPIUseDiscountCard(orderId, mCard.getCardNumber(), mCard.getPassword());
            new WandaHttpResponseHandler(api,listener);
            WandaRestClient.execute(api);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener) {
        if (!TextUtils.isEmpty(orderId) && mCard!=null) {
            // Cancel sends only the order id and the type code, not the card.
            TradeAPICancelCardFavor api = new TradeAPICancelCardFavor(orderId,"D");
            new WandaHttpResponseHandler(api, listener);
            WandaRestClient.execute(api);
            return true;
        }
        return false;
    }
    @Override
    public CardBaseMethod getChildMethod(Card card) {
        // Mutates and returns this instance rather than creating a new one.
        mCard = card;
        return this;
    }
}
