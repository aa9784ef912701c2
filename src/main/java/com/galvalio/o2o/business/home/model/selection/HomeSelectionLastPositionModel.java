/*
 * Adds no fields to HomeSelectionBaseModel; it only reports the fixed view type 11, making its
 * instances a distinct row kind.
 */
package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;

public class HomeSelectionLastPositionModel extends HomeSelectionBaseModel implements Serializable {

    public HomeSelectionLastPositionModel() {
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
