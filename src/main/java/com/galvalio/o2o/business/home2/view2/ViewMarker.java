package com.galvalio.o2o.business.home2.view2;

/**
 * marker for views
 */
public interface ViewMarker {
}
