package com.galvalio.brand.brand.view.horizontalrefreshlayout;

/**
 * Told when a HorizontalRefreshLayout is released past its start (left) or end (right) view.
 * Callers override the names they use; the left pull reaches onRefresh and onHeaderRefresh, the
 * right pull reaches onLoadMore.
 */
public interface RefreshCallback {

    /** Pull at the start edge released. */
    default void onLeftRefreshing() {
        onRefresh();
    }

    /** Pull at the end edge released. */
    default void onRightRefreshing() {
        onLoadMore();
    }

    default void onRefresh() {
        onHeaderRefresh();
    }

    default void onHeaderRefresh() {
    }

    default void onLoadMore() {
    }
}
