package com.galvalio.o2o.business.home2.view2;

import java.util.List;

/**
 * 列表视图回调
 */
public interface ListView2<M, R> extends ViewMarker {

    /**
     * Called after a failed loadMore.
     */
    void showLoadError();

    /**
     * Called when a list response carries status 401. It arrives before showPage for that page.
     */
    void showUnauthorized();

    /**
     * 数据加载完成
     * @param resource data
     */
    void onDataLoaded(List<M> resource);

    /**
     * page reload
     */
    default void showPage(R data, boolean fromStart, int page) {
        onPagedResultReceived(data, fromStart, page);
    }

    /**
     * Receives every page answer; fromStart is true for the first page.
     */
    void onPagedResultReceived(R data, boolean fromStart, int page);

    /**
     * Called when reloading failed.
     * @param visible false when the network is unavailable.
     */
    void onFragmentVisible(boolean visible);

    /**
     * load more data
     * @param resource data
     */
    void onDataAppended(List<M> resource);

    /**
     * set has more
     */
    void setHasMore(boolean hasMore);


}
