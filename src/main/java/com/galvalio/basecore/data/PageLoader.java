/*
 * Keeps a page index for one data source and turns reload and load-next calls into source loads
 * that pass that index as the offset. A single forwarding callback relays results to the user
 * callback and, on success, stores the returned offset as the current page, so the page moves only
 * once a load succeeds.
 */
package com.galvalio.basecore.data;

import com.galvalio.basecore.data.DataSource.DataSourceCallback;

import java.util.List;

public class PageLoader<T> {
    public int page = 0;

    private final DataSource<T> loader;
    private boolean hasMore;
    private int pageSize;

    private DataSourceCallback<T> callback;
    private final DataSource.DataSourceCallback<T> forwarder;

    public PageLoader(DataSource<T> loader, DataSourceCallback<T> callback, int pageSize) {
        this.loader = loader;
        this.callback = callback;
        this.pageSize = pageSize;
        this.forwarder = new ForwardingCallback();
        this.hasMore = true;
    }

    public PageLoader(DataSource<T> loader, DataSourceCallback<T> callback) {
        this(loader, callback, 20);
    }

    public void reload() {
        loader.load(pageSize, page, forwarder);
    }

    /**
     * From page 0 this asks for offset 1; a second call before that load returns builds the same
     * key and is dropped by the source.
     */
    public void loadNext() {
        loader.load(pageSize, page + 1, forwarder);
    }

    public void load() {
        reload();
    }

    public void start() {
        reload();
    }

    public void loadNextPage() {
        loadNext();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCallback(DataSourceCallback<T> callback) {
        this.callback = callback;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private class ForwardingCallback implements DataSourceCallback<T> {
        @Override
        public void onSuccess(int limit, int offset, List<T> data) {
            // Data source should never return null data. But just in case, we treat null list as "has more"
            PageLoader.this.hasMore = data == null || !data.isEmpty();

            PageLoader.this.page = offset;

            if (callback != null) {
                callback.onSuccess(limit, offset, data);
            } else {
                // Raised on the thread running the callback if setCallback cleared it before the
                // result arrived.
                throw new NullPointerException("callback is null");
            }
        }

        @Override
        public void onFailure(int limit, int offset) {
            if (callback != null) {
                callback.onFailure(limit, offset);
            } else {
                throw new NullPointerException("callback is null");
            }
        }
    }
}
