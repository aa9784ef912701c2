/*
 * Receives a result that is not paged: either an empty state or the data.
 */
package com.galvalio.o2o.business.home2.view2;

public interface DataCallback<R> extends ViewMarker {

    /**
     * empty case
     */
    void showEmpty();

    /**
     * show content/data
     */
    void showContent(R data);
}
