/*
 * 我的食刻：renders each MyFoodRecordModel.Data.Record row with a MyFoodRecordItemView and a
 * FoodRecordBinder, leaving item storage and the bind cycle to BaseListAdapter.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.FoodRecordBinder;
import com.galvalio.o2o.business.home.model.MyFoodRecordModel;
import com.galvalio.o2o.business.home.view.MyFoodRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 我的食刻adapter
 */
public class MyFoodRecordAdapter extends BaseListAdapter<MyFoodRecordModel.Data.Record> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return MyFoodRecordItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Returns a new binder for each created row, regardless of view type.
        return new FoodRecordBinder();
    }
}
