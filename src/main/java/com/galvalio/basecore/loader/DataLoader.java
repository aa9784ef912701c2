package com.galvalio.basecore.loader;

import android.os.Handler;
import android.os.Looper;

import com.galvalio.basecore.concurrent.ThreadPool;

import java.util.List;

/**
 * Loads one page of data on a background thread and reports it on the main thread. A null page
 * is a failure; an empty list is a success.
 * <p>
 * Subclasses fetch a page in one of loadData, loadItems, load or loadPage (each one falls through
 * to the next, so overriding any one of them is enough); the arguments are the page size and the
 * page index.
 */
public abstract class DataLoader<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onLoaded(int pageSize, int pageIndex, List<T> data);

        void onError(int pageSize, int pageIndex);
    }

    public void load(final int pageSize, final int pageIndex, final Callback<T> callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<T> result = null;
                try {
                    result = loadData(pageSize, pageIndex);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                final List<T> data = result;
                if (callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null) {
                                callback.onLoaded(pageSize, pageIndex, data);
                            } else {
                                callback.onError(pageSize, pageIndex);
                            }
                        }
                    });
                }
            }
        });
    }

    protected List<T> loadData(int pageSize, int pageIndex) {
        return loadItems(pageSize, pageIndex);
    }

    protected List<T> loadItems(int pageSize, int pageIndex) {
        return load(pageSize, pageIndex);
    }

    protected List<T> load(int pageSize, int pageIndex) {
        return loadPage(pageSize, pageIndex);
    }

    /**
     * The last fallback: no data, so the load fails.
     */
    protected List<T> loadPage(int pageSize, int pageIndex) {
        return null;
    }
}
