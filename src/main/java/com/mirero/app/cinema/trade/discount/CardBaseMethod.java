/*
 * Shared base for card-backed discount methods: binds a card to the user or unbinds the held card
 * through remote calls and reports the result to a listener. Each call builds the API object,
 * attaches a WandaHttpResponseHandler with a callback, then passes the API to
 * WandaRestClient.execute; the outcome arrives later in the callback. On a successful bind the
 * subclass adopts the returned card through getChildMethod, and mCard is the state that unBind,
 * getInfo and the subclass apply and cancel read.
 */
package com.mirero.app.cinema.trade.discount;

import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.net.UserAPIBindCard;
import com.mirero.app.cinema.net.UserAPIUnBindCard;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public abstract class CardBaseMethod extends DiscountMethod {

    /**
     * Null for instances made with a subclass's no-argument constructor until getChildMethod
     * stores a card.
     */
    protected Card mCard;

    /**
     * 绑定卡<br/>
     * @param cardnumber
     * @param password
     * @param type
     * @param listener
     */
    public void bind(String cardnumber,String password,int type,final BindListener listener) {
        UserAPIBindCard api = new UserAPIBindCard(cardnumber,password,type);
        // The handler is not stored; its callback is what receives the response for this API.
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse resp) {
                // Status 0 means success; any other status passes the server's code and message to
                // onBindFail.
                if (resp.status == 0) {
                    // The cast relies on the bind API producing a UserAPIBindCardResponse.
                    UserAPIBindCard.UserAPIBindCardResponse response = (UserAPIBindCard.UserAPIBindCardResponse)resp;
                    if (listener != null) {
                        // In the shown subclasses getChildMethod stores the card in this object
                        // and returns it, so the listener gets this same instance.
                        listener.onBindSuccess(getChildMethod(response.mCard));
                    }
                } else {
                    if (listener != null) {
                        listener.onBindFail(resp.status, resp.msg);
                    }
                }
            }
        });
        WandaRestClient.execute(api);
    }
   /**
    * 解绑定卡<br/>
    * @param listener
    */
    public void unBind(final UnBindListener listener) {
        // Precondition: mCard must be set, otherwise this throws NullPointerException before any
        // request is sent.
        UserAPIUnBindCard api = new UserAPIUnBindCard(mCard.getCardNumber(),mCard.getType());
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse resp) {
                if (resp.status == 0) {
                    if (listener != null) {
                        // The key is computed from the card held at callback time.
                        listener.onUnBindSuccess(getUniqueKey());
                    }
                } else {
                    if (listener != null) {
                        listener.onUnBindFail(resp.status,resp.msg);
                    }
                }
            }
        });
        WandaRestClient.execute(api);
    }
    /**
     * 使用优惠方式
     * @param orderId
     * @param listener
     * @return
     */
    abstract public boolean apply(String orderId, BasicResponse.APIFinishCallback listener);
    /**
     * 取消使用优惠
     * @param orderId
     * @param listener
     * @return
     */
    abstract public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener);

    /**
     * Adopts the card returned by a successful bind and returns the method passed to
     * onBindSuccess.
     */
    abstract public CardBaseMethod getChildMethod(Card card);

    public Object getInfo() {
        return (Object)mCard;
    }

}
