package com.galvalio.o2o.business.home2.drag;

/**
 * Told when a dragged item is dropped at a new place.
 */
public interface DragSortListener {

    /**
     * Moves the item at startIndex to endIndex.
     */
    void moveItem(int startIndex, int endIndex);
}
