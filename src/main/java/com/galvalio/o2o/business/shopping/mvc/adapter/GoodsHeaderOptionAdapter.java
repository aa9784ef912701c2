/*
 * Builds rows from GoodsHeaderOptionItemView and gives each row's GoodsOptionItemController three
 * references: this adapter, a GoodsCategoryAdapter and an ExpandableListView. setCategoryAdapter
 * and setListView should be called before any binder is created, since createBinder copies
 * whatever the fields hold at that moment, null included.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsOptionItemController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHeaderOptionItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * @desc 商品列表中的排序选项栏
 */
public class GoodsHeaderOptionAdapter extends BaseListAdapter
{
    private GoodsCategoryAdapter categoryAdapter;
    private ExpandableListView listView;
    private QueryType queryType;

    public GoodsHeaderOptionAdapter()
    {
        queryType = QueryType.SERVICE;
    }

    public void setCategoryAdapter(GoodsCategoryAdapter categoryAdapter)
    {
        this.categoryAdapter = categoryAdapter;
    }

    public void setListView(ExpandableListView listView)
    {
        this.listView = listView;
    }

    @Override
    protected BaseBinder createBinder(int viewType)
    {
        GoodsOptionItemController controller = new GoodsOptionItemController();
        // The controller gets this header adapter through setCategoryAdapter and the expandable
        // category adapter through setSecondCategoryAdapter.
        controller.setCategoryAdapter(this);
        controller.setSecondCategoryAdapter(categoryAdapter);
        controller.setExpandableListView(listView);

        return controller;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType)
    {
        return GoodsHeaderOptionItemView.inflate(parent);
    }
}
