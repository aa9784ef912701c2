/*
 * Keeps one shared, lazily created list of the user's bank cards, loaded over RPC and passed
 * through BankCardFormatter.assignBankTypes before it is stored. Query-driven loads go through
 * loadBankList, which updates the BankCardQuery's UI and then hands the raw list to an internal
 * callback; refresh takes a separate path through the private fetchBankList overload and
 * handleBankListResponse. Every cache write goes through updateCachedBankCards, which notifies the
 * weakly held listeners. The account listener's onStart empties the cache, so the next
 * queryBankCards call fetches from the network again.
 */
package com.galvalio.pay.sub.bankcard.manager;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.sub.bankcard.callback.BankCardListListener;
import com.galvalio.pay.sub.bankcard.callback.BankCardQuery;
import com.galvalio.pay.sub.bankcard.callback.BankCardListConsumer;
import com.galvalio.pay.sub.bankcard.request.BankCardListRequest;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 *  Cache the bank card data.
 * 
 */
public class BankCardCache {

    /**
     * Receives the raw card list after loadBankList has already updated the query, or null when
     * the model was null or the response failed.
     */
    interface BankCardListCallback {
        void onBankListLoaded(List<MyBankListModel.Data> bankCard);
    }

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static BankCardCache xInstance;

    /**
     * Null before the first load and after clearCache; otherwise it holds the list returned by
     * assignBankTypes, which may itself be null after a failed load.
     */
    private List<MyBankListModel.Data> cachedBankCards;

    /**
     * Holding listeners weakly means registering does not keep them alive; entries whose referent
     * has been collected are pruned during notification.
     */
    private final Set<WeakReference<BankCardListListener>> listeners = new HashSet<WeakReference<BankCardListListener>>();
    /**
     * Notified only by loadBankCards results, never by cache updates, and guarded by its own
     * monitor rather than by the listeners set.
     */
    private final Set<WeakReference<BankCardListListener>> pendingListeners = new HashSet<WeakReference<BankCardListListener>>();

    private AccountChangeListener accountListener = new AccountChangeListener() {

        @Override
        public void onSuccess(WandaAccountModel account) {

        }

        @Override
        public void onFailure(String errorMessage) {
        }

        @Override
        public void onStart() {
            // Dropping the list here makes the next queryBankCards call see an empty cache and
            // request the cards again.
            clearCache();
        }
    };

    private BankCardCache() {
        // Runs once, because the constructor is only reached through getInstance.
        registerAccountListener();
    }

    public void addListener(BankCardListListener listener) {
        synchronized (listeners) {
            // WeakReference does not override equals, so adding the same listener twice keeps two
            // entries and the listener is notified twice per update.
            listeners.add(new WeakReference<BankCardListListener>(listener));
        }
    }

    private void registerAccountListener() {
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
    }

    private synchronized void clearCache() {
        if (cachedBankCards != null) {
            // Clearing in place also empties the list that notifyListeners handed to listeners,
            // since they received this same reference.
            cachedBankCards.clear();
            cachedBankCards = null;
        }
    }

    public static BankCardCache getInstance() {

        if (xInstance == null) {
            xInstance = new BankCardCache();
        }
        return xInstance;
    }

    public void refresh() {
        // The cast selects the private fetchBankList(BankCardListConsumer) overload instead of the
        // public query overload. The request therefore goes out with no card type and no tag, and
        // only the cache and the listeners see the result.
        fetchBankList((BankCardListConsumer) null);
    }

    public void loadBankCards(BankCardQuery query) {

        loadBankList(query, new BankCardListCallback() {

            @Override
            public void onBankListLoaded(List<MyBankListModel.Data> bankCards) {

                // Results go to pendingListeners only and cachedBankCards is left untouched; on
                // failure null is passed through assignBankTypes.
                notifyPendingListeners(BankCardFormatter.assignBankTypes(bankCards));
            }
        });
    }

    public void queryBankCards(BankCardQuery query) {
        // A null or empty cache triggers a network load: the query is updated inside loadBankList
        // and the cache is replaced afterwards. A filled cache is shown directly unless the query
        // is null or isEmpty.
        if (CollectionUtils.isEmpty(cachedBankCards)) {
            loadBankList(query, new BankCardListCallback() {
                @Override
                public void onBankListLoaded(List<MyBankListModel.Data> bankCards) {
                    updateCachedBankCards(bankCards);
                }
            });
        } else if (query != null && !query.isEmpty()) {
            query.showBankCards(cachedBankCards);
        }
    }

    private void requestBankList(String cardType, String tag, DataCallback<MyBankListModel> callback) {
        BankCardListRequest bankListRequest = new BankCardListRequest();
        // Errors are not toasted here; the loadBankList path reports them through query.showError,
        // and the refresh path only passes null on.
        bankListRequest.setIsNeedToastError(false);
        bankListRequest.setDataCallback(callback);
        bankListRequest.setCardType(cardType);
        RpcRequest<MyBankListModel> request = bankListRequest.build();
        request.setTag(tag);
        request.send();
    }

    private void loadBankList(final BankCardQuery query, final BankCardListCallback callback) {
        String cardType = null;
        String callerId = null;
        // With no query, both the card type and the request tag stay null.
        if (query != null) {
            cardType = query.getTitle2();
            callerId = query.getRequestTag();
        }
        requestBankList(cardType, callerId, new DataCallback<MyBankListModel>() {
            @Override
            public void onDataCallback(MyBankListModel model) {
                // A non-null query whose isEmpty is true drops the whole response, so neither the
                // query nor the internal callback runs and the cache is not updated.
                if (query == null || !query.isEmpty()) {
                    if (model == null) {
                        if (query != null) {
                            // A null model counts as a failure: the query is put back into its
                            // loading state and the callback gets null.
                            query.showLoading();
                        }
                        callback.onBankListLoaded(null);
                    } else if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                        if (query != null) {
                            query.showBankCards(BankCardFormatter.assignBankTypes(model.getData()));
                        }
                        callback.onBankListLoaded(model.getData());
                    } else {
                        if (query != null) {
                            query.showError(model.getStatus(), model.getMessage());
                        }
                        callback.onBankListLoaded(null);
                    }
                }
            }
        });
    }

    private void handleBankListResponse(MyBankListModel model, BankCardListConsumer consumer) {
        // A failed or null response still overwrites the cache with assignBankTypes(null) and
        // notifies listeners. A successful response with null data is handled the same way.
        if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
            if (consumer != null) {
                consumer.onBankCardsReceived(null);
            }
            updateCachedBankCards(null);
        } else {
            if (consumer != null) {
                consumer.onBankCardsReceived(model.getData());
            }
            updateCachedBankCards(model.getData());
        }
    }

    /**
     * Loads the cards from the network for the query and replaces the cache with the result.
     */
    public void fetchBankList(BankCardQuery query) {
        // Unlike queryBankCards, this always requests the list, even when the cache already holds
        // cards.
        loadBankList(query, new BankCardListCallback() {
            @Override
            public void onBankListLoaded(List<MyBankListModel.Data> bankCards) {
                updateCachedBankCards(bankCards);
            }
        });
    }

    private void fetchBankList(final BankCardListConsumer consumer) {
        requestBankList(null, null, new DataCallback<MyBankListModel>() {

            @Override
            public void onDataCallback(MyBankListModel model) {

                handleBankListResponse(model, consumer);
            }
        });
    }

    /**
     * Listener callbacks run while both this object's monitor and the listeners set's monitor are
     * held, taken in that order.
     */
    private synchronized void updateCachedBankCards(List<MyBankListModel.Data> cards) {
        cachedBankCards = BankCardFormatter.assignBankTypes(cards);
        notifyListeners(cachedBankCards);
    }

    private void notifyListeners(List<MyBankListModel.Data> bankCards) {
        synchronized (listeners) {
            Iterator<WeakReference<BankCardListListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                BankCardListListener listener = iterator.next().get();
                if (listener != null) {
                    listener.onBankCardsChanged(bankCards);
                } else {
                    // Iterator.remove is the only way to prune during this loop without causing a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    private void notifyPendingListeners(List<MyBankListModel.Data> bankCards) {
        synchronized (pendingListeners) {
            Iterator<WeakReference<BankCardListListener>> iterator = pendingListeners.iterator();
            while (iterator.hasNext()) {
                BankCardListListener listener = iterator.next().get();
                if (listener != null) {
                    listener.onBankCardsChanged(bankCards);
                } else {
                    iterator.remove();
                }
            }
        }
    }
}
