/*
 * RecyclerView adapter for whale choice goods. It can cap the rows shown, and each row pairs a
 * WhaleChoiceGoodsItemView with a WhaleChoiceGoodsController that receives the controller type
 * given to the constructor.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.controller.WhaleChoiceGoodsController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.view.WhaleChoiceGoodsItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class WhaleChoiceGoodsAdapter extends BaseRecyclerAdapter<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> {

    /**
     * Passed to every controller so rows bind according to the section they belong to.
     */
    private final WhaleChoiceController.ControllerType controllerType;
    /**
     * Upper bound on reported rows; 0 lifts the cap.
     */
    private int maxCount;

    public WhaleChoiceGoodsAdapter(int maxCount, WhaleChoiceController.ControllerType controllerType) {
        this.maxCount = maxCount;
        this.controllerType = controllerType;
    }

    @Override
    public int getItemCount() {
        // maxCount == 0 不限制
        return maxCount == 0 ? super.getItemCount() : super.getItemCount() > maxCount ? maxCount : super.getItemCount();
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return WhaleChoiceGoodsItemView.inflate(parent);
    }

    @Override
    protected BaseBinder<?, WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> createController(int viewType) {
        return new WhaleChoiceGoodsController(controllerType);
    }
}
