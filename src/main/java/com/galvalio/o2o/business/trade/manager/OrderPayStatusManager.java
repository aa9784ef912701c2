/*
 * Singleton that maps an order id to a weakly held payment-status listener and forwards status
 * updates to it through ToastUtils2.post. updateStatus and dispatchStatus do the same thing; a
 * listener must first be added with addCallback under the same order id, or the update is dropped.
 */
package com.galvalio.o2o.business.trade.manager;

import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrderPayStatusManager {
    private static OrderPayStatusManager instance;
    /**
     * ConcurrentHashMap rejects null keys, so a null orderId makes put or get throw
     * NullPointerException.
     */
    private Map<String, WeakReference<PayStatusCallback>> callbacks;

    public interface PayStatusCallback {
        public void onPayStatusChanged(OrderPayStatus status, String orderId);
    }

    public enum OrderPayStatus {
        NOT_PAYED, PAYED;
    }

    public OrderPayStatusManager() {
        callbacks = new ConcurrentHashMap<String, WeakReference<PayStatusCallback>>();
    }

    public static OrderPayStatusManager getInstance() {
        if (instance == null) {
            synchronized (OrderPayStatusManager.class) {
                if (instance == null) {
                    instance = new OrderPayStatusManager();
                }
            }
        }
        return instance;
    }

    public void addCallback(String orderId, PayStatusCallback callback) {
        // 清理无效对象
        WeakReference<PayStatusCallback> weakCallback;
        for (String key : callbacks.keySet()) {
            weakCallback = callbacks.get(key);
            if (weakCallback != null && weakCallback.get() == null) {
                callbacks.remove(key);
            }
        }

        // One listener per order: adding again under the same id replaces the previous one.
        callbacks.put(orderId, new WeakReference<PayStatusCallback>(callback));
    }

    public void updateStatus(OrderPayStatus status, String orderId) {
        dispatchStatus(status, orderId);
    }

    public void dispatchStatus(final OrderPayStatus status, final String orderId) {
        WeakReference<PayStatusCallback> weakCallback = callbacks.get(orderId);
        // Skips both unknown ids and listeners already collected; a delivered entry is not
        // removed.
        if (weakCallback != null && weakCallback.get() != null) {
            final PayStatusCallback callback = weakCallback.get();
            ToastUtils2.post(new Runnable() {

                @Override
                public void run() {
                    callback.onPayStatusChanged(status, orderId);
                }
            });
        }
    }
}
