/*
 * List adapter for dish entries. Each DishItemView, inflated from the context given at
 * construction, is bound by a new DishListAdapter used as the binder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.DishListAdapter;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.view.DishItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Description
 * 鲜食--->菜品
 */

public class DishAdapter extends BaseListAdapter<DishResponseModel.DataBean.ListBean> {

    private Context context;

    public DishAdapter(Context context){
        this.context=context;
    }
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        // This inflates from the stored context, not from the root argument, so root is not used
        // here.
        return DishItemView.inflate(context);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new DishListAdapter() ;
    }
}
