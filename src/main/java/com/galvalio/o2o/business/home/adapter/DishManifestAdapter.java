/*
 * List adapter for the dish list on a dish detail page. Rows are DishItemViews, the same view
 * DishAdapter uses, bound by a new DishManifestController.
 */
package com.galvalio.o2o.business.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.DishManifestController;
import com.galvalio.o2o.business.home.model.DishManifestResponseModel;
import com.galvalio.o2o.business.home.view.DishItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * @info 频道/菜品详情/查看菜品单/adapter
 */
public class DishManifestAdapter extends BaseListAdapter<DishManifestResponseModel.DataBean.ListBean>{

    /**
     * createViewProvider inflates DishItemView from this context and ignores its parent argument,
     * which is why the context is stored.
     */
    private Context context;

    public DishManifestAdapter(Context context) {
        this.context = context;
    }
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return DishItemView.inflate(context);
    }
    @Override
    protected BaseBinder createBinder(int viewType) {
        return new DishManifestController();
    }
}
