package com.galvalio.pay.manager;

import com.galvalio.pay.interf.BankCardListListener;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.request.MyBankCardListRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the user's bound bank cards from the server and tells the pages that watch them. Pages
 * are held weakly, so a page that is gone drops out by itself.
 */
public class BankCardManager {

    private static final BankCardManager INSTANCE = new BankCardManager();

    private final Map<BankCardListListener, Boolean> listeners = new WeakHashMap<BankCardListListener, Boolean>();

    private BankCardManager() {
    }

    public static BankCardManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(BankCardListListener listener) {
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
    }

    public void addBankCardListListener(BankCardListListener listener) {
        addListener(listener);
    }

    public void registerListener(BankCardListListener listener) {
        addListener(listener);
    }

    public void setBankCardListListener(BankCardListListener listener) {
        addListener(listener);
    }

    public synchronized void removeListener(BankCardListListener listener) {
        listeners.remove(listener);
    }

    private synchronized List<BankCardListListener> snapshot() {
        return new ArrayList<BankCardListListener>(listeners.keySet());
    }

    /**
     * Loads the cards for this one callback; the watching pages are told as well.
     */
    public void requestBankCards(final BankCardListCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        MyBankCardListRequest request = new MyBankCardListRequest();
        if (callback != null) {
            request.setQueryType(callback.getQueryType());
        }
        request.setResponseListener(new ResponseListener<MyBankListResultModel>() {
            @Override
            public void onResponse(MyBankListResultModel model) {
                deliver(model, callback);
            }
        });
        request.build().start();
    }

    public void loadBankCards(BankCardListCallback callback) {
        requestBankCards(callback);
    }

    public void loadMyBankCards(BankCardListCallback callback) {
        requestBankCards(callback);
    }

    /**
     * Adds the listener and loads the cards again for all watching pages.
     */
    public void loadBankList(BankCardListListener listener) {
        addListener(listener);
        requestBankCards(null);
    }

    /**
     * Loads the cards again for all watching pages.
     */
    public void requestBankCardList() {
        requestBankCards(null);
    }

    /**
     * The default card was changed on the server; the watching pages get the new list.
     */
    public void notifyDefaultCardChanged() {
        requestBankCards(null);
    }

    private void deliver(MyBankListResultModel model, BankCardListCallback callback) {
        boolean success = model != null && ResponseUtils.isSuccess(model.getStatus());
        List<MyBankListResultModel.MyBankCard> cards = null;
        if (success) {
            cards = model.getData() != null ? model.getData() : Collections.<MyBankListResultModel.MyBankCard>emptyList();
            for (BankCardListListener listener : snapshot()) {
                listener.onBankCardsLoaded(cards);
            }
        }
        if (callback == null || callback.shouldAbort()) {
            return;
        }
        if (model == null) {
            callback.onNetworkTimeout();
        } else if (!success) {
            callback.onFail(model.getStatus(), model.getMessage());
        } else if (cards.isEmpty()) {
            callback.onEmpty();
        } else {
            callback.onSuccess(cards);
        }
    }
}
