package com.galvalio.basecore.data;

import com.galvalio.basecore.loader.DataLoader;

import java.util.List;

/**
 * Pages through a DataLoader: load() fetches the current page index, loadNextPage() the one after
 * the last page that loaded. Results go to the listener on the main thread.
 */
public class PagedListController<T> {

    private static final int DEFAULT_PAGE_SIZE = 20;

    private final DataLoader<T> loader;
    private final DataLoader.OnLoadListener<T> listener;
    private final int pageSize;
    private int pageIndex;
    private boolean loading;

    private final DataLoader.Callback<T> callback = new DataLoader.Callback<T>() {
        @Override
        public void onLoaded(int size, int index, List<T> data) {
            loading = false;
            // The index moves only on success, so a failed next page is asked for again.
            pageIndex = index;
            if (listener != null) {
                listener.onDataLoaded(size, index, data);
            }
        }

        @Override
        public void onError(int size, int index) {
            loading = false;
            if (listener != null) {
                listener.onLoadFailed(size, index);
            }
        }
    };

    public PagedListController(DataLoader<T> loader, DataLoader.OnLoadListener<T> listener, int pageSize) {
        this.loader = loader;
        this.listener = listener;
        this.pageSize = pageSize;
    }

    public PagedListController(DataLoader<T> loader, DataLoader.OnLoadListener<T> listener) {
        this(loader, listener, DEFAULT_PAGE_SIZE);
    }

    public void load() {
        loading = true;
        loader.load(pageSize, pageIndex, callback);
    }

    public void loadNextPage() {
        loading = true;
        loader.load(pageSize, pageIndex + 1, callback);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoading() {
        return loading;
    }
}
