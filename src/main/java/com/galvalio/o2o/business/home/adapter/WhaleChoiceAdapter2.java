/*
 * List adapter for whale choice entries. It can cap the number of rows through limit, and it
 * builds every row from a WhaleChoiceItemView and a WhaleChoiceController configured the same way.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.view.WhaleChoiceItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class WhaleChoiceAdapter2 extends BaseListAdapter<WhaleChoiceItemModel> {

    private int limit;



    /**
     * A nonzero limit caps the count: with 8 items and limit 5 it reports 5, and with 3 items it
     * still reports 3.
     */
    @Override
    public int getCount() {
        // 0 不限制
        return limit == 0 ? super.getCount() : super.getCount() > limit ? limit : super.getCount();
    }


    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return WhaleChoiceItemView.inflate(parent);
    }

    @Override
    protected BaseBinder<?, WhaleChoiceItemModel> createController(int viewType) {
        // The controller arguments are constants, so every row's controller is set up identically.
        return new WhaleChoiceController(3, WhaleChoiceController.ControllerType.JingXuanLv);
    }
}
