package com.galvalio.basecore.loader;

import java.util.List;

/**
 * Walks a DataLoader page by page: load() fetches the start page again, loadMore() the page after
 * the last one that arrived. Results go to the callback on the main thread. A failed page is not
 * counted, so the next loadMore() asks for it again. loadMore() while a page is on its way does
 * nothing; load() always starts over.
 */
public class PagingLoader<T> {

    /** Page size used when the caller gives none. */
    public static final int DEFAULT_PAGE_SIZE = 20;

    private final DataLoader<T> dataSource;
    private final DataLoader.Callback<T> callback;
    private final int pageSize;
    private int startPage;
    private int nextPage;
    private boolean loading;

    public PagingLoader(DataLoader<T> dataSource, DataLoader.Callback<T> callback) {
        this(dataSource, callback, DEFAULT_PAGE_SIZE);
    }

    public PagingLoader(DataLoader<T> dataSource, DataLoader.Callback<T> callback, int pageSize) {
        this.dataSource = dataSource;
        this.callback = callback;
        this.pageSize = pageSize > 0 ? pageSize : DEFAULT_PAGE_SIZE;
    }

    /** The index of the first page; the next load() starts there. */
    public void setStartPage(int startPage) {
        this.startPage = startPage;
        this.nextPage = startPage;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Loads the start page again. */
    public void load() {
        nextPage = startPage;
        loading = false;
        loadPage(nextPage);
    }

    /** Loads the page after the last one that arrived. */
    public void loadMore() {
        loadPage(nextPage);
    }

    private void loadPage(final int pageIndex) {
        if (dataSource == null || loading) {
            return;
        }
        loading = true;
        dataSource.load(pageSize, pageIndex, new DataLoader.Callback<T>() {
            @Override
            public void onLoaded(int size, int index, List<T> data) {
                loading = false;
                nextPage = index + 1;
                if (callback != null) {
                    callback.onLoaded(size, index, data);
                }
            }

            @Override
            public void onError(int size, int index) {
                loading = false;
                if (callback != null) {
                    callback.onError(size, index);
                }
            }
        });
    }
}
