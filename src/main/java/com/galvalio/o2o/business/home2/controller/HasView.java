/*
 * Gives access to a view object of the marker type V.
 */
package com.galvalio.o2o.business.home2.controller;

import com.galvalio.o2o.business.home2.view2.ViewMarker;

public interface HasView<V extends ViewMarker> {
    V getView();
}
