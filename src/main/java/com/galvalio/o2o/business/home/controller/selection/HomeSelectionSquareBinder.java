/*
 * Binder for the square selection view. Its bind leaves the view unchanged whatever model it is
 * given.
 */
package com.galvalio.o2o.business.home.controller.selection;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionSquareModel;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionSquareView;
import com.mirero.mvc.BaseBinder;

public class HomeSelectionSquareBinder extends BaseBinder<HomeSelectionSquareView, HomeSelectionSquareModel> {

    @Override
    public void bind(HomeSelectionSquareView view, HomeSelectionSquareModel model) {
    }
}
