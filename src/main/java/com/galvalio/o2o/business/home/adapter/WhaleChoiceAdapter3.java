/*
 * Supplies recycler rows that pair a WhaleChoiceItemView with a WhaleChoiceController, and can cap
 * how many of the backing items are shown.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.view.WhaleChoiceItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 精选数据适配器，maxCount 为 0 时不限制显示条数
 */
public class WhaleChoiceAdapter3 extends BaseRecyclerAdapter<WhaleChoiceItemModel> {

    private int maxCount;

    public WhaleChoiceAdapter3(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the stored item count and maxCount unless maxCount is 0; for
        // example, 12 items with maxCount 4 give 4 rows, and 3 items give 3.
        return (maxCount == 0) ? super.getItemCount() : ((super.getItemCount() > maxCount) ? maxCount : super.getItemCount());
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return WhaleChoiceItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // Each binder gets a new controller built with the same fixed arguments, whatever viewType
        // is passed.
        return new WhaleChoiceController(3, WhaleChoiceController.ControllerType.Gouwu);
    }
}
