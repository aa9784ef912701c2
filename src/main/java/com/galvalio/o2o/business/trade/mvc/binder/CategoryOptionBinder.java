/*
 * Fills the option drop-down of a search header with either category or sort entries from a
 * FlashPayModel. The option type is fixed at construction. Each bind builds a fresh
 * KeywordSearchAdapter, gives it the matching list and the query type, and installs it on the
 * view's list. setQueryType must be called before bind to take effect, while the item listener is
 * read only when an option is clicked.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.mvc.adapter.AppSearchHeaderOptionAdapter;
import com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderOptionView;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchOptionType;
import com.galvalio.o2o.business.trade.model.FlashPayCatsModel;
import com.galvalio.o2o.business.trade.model.FlashPayModel;
import com.galvalio.o2o.business.trade.mvc.adapter.KeywordSearchAdapter;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别选择binder，将数据和view绑定
 *
 */
public class CategoryOptionBinder extends BaseBinder<AppSearchHeaderOptionView, FlashPayModel> {
    private SearchOptionType optionType;
    /**
     * Defaults to SERVICE when setQueryType is never called.
     */
    private QueryType queryType = QueryType.SERVICE;
    private ItemSelectListener itemListener;

    public CategoryOptionBinder(SearchOptionType optionType) {
        this.optionType = optionType;
    }

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    public void setItemListener(ItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void bind(AppSearchHeaderOptionView view, FlashPayModel data) {
        if(data == null || view == null){
            return;
        }
        KeywordSearchAdapter adapter = new KeywordSearchAdapter();
        // Any option type other than CATEGORY or SORT leaves the adapter without data.
        if(optionType == SearchOptionType.CATEGORY){
            List<FlashPayCatsModel> categories = data.getData().getCats();
            List<FlashPayCatsModel> categoriesTemp = new ArrayList<FlashPayCatsModel>();
            // getCats must not be null, since size() is called on it. Categories with a null or
            // empty name are dropped, so three categories with one blank name show two rows.
            if(categories.size() > 0){
                for(FlashPayCatsModel category : categories){
                    if(!TextUtils.isEmpty(category.getCategoryName()))
                        categoriesTemp.add(category);
                }
            }
            adapter.setData(categoriesTemp);
        } else if(optionType == SearchOptionType.SORT){
            adapter.setData(data.getData().getSorts());
        }

        adapter.setQueryType(queryType);
        adapter.setListener(new AppSearchHeaderOptionAdapter.OptionSelectListener() {
            @Override
            public void onOptionClick(String name) {
                // A click that arrives before a listener is set is ignored.
                if (itemListener != null) {
                    itemListener.onItemSelected(name);
                }
            }
        });

        view.getListView().setAdapter(adapter);
    }

    public interface ItemSelectListener {
        void onItemSelected(String filter);
    }
}
