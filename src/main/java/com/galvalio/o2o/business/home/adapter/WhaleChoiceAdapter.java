/*
 * Shows WhaleChoiceItemModel goods, optionally capped at a row limit given at construction. Each
 * row uses HomeSelectionWhaleChoiceGoodsItemView with a controller built from the adapter's
 * ControllerType.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseItemListAdapter;
import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.controller.selection.HomeSelectionWhaleChoiceGoodsController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionWhaleChoiceGoodsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class WhaleChoiceAdapter extends BaseItemListAdapter<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> {

    private final WhaleChoiceController.ControllerType controllerType;
    /**
     * 0 means no cap; a positive value is the most rows shown.
     */
    private int limit;

    public WhaleChoiceAdapter(int limit, WhaleChoiceController.ControllerType controllerType) {
        this.limit = limit;
        this.controllerType = controllerType;
    }

    @Override
    public int getItemCount() {
        // With 10 items, limit 4 gives 4 rows, limit 12 gives 10 and limit 0 gives 10. Items past
        // the cap stay stored but are never bound.
        return limit == 0 ? super.getItemCount() : super.getItemCount() > limit ? limit : super.getItemCount();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return HomeSelectionWhaleChoiceGoodsItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Every row's controller gets the same ControllerType, fixed at construction.
        return new HomeSelectionWhaleChoiceGoodsController(controllerType);
    }
}
