/*
 * Loads pages of items on a background pool and reports each result through a callback posted via
 * ToastUtils2.runOnUiThread. load builds a key from limit, offset and callback and skips a request
 * whose key is still pending, so one page for one callback is fetched at most once at a time.
 * Subclasses supply fetchPage, which runs on the worker thread.
 */
package com.galvalio.basecore.data;

import com.galvalio.basecore.concurrent.ThreadPool;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DataSource<T> {

    /**
     * Guarded by this object's lock: load adds under its synchronized method, and each task
     * removes in a block synchronized on the same object.
     */
    private final Set<String> pendingKeys = new HashSet<String>();
    private final Set<Runnable> pendingTasks = new HashSet<Runnable>();

    protected DataSource() {
    }

    /**
     * Uses the callback's string form, so limit 20 and offset 2 give 20.2. followed by that text;
     * a null callback gives the text null.
     */
    private static String makeKey(int limit, int offset, Object callback) {
        return new StringBuilder().append(limit).append(".").append(offset).append(".")
                .append(callback).toString();
    }

    public synchronized void load(final int limit, final int offset,
            final DataSourceCallback<T> callback) {
        final String key = makeKey(limit, offset, callback);
        if (!pendingKeys.contains(key)) {
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A missing network, a null page or any Throwable from fetchPage all end
                        // in onFailure; only a non-null list, even an empty one, reaches
                        // onSuccess.
                        if (NetworkUtils.isNetworkAvailable()) {
                            final List<T> t = DataSource.this.fetchPage(limit, offset);
                            if (t != null) {
                                if (callback != null) {
                                    ToastUtils2.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onSuccess(limit, offset, t);
                                        }

                                    });
                                }
                            } else {
                                if (callback != null) {
                                    ToastUtils2.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onFailure(limit, offset);
                                        }
                                    });
                                }
                            }
                        } else {
                            if (callback != null) {
                                ToastUtils2.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFailure(limit, offset);
                                    }
                                });
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            ToastUtils2.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(limit, offset);
                                }
                            });
                        }
                    } finally {
                        // Runs whether the fetch succeeded or threw, so a key cannot stay pending
                        // and block later loads of that page.
                        synchronized (DataSource.this) {
                            pendingKeys.remove(key);
                            pendingTasks.remove(this);
                        }
                    }
                }
            };
            pendingKeys.add(key);
            pendingTasks.add(task);
            ThreadPool.execute(task);
        }
    }

    /**
     * Called off the main thread; returning null is reported as a failure.
     */
    protected abstract List<T> fetchPage(int limit, int offset);

    public interface DataSourceCallback<T> {
        public void onFailure(final int limit, final int offset);

        public void onSuccess(final int limit, final int offset, final List<T> data);
    }
}
