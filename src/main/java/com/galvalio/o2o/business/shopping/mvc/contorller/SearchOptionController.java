/*
 * Binds a search option list. It builds a ShoppingListAdapter of categories or sort options,
 * chosen by the option type fixed at construction. It forwards the id of a clicked option to the
 * selection listener, if one is set.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.mvc.adapter.AppSearchHeaderOptionAdapter;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.shopping.entity.CategoryType;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryData;
import com.galvalio.o2o.business.shopping.mvc.adapter.ShoppingListAdapter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class SearchOptionController extends BaseBinder<AppSearchHeaderOptionView, GoodsCategoryData> {

    public interface SelectionListener {
        void onSelected(String id);
    }

    private SearchOptionType optionType;
    /**
     * Looked up when an option is clicked, not at bind time, so it may be set after bindView.
     */
    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public SearchOptionController(SearchOptionType optionType) {
        this.optionType = optionType;
    }

    @Override
    public void bindView(AppSearchHeaderOptionView view, GoodsCategoryData model) {

        if (null == model) {
            return;
        }

        // A new adapter is made on every bind, so the data and the listener are attached fresh
        // each time.
        ShoppingListAdapter adapter = new ShoppingListAdapter();
        // Option types other than CATEGORY and SORT leave the adapter without data.
        if (optionType == SearchOptionType.CATEGORY) {

            List<CategoryType> filtedSortObj = model.getCategory();

            // 插入‘全部’这个数据模型
            if (filtedSortObj.size() > 0 && filtedSortObj.get(0).getCategoryId() != -10000l) {
                filtedSortObj.add(0, new CategoryType(ResourceUtils.getString(R.string.all), -10000l));
            }

            adapter.setData(filtedSortObj);
        } else if (optionType == SearchOptionType.SORT) {
            adapter.setData(model.getSort());
        }

        adapter.setListener(new AppSearchHeaderOptionAdapter.OptionSelectListener() {

            @Override
            public void onOptionClick(String id) {
                if (null != selectionListener) {
                    selectionListener.onSelected(id);
                }
            }
        });

        view.getListView().setAdapter(adapter);
    }

}
