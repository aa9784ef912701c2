/*
 * List adapter for order categories that inflates OrderTypeItemView rows and binds them with a
 * single shared OrderTypeItemBinder, which holds the selected category. updateCategory changes
 * that selection and refreshes the list.
 */
package com.galvalio.o2o.business.order.adapter;

import android.view.ViewGroup;

import java.util.List;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.order.mvc.adapter.OrderTypeItemBinder;
import com.galvalio.o2o.business.order.model.OrderCategoryDataModel;
import com.galvalio.o2o.business.order.mvc.view.OrderTypeItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class OrderCategoryAdapter extends BaseListAdapter<OrderCategoryDataModel> {

    /**
     * A single instance shared by every row, so its selected category applies to the whole list.
     */
    private OrderTypeItemBinder categoryProvider;

    public OrderCategoryAdapter(){
        super();
        this.categoryProvider = new OrderTypeItemBinder();
    }

    public void setCategories(List<OrderCategoryDataModel> categories) {
        setData(categories);
    }

    public void updateCategory(OrderCategoryDataModel dataModel){
        this.categoryProvider.setSelectedCategory(dataModel);
        notifyDataSetChanged();
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return OrderTypeItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Each binder creation resets the shared selection to the first item, so a category chosen
        // through updateCategory holds only until createBinder runs again.
        OrderCategoryDataModel firstItem = getItem(0);
        this.categoryProvider.setSelectedCategory(firstItem);
        return this.categoryProvider;
    }

}
