/*
 * Singleton registry that hands out numeric request ids and later delivers order-creation status
 * to the listener registered under an id. registerCallback pairs nextRequestId with addCallback
 * and returns the id; dispatchStatus looks that id up and hands the call to ToastUtils2.post.
 * Listeners are held only weakly, so a collected listener silently receives nothing.
 */
package com.galvalio.o2o.business.trade.manager;

import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CreateOrderManager {

    private static CreateOrderManager instance;
    /**
     * Keyed by request id; ConcurrentHashMap lets addCallback remove entries while iterating
     * keySet without ConcurrentModificationException.
     */
    private Map<Long, WeakReference<OrderCallback>> callbacks;

    /**
     * Static, so ids are shared across instances; it starts at 0, so the first id handed out is 1.
     */
    private static long requestCounter = 0;

    public interface OrderCallback {
        public void onStatusChanged(CreateOrderStatus status, String orderId);
    }

    public enum CreateOrderStatus {
        CANCELLED, CREATED_NOT_PAYED, CREATED_PAYED;
    }

    public CreateOrderManager() {
        callbacks = new ConcurrentHashMap<Long, WeakReference<OrderCallback>>();
    }
    
    public static CreateOrderManager getInstance() {
        if (instance == null) {
            synchronized (CreateOrderManager.class) {
                if (instance == null) {
                    instance = new CreateOrderManager();
                }
            }
        }
        return instance;
    }

    public void addCallback(long requestId, OrderCallback callback) {
        // 清理无效对象
        WeakReference<OrderCallback> weakCallback;
        for (Long key : callbacks.keySet()) {
            weakCallback = callbacks.get(key);
            if (weakCallback != null && weakCallback.get() == null) {
                callbacks.remove(key);
            }
        }

        // A repeated requestId replaces the earlier listener.
        callbacks.put(requestId, new WeakReference<OrderCallback>(callback));
    }

    public void dispatchStatus(long requestId, final CreateOrderStatus status, final String orderId) {
        WeakReference<OrderCallback> weakCallback = callbacks.get(requestId);
        if (weakCallback != null && weakCallback.get() != null) {
            // Holding the callback in a final local keeps it reachable until the posted Runnable
            // runs; the entry is left in the map, so the same id can be dispatched again.
            final OrderCallback callback = weakCallback.get();
            ToastUtils2.post(new Runnable() {

                @Override
                public void run() {
                    callback.onStatusChanged(status, orderId);
                }
            });
        }
    }

    /**
     * 生成下一个请求ID，跳过-1
     */
    private static long nextRequestId() {
        requestCounter++;
        // Only reachable after wrapping past Long.MAX_VALUE into negatives: from -2 the counter
        // becomes -1 and is bumped to 0.
        if (requestCounter == -1) {
            requestCounter++;
        }
        return requestCounter;
    }

    public long registerCallback(OrderCallback callback) {
        final long reqeustId = nextRequestId();
        addCallback(reqeustId, callback);

        return reqeustId;
    }
}
