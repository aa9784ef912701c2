package com.galvalio.basecore.loader;

import android.os.Handler;
import android.os.Looper;

import com.galvalio.basecore.concurrent.ThreadPool;
import com.galvalio.basecore.data.DataSource;

import java.util.List;

/**
 * Loads one page of data on a background thread and reports it on the main thread. A null page
 * is a failure; an empty list is a success.
 * <p>
 * Subclasses fetch a page in one of fetchPage, loadData, loadItems, load or loadPage (each one falls through
 * to the next, so overriding any one of them is enough); the arguments are the page size and the
 * page index. As a DataSource it serves the list fragments' PageLoader the same pages.
 */
public abstract class DataLoader<T> extends DataSource<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onLoaded(int pageSize, int pageIndex, List<T> data);

        void onError(int pageSize, int pageIndex);
    }

    /**
     * The list screens' form of Callback, driven by PagedListController.
     */
    public interface OnLoadListener<T> {
        void onDataLoaded(int pageSize, int pageIndex, List<T> items);

        void onLoadFailed(int pageSize, int pageIndex);
    }

    public void load(final int pageSize, final int pageIndex, final Callback<T> callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<T> result = null;
                try {
                    result = fetchPage(pageSize, pageIndex);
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

    @Override
    protected List<T> fetchPage(int limit, int offset) {
        return loadData(limit, offset);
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
